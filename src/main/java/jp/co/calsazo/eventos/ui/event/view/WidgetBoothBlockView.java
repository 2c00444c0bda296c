/*
 * Shows a widget block of booths for the model's content id, either as a horizontal card list or
 * as a vertical stack of rows. setModelContent stores the model and calls refresh. refresh reloads
 * the booth list, hides the widget when the list is empty, and otherwise clears contentArea and
 * builds one of the two layouts. Both builders read the entities field that refresh fills, so they
 * depend on refresh having run first. Tapping a row opens that booth's page through
 * widgetOnClickLink.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.BoothWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.BoothWidgetCardRecyclerAdapter;

public class WidgetBoothBlockView extends WidgetBlockView {
    private static final String TAG = WidgetBoothBlockView.class.getSimpleName();

    private BoothWidgetBlockModel model;
    /**
     * Loaded by refresh on each call; the card adapter receives this list reference when it is
     * built.
     */
    private List<BoothDetailModel> entities;
    private BoothWidgetCardRecyclerAdapter adapter;
    private View contentView;

    public WidgetBoothBlockView(Context context) {
        super(context);
    }

    public WidgetBoothBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetBoothBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel model) {
        this.model = (BoothWidgetBlockModel)model;
        refresh();
    }

    protected void createCardTypeView() {
        // With contentArea as the root, the layout is attached to it and contentArea itself is
        // returned, so the lookup below searches the whole content area.
        contentView = View.inflate(getContext(), R.layout.block_recycler_8, contentArea);
        this.adapter = new BoothWidgetCardRecyclerAdapter(getContext(), model.contentId, entities);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        // Horizontal and not reversed, so the cards scroll sideways in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    protected void createListTypeView() {
        contentView = View.inflate(getContext(), R.layout.block_additional, contentArea);
        LinearLayout linearLayout = contentView.findViewById(R.id.block_additional);
        // Clears any children the inflated layout brings before the booth rows are added.
        linearLayout.removeAllViews();

        BoothWorker worker = new BoothWorker();
        BoothWidgetEntity widget = worker.getWidgetByContentId(model.contentId);
        BoothOptionEntity option = worker.getOptionByContentId(model.contentId);
        // Despite its name, this is false only for the first row and true afterwards, so it is
        // passed as "draw a divider": for three booths the rows get false, true, true.
        boolean isFirst = false;
        for (final BoothDetailModel entity : entities) {
            // The option flag chooses which category lookup is used; the names are then joined
            // with " / ", so ["Food", "Drink"] becomes "Food / Drink".
            List<String> categories = option.use_booth_category ?
                    worker.getBoothCategoryName(entity.boothId, model.contentId) :
                    worker.getCategoryName(entity.boothId, model.contentId);
            BoothAddtionalView listView = new BoothAddtionalView(getContext())
                    .setImageVisible(widget.image_visible)
                    .setTitleVisible(widget.title_visible)
                    .setCategoryVisible(widget.category_visible)
                    .setIsDivider(isFirst)
                    .setTitle(entity.title)
                    .setCategories(StringUtil.implode(categories, " / "))
                    .setImageUrl(entity.imageUrl)

                    .setThemeColorOfTitle(themeColor.background.text)
                    .setThemeColorOfCategories(themeColor.main.base)
                    .setThemeColorOfDivider(themeColor.background.text)

                    .setUp();
            listView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing unless the view sits in a BaseActivity.
                    if (getContext() instanceof BaseActivity) {
                        BoothPageInfo info = new BoothPageInfo(entity);
                        // Opens the booth page with SHOW_TYPE_MODAL, the same show type the other
                        // widget blocks use for links.
                        widgetOnClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                    }
                }
            });
            linearLayout.addView(listView);

            isFirst = true;
        }
    }

    @Override
    public void refresh() {
        // Until setModelContent has stored a model there is nothing to load, so a refresh made
        // before that returns at once.
        if (this.model == null) {
            return;
        }

        BoothWorker worker = new BoothWorker();
        this.entities = worker.getWidgetContents(model.contentId);
        // In the empty case the widget is hidden but contentArea is not cleared here.
        if(entities.size() == 0){
            displayWidget(false);
        }else {
            displayWidget(true);
            setIsHeaderVisible(model.widgetEntity.header_visible);
            // Inflating appends to contentArea, so without this each refresh would stack another
            // copy of the layout.
            contentArea.removeAllViews();
            if (model.widgetEntity.getDisplayType() == BoothWidgetEntity.displayType.Card) {
                createCardTypeView();
            } else {
                createListTypeView();
            }
        }
    }
}
