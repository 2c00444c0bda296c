/*
 * Supplies the match viewer's tabbed pages (replay, progress, statistics and, when enabled,
 * chant), each a fragment built for the same content id. The constructor looks up the chant entity
 * once and fixes the tab count at 3 or 4. getItem and getPageTitle map the same index constants to
 * a fragment and a localized title, so their two switches must stay in step.
 */
package jp.co.calsazo.eventos.ui.event.adapter.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerChantEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerChantFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerProgressFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerReplayFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerStatisticsFragment;

/**
 * マッチビュアートップページのページャ
 */
public class MatchViewerTopPagerAdapter extends FragmentPagerAdapter {

    /**
     * These constants are both page positions and switch keys; the chant page must keep the
     * highest index so that a count of 3 hides exactly that tab.
     */
    public static final int MATCH_VIEWER_REPLAY_PAGE = 0;

    public static final int MATCH_VIEWER_PROGRESS_PAGE = 1;

    public static final int MATCH_VIEWER_STATISTICS_PAGE = 2;

    public static final int MATCH_VIEWER_CHANT_PAGE = 3;

    private Context context;

    private int contentId;

    private int maxPage;

    public MatchViewerTopPagerAdapter(Context context, FragmentManager fm, int contentId) {
        super(fm);
        this.context = context;
        this.contentId = contentId;

        MatchViewerWorker matchViewerWorker = new MatchViewerWorker();
        // The lookup runs only once here, so the tab count stays fixed for this adapter's lifetime
        // even if the chant setting changes later.
        MatchViewerChantEntity chantEntity = matchViewerWorker.getChantByContentId(contentId);

        // The chant tab is added only when an entity exists and its enable flag is set; a missing
        // entity counts as disabled.
        if (chantEntity != null && chantEntity.enable) {
            maxPage = 4;
        } else {
            // With 3 pages the pager asks only for indexes 0 to 2, so the chant fragment is never
            // created.
            maxPage = 3;
        }
    }

    @Override
    public Fragment getItem(int index) {
        // Any index outside the four constants leaves this null.
        Fragment fragment = null;
        switch (index) {
            case MATCH_VIEWER_REPLAY_PAGE:
                fragment = MatchViewerReplayFragment.newInstance(contentId);
                break;
            case MATCH_VIEWER_PROGRESS_PAGE:
                fragment = MatchViewerProgressFragment.newInstance(contentId);
                break;
            case MATCH_VIEWER_STATISTICS_PAGE:
                fragment = MatchViewerStatisticsFragment.newInstance(contentId);
                break;
            case MATCH_VIEWER_CHANT_PAGE:
                fragment = MatchViewerChantFragment.newInstance(contentId);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // タブの数を返す
        return maxPage;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside the four constants get an empty title.
        String title = "";
        switch (position) {
            case MATCH_VIEWER_REPLAY_PAGE:
                title = context.getString(R.string.match_viewer_tab_type_cast);
                break;
            case MATCH_VIEWER_PROGRESS_PAGE:
                title = context.getString(R.string.match_viewer_tab_type_progress);
                break;
            case MATCH_VIEWER_STATISTICS_PAGE:
                title = context.getString(R.string.match_viewer_tab_type_statistics);
                break;
            case MATCH_VIEWER_CHANT_PAGE:
                title = context.getString(R.string.match_viewer_tab_type_chant);
                break;
        }

        return title;
    }

}
