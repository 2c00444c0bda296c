/*
 * Paints the direct access block with theme colors and wires its two entries to the listener. The
 * container and title use the sub colors, the two entry tiles and their labels use the header
 * colors, and both icons are tinted with the main base color. The content id is captured in
 * setupView and read later by the click handlers.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.model.portal.PortalEventDirectAccessWidgetBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalEventDirectAccessPageInfo;

/**
 * Direct access widget with two entries, QR code and access key, each sending a page info of type
 * 19 with show type SHOW_TYPE_MODAL.
 */
public class PortalWidgetDirectAccessViewFactory extends PortalWidgetContentViewFactory {

    private static final String TAG = PortalWidgetDirectAccessViewFactory.class.getSimpleName();
    private View contentView;
    /**
     * Copied from the model in setupView and read by both click handlers.
     */
    private int contentId;

    public PortalWidgetDirectAccessViewFactory(Context context, PortalEventDirectAccessWidgetBlockModel model, ViewGroup parent, PortalWidgetContentViewFactory.PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    void setupView(View contentView) {
        this.contentView = contentView;
        contentId = model.contentId;

        // Each entry has an outer RelativeLayout tile that gets the background color and an inner
        // ConstraintLayout that takes the tap.
        RelativeLayout directQRCode = (RelativeLayout) contentView.findViewById(R.id.direct_qrcode);
        RelativeLayout directAccessKey = (RelativeLayout) contentView.findViewById(R.id.direct_access_key);

        ConstraintLayout directQRCodeLayout = (ConstraintLayout) contentView.findViewById(R.id.direct_qrcode_layout);
        ConstraintLayout directAccessKeyLayout = (ConstraintLayout) contentView.findViewById(R.id.direct_access_key_layout);

        // contentView is what setup passes in, which is the parent container, so the sub base
        // color fills that whole container.
        this.contentView.setBackgroundColor(themeColor.sub.base);

        TextView sAccessWidgetTitle = (TextView) contentView.findViewById(R.id.direct_access_widget_title);
        sAccessWidgetTitle.setTextColor(themeColor.sub.text);
        sAccessWidgetTitle.setText(model.title);

        directQRCode.setBackgroundColor(themeColor.header.base);
        directAccessKey.setBackgroundColor(themeColor.header.base);

        ImageView qrCodeImage = (ImageView) contentView.findViewById(R.id.direct_qrcode_image);
        ImageView accessKeyImage = (ImageView) contentView.findViewById(R.id.direct_access_key_image);
        // SRC_ATOP paints the color only over the icon's visible pixels and keeps its transparent
        // areas.
        qrCodeImage.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
        accessKeyImage.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);

        ((TextView) contentView.findViewById(R.id.direct_qrcode_text)).setTextColor(themeColor.header.text);
        ((TextView) contentView.findViewById(R.id.direct_access_key_text)).setTextColor(themeColor.header.text);

        // With no listener set, a tap on the QR code entry does nothing.
        directQRCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PortalEventDirectAccessPageInfo pageInfo = new PortalEventDirectAccessPageInfo(19, contentId, PortalEventDirectAccessPageInfo.PageType.QrCode);
                if (listener != null) {
                    listener.onClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });

        // Same as the QR code entry, differing only in the AccessKey page type.
        directAccessKeyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PortalEventDirectAccessPageInfo pageInfo = new PortalEventDirectAccessPageInfo(19, contentId, PortalEventDirectAccessPageInfo.PageType.AccessKey);
                if (listener != null) {
                    listener.onClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });
    }

    @Override
    int getLayoutId() {
        return R.layout.block_portal_direct_access;
    }
}
