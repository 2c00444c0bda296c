/*
 * A placeholder content block that inflates an empty block layout and ignores whatever model it is
 * given. It neither binds data nor registers a click listener, so it only fills a slot.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;

/**
 * ダミーブロック
 */

public class EmptyContentBlockView extends ContentBlockView {
    private static final String TAG = EmptyContentBlockView.class.getSimpleName();

    public EmptyContentBlockView(Context context) {
        super(context);
    }

    public EmptyContentBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyContentBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.block_empty, this);
    }

    @Override
    public void setModel(ContentBlockModel model) {
    }
}
