/*
 * Fills a fixed five-row united web link block. Parallel resource-ID arrays, indexed by row,
 * locate each row's container, banner image, title, description, text area and thumbnail in
 * block_united_weblink_view. setupView hides every row, tints the dividers and loads the widget
 * settings and links for the content. It then shows and fills one row per link, at most five,
 * choosing a banner layout or a text-and-thumbnail layout from the widget's visibility flags. A
 * row click opens an external URL through BaseActivity, or passes an internal page to the listener
 * as a modal.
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
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.model.event.UnitedWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.UnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class WidgetUnitedWebLinkViewFactory extends WidgetContentViewFactory {

    private static final String TAG = WidgetUnitedWebLinkViewFactory.class.getSimpleName();
    /**
     * The seven arrays are parallel: index i in each names a view of row i + 1. Each holds five
     * IDs to match MAX_ROW_SIZE.
     */
    private static final int[] LINEAR_LAYOUT;
    private static final int[] IMAGE_VIEW;
    private static final int[] DESCRIOPTION_TEXT_VIEW;
    private static final int[] TITLE_TEXT_VIEW;
    private static final int[] TEXT_AREA_VIEW;
    private static final int[] THUMBNAIL_AREA_VIEW;
    private static final int[] THUMBNAIL_VIEW;
    /**
     * This is the number of rows in the layout and the bound for indexing the ID arrays, so it
     * must not exceed their length.
     */
    private static final int MAX_ROW_SIZE = 5;

    private View contentView;
    /**
     * Copied from the model at the start of setupView and used for both worker queries.
     */
    private int contentId;


    static {
        LINEAR_LAYOUT = new int[] {R.id.united_web_link_1, R.id.united_web_link_2, R.id.united_web_link_3, R.id.united_web_link_4, R.id.united_web_link_5};
        IMAGE_VIEW =new int[] {R.id.united_web_link_1_img, R.id.united_web_link_2_img, R.id.united_web_link_3_img, R.id.united_web_link_4_img, R.id.united_web_link_5_img};
        DESCRIOPTION_TEXT_VIEW = new int[] {R.id.united_web_link_1_txt, R.id.united_web_link_2_txt, R.id.united_web_link_3_txt, R.id.united_web_link_4_txt, R.id.united_web_link_5_txt};
        TITLE_TEXT_VIEW = new int[] {R.id.united_web_link_title1_txt, R.id.united_web_link_title2_txt, R.id.united_web_link_title3_txt, R.id.united_web_link_title4_txt, R.id.united_web_link_title5_txt};
        TEXT_AREA_VIEW = new int[] {R.id.text_type_area1, R.id.text_type_area2, R.id.text_type_area3, R.id.text_type_area4, R.id.text_type_area5};
        THUMBNAIL_AREA_VIEW = new int[] {R.id.united_web_link_thumbnail_area1, R.id.united_web_link_thumbnail_area2, R.id.united_web_link_thumbnail_area3, R.id.united_web_link_thumbnail_area4, R.id.united_web_link_thumbnail_area5};
        THUMBNAIL_VIEW = new int[] {R.id.united_web_link_thumbnail1, R.id.united_web_link_thumbnail2, R.id.united_web_link_thumbnail3, R.id.united_web_link_thumbnail4, R.id.united_web_link_thumbnail5};
    }

    public WidgetUnitedWebLinkViewFactory(Context context, UnitedWebLinkWidgetBlockModel model, ViewGroup parent, WidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    protected void setupView(final View view) {
        contentView = view;
        contentId = model.contentId;
        // All rows start hidden, so rows beyond the number of links stay GONE, including when
        // setupView runs again on the same view.
        for(int i = 0; i < MAX_ROW_SIZE; i++) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(LINEAR_LAYOUT[i]);
            linearLayout.setVisibility(View.GONE);
        }

        // With a model of another type, the method stops here and every row stays hidden.
        if (model == null || !(model instanceof UnitedWebLinkWidgetBlockModel)) return;

        LinearLayout unitedWebLinkLinearLayout = (LinearLayout) view.findViewById(R.id.united_weblink_block_view);
        // The divider takes the theme text colour. Alpha 0x33 is 51 of 255, about 20% opacity.
        unitedWebLinkLinearLayout.getDividerDrawable().setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_ATOP);
        unitedWebLinkLinearLayout.getDividerDrawable().setAlpha(0x33);

        new EventFileLoader();
        UnitedWebLinkWorker unitedWebLinkWorker = new UnitedWebLinkWorker();
        UnitedWebLinkWidgetEntity unitedWebLinkWidgetEntity = unitedWebLinkWorker.getWidgetByContentId(contentId);
        // Without widget settings, every row stays hidden.
        if(unitedWebLinkWidgetEntity == null) return;

        List<UnitedWebLinkEntity> allData = unitedWebLinkWorker.getByContentId(contentId, unitedWebLinkWidgetEntity.number_of_display);

        if (allData != null && !allData.isEmpty()) {
            int size = allData.size();
            // The cap matches the five rows in the layout; a sixth index would run past the end of
            // every ID array.
            if (size > 5) size = 5;

            for(int i = 0; i < size; i++) {
                LinearLayout listItem = (LinearLayout) view.findViewById(LINEAR_LAYOUT[i]);
                ImageConstraintLayoutView imageItem = (ImageConstraintLayoutView) view.findViewById(IMAGE_VIEW[i]);
                TextView textItem = (TextView) view.findViewById(DESCRIOPTION_TEXT_VIEW[i]);
                TextView titleTextItem = (TextView) view.findViewById(TITLE_TEXT_VIEW[i]);
                LinearLayout textAreaItem = (LinearLayout) view.findViewById(TEXT_AREA_VIEW[i]);
                LinearLayout thumbnailAreaItem = (LinearLayout) view.findViewById(THUMBNAIL_AREA_VIEW[i]);
                ImageConstraintLayoutView thumbnailItem = (ImageConstraintLayoutView) view.findViewById(THUMBNAIL_VIEW[i]);
                // Declared final so this row's click listener captures this row's link.
                final UnitedWebLinkEntity unitedWebLink = allData.get(i);

                listItem.setVisibility(View.VISIBLE);
                listItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (unitedWebLink.items.external) {
                            //外部リンク判定
                            if (context instanceof BaseActivity) {
                                BaseActivity baseActivity = (BaseActivity) context;
                                baseActivity.urlOpenAlsoWithDialog(unitedWebLink.items.external_dialog_visible, unitedWebLink.items.url, unitedWebLink.items.external_dialog_message);
                            }
                        } else {
                            //外部リンク以外
                            UnitedWebLinkPageInfo info = new UnitedWebLinkPageInfo(unitedWebLink.content_id, unitedWebLink.united_web_link_id);
                            if (listener != null) {
                                listener.onClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                            }
                        }
                    }
                });

                // Example: banner_visible false, name_visible false, description_visible false and
                // thumbnail_visible true make this condition true, so the row shows only the
                // banner image. With name_visible true, the text layout is used instead.
                if (unitedWebLinkWidgetEntity.banner_visible || (!unitedWebLinkWidgetEntity.name_visible && !unitedWebLinkWidgetEntity.description_visible && unitedWebLinkWidgetEntity.thumbnail_visible)) {
                    //バナー表示判定or(名称表示・説明文表示が非表示でサムネイル表示選択の場合)
                    imageItem.drawableImageObject(unitedWebLink.items.banner_image, false);
                    imageItem.setVisibility(View.VISIBLE);
                    textAreaItem.setVisibility(View.GONE);
                    titleTextItem.setVisibility(View.GONE);
                    textItem.setVisibility(View.GONE);
                    thumbnailAreaItem.setVisibility(View.GONE);
                    thumbnailItem.setVisibility(View.GONE);
                } else {
                    //バナー表示以外
                    imageItem.setVisibility(View.GONE);
                    // In the text layout, the name, description and thumbnail are each toggled
                    // independently by their own widget flag.
                    textAreaItem.setVisibility(View.VISIBLE);
                    //名称表示判定
                    if (unitedWebLinkWidgetEntity.name_visible) {
                        titleTextItem.setVisibility(View.VISIBLE);
                        titleTextItem.setText(unitedWebLink.items.name);
                        titleTextItem.setTextColor(themeColor.background.text);
                    } else {
                        titleTextItem.setVisibility(View.GONE);
                    }
                    //説明文表示判定
                    if (unitedWebLinkWidgetEntity.description_visible) {
                        textItem.setVisibility(View.VISIBLE);
                        textItem.setText(unitedWebLink.items.description);
                        textItem.setTextColor(themeColor.background.text);
                    } else {
                        textItem.setVisibility(View.GONE);
                    }
                    //サムネイル表示判定
                    if (unitedWebLinkWidgetEntity.thumbnail_visible) {
                        thumbnailAreaItem.setVisibility(View.VISIBLE);
                        thumbnailItem.setVisibility(View.VISIBLE);
                        // The thumbnail draws the same banner_image as the banner layout.
                        thumbnailItem.drawableImageObject(unitedWebLink.items.banner_image, false);
                    } else {
                        thumbnailAreaItem.setVisibility(View.GONE);
                        thumbnailItem.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every ID in the arrays above. A missing one makes findViewById
        // return null, and setupView then fails.
        return R.layout.block_united_weblink_view;
    }
}
