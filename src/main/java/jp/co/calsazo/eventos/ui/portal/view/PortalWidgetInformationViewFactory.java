/*
 * Builds the information widget: up to five news rows, read from local storage for the block's
 * content id, in block_information_view. setupView loads the widget settings record, tints the
 * list dividers, then fetches the information entries, and an empty result hides the whole content
 * view. The row count is the smallest of the entry count, the record's number_of_display and five,
 * and each shown row fills its thumbnail, title, body and date according to the record's
 * visibility flags. Tapping a row sends a PortalInformationPageInfo for that entry through the
 * listener as a modal page.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalInformationWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.model.portal.PortalInformationWidgetBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalInformationPageInfo;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

@SuppressWarnings("unused")
public class PortalWidgetInformationViewFactory extends PortalWidgetContentViewFactory {

    private final static String              TAG = PortalWidgetContentViewFactory.class.getSimpleName();
    /**
     * Number of row slots; each id table below has exactly this many entries, indexed by row.
     */
    private static final int                 MAX_ROW_SIZE = 5;
    /**
     * Per-content settings holding number_of_display and the thumbnail, title, sentence and date
     * flags, reloaded on each setupView call.
     */
    private              InformationWidgetEntity widgetEntity;

    /**
     * Seven parallel tables: index i of each names a view inside row slot i+1 of the layout.
     */
    private static final int     LINEAR_LAYOUT[] = {
            R.id.information_widget_list1,
            R.id.information_widget_list2,
            R.id.information_widget_list3,
            R.id.information_widget_list4,
            R.id.information_widget_list5,

    };
    private static final int TEXT_AREA[] = {
            R.id.information_widget_list1_textarea,
            R.id.information_widget_list2_textarea,
            R.id.information_widget_list3_textarea,
            R.id.information_widget_list4_textarea,
            R.id.information_widget_list5_textarea,
    };
    private static final int IMAGE_AREA[] = {
            R.id.information_widget_list1_imagearea,
            R.id.information_widget_list2_imagearea,
            R.id.information_widget_list3_imagearea,
            R.id.information_widget_list4_imagearea,
            R.id.information_widget_list5_imagearea,
    };
    private static final int TITLE_TEXT[]  = {
            R.id.information_widget_list1_title,
            R.id.information_widget_list2_title,
            R.id.information_widget_list3_title,
            R.id.information_widget_list4_title,
            R.id.information_widget_list5_title,
    };
    private static final int DESC_TEXT[]   = {
            R.id.information_widget_list1_description,
            R.id.information_widget_list2_description,
            R.id.information_widget_list3_description,
            R.id.information_widget_list4_description,
            R.id.information_widget_list5_description,
    };
    private static final int IMAGE[]  = {
            R.id.information_widget_list1_image,
            R.id.information_widget_list2_image,
            R.id.information_widget_list3_image,
            R.id.information_widget_list4_image,
            R.id.information_widget_list5_image,
    };
    private static final int DATE_TEXT[]   = {
            R.id.information_widget_list1_date,
            R.id.information_widget_list2_date,
            R.id.information_widget_list3_date,
            R.id.information_widget_list4_date,
            R.id.information_widget_list5_date,
    };

    private View contentView;
    private int contentId;

    // [SECTION] constructor

    public PortalWidgetInformationViewFactory(Context context, PortalInformationWidgetBlockModel model, ViewGroup parent, PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }
    // [/SECTION]

    @Override
    void setupView(View contentView) {
        this.contentView = contentView;
        contentId        = model.contentId;
        // Settings come from the database by content id; without a record nothing below runs and
        // the rows keep the state the layout gives them.
        widgetEntity     = new PortalInformationWorker().getWidgetByContentId(contentId);

        // 正常ではない場合、処理しない
        if (model == null || !(model instanceof PortalInformationWidgetBlockModel) || widgetEntity == null) {
            return;
        }

        LinearLayout layout = contentView.findViewById(R.id.information_block_view);
        // The dividers take the theme text color at alpha 51 of 255, about 20 percent.
        layout.getDividerDrawable().setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_ATOP);
        layout.getDividerDrawable().setAlpha(51);

        new PortalFileLoader();

        // Entries are shown in the order the worker returns them.
        List<InformationEntity> list = new PortalInformationWorker().getByContentId(contentId);
        if (list == null || list.isEmpty()) {
            // With no entries the entire content view is hidden, not only the row slots.
            contentView.setVisibility(View.GONE);
            return;
        }

        // The row count is the smallest of three limits. Example: 8 entries with number_of_display
        // 3 give 3 rows, 2 entries with number_of_display 10 give 2, and 9 entries with
        // number_of_display 7 are cut to MAX_ROW_SIZE, giving 5.
        int max_row_num = list.size();
        if (max_row_num > widgetEntity.number_of_display) {
            max_row_num = widgetEntity.number_of_display;
        }
        if (max_row_num > MAX_ROW_SIZE) {
            max_row_num = MAX_ROW_SIZE;
        }

        // Runs over all slots, not only the shown rows, so every slot from max_row_num on is
        // hidden along with each of its child views.
        for (int i = 0; i < MAX_ROW_SIZE; i++) {
            LinearLayout listLayout = contentView.findViewById(LINEAR_LAYOUT[i]);
            LinearLayout textArea   = contentView.findViewById(TEXT_AREA[i]);
            LinearLayout imageArea  = contentView.findViewById(IMAGE_AREA[i]);
            ImageConstraintLayoutView image = contentView.findViewById(IMAGE[i]);
            TextView desc          = contentView.findViewById(DESC_TEXT[i]);
            TextView title         = contentView.findViewById(TITLE_TEXT[i]);
            TextView date          = contentView.findViewById(DATE_TEXT[i]);
            if(i >= max_row_num) {
                listLayout.setVisibility(View.GONE);
                textArea.setVisibility(View.GONE);
                imageArea.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                desc.setVisibility(View.GONE);
                date.setVisibility(View.GONE);
                continue;
            }
            // i is below max_row_num, which is at most list.size(), so get(i) stays in range.
            InformationEntity entity = list.get(i);
            // サムネイルを表示する
            if(widgetEntity.thumbnail_visible) {
                image.setVisibility(View.VISIBLE);
                image.drawableImageObject(entity.main_image, true);
            } else {
                image.setVisibility(View.GONE);
                // With thumbnails off the whole image area is hidden too, whereas a hidden title,
                // body or date hides only that text view.
                imageArea.setVisibility(View.GONE);
            }

            // タイトルを表示する
            if(widgetEntity.title_visible) {
                // Shown fields rely on the visibility the layout gives them, since only the hidden
                // branch sets visibility here.
                title.setText(entity.title);
                title.setTextColor(themeColor.background.text);
            } else {
                title.setVisibility(View.GONE);
            }

            // 概要を表示する
            if(widgetEntity.sentence_visible){
                desc.setText(entity.content);
                desc.setTextColor(themeColor.background.text);
            } else {
                desc.setVisibility(View.GONE);
            }

            // 日付を表示する
            if(widgetEntity.date_visible) {
                // display_date is wrapped in EVDate and shown as a day string.
                date.setText(new EVDate(entity.display_date).displayDayString());
                date.setTextColor(themeColor.background.text);
            }
            else {
                date.setVisibility(View.GONE);
            }

            // Copied into a final local so each row's click handler opens the entry of its own
            // row.
            final int detailId = entity.information_id;
            listLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored when no listener was given.
                    if (listener != null) {
                        PortalInformationPageInfo info = new PortalInformationPageInfo(contentId, detailId);
                        listener.onClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                    }
                }
            });
        }
    }

    @Override
    int getLayoutId() {
        // Must contain every id in the seven tables, since each one is looked up and used without
        // a null check.
        return R.layout.block_information_view;
    }

}
