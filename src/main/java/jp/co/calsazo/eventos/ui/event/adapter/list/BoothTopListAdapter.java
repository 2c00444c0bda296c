/*
 * Feeds a ListView with the rows of a booth top screen: search-type headers, category rows with
 * counts, a category title, booth detail rows, and margin and footer spacers. getView checks the
 * row type and reuses a recycled view only when the holder tagged on it carries the same type;
 * otherwise it builds a new view and holder. It then hands both to setupValues, which fills the
 * view from the BoothListItemModel. Taps go to the public listener, which is read when the tap
 * happens, so it can be replaced after rows are bound. Booth rows ask BoothWorker for category
 * names on every bind, and the option entity decides which lookup is used.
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
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.model.event.BoothBaseModel;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.BoothListItemModel;
import jp.co.calsazo.eventos.model.event.LayoutModel;
import jp.co.calsazo.eventos.ui.base.view.WidgetHeaderBlockView;
import jp.co.calsazo.eventos.ui.event.view.BoothAddtionalView;

import xyz.hanks.library.bang.SmallBangView;

public class BoothTopListAdapter extends BaseAdapter {
    /**
     * Row-tap callbacks; each handler in setupValues calls one of these only while listener is
     * non-null.
     */
    public interface BoothTopListClickListener {
        void OnClickSearchType(LayoutModel layout);
        void OnClickCategoryAll();
        void OnClickCategory(String categoryName, int categoryId);
        void OnClickDetail(BoothDetailModel detail);
        void OnClickFavorite(BoothDetailModel detail, boolean isFavorite);
    }

    public BoothTopListClickListener listener;

    private Activity activity;
    private LayoutInflater inflater;
    private Resources resources;
    private BoothBaseModel baseModel;
    private BoothOptionEntity optionEntity;
    private ThemeColor themeColor;
    private List<BoothListItemModel> items;
    private BoothWorker worker;
    /**
     * Side margin in pixels, applied left and right to each new BoothAddtionalView; getDimension
     * returns a float that the cast truncates.
     */
    private int defaultPadding;

    public BoothTopListAdapter(
            Activity activity, List<BoothListItemModel> items, ThemeColor themeColor,
            BoothBaseModel baseModel, BoothOptionEntity optionEntity, BoothTopListClickListener listener
    ){
        ApplicationController app = (ApplicationController)(activity.getApplication());

        this.activity = activity;
        this.inflater = LayoutInflater.from(app);
        this.resources = app.getResources();
        this.themeColor = themeColor;
        this.items = items;
        this.baseModel = baseModel;
        this.optionEntity = optionEntity;
        this.listener = listener;
        this.defaultPadding = (int) activity.getResources().getDimension(R.dimen.default_side_margin);
        this.worker = new BoothWorker();
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem assumes items is non-null, so it is reached only
        // when getCount was above zero.
        return items != null ? items.size() : 0;
    }

    @Override
    public BoothListItemModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BoothListItemModel item = getItem(position);

        // 項目区切り判別する
        boolean isArea = true;
        // The first row always starts an area; a later row starts one when its type differs from
        // the row above. Example: types CategoryTitle, BoothDetail, BoothDetail give isArea true,
        // true, false, and setupValues turns this into a divider only on the third row.
        if (position > 0) {
            BoothListItemModel prev = getItem(position -1);
            isArea = item.type != prev.type;
        }

        // 再利用用holderがあるか
        boolean reuse = false;
        ViewHolder holder = null;
        if(convertView == null){

            // 新規holder
            reuse = true;
        }else{

            // 既存holder
            holder = (ViewHolder) convertView.getTag();
            // Each type uses its own view class, so a recycled view whose holder type differs
            // cannot be rebound. A plain ViewHolder, used for Margin and Footer, leaves type null,
            // so those rows never match and are rebuilt on each bind.
            if (holder.type != item.type) {
                reuse = true;
                // データと表示タイプが異なっている場合、新規作成する
            }
        }

        if (reuse) {
            // Holderに関するインスタンスを定義
            holder = createViewHolder(item.type);

            // 固有レイアウトをinflation
            switch (item.type) {
                case BoothDetail:
                    convertView = new BoothAddtionalView(activity);
                    convertView.setPadding( defaultPadding, convertView.getPaddingTop(), defaultPadding, convertView.getPaddingBottom() );
                    break;
                case Margin:
                    convertView = inflater.inflate(R.layout.row_booth_list_margin, parent, false);
                    break;
                case Footer:
                    convertView = inflater.inflate(R.layout.row_booth_list_footer, parent, false);
                    break;

                case SearchTypeTitle:
                case CategoryTitle:
                case Category:
                case CategoryAll:
                    // The four header-style types share one view class but carry different holder
                    // types, so a recycled Category view is still rebuilt for a CategoryTitle row.
                    convertView = new WidgetHeaderBlockView(activity);
                    break;
            }

            // The tag is what the next recycle check reads back, so the holder has to be attached
            // before the view is returned.
            convertView.setTag(holder);
        }

        setupValues(convertView, holder, item, isArea);

        return convertView;
    }

    /**
     * Maps each row type to a holder whose type field matches it; getView compares that field on
     * the next recycle.
     */
    private ViewHolder createViewHolder (BoothListItemModel.ItemType type) {
        ViewHolder holder = null;

        // Holder classes carry only the type used for the recycling check. No holder fields are
        // read when binding.
        switch (type) {
            case SearchTypeTitle:
            case Category:
            case CategoryAll:
                holder = new SectionViewHolder(type);
                break;
            case BoothDetail:
                holder = new DetailViewHolder();
                break;
            case CategoryTitle:
                holder = new CategoryTitleViewHolder();
                break;
            case Margin:
            case Footer:
                holder = new ViewHolder();
                break;
        }

        return holder;
    }

    private void setupValues(View base, final ViewHolder holder, final BoothListItemModel item, final boolean isArea) {
        // Clears any click listener left by the row this recycled view showed before, so
        // CategoryTitle, Margin and Footer rows do not react to taps.
        base.setOnClickListener(null);

        switch (item.type) {
            case SearchTypeTitle :
                final LayoutModel titleLayout = item.layout;
                if (titleLayout != null) {
                    View view = ((WidgetHeaderBlockView)base)
                            .setTitle(titleLayout.title)
                            .setSubTitle(resources.getString(R.string.common_count_brackets, item.count))
                            .setIsArrowVisible(item.count > 0)
                            .setUp();

                    // Only a search type with at least one hit gets an arrow and a click handler;
                    // with a zero count the row shows no arrow and stays inert.
                    if (item.count > 0) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (BoothTopListAdapter.this.listener != null) {
                                    BoothTopListAdapter.this.listener.OnClickSearchType(titleLayout);
                                }
                            }
                        });
                    }
                }
                break;

            case CategoryAll:
            case Category:
                boolean isAll = false;
                if (item.type == BoothListItemModel.ItemType.CategoryAll) { isAll = true; }
                String title = isAll ? resources.getString(R.string.common_all) : item.contentTitle;

                // Copies isAll into a final local so the anonymous listener can capture it. Unlike
                // search types, category rows get a click handler even when their count is zero.
                final boolean fAll = isAll;
                ((WidgetHeaderBlockView)base)
                        .setTitle(title)
                        .setSubTitle(resources.getString(R.string.common_count_brackets, item.count))
                        .setIsArrowVisible(item.count > 0)
                        .setUp()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (BoothTopListAdapter.this.listener != null) {
                                    if (fAll) {
                                        BoothTopListAdapter.this.listener.OnClickCategoryAll();
                                    } else {
                                        // The name and id are read from the captured item when the
                                        // tap happens, not when the row is bound.
                                        BoothTopListAdapter.this.listener.OnClickCategory(item.contentTitle, item.categoryId);
                                    }
                                }
                            }
                        });
                break;

            case BoothDetail:
                final BoothDetailModel dm = item.detail;
                // With no detail model, or a view of another class, binding is skipped and the
                // view keeps what it showed before.
                if (dm == null || !(base instanceof BoothAddtionalView)) { break; }

                List<String> list;
                // use_booth_category picks which BoothWorker lookup supplies the names; either way
                // the list is joined with " / ", so two names become one line with a slash between
                // them.
                if (optionEntity.use_booth_category) {
                    list = worker.getBoothCategoryName(dm.boothId, dm.contentId);
                } else {
                    list = worker.getCategoryName(dm.boothId, dm.contentId);
                }

                ((BoothAddtionalView)base)
                        .setImageVisible(baseModel.imageVisible)
                        .setTitleVisible(baseModel.titleVisible)
                        .setCategoryVisible(baseModel.categoryVisible)
                        .setIsDivider( !isArea )
                        .setTitle(dm.title)
                        .setCategories(StringUtil.implode(list, " / "))
                        .setImageUrl(dm.imageUrl)
                        .setThemeColorOfTitle(themeColor.background.text)
                        .setThemeColorOfCategories(themeColor.main.base)
                        .setThemeColorOfDivider(themeColor.background.text)
                        .setUp();
                base.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnClickDetail(dm);
                        }
                    }
                });
                break;

            case CategoryTitle:
                ((WidgetHeaderBlockView)base)
                        .setTitle(item.contentTitle)
                        .setUp();
                break;

        }
    }

    // 固有ViewHolders
    private class ViewHolder {
        /**
         * The only holder field getView reads; it decides whether a recycled view can be rebound.
         */
        BoothListItemModel.ItemType type;
    }

    private class SectionViewHolder extends ViewHolder {
        TextView sectionTitle;
        TextView sectionCount;
        ImageView arrow;
        View more;
        View divider;

        SectionViewHolder(BoothListItemModel.ItemType type) {
            super();
            this.type = type;
        }
    }

    private class CategoryRowViewHolder extends ViewHolder {
        TextView title;
        TextView count;

        CategoryRowViewHolder(boolean isAll) {
            super();
            this.type = isAll ? BoothListItemModel.ItemType.CategoryAll : BoothListItemModel.ItemType.Category;
        }
    }

    private class DetailViewHolder extends ViewHolder {
        SmallBangView favorite;
        TextView title;
        View topDivider;
        View bottomDivider;

        DetailViewHolder() {
            super();
            this.type = BoothListItemModel.ItemType.BoothDetail;
        }
    }

    private class CategoryTitleViewHolder extends ViewHolder {
        TextView title;
        ImageView arrow;

        CategoryTitleViewHolder() {
            super();
            this.type = BoothListItemModel.ItemType.CategoryTitle;
        }
    }
}
