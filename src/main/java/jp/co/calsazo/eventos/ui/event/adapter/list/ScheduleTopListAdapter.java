/*
 * Builds the top schedule screen as one list of mixed rows, each a ScheduleListItemModel whose
 * type picks its view: header blocks for search types, places, days and tag titles, a day heading,
 * a detail card, a footer and a margin. getView compares a recycled view's holder type with the
 * row's type to decide whether it can be reused. When the types differ, it creates a new holder
 * through createViewHolder and a new view through its own switch, then hands binding to
 * setupValues. Display flags from the ScheduleBaseModel and colors from the ThemeColor shape every
 * bind, and taps go to the ScheduleTopListClickListener according to row type.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.LayoutModel;
import jp.co.calsazo.eventos.model.event.ScheduleBaseModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.ScheduleListItemModel;
import jp.co.calsazo.eventos.ui.base.view.WidgetHeaderBlockView;
import jp.co.calsazo.eventos.ui.event.view.ScheduleAddtionalView;

import xyz.hanks.library.bang.SmallBangView;

/**
 * スケジュールリストのTOPのアダプタ
 */
public class ScheduleTopListAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private Resources resources;
    private List<ScheduleListItemModel> items;
    private ThemeColor themeColor;
    private ScheduleBaseModel baseModel;
    /**
     * The field is public and read at tap time, so it can be swapped or cleared after
     * construction; every callback checks it for null first.
     */
    public ScheduleTopListClickListener listener;
    /**
     * Horizontal padding in pixels for detail rows, read from the default_side_margin dimension.
     */
    private int defaultPadding;

    /**
     * リスナ
     */
    public interface ScheduleTopListClickListener{
        public void OnClickSearchType(LayoutModel layoutModel);
        public void OnClickPlace(String stageName, int stageId);
        public void OnClickPlaceAll(int[] placeId);
        public void OnClickDay(EVDate day);
        public void OnClickDetail(ScheduleDetailModel scheduleDetailModel);
        public void OnClickFavorite(ScheduleDetailModel scheduleDetailModel, boolean isFavorite);
    }

    /**
     * コンストラクタ
     * @param activity
     * @param items
     * @param themeColor
     * @param scheduleBaseModel
     * @param listener
     */
    public ScheduleTopListAdapter(Activity activity, List<ScheduleListItemModel> items,
                                  ThemeColor themeColor, ScheduleBaseModel scheduleBaseModel,
                                  ScheduleTopListClickListener listener){
        ApplicationController application = (ApplicationController)activity.getApplication();
        this.activity = activity;
        this.inflater = LayoutInflater.from(application);
        // String lookups for counts and the "all" title go through the application's resources.
        this.resources = application.getResources();
        this.themeColor = themeColor;
        this.items = items;
        this.baseModel = scheduleBaseModel;
        this.listener = listener;

        Resources resources = activity.getResources();
        defaultPadding = (int)resources.getDimension(R.dimen.default_side_margin);
    }

    /**
     * カウント
     * @return
     */
    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView are not asked for any position.
        return items != null ? items.size():0;
    }

    /**
     * 指定のアイテム取得
     * @param position
     * @return
     */
    @Override
    public ScheduleListItemModel getItem(int position) {
        return items.get(position);
    }

    /**
     * 指定のアイテムのID
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {
        // Every row has id 0; nothing here depends on stable ids.
        return 0;
    }

    /**
     * ビュー生成
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        final ScheduleListItemModel item = getItem(position);

        // isOneRow is true for the first row and for any row whose type differs from the previous
        // row's type; detail rows use it to hide the divider on the first card of a run. For rows
        // [ScheduleDay, ScheduleDetail, ScheduleDetail], position 1 gets true and no divider, and
        // position 2 gets false and a divider.
        boolean isOneRow = true;
        if(position > 0){
            ScheduleListItemModel before = getItem(position - 1);
            isOneRow = item.type == before.type ? false:true;
        }
        boolean isInitializeViewHolder = false;

        ViewHolder holder = null;
        if (convertView == null) {
            isInitializeViewHolder = true;
        } else {
            holder = (ViewHolder)convertView.getTag();
            // Reuse needs an exact type match, so a Place header is not rebound as PlaceAll even
            // though both are WidgetHeaderBlockViews, because SectionViewHolder keeps the exact
            // type it was created with.
            isInitializeViewHolder = (holder.type == item.type) ? false : true;
        }
        if (isInitializeViewHolder) {
            // Holder and view are both chosen from the same type, so the holder's class matches
            // the view it is tagged on, which the casts in setupValues rely on.
            holder = createViewHolder(item.type);

            switch (item.type){
                case SearchTypeTitle:
                case PlaceAll:
                case Place:
                case Day:
                    // The four section header types share WidgetHeaderBlockView; setupValues fills
                    // in the title, count and click target for each type.
                    convertView = new WidgetHeaderBlockView(activity);
                    break;

                case TagTitle:
                    convertView = new WidgetHeaderBlockView(activity);
                    break;

                case ScheduleDay:
                    convertView = inflater.inflate(R.layout.row_schedule_list_day, parent, false);
                    // Day heading colors are set once at creation because they depend only on the
                    // theme.
                    convertView.setBackgroundColor(themeColor.sub.base);

                    ((ScheduleDayViewHolder)holder).day = (TextView)convertView.findViewById(R.id.day_text);
                    ((ScheduleDayViewHolder) holder).day.setTextColor(themeColor.sub.text);
                    break;


                case ScheduleDetail:
                    convertView = new ScheduleAddtionalView(activity);
                    // Only the left and right padding are replaced; the view's own top and bottom
                    // padding are kept.
                    convertView.setPadding(defaultPadding, convertView.getPaddingTop(), defaultPadding, convertView.getPaddingBottom());
                    break;

                case Footer:
                    convertView = inflater.inflate(R.layout.row_booth_list_footer, parent, false);
                    break;

                case Margin:
                    convertView = inflater.inflate(R.layout.row_booth_list_margin, parent, false);
                    break;

                default:
                    break;
            }

            // The tag links the view to its holder for the type check on the next recycle.
            convertView.setTag(holder);
        }

        // Binding runs on every call, whether the view is reused or new, so all per-row text and
        // listeners come from setupValues.
        setupValues(convertView, holder, item, isOneRow);

        return convertView;
    }

    /**
     * ビューホルダ生成 / 指定のアイテムタイプ
     * @param itemType
     * @return
     */
    private ViewHolder createViewHolder(ScheduleListItemModel.ItemType itemType){
        // Maps a row type to its holder class: the four section header types share
        // SectionViewHolder carrying their own type, Footer and Margin get a bare ViewHolder, and
        // unlisted types get null.
        ViewHolder holder = null;
        switch (itemType){
            case SearchTypeTitle:
            case PlaceAll:
            case Place:
            case Day:
                holder = new SectionViewHolder(itemType);
                break;
            case TagTitle:
                holder = new TagTitleViewHolder();
                break;
            case ScheduleDay:
                holder = new ScheduleDayViewHolder();
                break;
            case ScheduleDetail:
                holder = new DetailViewHolder();
                break;

            case Footer:
            case Margin:
                holder = new ViewHolder();
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * ビュー設定
     * @param view
     * @param holder
     * @param item
     * @param isOneRow
     */
    private void setupValues(View view, final ViewHolder holder, final ScheduleListItemModel item, boolean isOneRow){

        // Clears any listener this view carried from a previous bind before the case below decides
        // whether to attach a new one.
        view.setOnClickListener(null);

        switch (item.type){
            case SearchTypeTitle:
            {
                final LayoutModel layout = item.layout;
                // A search type row with no layout gets no title, subtitle or listener.
                if(layout == null){ break; }
                // The subtitle formats item.count through the common_count_brackets string; place
                // and day headers use the same pattern.
                String subTitle = resources.getString(R.string.common_count_brackets, item.count);
                // The arrow shows only for a nonzero count, and the divider only when
                // baseModel.numberOfDisplay is 0.
                View header = ((WidgetHeaderBlockView)view)
                        .setTitle(layout.title)
                        .setSubTitle(subTitle)
                        .setIsArrowVisible(item.count > 0 ? true:false)
                        .setIsDivider(baseModel.numberOfDisplay == 0 ? true:false)
                        .setUp();

                // Only search types with at least one entry become tappable, and OnClickSearchType
                // receives the row's layout.
                if(item.count > 0){
                    header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null){ listener.OnClickSearchType(layout); }
                        }
                    });
                }
                break;
            }
            case PlaceAll:
            case Place:
            {
                // PlaceAll and Place share this block. isAll selects the common_all title and, on
                // a tap, calls OnClickPlaceAll with item.placeIds instead of OnClickPlace with the
                // place name and id. Unlike search types, the tap is wired even when the count is
                // 0.
                final boolean isAll = item.type == ScheduleListItemModel.ItemType.PlaceAll;
                String title = isAll ? resources.getString(R.string.common_all):item.contentTitle;
                String subTitle = resources.getString(R.string.common_count_brackets, item.count);

                ((WidgetHeaderBlockView)view)
                        .setTitle(title)
                        .setSubTitle(subTitle)
                        .setIsArrowVisible(item.count > 0 ? true:false)
                        .setIsDivider(baseModel.numberOfDisplay == 0 ? true:false)
                        .setUp()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(listener != null){
                                    if(isAll) listener.OnClickPlaceAll(item.placeIds);
                                    else      listener.OnClickPlace(item.contentTitle, item.placeId);
                                }
                            }
                        });
                break;
            }
            case Day:
            {
                // Day headers set no divider and attach a listener on every bind that passes
                // item.day to OnClickDay.
                String subTitle = resources.getString(R.string.common_count_brackets, item.count);
                ((WidgetHeaderBlockView)view)
                        .setTitle(item.contentTitle)
                        .setSubTitle(subTitle)
                        .setIsArrowVisible(item.count > 0 ? true:false)
                        .setUp()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(listener != null){ listener.OnClickDay(item.day); }
                            }
                        });
                break;
            }

            case ScheduleDay:{
                final String dayString = item.titleDay;
                // Day headings bind only their text, and only when titleDay is present.
                if(dayString == null){ break; }
                ((ScheduleDayViewHolder)holder).day.setText(dayString);
                break;
            }

            case TagTitle:
            {
                // TagTitle rows are WidgetHeaderBlockViews (see getView), like the other headers.
                ((WidgetHeaderBlockView)view).setTitle(item.contentTitle).setUp();
                break;
            }

            case ScheduleDetail:
            {
                final ScheduleDetailModel detail = item.detail;

                // Detail rows without a detail model are left unbound.
                if(detail == null){ break; }

                // The guard skips binding unless the view is a ScheduleAddtionalView. Visibility
                // flags come from baseModel, the remaining-time widget is built from the detail's
                // start and end, and the divider is hidden when isOneRow marks the first detail
                // after a different row type.
                if(view instanceof ScheduleAddtionalView){
                    ((ScheduleAddtionalView)view)
                            .setImageVisible(baseModel.imageVisible)
                            .setTitleVisible(baseModel.titleVisible)
                            .setRemainingVisible(baseModel.remainingVisible)
                            .setDateVisible(baseModel.dateVisible)
                            .setRemain(new ScheduleDetailModel.WidgetRemain(detail.start, detail.end))
                            .setIsDivider(isOneRow ? false:true)
                            .setTitle(detail.title)
                            .setDate(detail.start.displayDayMiniteString())
                            .setImageUrl(detail.imageUrl)
                            .setThemeColorOfTitle(themeColor.background.text)
                            .setThemeColorOfDate(themeColor.background.text)
                            .setThemeColorOfRemaining(themeColor.main.base)
                            .setThemeColorOfRemainingClose(themeColor.background.text)
                            .setThemeColorOfDivider(themeColor.background.text)
                            .setUp();

                    // Tapping the card passes this row's detail to OnClickDetail; the listener
                    // sits on the row view itself.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null){
                                listener.OnClickDetail(detail);
                            }
                        }
                    });
                }

                break;
            }
            case Footer:
                break;
        }
    }

    /**
     * ビューホルダー
     */
    private class ViewHolder{
        /**
         * The row type this holder was built for; getView reuses a view only when it equals the
         * row's type.
         */
        ScheduleListItemModel.ItemType type;
    }

    /**
     * ビューホルダー / セクション用
     */
    private class SectionViewHolder extends ViewHolder {
        TextView sectionTitle;
        TextView sectionCount;
        ImageView arrow;
        View more;
        View diviver;

        /**
         * Stores the exact section type, so reuse among the four header types stays type-specific.
         */
        SectionViewHolder(ScheduleListItemModel.ItemType type){
            this.type = type;
        }
    }

    /**
     * ビューホルダー / 詳細用
     */
    private class DetailViewHolder extends ViewHolder {
        View timeBackground;
        TextView from;
        TextView to;
        TextView stage;
        TextView title;
        SmallBangView favorite;
        View diviver;

        /**
         * Each specialised holder fixes its type in its constructor, so the reuse check needs no
         * other bookkeeping.
         */
        DetailViewHolder () {
            this.type = ScheduleListItemModel.ItemType.ScheduleDetail;
        }
    }

    /**
     * ビューホルダー / 日付見出し用
     */
    private class ScheduleDayViewHolder extends ViewHolder {
        TextView day;

        ScheduleDayViewHolder(){
            this.type = ScheduleListItemModel.ItemType.ScheduleDay;
        }
    }

    /**
     * ビューホルダー / 会場行用
     */
    private class PlaceRowViewHolder extends ViewHolder {
        TextView title;
        TextView count;

        /**
         * isAll selects PlaceAll or Place as this holder's type.
         */
        PlaceRowViewHolder(boolean isAll){
            this.type = isAll ?  ScheduleListItemModel.ItemType.PlaceAll:ScheduleListItemModel.ItemType.Place;
        }
    }

    /**
     * ビューホルダー / 日付行用
     */
    private class DayRowViewHolder extends ViewHolder {
        TextView title;
        TextView count;

        DayRowViewHolder(){
            this.type = ScheduleListItemModel.ItemType.Day;
        }
    }

    /**
     * ビューホルダー / タグタイトル用
     */
    private class TagTitleViewHolder extends ViewHolder {
        TextView title;
        ImageView arrow;
        View diviver;

        TagTitleViewHolder(){
            this.type = ScheduleListItemModel.ItemType.TagTitle;
        }
    }
}
