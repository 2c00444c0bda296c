/*
 * Shows a questionnaire widget block as a single tappable row, using a card layout or a list
 * layout depending on the display type of model.widgetEntity. setModelContent stores the model,
 * builds the row and sets up the header, and refresh rebuilds the row from the stored model after
 * clearing contentArea. Each build method reads three things from QuestionnaireWorker by content
 * id: the widget settings, the base data of the first content entry and whether it has been
 * answered. It then fills a freshly inflated holder, applies dimming and theme colors, and shows
 * or hides the image, title, date, icon and spacer views from the widget's visibility flags.
 * Tapping the row opens a page in modal mode through widgetOnClickLink, but only when the context
 * is a BaseActivity.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.model.event.QuestionnaireWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

public class WidgetQuestionnaireBlockView extends WidgetBlockView {

    /**
     * Holds the views of one list-style row, inflated with no parent; the caller must add itemView
     * to a container. It has two title views so the build code can use one slot when a leading
     * image or icon is present and the other when neither is.
     */
    public static class ListViewHolder {

        final LinearLayout itemView;
        final RoundClipFrameLayout round;
        final ImageCenterCropView image;
        final ConstraintLayout text_area;
        final LinearLayout title_area;
        final Space space;
        final TextView title_1;
        final TextView title_2;
        final Space title_space;
        final TextView date;
        final RelativeLayout icon_area;
        final ImageView circle_icon;
        final ImageView start_icon;
        final ImageView end_icon;

        public ListViewHolder(Context context) {
            itemView = (LinearLayout) View.inflate(context, R.layout.row_additional_questionnaire, null);
            round = itemView.findViewById(R.id.round);
            image = itemView.findViewById(R.id.image);
            text_area = itemView.findViewById(R.id.text_area);
            title_area = itemView.findViewById(R.id.title_area);
            space = itemView.findViewById(R.id.space);
            title_1 = itemView.findViewById(R.id.title_1);
            title_2 = itemView.findViewById(R.id.title_2);
            title_space = itemView.findViewById(R.id.title_space);
            date = itemView.findViewById(R.id.date);
            icon_area = itemView.findViewById(R.id.icon_area);
            circle_icon = itemView.findViewById(R.id.circle_icon);
            start_icon = itemView.findViewById(R.id.start_icon);
            end_icon = itemView.findViewById(R.id.end_icon);
        }

        /**
         * Applies one opacity to every part of the row, except that the date gets 0.32 times it.
         * At alpha 1.0 the date is 0.32, and at the dimmed 0.32 it is about 0.10.
         */
        public void setAlpha(float alpha) {
            image.setAlpha(alpha);
            title_1.setAlpha(alpha);
            title_2.setAlpha(alpha);
            date.setAlpha(alpha * 0.32f);
            icon_area.setAlpha(alpha);
            circle_icon.setAlpha(alpha);
            start_icon.setAlpha(alpha);
            end_icon.setAlpha(alpha);
        }

        /**
         * Titles and date take the background text color. The circle is tinted with the main base
         * color and both state icons with the main text color, so the icons are drawn over the
         * circle in a separate color.
         */
        public void setThemeColor(ThemeColor themeColor) {
            title_1.setTextColor(themeColor.background.text);
            title_2.setTextColor(themeColor.background.text);

            date.setTextColor(themeColor.background.text);

            circle_icon.setColorFilter(themeColor.main.base);
            start_icon.setColorFilter(themeColor.main.text);
            end_icon.setColorFilter(themeColor.main.text);
        }
    }

    /**
     * Holds the views of one card-style row: a single title, plus round_space, which separates the
     * image from the content below it. It follows the same alpha and color rules as the list
     * holder.
     */
    public static class CardViewHolder {

        final LinearLayout itemView;
        final RoundClipFrameLayout round;
        final ImageCenterCropView image;

        final TextView title;
        final TextView date;

        final Space round_space;
        final Space title_space;
        final RelativeLayout icon_area;

        final ImageView circle_icon;
        final ImageView start_icon;
        final ImageView end_icon;

        public CardViewHolder(Context context) {
            itemView = (LinearLayout) View.inflate(context, R.layout.row_recycler_questionnaire, null);
            round = itemView.findViewById(R.id.round);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            date = itemView.findViewById(R.id.date);
            round_space = itemView.findViewById(R.id.round_space);
            title_space = itemView.findViewById(R.id.title_space);
            icon_area = itemView.findViewById(R.id.icon_area);
            circle_icon = itemView.findViewById(R.id.circle_icon);
            start_icon = itemView.findViewById(R.id.start_icon);
            end_icon = itemView.findViewById(R.id.end_icon);
        }

        /**
         * The date again gets 0.32 times the given alpha, so an answered card's date ends up at
         * about 0.10.
         */
        public void setAlpha(float alpha) {
            image.setAlpha(alpha);
            title.setAlpha(alpha);
            date.setAlpha(alpha * 0.32f);
            icon_area.setAlpha(alpha);
            circle_icon.setAlpha(alpha);
            start_icon.setAlpha(alpha);
            end_icon.setAlpha(alpha);
        }

        public void setThemeColor(ThemeColor themeColor) {
            title.setTextColor(themeColor.background.text);

            date.setTextColor(themeColor.background.text);

            circle_icon.setColorFilter(themeColor.main.base);
            start_icon.setColorFilter(themeColor.main.text);
            end_icon.setColorFilter(themeColor.main.text);
        }
    }

    private static final String TAG = WidgetQuestionnaireBlockView.class.getSimpleName();

    private QuestionnaireWidgetBlockModel model;

    private View contentView;

    public WidgetQuestionnaireBlockView(Context context) {
        super(context);
    }

    public WidgetQuestionnaireBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetQuestionnaireBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The cast throws ClassCastException for any other model type. The header's visibility comes
     * from the widget entity, and header clicks and the "more" control are always turned off here.
     */
    @Override
    protected void setModelContent(ContentBlockModel model) {

        this.model = (QuestionnaireWidgetBlockModel) model;

        // The layout is chosen from model.widgetEntity, while the build methods take their
        // visibility flags from a separate entity that they load from QuestionnaireWorker.
        if (this.model.widgetEntity.getDisplayType() == QuestionnaireWidgetEntity.displayType.Card) {
            createCardTypeView();
        } else {
            createListTypeView();
        }

        setIsHeaderVisible(this.model.widgetEntity.header_visible);
    
        setIsHeaderClick(false);
        setIsHeaderMore(false);

    }

    /**
     * Builds one card into contentArea. The inflated container is emptied before the single card
     * is added, and refresh clears contentArea before calling this so that blocks do not pile up.
     */
    protected void createCardTypeView() {

        // With a non-null root, View.inflate attaches the layout and returns the root, so
        // contentView is contentArea itself and block_additional is found inside it.
        this.contentView = View.inflate(getContext(), R.layout.block_additional, contentArea);
        LinearLayout block_additional = this.contentView.findViewById(R.id.block_additional);

        block_additional.removeAllViews();

        QuestionnaireWidgetEntity widgetEntity = new QuestionnaireWorker().getWidgetByContentId(model.contentId);
        // Only the first content entry is shown; an empty contents list makes get(0) throw
        // IndexOutOfBoundsException.
        QuestionnaireModel.Base viewContents = new QuestionnaireWorker().getWidgetContents(model.contentId).contents.get(0).base;
        boolean answered = new QuestionnaireWorker().isAnsweredByContentId(model.contentId);

        CardViewHolder viewHolder = new CardViewHolder(getContext());

        // An answered questionnaire is dimmed to 0.32 opacity and an unanswered one is drawn at
        // full opacity.
        if (answered) {
            viewHolder.setAlpha(0.32f);
        } else {
            viewHolder.setAlpha(1.0f);
        }

        viewHolder.setThemeColor(themeColor);

        ImageObject imageObject = viewContents.top_image;
        // The image is requested at a 16:9 aspect ratio.
        viewHolder.image.drawableImageObject(imageObject, 16, 9, false);

        viewHolder.title.setText(viewContents.title);

        // The card shows only the end of the visible period, for example " - " followed by the
        // formatted end date. With no visible period the text stays empty, but the date view is
        // still shown if date_visible is set.
        String date = "";

        if (viewContents.enable_visible_period) {
            date += " - " + EVDate.fromJsonString(viewContents.visible_end_date).displayDayMiniteString();
        }

        viewHolder.date.setText(date);

        if (widgetEntity.image_visible) {
            viewHolder.round.setVisibility(View.VISIBLE);
            viewHolder.image.setVisibility(View.VISIBLE);
        } else {
            viewHolder.round.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.GONE);
        }

        // A hidden title becomes INVISIBLE rather than GONE while the icon is shown, so it keeps
        // its layout space next to the icon.
        if (widgetEntity.title_visible) {
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.title.setText(viewContents.title);
        } else {
            if (widgetEntity.icon_visible) {
                viewHolder.title.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.title.setVisibility(View.GONE);
            }
        }

        if (widgetEntity.date_visible) {
            viewHolder.date.setVisibility(View.VISIBLE);
        } else {
            viewHolder.date.setVisibility(View.GONE);
        }

        // The circle is always shown with the icons. The start icon marks an unanswered
        // questionnaire and the end icon an answered one; with icons off, the whole icon_area
        // collapses.
        if (widgetEntity.icon_visible) {
            viewHolder.circle_icon.setVisibility(View.VISIBLE);
            if (answered) {
                viewHolder.start_icon.setVisibility(View.GONE);
                viewHolder.end_icon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.start_icon.setVisibility(View.VISIBLE);
                viewHolder.end_icon.setVisibility(View.GONE);
            }
        } else {
            viewHolder.icon_area.setVisibility(View.GONE);
        }

        // title_space is kept when the icon is shown or when both title and date are shown. For
        // example, a title with no icon and no date removes it.
        if (!(widgetEntity.icon_visible || (widgetEntity.title_visible && widgetEntity.date_visible))) {
            viewHolder.title_space.setVisibility(View.GONE);
        } else {
            viewHolder.title_space.setVisibility(View.VISIBLE);
        }

        // round_space is kept only when the image is shown and at least one of title, icon or date
        // is shown below it.
        if (!widgetEntity.image_visible || !(widgetEntity.title_visible || widgetEntity.icon_visible || widgetEntity.date_visible)) {
            viewHolder.round_space.setVisibility(View.GONE);
        } else {
            viewHolder.round_space.setVisibility(View.VISIBLE);
        }

        // The page is built from the fixed value 12 and this block's content id.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof BaseActivity) {
    
                    PageInfo pageInfo = new PageInfo(12, model.contentId);
                    widgetOnClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });

        block_additional.addView(viewHolder.itemView);
    }

    /**
     * Builds one list row the same way as the card, from the same three QuestionnaireWorker reads.
     * It differs in how the date range is built, in the choice between two title slots, and in
     * collapsing text_area when only the image is shown.
     */
    protected void createListTypeView() {

        this.contentView = View.inflate(getContext(), R.layout.block_additional, contentArea);
        LinearLayout block_additional = this.contentView.findViewById(R.id.block_additional);

        block_additional.removeAllViews();

        QuestionnaireWidgetEntity widgetEntity = new QuestionnaireWorker().getWidgetByContentId(model.contentId);
        QuestionnaireModel.Base viewContents = new QuestionnaireWorker().getWidgetContents(model.contentId).contents.get(0).base;
        boolean answered = new QuestionnaireWorker().isAnsweredByContentId(model.contentId);

        // iconshow is true when a leading image or icon occupies the row. It decides which title
        // slot is used, and whether a hidden title or date becomes INVISIBLE or GONE.
        boolean iconshow = false;
        if (widgetEntity.image_visible || widgetEntity.icon_visible) {
            iconshow = true;
        }

        ListViewHolder viewHolder = new ListViewHolder(getContext());

        if (answered) {
            viewHolder.setAlpha(0.32f);
        } else {
            viewHolder.setAlpha(1.0f);
        }

        viewHolder.setThemeColor(themeColor);

        ImageObject imageObject = viewContents.top_image;
        viewHolder.image.drawableImageObject(imageObject, 16, 9, false);

        viewHolder.title_1.setText(viewContents.title);
        viewHolder.title_2.setText(viewContents.title);

        StringBuilder date = new StringBuilder();
        // Without an image the full range is built, "start - end". With an image only " - end" is
        // built. With no visible period the text stays empty.
        if (viewContents.enable_visible_period) {
            if (!widgetEntity.image_visible) {
                date.append(EVDate.fromJsonString(viewContents.visible_start_date).displayDayMiniteString());
            }
            date.append(" - ").append(EVDate.fromJsonString(viewContents.visible_end_date).displayDayMiniteString());
        }

        viewHolder.date.setText(date.toString());

        if (answered) {
            viewHolder.setAlpha(0.32f);
        } else {
            viewHolder.setAlpha(1.0f);
        }

        // If the image is the only visible element, text_area is removed entirely. Without an
        // image, the rounded image frame and its spacer are removed.
        if (widgetEntity.image_visible) {
            if (widgetEntity.icon_visible || widgetEntity.title_visible || widgetEntity.date_visible) {
                viewHolder.space.setVisibility(View.VISIBLE);
            } else {
                viewHolder.space.setVisibility(View.GONE);
                viewHolder.text_area.setVisibility(View.GONE);
            }
        } else {
            viewHolder.round.setVisibility(View.GONE);
            viewHolder.space.setVisibility(View.GONE);
        }

        // title_2 is the slot used beside a leading image or icon and title_1 the one used without
        // them. A hidden title stays INVISIBLE in title_2 while iconshow is true, so the row keeps
        // its height.
        if (widgetEntity.title_visible) {
            if (iconshow) {
                viewHolder.title_2.setVisibility(View.VISIBLE);
                viewHolder.title_1.setVisibility(View.GONE);
            } else {
                viewHolder.title_1.setVisibility(View.VISIBLE);
                viewHolder.title_2.setVisibility(View.GONE);
            }
        } else {
            if (iconshow) {
                viewHolder.title_1.setVisibility(View.GONE);
                viewHolder.title_2.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.title_1.setVisibility(View.GONE);
                viewHolder.title_2.setVisibility(View.GONE);
            }
        }

        // A hidden date also keeps its space as INVISIBLE while iconshow is true, and collapses
        // otherwise.
        if (widgetEntity.date_visible) {
            viewHolder.date.setVisibility(View.VISIBLE);
        } else {
            if (iconshow) {
                viewHolder.date.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.date.setVisibility(View.GONE);
            }
        }

        if (widgetEntity.icon_visible) {
            viewHolder.circle_icon.setVisibility(View.VISIBLE);
            if (answered) {
                viewHolder.start_icon.setVisibility(View.GONE);
                viewHolder.end_icon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.start_icon.setVisibility(View.VISIBLE);
                viewHolder.end_icon.setVisibility(View.GONE);
            }
        } else {
            viewHolder.icon_area.setVisibility(View.GONE);
        }

        // title_space is kept when there is an image or icon, or when both title and date are
        // shown. For example, a title alone removes it.
        if (!(widgetEntity.image_visible || widgetEntity.icon_visible || (widgetEntity.title_visible && widgetEntity.date_visible))) {
            viewHolder.title_space.setVisibility(View.GONE);
        } else {
            viewHolder.title_space.setVisibility(View.VISIBLE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof BaseActivity) {
    
                    PageInfo pageInfo = new PageInfo(12, model.contentId);
                    widgetOnClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });

        block_additional.addView(viewHolder.itemView);

    }

    /**
     * Does nothing until setModelContent has stored a model. It clears contentArea so the build
     * method adds one fresh block; the header settings from setModelContent are left as they were.
     */
    @Override
    public void refresh() {

        if (model == null) {
            return;
        }

        contentArea.removeAllViews();
        if (model.widgetEntity.getDisplayType() == QuestionnaireWidgetEntity.displayType.Card) {
            createCardTypeView();
        } else {
            createListTypeView();
        }
    }
}
