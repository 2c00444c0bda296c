/*
 * Gives MatchViewerWebBaseFragment the web page address for one content's statistics by reading
 * the stored statistics URL and appending the configured language as a query parameter. Location
 * restriction is switched off for this page.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;

import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStatisticsEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;

public class MatchViewerStatisticsFragment extends MatchViewerWebBaseFragment {

    public static MatchViewerStatisticsFragment newInstance(int contentId) {
        MatchViewerStatisticsFragment fragment = new MatchViewerStatisticsFragment();
        Bundle args = new Bundle();
        args.putInt("ARGS_KEY_CONTENT_ID", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getUrl() {
        MatchViewerWorker worker = new MatchViewerWorker();
        MatchViewerStatisticsEntity entity = worker.getStatisticsByContentId(contentId);
        // Returns null when there is no stored statistics row or its URL is null or empty.
        if (entity == null || entity.url == null || entity.url.isEmpty()) {
            return null;
        }
        String languageCode = EVLanguage.getLanguageConfigurationWithTray(getContext()).code;
        // Uses & when the URL already has a query and ? otherwise; for example, /stats?id=3
        // becomes /stats?id=3&language=en.
        String url = entity.url + (entity.url.contains("?") ? "&" : "?") + "language=" + languageCode;
        return url;
    }

    @Override
    protected boolean locationEnable(MatchViewerBaseEntity entity) {
        // Returns false for any entity, so this page never applies a location check.
        return false;
    }

}
