/*
 * Content block view that only shows a spacing layout in the portal digest; nothing from its model
 * is displayed.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;

/**
 * ポータルダイジェストマージンビュー
 */
public class PortalDigestMarginView extends ContentBlockView {

    private static final String TAG = PortalDigestMarginView.class.getSimpleName();

    public PortalDigestMarginView(Context context) {
        super(context);
    }

    public PortalDigestMarginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalDigestMarginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * レイアウトを設定する
     */
    @Override
    protected void init() {
        // Inflates block_digest_margin as a child of this view; no child views are looked up or
        // styled afterwards.
        View.inflate(getContext(), R.layout.block_digest_margin, this);
    }

    @Override
    protected void setModel(ContentBlockModel model) {
        // Setting a listener marks the view clickable, so a tap on the margin is consumed here and
        // does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
