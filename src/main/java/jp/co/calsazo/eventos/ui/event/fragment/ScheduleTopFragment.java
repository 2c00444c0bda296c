/*
 * Schedule top screen that turns the base settings' layout list into a flat list of rows for
 * ScheduleTopListAdapter. Every onResume reloads the base settings and all sections from
 * ScheduleWorker, then builds a new adapter. Its click callbacks open ScheduleListFragment with a
 * matching SchedulePageInfo or go straight to a schedule's detail. Because a fresh adapter
 * replaces the old one each time, the list's scroll state is saved in onPause and restored after
 * rebuilding. The sorting helper here is also used by ScheduleListFragment.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.LayoutModel;
import jp.co.calsazo.eventos.model.event.ScheduleBaseModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.ScheduleListItemModel;
import jp.co.calsazo.eventos.model.event.ScheduleSearchModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.ScheduleTopListAdapter;

/**
 * スケジュールのトップ。
 * ベース設定のレイアウト順に、最近見た・お気に入り・ピックアップ（見出し＋先頭 numberOfDisplay 件）、
 * 会場（全会場＋会場ごとの件数）、日付（日ごとの件数）を並べる。
 * 見出しのタップで ScheduleListFragment、行のタップで詳細へ進む。
 */
public class ScheduleTopFragment extends ContentsBaseFragment {

    private static final String TAG = ScheduleTopFragment.class.getSimpleName();

    /**
     * Set by loadItems and read by addSearchTypeSection and the adapter, so loadItems must run
     * before updateView.
     */
    private ScheduleBaseModel baseModel;
    private String contentTitle;
    private ListView list;
    private TextView noneText;
    /**
     * Scroll position kept across pause and resume; it stays null until the first pause.
     */
    private Parcelable listState;

