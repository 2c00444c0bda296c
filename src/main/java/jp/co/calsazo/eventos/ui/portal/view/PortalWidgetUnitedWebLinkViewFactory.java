/*
 * Builds a portal block that lists up to five united web links as fixed rows in one layout.
 * setupView first hides all five rows, then loads the widget settings and the links for the
 * block's content id and fills one row per link. Each row's parts are found through parallel
 * resource id arrays indexed by position. The widget's flags choose, for each row, between a full
 * banner image and a text area with optional title, description and thumbnail. A click either
 * opens an external URL through the hosting BaseActivity or sends an internal link to the listener
 * as a modal page.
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
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.model.portal.PortalUnitedWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalUnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

/**
 * ウェブリンク ウィッジェット
 */
public class PortalWidgetUnitedWebLinkViewFactory extends PortalWidgetContentViewFactory {
    /**
     * Number of row slots in the layout; each id array below holds exactly this many entries, and
     * the loops index them up to this bound.
     */
    private static final int MAX_ROW_SIZE = 5;
    private static final String TAG = PortalWidgetUnitedWebLinkViewFactory.class.getSimpleName();

    private int contentId;
    private View contentView;

    /**
     * Parallel id tables: index i in every array names a part of row i, so reordering one array
     * without the others mixes parts of different rows.
     */
    private static final int[] LINEAR_LAYOUT = new int[]{R.id.united_web_link_1, R.id.united_web_link_2, R.id.united_web_link_3, R.id.united_web_link_4, R.id.united_web_link_5};
    private static final int[] IMAGE_VIEW = new int[]{R.id.united_web_link_1_img, R.id.united_web_link_2_img, R.id.united_web_link_3_img, R.id.united_web_link_4_img, R.id.united_web_link_5_img};
    private static final int[] DESCRIOPTION_TEXT_VIEW = new int[]{R.id.united_web_link_1_txt, R.id.united_web_link_2_txt, R.id.united_web_link_3_txt, R.id.united_web_link_4_txt, R.id.united_web_link_5_txt};
    private static final int[] TITLE_TEXT_VIEW = new int[]{R.id.united_web_link_title1_txt, R.id.united_web_link_title2_txt, R.id.united_web_link_title3_txt, R.id.united_web_link_title4_txt, R.id.united_web_link_title5_txt};

    private static final int[] TEXT_AREA_VIEW = new int[]{R.id.text_type_area1, R.id.text_type_area2, R.id.text_type_area3, R.id.text_type_area4, R.id.text_type_area5};
    private static final int[] THUMBNAIL_AREA_VIEW = new int[]{R.id.united_web_link_thumbnail_area1, R.id.united_web_link_thumbnail_area2, R.id.united_web_link_thumbnail_area3, R.id.united_web_link_thumbnail_area4, R.id.united_web_link_thumbnail_area5};
    private static final int[] THUMBNAIL_VIEW = new int[]{R.id.united_web_link_thumbnail1, R.id.united_web_link_thumbnail2, R.id.united_web_link_thumbnail3, R.id.united_web_link_thumbnail4, R.id.united_web_link_thumbnail5};

