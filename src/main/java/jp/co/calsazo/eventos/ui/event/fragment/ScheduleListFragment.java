/*
 * Schedule list screen opened with a SchedulePageInfo. newInstance flattens that info into the
 * argument Bundle, onCreate restores it into fields, and onCreateView sets up the title, the tab
 * strip and an initially empty ScheduleListPagerAdapter. Every onResume loads the schedules for
 * the list type, groups their IDs by start day and pushes the groups into the adapter, so each tab
 * is one day. When no schedule remains, only the empty-state text is shown.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDayIdsModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.pager.ScheduleListPagerAdapter;

/**
 * スケジュール一覧。一覧タイプ（最近見た・お気に入り・ピックアップ・会場・全会場・日付・全件）で
 * スケジュールを選び、開始日ごとのタブ（ScheduleListDayFragment）に分けて表示する。
 * お気に入りなどが他の画面で変わるため、表示のたびに読み直す。
 */
public class ScheduleListFragment extends ContentsBaseFragment {

    private static final String TAG = ScheduleListFragment.class.getSimpleName();

    /**
     * Each argument key is written in newInstance and read back in onCreate, so both places must
     * use the same key.
     */
    private static final String ARGS_KEY_LIST_TYPE = "ARGS_KEY_LIST_TYPE";
    private static final String ARGS_KEY_STAGE_ID = "ARGS_KEY_STAGE_ID";
    private static final String ARGS_KEY_STAGE_IDS = "ARGS_KEY_STAGE_IDS";
    private static final String ARGS_KEY_DAY = "ARGS_KEY_DAY";
    private static final String ARGS_KEY_PAGE_TITLE = "ARGS_KEY_PAGE_TITLE";

    /**
     * Kept when no type argument is stored, so an info without a type shows every schedule.
     */
    private SchedulePageInfo.ScheduleListType listType = SchedulePageInfo.ScheduleListType.All;
    /**
     * -1 is kept when no stage ID argument exists; only the Stage type reads this field.
     */
    private int stageId = -1;
    /**
     * Only the StageAll type reads this; null there means no stage filter.
     */
    private int[] stageIds;
    /**
     * Only the Day type reads this; null makes that type show nothing.
     */
    private EVDate day;
    private String pageTitle;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView noneText;
    private ScheduleListPagerAdapter adapter;