    public static ScheduleTopFragment newInstance(int contentId) {
        ScheduleTopFragment fragment = new ScheduleTopFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        View base = inflater.inflate(R.layout.content_schedule_top, null);
        contentsArea.addView(base, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        base.setBackgroundColor(getThemeColor().background.base);

        attachEventContentInfoTitle(contentId);
        // Read once here and used in the page titles of the lists opened from this screen.
        contentTitle = new ContentsInfoWorker().getTitleById(contentId);

        list = base.findViewById(R.id.schedule_top_list);
        noneText = base.findViewById(R.id.schedule_top_none_text);
        noneText.setTextColor(getThemeColor().background.text);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // お気に入りや閲覧履歴は他の画面で変わるので毎回読み直す
        List<ScheduleListItemModel> items = loadItems();
        updateView(items);
        if (listState != null) {
            // Restored only after the new adapter is set, since setting an adapter resets the
            // list's position.
            list.onRestoreInstanceState(listState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        listState = list.onSaveInstanceState();
    }

    /**
     * 表示行を作る
     */
    private List<ScheduleListItemModel> loadItems() {
        List<ScheduleListItemModel> items = new ArrayList<>();
        ScheduleWorker worker = new ScheduleWorker();
        // baseModel is replaced on every call, so later readers see the settings from the latest
        // load.
        baseModel = worker.getBaseById(contentId);
        // Without base settings or layouts there are no rows, which shows the empty-state text.
        if (baseModel == null || baseModel.layouts == null) {
            return items;
        }

        for (LayoutModel layout : baseModel.layouts) {
            // Disabled layouts are skipped entirely; the rest appear in the order of
            // baseModel.layouts.
            if (!layout.enable) {
                continue;
            }
            switch (layout.type) {
                case History:
                    addSearchTypeSection(items, layout, worker.getViewHistoryContents(contentId), false);
                    break;
                case Favorite:
                    // Only favourites are sorted by start; history and pickup keep the worker's
                    // order.
                    addSearchTypeSection(items, layout, worker.getFavoriteContents(contentId), true);
                    break;
                case Pickup:
                    addSearchTypeSection(items, layout, worker.getPickupContents(contentId), false);
                    break;
                case Place:
                    addPlaceSection(items, layout, worker);
                    break;
                case Day:
                    addDaySection(items, layout, worker.getContentsByContentId(contentId));
                    break;
                default:
                    break;
            }
        }

        if (items.size() > 0) {
            // The footer is added only when some section produced rows, so an empty screen stays
            // empty.
            items.add(new ScheduleListItemModel(ScheduleListItemModel.ItemType.Footer));
        }
        return items;
    }

    /** 見出しと、その先頭 numberOfDisplay 件（-1 は全件）。履歴とピックアップは取得順のまま */
    private void addSearchTypeSection(List<ScheduleListItemModel> items, LayoutModel layout, List<ScheduleDetailModel> details, boolean isSortByStart) {
        // A null list still yields a header with count 0 and no rows.
        if (details == null) {
            details = new ArrayList<>();
        }
        if (layout.randomize) {
            // Randomised layouts are shuffled instead of sorted, so their order changes on every
            // resume; the shuffle reorders the list passed in.
            Collections.shuffle(details);
        } else if (isSortByStart) {
            sortByStart(details);
        }

        ScheduleListItemModel header = new ScheduleListItemModel(ScheduleListItemModel.ItemType.SearchTypeTitle);
        header.layout = layout;
        // The header shows the full count, even when fewer rows are listed below it.
        header.count = details.size();
        items.add(header);

        // e.g. with 5 schedules, numberOfDisplay 3 lists 3 rows, while 10 and -1 both list all 5.
        int size = baseModel.numberOfDisplay == -1 || baseModel.numberOfDisplay > details.size() ? details.size() : baseModel.numberOfDisplay;
        for (int i = 0; i < size; i++) {
            ScheduleListItemModel row = new ScheduleListItemModel(ScheduleListItemModel.ItemType.ScheduleDetail);
            row.detail = details.get(i);
            items.add(row);
        }
        // The margin follows only sections that listed at least one row.
        if (size > 0) {
            items.add(new ScheduleListItemModel(ScheduleListItemModel.ItemType.Margin));
        }
    }

    /** 会場：見出し、全会場、会場ごと */
    private void addPlaceSection(List<ScheduleListItemModel> items, LayoutModel layout, ScheduleWorker worker) {
        ScheduleSearchModel searchModel = worker.getSearchById(contentId);
        int[] placeIds = searchModel != null ? searchModel.placeIds : null;
        // With no configured places or no counts, the whole section, title included, is left out.
        if (placeIds == null || placeIds.length == 0) {
            return;
        }
        List<TagCountModel> placeCounts = worker.getCountContentsByPlaceId(-1, contentId, placeIds);
        if (placeCounts == null || placeCounts.size() == 0) {
            return;
        }

        ScheduleListItemModel title = new ScheduleListItemModel(ScheduleListItemModel.ItemType.TagTitle);
        title.contentTitle = layout.title;
        items.add(title);

        int total = 0;
        int[] ids = new int[placeCounts.size()];
        for (int i = 0; i < placeCounts.size(); i++) {
            // e.g. counts 4 and 2 give an all-places row with 6, and its ids follow the same order
            // as the per-place rows.
            total += placeCounts.get(i).count;
            ids[i] = placeCounts.get(i).id;
        }
        ScheduleListItemModel all = new ScheduleListItemModel(ScheduleListItemModel.ItemType.PlaceAll);
        all.count = total;
        all.placeIds = ids;
        items.add(all);

        for (TagCountModel placeCount : placeCounts) {
            ScheduleListItemModel place = new ScheduleListItemModel(ScheduleListItemModel.ItemType.Place);
            place.contentTitle = placeCount.name;
            place.placeId = placeCount.id;
            place.count = placeCount.count;
            items.add(place);
        }
    }

    /** 日付：見出しと日ごとの件数 */
    private void addDaySection(List<ScheduleListItemModel> items, LayoutModel layout, List<ScheduleDetailModel> details) {
        if (details == null || details.size() == 0) {
            return;
        }
        // Sorting first lets the LinkedHashMap list the days in ascending order.
        sortByStart(details);
        Map<String, ScheduleListItemModel> days = new LinkedHashMap<>();
        for (ScheduleDetailModel detail : details) {
            if (detail.start == null) {
                continue;
            }
            String key = detail.start.yearDayString();
            ScheduleListItemModel day = days.get(key);
            if (day == null) {
                day = new ScheduleListItemModel(ScheduleListItemModel.ItemType.Day);
                // The first, earliest schedule of the day supplies the date and the label.
                day.day = detail.start;
                day.contentTitle = detail.start.dayWeekString();
                day.count = 0;
                days.put(key, day);
            }
            day.count++;
        }
        // When every schedule lacked a start, no title is added for an empty section.
        if (days.size() == 0) {
            return;
        }
        ScheduleListItemModel title = new ScheduleListItemModel(ScheduleListItemModel.ItemType.TagTitle);
        title.contentTitle = layout.title;
        items.add(title);
        items.addAll(days.values());
    }

    /** 開始日時順（同じなら終了日時順）。日時のないものは後ろ */
    static void sortByStart(List<ScheduleDetailModel> details) {
        Collections.sort(details, new Comparator<ScheduleDetailModel>() {
            @Override
            public int compare(ScheduleDetailModel o1, ScheduleDetailModel o2) {
                // A missing start or end compares as Long.MAX_VALUE, so a schedule without a start
                // comes after one at any real date.
                int c = Long.compare(o1.start != null ? o1.start.getTime() : Long.MAX_VALUE, o2.start != null ? o2.start.getTime() : Long.MAX_VALUE);
                if (c != 0) {
                    return c;
                }
                // Collections.sort is stable, so schedules equal in both start and end keep their
                // previous order.
                return Long.compare(o1.end != null ? o1.end.getTime() : Long.MAX_VALUE, o2.end != null ? o2.end.getTime() : Long.MAX_VALUE);
            }
        });
    }

    private void updateView(List<ScheduleListItemModel> items) {
        noneText.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        list.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);

        ScheduleTopListAdapter adapter = new ScheduleTopListAdapter(getActivity(), items, getThemeColor(), baseModel,
                new ScheduleTopListAdapter.ScheduleTopListClickListener() {
                    @Override
                    public void OnClickSearchType(LayoutModel layoutModel) {
                        // The page title joins the content title and the section title through a
                        // format string.
                        String pageTitle = getString(R.string.common_search_type_page_title, contentTitle, layoutModel.title);
                        SchedulePageInfo.ScheduleListType listType;
                        switch (layoutModel.type) {
                            case History:
                                listType = SchedulePageInfo.ScheduleListType.History;
                                break;
                            case Favorite:
                                listType = SchedulePageInfo.ScheduleListType.Favorite;
                                break;
                            case Pickup:
                                listType = SchedulePageInfo.ScheduleListType.Pickup;
                                break;
                            // Any other layout type opens the list with every schedule.
                            default:
                                listType = SchedulePageInfo.ScheduleListType.All;
                                break;
                        }
                        openList(new SchedulePageInfo(listType, pageTitle));
                    }

                    @Override
                    public void OnClickPlace(String stageName, int stageId) {
                        SchedulePageInfo info = new SchedulePageInfo(SchedulePageInfo.ScheduleListType.Stage, stageName);
                        info.stageId = stageId;
                        openList(info);
                    }

                    @Override
                    public void OnClickPlaceAll(int[] placeId) {
                        // The all-places list is titled with the content title and the shared
                        // "all" string.
                        SchedulePageInfo info = new SchedulePageInfo(SchedulePageInfo.ScheduleListType.StageAll,
                                getString(R.string.common_search_type_page_title, contentTitle, getString(R.string.common_all)));
                        // The IDs come from the PlaceAll row, so they cover only places that had
                        // counts.
                        info.stageIds = placeId;
                        openList(info);
                    }

                    @Override
                    public void OnClickDay(EVDate day) {
                        // A day list carries the day itself, which ScheduleListFragment matches by
                        // calendar day.
                        SchedulePageInfo info = new SchedulePageInfo(SchedulePageInfo.ScheduleListType.Day, day.dayWeekString());
                        info.day = day;
                        openList(info);
                    }

                    @Override
                    public void OnClickDetail(ScheduleDetailModel scheduleDetailModel) {
                        SchedulePageInfo info = new SchedulePageInfo(scheduleDetailModel);
                        // Goes straight to the detail page without openList, so only the
                        // source-digest flag is added here.
                        info.isSourceDigest = isSourceDigest;
                        pageChange(info);
                    }

                    @Override
                    public void OnClickFavorite(ScheduleDetailModel scheduleDetailModel, boolean isFavorite) {
                        Handler handler = new Handler();
                        // The favourite update is posted to a Handler on the current thread, so it
                        // runs after this click callback returns.
                        handler.post(new UpdateFavoriteHandler(getModuleId(), contentId, scheduleDetailModel.scheduleId, scheduleDetailModel.title, isFavorite));
                    }
                });
        list.setAdapter(adapter);
    }

    private void openList(SchedulePageInfo info) {
        // Every list page opened from here gets this screen's content ID and source-digest flag.
        info.contentId = contentId;
        info.isSourceDigest = isSourceDigest;
        pageChange(info);
    }

    @Override
    protected int getModuleId() {
        // Same value as ScheduleListFragment returns; it is also passed to UpdateFavoriteHandler
        // for favourite changes.
        return 9;
    }
}
