/*
 * A content block that only inflates a margin layout and uses none of the model's data.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;

public class DigestMarginView extends ContentBlockView {
    private static final String TAG = DigestMarginView.class.getSimpleName();

    public DigestMarginView(Context context) {
        super(context);
    }

    public DigestMarginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DigestMarginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.block_digest_margin, this);
    }

    @Override
    protected void setModel(ContentBlockModel model) {
        // Registering any listener makes the view clickable, so taps on the margin are consumed
        // here by the empty handler rather than passed on to parent views.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // 何もしない
                return;
            }
        });
    }
}