    /**
     * コンストラクタ
     *
     * @param context  コンテキスト
     * @param model    ブロックモデル
     * @param parent   親ビューグループ
     * @param listener リスナー
     */
    public PortalWidgetUnitedWebLinkViewFactory(Context context, PortalUnitedWebLinkWidgetBlockModel model, ViewGroup parent, PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    protected void setupView(View view) {
        contentView = view;
        contentId = model.contentId;
        // Rows start hidden, so any early return below, and any slot beyond the fetched links,
        // stays invisible.
        for (int i = 0; i < MAX_ROW_SIZE; i++) {
            LinearLayout linkLayout = contentView.findViewById(LINEAR_LAYOUT[i]);
            linkLayout.setVisibility(View.GONE);
        }

        if (model == null || !(model instanceof PortalUnitedWebLinkWidgetBlockModel)) {
            return;
        }

        LinearLayout block_united_weblink_view = contentView.findViewById(R.id.united_weblink_block_view);
        // The row divider is tinted with the theme's text colour and given alpha 51 out of 255,
        // about 20 percent opacity, so it shows as a faint line in that colour.
        block_united_weblink_view.getDividerDrawable().setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_ATOP);
        block_united_weblink_view.getDividerDrawable().setAlpha(51);

        new PortalFileLoader();
        PortalUnitedWebLinkWorker worker = new PortalUnitedWebLinkWorker();

        //contentIdより、ウェブリンクウィジェットを取得
        UnitedWebLinkWidgetEntity entity = worker.getWidgetByContentId(contentId);
        // Without a widget record, or with no links, every row keeps the hidden state set above.
        if (entity == null) {
            return;
        }
        //contentIdより、ウェブリンクオブジェクトを取得
        List<UnitedWebLinkEntity> list = worker.getByContentId(contentId, entity.number_of_display);
        if (list == null || list.isEmpty()) {
            //ウェブリンクオブジェクトが取得できない場合は処理を行わない
            return;
        }

        //ウェブリンクオブジェクトのサイズが5を超える場合は、5にする
        int count = list.size();
        if (count > MAX_ROW_SIZE) {
            count = MAX_ROW_SIZE;
        }
        // Example: with 7 links only the first 5 fill rows; with 3 links, rows 4 and 5 keep the
        // GONE set at the start.
        for (int i = 0; i < count; i++) {
            LinearLayout linkLayout = contentView.findViewById(LINEAR_LAYOUT[i]);
            ImageConstraintLayoutView image_view = contentView.findViewById(IMAGE_VIEW[i]);
            TextView description_view = contentView.findViewById(DESCRIOPTION_TEXT_VIEW[i]);
            TextView title_view = contentView.findViewById(TITLE_TEXT_VIEW[i]);

            LinearLayout text_type_area = contentView.findViewById(TEXT_AREA_VIEW[i]);
            LinearLayout thumnail_image_area = contentView.findViewById(THUMBNAIL_AREA_VIEW[i]);
            ImageConstraintLayoutView thumbnail = contentView.findViewById(THUMBNAIL_VIEW[i]);

            // Held in a final local, so each row's click listener keeps its own entry.
            final UnitedWebLinkEntity unitedWebLinkEntity = list.get(i);
            linkLayout.setVisibility(LinearLayout.VISIBLE);
            linkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // External links open through the activity with the dialog flag and message,
                    // and do nothing if the context is not a BaseActivity. Internal links pass a
                    // page info of content id and link id to the listener, skipped when it is
                    // null.
                    if (unitedWebLinkEntity.items.external) {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).urlOpenAlsoWithDialog(unitedWebLinkEntity.items.external_dialog_visible, unitedWebLinkEntity.items.url, unitedWebLinkEntity.items.external_dialog_message);
                        }
                    } else {
                        PortalUnitedWebLinkPageInfo pageInfo = new PortalUnitedWebLinkPageInfo(unitedWebLinkEntity.content_id, unitedWebLinkEntity.united_web_link_id);
                        if (listener != null) {
                            listener.onClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                        }
                    }
                }
            });

            // The banner layout is used when banner_visible is set, and also when the thumbnail is
            // the only item enabled. For example, name false, description false and thumbnail true
            // draws the banner image full width instead of a lone thumbnail. Both layouts draw
            // from the entry's banner_image.
            if (entity.banner_visible || (!entity.name_visible && !entity.description_visible && entity.thumbnail_visible)) {

                image_view.drawableImageObject(unitedWebLinkEntity.items.banner_image, true);

                image_view.setVisibility(View.VISIBLE);
                text_type_area.setVisibility(View.GONE);
                title_view.setVisibility(View.GONE);
                description_view.setVisibility(View.GONE);
                thumnail_image_area.setVisibility(View.GONE);
                thumbnail.setVisibility(View.GONE);

            } else {
                // In the text layout, title, description and thumbnail are each set shown or
                // hidden explicitly, since rows are not reset between these branches. Title and
                // description text take the theme's text colour.
                image_view.setVisibility(View.GONE);
                text_type_area.setVisibility(View.VISIBLE);
                if (entity.name_visible) {
                    title_view.setVisibility(View.VISIBLE);
                    title_view.setText(unitedWebLinkEntity.items.name);
                    title_view.setTextColor(themeColor.background.text);
                } else {
                    title_view.setVisibility(View.GONE);
                }
                if (entity.description_visible) {
                    description_view.setVisibility(View.VISIBLE);
                    description_view.setText(unitedWebLinkEntity.items.description);
                    description_view.setTextColor(themeColor.background.text);
                } else {
                    description_view.setVisibility(View.GONE);
                }
                if (entity.thumbnail_visible) {
                    thumnail_image_area.setVisibility(View.VISIBLE);
                    thumbnail.setVisibility(View.VISIBLE);
                    thumbnail.drawableImageObject(unitedWebLinkEntity.items.banner_image, true);
                } else {
                    thumnail_image_area.setVisibility(View.GONE);
                    thumbnail.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.block_united_weblink_view;
    }
}
