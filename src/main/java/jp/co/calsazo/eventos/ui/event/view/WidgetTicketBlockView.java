/*
 * Builds and refreshes a ticket widget block. setModelContent stacks a horizontal card list (or
 * its empty message) into one vertical container. When the worker returns tickets for the content,
 * it also adds a title row and one TicketAdditionalView per ticket. Selecting a ticket, or the
 * open-list button built by createButton, opens the purchase page as a modal through
 * widgetOnClickLink. refresh re-reads the tickets, rebuilds only the rows whose remaining count or
 * status changed, reloads the card adapter, switches between the card list and the empty view, and
 * re-runs setUp on every row. setModelContent has to run first, because it creates the model, the
 * adapter and the list container that refresh relies on.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.model.event.TicketWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.TicketWidgetCardRecyclerAdapter;

public class WidgetTicketBlockView extends WidgetBlockView {
    private static final String TAG = WidgetTicketBlockView.class.getSimpleName();

    /**
     * Set in setModelContent. Its contentId keys every TicketWorker query here, and
     * updateRemaining returns early while it is still null.
     */
    private TicketWidgetBlockModel model;
    /**
     * Root vertical container. Sections are stacked into it in this order: card list, empty
     * message, then the title and ticket rows when tickets exist. It is added to contentArea once,
     * at the end of setModelContent.
     */
    private LinearLayout linearLayout;
    /**
     * Card-list adapter. refresh checks it and cardTypeView for null, so a refresh before
     * setModelContent skips the card section.
     */
    private TicketWidgetCardRecyclerAdapter adapter;
    private View cardTypeView;
    private View cardTypeEmptyView;
    private View contentView;
    /**
     * Holds one TicketAdditionalView per ticket, and both refresh paths cast every child to that
     * type. It stays null when no tickets were found at build time.
     */
    private LinearLayout listTypeView;

    public WidgetTicketBlockView(Context context) {
        super(context);
    }

    public WidgetTicketBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetTicketBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(ContentBlockModel content) {
        // The cast requires a TicketWidgetBlockModel; any other ContentBlockModel throws
        // ClassCastException here.
        this.model = (TicketWidgetBlockModel) content;
        setIsHeaderVisible(model.widgetEntity.header_visible);
        setIsHeaderClick(true);
        setIsHeaderMore(true);
        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Attaching even an empty listener makes the container clickable, so taps on it are
        // consumed here and do nothing.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The card section is built first, so it sits above the title and ticket rows in the
        // container.
        createCardTypeView();

        TicketWorker worker = new TicketWorker();
        // This result decides whether the title and rows are built at all. With null or an empty
        // list, only the card section or its empty message is shown.
        List<TicketEntity> entities = worker.getWidgetContents(model.contentId);
        if (entities != null && entities.size() > 0) {

            View ticketTitleView = View.inflate(getContext(), R.layout.view_ticket_widget_title, null);

            TextView ticketTitleTextView = (TextView) ticketTitleView.findViewById(R.id.ticket_title);
            ticketTitleTextView.setTextColor(themeColor.background.text);
            // The title comes from a separate list lookup by contentId. When that returns null,
            // the inflated title view is still added with the layout's own text.
            TicketListEntity ticketListEntity = new TicketWorker().getListByContentId(model.contentId);
            if (ticketListEntity != null) {
                ticketTitleTextView.setText(ticketListEntity.title);
            }

            linearLayout.addView(ticketTitleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            createListTypeView(entities);
        }

        contentArea.addView(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    protected void createCardTypeView () {
        adapter = new TicketWidgetCardRecyclerAdapter(getContext(), model.contentId);

        cardTypeView = inflate(getContext(), R.layout.block_recycler_8, null);

        RecyclerView recyclerView = cardTypeView.findViewById(R.id.recycler_view);
        // 横スクロールのレイアウトを設定します。
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        cardTypeEmptyView = inflate(this.getContext(), R.layout.view_ticket_empty, null);
        TextView emptyMessageView = cardTypeEmptyView.findViewById(R.id.ticket_empty_message);
        emptyMessageView.setText(R.string.ticket_myticket_empty);
        emptyMessageView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.32f));

        // Exactly one of the two card views is visible: the list when the adapter already has
        // items, otherwise the empty message. refresh repeats this check after resetData.
        if (adapter.getItemCount() > 0) {
            cardTypeView.setVisibility(VISIBLE);
            cardTypeEmptyView.setVisibility(GONE);
        } else {
            cardTypeView.setVisibility(GONE);
            cardTypeEmptyView.setVisibility(VISIBLE);
        }

        linearLayout.addView(cardTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(cardTypeEmptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void createListTypeView (List<TicketEntity> entities) {

        /**
         * listTypeView のコンテナ
         */
        listTypeView = new LinearLayout(getContext());
        listTypeView.setOrientation(LinearLayout.VERTICAL);
        // The same ticket_widget_purchase_layout_padding dimension is applied above and below the
        // rows; there is no horizontal padding.
        listTypeView.setPadding(
                0,
                getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_layout_padding),
                0,
                getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_layout_padding)
        );
        // Rows follow the worker's order, one per entity. Each is configured through the chained
        // setters and setUp before its select listener is attached.
        for (TicketEntity entity: entities) {

            TicketAdditionalView ticketAdditionalView = new TicketAdditionalView(getContext())
                    .setWidgetEntity(model.widgetEntity)
                    .setEntity(entity)
                    .setThemeColor(themeColor)
                    .setUp();

            ticketAdditionalView.setOnSelectListener(new TicketAdditionalView.OnSelectListener() {
                @Override
                public void onSelect(TicketEntity entity) {
                    // Navigation happens only when the context is a BaseActivity; otherwise the
                    // selection is ignored.
                    if (getContext() instanceof BaseActivity) {
                        TicketPageInfo.TicketTopType ticketTopType = TicketPageInfo.TicketTopType.Purchase;
                        // The default target is the purchase page, focused on the selected ticket
                        // by its ticket_id.
                        TicketPageInfo info = new TicketPageInfo(model.contentId, ticketTopType, entity.ticket_id);
                        if (entity.isRequiredLogin() && LoginAccount.getInstance(getContext(), false).isLoggedIn() == false) {
                            /**
                             * チケットにログイン必須設定が行われている場合
                             * ログインが済まされていない場合は強制的にトップへ遷移させる
                             */
                            info = new TicketPageInfo(model.contentId, ticketTopType);
                        }
                        // Both targets open as a modal through the base class's widgetOnClickLink.
                        widgetOnClickLink(info , ViewInfo.SHOW_TYPE_MODAL);
                    }
                }
            });

            listTypeView.addView(ticketAdditionalView);
        }

        linearLayout.addView(listTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds the open-list button: a ripple background in the theme main colour with the
     * ticket_widget_button_radius corner, the theme main text colour, and a click that opens the
     * purchase page with no ticket id.
     */
    protected View createButton() {
        View view = inflate(this.getContext(), R.layout.view_ticket_widget_button, null);
        Button transitionButton = (Button)view.findViewById(R.id.transition_button);

        int color = themeColor.main.base;
        Drawable rippleDrawable = LayoutUtil.getRippleDrawable(getContext(), color, getContext().getResources().getDimensionPixelSize(R.dimen.ticket_widget_button_radius));
        transitionButton.setBackground(rippleDrawable);

        transitionButton.setTextColor(themeColor.main.text);
        transitionButton.setText(R.string.ticket_open_list);

        transitionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof BaseActivity) {
                    TicketPageInfo.TicketTopType ticketTopType = TicketPageInfo.TicketTopType.Purchase;
                    TicketPageInfo info = new TicketPageInfo(model.contentId, ticketTopType);
                    widgetOnClickLink(info , ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });

        // The cast requires the button's parent in view_ticket_widget_button to be a FrameLayout.
        // The bottom margin is written straight into the existing params object.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)transitionButton.getLayoutParams();
        lp.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.ticket_widget_button_list_bottom_margin);

        return view;
    }

    @Override
    public void refresh() {
        // Row data is updated first, then the card adapter, then every row's setUp runs, so rows
        // changed by updateRemaining are set up twice.
        updateRemaining();
        if (adapter != null && cardTypeView != null) {
            adapter.resetData();
            if (adapter.getItemCount() > 0) {
                cardTypeView.setVisibility(VISIBLE);
                cardTypeEmptyView.setVisibility(GONE);
            } else {
                cardTypeView.setVisibility(GONE);
                cardTypeEmptyView.setVisibility(VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }

        refreshListTypeView();
    }

    private void refreshListTypeView() {
        // There is nothing to redraw when no ticket rows were built.
        if (listTypeView == null || listTypeView.getChildCount() == 0) {
            return;
        }
        for (int i=0; i<listTypeView.getChildCount(); i++) {
            TicketAdditionalView ticketAdditionalView = (TicketAdditionalView) listTypeView.getChildAt(i);
            ticketAdditionalView.setUp();
        }
    }

    /**
     * Re-queries the tickets and swaps a row's entity only when its ticket's remaining count or
     * status differs. A row whose ticket is no longer returned keeps its old entity, and tickets
     * added since build time get no row.
     */
    public void updateRemaining() {
        if (model == null) {
            return;
        }

        TicketWorker worker = new TicketWorker();
        List<TicketEntity> entities = worker.getWidgetContents(model.contentId);
        if (entities == null || entities.size() == 0) {
            return;
        }
        if (listTypeView == null || listTypeView.getChildCount() == 0) {
            return;
        }

        for (int i=0; i<listTypeView.getChildCount(); i++) {
            TicketAdditionalView ticketAdditionalView = (TicketAdditionalView) listTypeView.getChildAt(i);
            if (ticketAdditionalView == null || ticketAdditionalView.getTicketEntity() == null) {
                continue;
            }
            TicketEntity remoteEntity = ticketAdditionalView.getTicketEntity();
            for (TicketEntity entity: entities) {
                // Rows are matched to fresh entities by ticket_id, and the inner loop stops at the
                // first match.
                if (entity.ticket_id == remoteEntity.ticket_id) {
                    boolean 残り枚数, ステータス;
                    残り枚数 = entity.remaining != remoteEntity.remaining;
                    // Tickets with a ticket_large_category compare category_status; the others
                    // compare getStatus().
                    if (entity.ticket_large_category == null) {
                        ステータス = entity.getStatus() != remoteEntity.getStatus();
                    } else {
                        ステータス = entity.category_status != remoteEntity.category_status;
                    }
                    // Example: the row holds remaining 5 and the worker now returns 3, so 残り枚数 is
                    // true and the row gets the new entity and is set up again. Equal counts and
                    // statuses leave the row untouched.
                    if (残り枚数 || ステータス) {
                        ticketAdditionalView.setEntity(entity);
                        ticketAdditionalView.setUp();
                    }
                    break;
                }
            }
        }
    }
}