    public static ScheduleListFragment newInstance(SchedulePageInfo pageInfo) {
        ScheduleListFragment fragment = new ScheduleListFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, pageInfo.contentId);
        // The enum is stored by name and restored with valueOf, so the stored name must match a
        // ScheduleListType constant.
        args.putString(ARGS_KEY_LIST_TYPE, pageInfo.scheduleListType != null ? pageInfo.scheduleListType.name() : null);
        args.putInt(ARGS_KEY_STAGE_ID, pageInfo.stageId);
        args.putIntArray(ARGS_KEY_STAGE_IDS, pageInfo.stageIds);
        // -1 stands for "no day" and is turned back into null in onCreate.
        args.putLong(ARGS_KEY_DAY, pageInfo.day != null ? pageInfo.day.getTime() : -1L);
        args.putString(ARGS_KEY_PAGE_TITLE, pageInfo.pageTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String type = args.getString(ARGS_KEY_LIST_TYPE);
            if (type != null) {
                listType = SchedulePageInfo.ScheduleListType.valueOf(type);
            }
            stageId = args.getInt(ARGS_KEY_STAGE_ID, -1);
            stageIds = args.getIntArray(ARGS_KEY_STAGE_IDS);
            long time = args.getLong(ARGS_KEY_DAY, -1L);
            // e.g. a stored time of -1 gives null, and any other value gives a new EVDate with
            // that time.
            day = time != -1L ? new EVDate(time) : null;
            pageTitle = args.getString(ARGS_KEY_PAGE_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        View base = inflater.inflate(R.layout.content_schedule_list, null);
        contentsArea.addView(base, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        base.setBackgroundColor(getThemeColor().background.base);

        // A caller-supplied title wins; otherwise the title comes from the content info.
        if (pageTitle != null && !pageTitle.isEmpty()) {
            getTitleBar().setTitle(pageTitle);
        } else {
            attachEventContentInfoTitle(contentId);
        }

        tabLayout = base.findViewById(R.id.schedule_list_tab);
        viewPager = base.findViewById(R.id.schedule_list_view_pager);
        noneText = base.findViewById(R.id.schedule_list_none_text);
        noneText.setTextColor(getThemeColor().background.text);

        tabLayout.setBackgroundColor(getThemeColor().background.base);
        tabLayout.setSelectedTabIndicatorColor(getThemeColor().main.base);
        // Unselected tabs use the background text colour at half alpha, and the selected tab uses
        // the main colour.
        tabLayout.setTabTextColors(ColorUtil.addAlpha(getThemeColor().background.text, 0.5f), getThemeColor().main.base);

        // Starts empty; the real day groups arrive in onResume, which runs after this.
        adapter = new ScheduleListPagerAdapter(getChildFragmentManager(), contentId, new ArrayList<ScheduleDayIdsModel>());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The index is read before reloading so the same tab can be kept when possible.
        int current = viewPager.getCurrentItem();
        List<ScheduleDayIdsModel> ids = loadDayIds();
        adapter.updateIds(ids);
        // updateIds alone does not redraw; this notify makes the pager rebuild its tabs.
        adapter.notifyDataSetChanged();

        boolean isEmpty = ids.size() == 0;
        noneText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        tabLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (!isEmpty) {
            // Clamps to the last tab when days vanished, e.g. tab 3 with only two days left moves
            // to tab 1.
            viewPager.setCurrentItem(Math.min(current, ids.size() - 1), false);
        }
    }

    /**
     * 一覧タイプのスケジュールを、開始日ごとの ID にまとめる（開始日時順）
     */
    private List<ScheduleDayIdsModel> loadDayIds() {
        List<ScheduleDetailModel> details = loadDetails();
        List<ScheduleDayIdsModel> result = new ArrayList<>();
        if (details == null || details.size() == 0) {
            return result;
        }
        // Sorting first makes the LinkedHashMap keys, and so the tabs, follow start order, e.g.
        // schedules at day A 13:00, day B 09:00 and day A 10:00 (A before B) become tabs A [10:00,
        // 13:00] and B [09:00].
        ScheduleTopFragment.sortByStart(details);

        Map<String, List<ScheduleDetailModel>> days = new LinkedHashMap<>();
        for (ScheduleDetailModel detail : details) {
            // Schedules without a start date cannot be placed under a day and are dropped.
            if (detail.start == null) {
                continue;
            }
            String key = detail.start.yearDayString();
            if (!days.containsKey(key)) {
                days.put(key, new ArrayList<ScheduleDetailModel>());
            }
            days.get(key).add(detail);
        }
        for (List<ScheduleDetailModel> dayDetails : days.values()) {
            int[] scheduleIds = new int[dayDetails.size()];
            for (int i = 0; i < dayDetails.size(); i++) {
                scheduleIds[i] = dayDetails.get(i).scheduleId;
            }
            // The group's date is the start of its earliest schedule.
            result.add(new ScheduleDayIdsModel(dayDetails.get(0).start, scheduleIds));
        }
        return result;
    }

    private List<ScheduleDetailModel> loadDetails() {
        ScheduleWorker worker = new ScheduleWorker();
        List<ScheduleDetailModel> all;
        List<ScheduleDetailModel> result = new ArrayList<>();
        switch (listType) {
            case History:
                // These types return the worker's list as is; loadDayIds sorts it afterwards.
                return worker.getViewHistoryContents(contentId);
            case Pickup:
                return worker.getPickupContents(contentId);
            case Favorite:
            case FavaritePage:
                return worker.getFavoriteContents(contentId);
            case Stage:
                all = worker.getContentsByContentId(contentId);
                if (all != null) {
                    for (ScheduleDetailModel detail : all) {
                        // Keeps only the schedules at the one chosen stage.
                        if (detail.placeId == stageId) result.add(detail);
                    }
                }
                return result;
            case StageAll:
                all = worker.getContentsByContentId(contentId);
                if (all != null) {
                    for (ScheduleDetailModel detail : all) {
                        // With no stage IDs every schedule is kept; otherwise only those at a
                        // listed stage are kept.
                        if (stageIds == null || contains(stageIds, detail.placeId)) result.add(detail);
                    }
                }
                return result;
            case Day:
                all = worker.getContentsByContentId(contentId);
                if (all != null && day != null) {
                    String key = day.yearDayString();
                    for (ScheduleDetailModel detail : all) {
                        // Compares calendar days through yearDayString, so the time of day is
                        // ignored.
                        if (detail.start != null && key.equals(detail.start.yearDayString())) result.add(detail);
                    }
                }
                return result;
            case All:
            default:
                return worker.getContentsByContentId(contentId);
        }
    }

    private static boolean contains(int[] ids, int id) {
        for (int i : ids) {
            if (i == id) return true;
        }
        return false;
    }

    @Override
    protected int getModuleId() {
        // Same value as ScheduleTopFragment returns.
        return 9;
    }
}
