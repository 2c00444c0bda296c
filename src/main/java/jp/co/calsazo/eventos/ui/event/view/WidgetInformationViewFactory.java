/*
 * Builds the information widget block by loading the widget settings and the information rows for
 * the model's content id, then filling up to five fixed row slots of the inflated layout, one
 * entity per slot in list order. All the work happens in the setupView override, which receives
 * the view inflated from getLayoutId; the constructor only passes its arguments up. The widget
 * entity's visibility flags choose which parts of each row show. Its number_of_display and the
 * five-entry id tables bound how many slots are used, and the remaining slots are hidden. Tapping
 * a filled row sends the listener an information page for this content id and that row's
 * information_id, shown as a modal.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.InformationWorker;
import jp.co.calsazo.eventos.model.event.InformationWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.InformationPageInfo;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class WidgetInformationViewFactory extends WidgetContentViewFactory {
    private static final String TAG = WidgetContentViewFactory.class.getSimpleName();
    /**
     * Number of row slots the layout provides; each id table below has exactly this many entries,
     * indexed 0 to 4, so changing it needs matching ids in every table and in the layout.
     */
    private final static int MAX_ROW_SIZE = 5;
    /**
     * Clickable container of each slot; entry i of every table below belongs to the same row as
     * entry i here.
     */
    private final static int[] LINEAR_LAYOUT = {
        R.id.information_widget_list1,
        R.id.information_widget_list2,
        R.id.information_widget_list3,
        R.id.information_widget_list4,
        R.id.information_widget_list5
    };
    private final static int[] TEXT_AREA = {
        R.id.information_widget_list1_textarea,
        R.id.information_widget_list2_textarea,
        R.id.information_widget_list3_textarea,
        R.id.information_widget_list4_textarea,
        R.id.information_widget_list5_textarea
    };
    private final static int[] IMAGE_AREA = {
        R.id.information_widget_list1_imagearea,
        R.id.information_widget_list2_imagearea,
        R.id.information_widget_list3_imagearea,
        R.id.information_widget_list4_imagearea,
        R.id.information_widget_list5_imagearea
    };
    private final static int[] TITLE_TEXT = {
        R.id.information_widget_list1_title,
        R.id.information_widget_list2_title,
        R.id.information_widget_list3_title,
        R.id.information_widget_list4_title,
        R.id.information_widget_list5_title
    };
    private final static int[] DESC_TEXT = {
        R.id.information_widget_list1_description,
        R.id.information_widget_list2_description,
        R.id.information_widget_list3_description,
        R.id.information_widget_list4_description,
        R.id.information_widget_list5_description
    };
    private final static int[] IMAGE = {
        R.id.information_widget_list1_image,
        R.id.information_widget_list2_image,
        R.id.information_widget_list3_image,
        R.id.information_widget_list4_image,
        R.id.information_widget_list5_image
    };
    private final static int[] DATE_TEXT = {
        R.id.information_widget_list1_date,
        R.id.information_widget_list2_date,
        R.id.information_widget_list3_date,
        R.id.information_widget_list4_date,
        R.id.information_widget_list5_date
    };
    private int contentId;
    /**
     * Display settings for this widget, looked up by content id in setupView; when the lookup
     * returns null, setupView leaves the inflated view as the layout defines it.
     */
    private InformationWidgetEntity widgetEntity;
    private View contentView;

    public WidgetInformationViewFactory(Context context, InformationWidgetBlockModel model, ViewGroup rootView, WidgetContentListener listener) {
        super(context, model, rootView, listener);
    }

    @Override
    int getLayoutId() { return R.layout.block_information_view; }

    @Override
    void setupView(View view){
        contentView = view;

        contentId = model.contentId;

        // The settings are fetched before the model type check, so the content id read on the line
        // above is used for this query either way.
        widgetEntity = new InformationWorker().getWidgetByContentId(contentId);

        if(model != null && model instanceof InformationWidgetBlockModel) {
            if(widgetEntity != null) {
                LinearLayout blockView = view.findViewById(R.id.information_block_view);
                // SRC_ATOP keeps the divider's shape but paints it in the theme text color, and
                // alpha 51 of 255 makes it about 20 percent opaque.
                blockView.getDividerDrawable().setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_ATOP);
                blockView.getDividerDrawable().setAlpha(51);

                EventFileLoader loader = new EventFileLoader();

                InformationWorker db = new InformationWorker();

                List<InformationEntity> entities = db.getByContentId(contentId);
                // With no rows the whole block becomes GONE so an empty widget takes no space, and
                // the slot loop below never runs.
                if(entities == null || entities.isEmpty()) {
                    view.setVisibility(View.GONE);
                } else {
                    // The row count is the smallest of the entity count, number_of_display and
                    // MAX_ROW_SIZE; for example, 8 entities with number_of_display 3 give 3, and 8
                    // entities with number_of_display 10 give 5.
                    int maxLength = entities.size();
                    if (maxLength > widgetEntity.number_of_display) {
                        maxLength = widgetEntity.number_of_display;
                    }
                    if (maxLength > MAX_ROW_SIZE) {
                        maxLength = MAX_ROW_SIZE;
                    }

                    // The loop visits all five slots, not just maxLength, so that the slots past
                    // the row count are explicitly hidden rather than left showing placeholder
                    // content from the layout.
                    for (int i = 0; i < MAX_ROW_SIZE; i++) {
                        LinearLayout linearLayout = view.findViewById(LINEAR_LAYOUT[i]);
                        LinearLayout textArea = view.findViewById(TEXT_AREA[i]);
                        LinearLayout imageArea = view.findViewById(IMAGE_AREA[i]);
                        ImageConstraintLayoutView imageView = view.findViewById(IMAGE[i]);
                        TextView descText = view.findViewById(DESC_TEXT[i]);
                        TextView titleText = view.findViewById(TITLE_TEXT[i]);
                        TextView dateText = view.findViewById(DATE_TEXT[i]);

                        if (i >= maxLength) {
                            linearLayout.setVisibility(View.GONE);
                            textArea.setVisibility(View.GONE);
                            imageArea.setVisibility(View.GONE);
                            imageView.setVisibility(View.GONE);
                            titleText.setVisibility(View.GONE);
                            descText.setVisibility(View.GONE);
                            dateText.setVisibility(View.GONE);
                        } else {
                            // i is below maxLength, which never exceeds entities.size(), so the
                            // index is in range.
                            InformationEntity entity = entities.get(i);

                            // When thumbnails are off, the image area is hidden along with the
                            // image so it leaves no gap; when on, only the image is made visible
                            // and the area keeps the visibility the layout gives it.
                            if (widgetEntity.thumbnail_visible) {
                                imageView.setVisibility(View.VISIBLE);
                                imageView.drawableImageObject(entity.main_image, false);
                            } else {
                                imageView.setVisibility(View.GONE);
                                imageArea.setVisibility(View.GONE);
                            }

                            // A shown field only gets its text and theme color; its visibility is
                            // not touched, so it relies on the layout's default being visible.
                            if (widgetEntity.title_visible) {
                                titleText.setText(entity.title);
                                titleText.setTextColor(themeColor.background.text);
                            } else {
                                titleText.setVisibility(View.GONE);
                            }

                            if (widgetEntity.sentence_visible) {
                                descText.setText(entity.content);
                                descText.setTextColor(themeColor.background.text);
                            } else {
                                descText.setVisibility(View.GONE);
                            }

                            if (widgetEntity.date_visible) {
                                // display_date is wrapped in EVDate, and displayDayString decides
                                // the shown format.
                                EVDate date = new EVDate(entity.display_date);
                                dateText.setText(date.displayDayString());
                                dateText.setTextColor(themeColor.background.text);
                            } else {
                                dateText.setVisibility(View.GONE);
                            }

                            // A final local copy is needed so the anonymous click listener
                            // captures this row's id rather than a loop variable.
                            final int detailId = entity.information_id;

                            linearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Without a listener the tap is ignored; contentId is read
                                    // from the field when the tap happens.
                                    if (listener != null) {
                                        InformationPageInfo page = new InformationPageInfo(contentId, detailId);
                                        listener.onClickLink(page, ViewInfo.SHOW_TYPE_MODAL);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }
}
