/*
 * Section title row view. Each constructor inflates the title-row layout into this view, and
 * setTitle writes the given text into that layout's title text view.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;

public final class LiveMapSearchListTitleView extends ConstraintLayout {

    private ConstraintLayout baseView;

    public LiveMapSearchListTitleView(Context context) {
        super(context);
        init();
    }

    public LiveMapSearchListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveMapSearchListTitleView(Context context, AttributeSet attrs, int defStyleArr) {
        super(context, attrs, defStyleArr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout and returns this view, so baseView is
        // the row itself.
        baseView = (ConstraintLayout) View.inflate(getContext(), R.layout.block_live_map_search_list_title_row, this);
    }

    public void setTitle(String title) {
        // The text view is looked up on every call instead of being cached.
        AppCompatTextView textView = baseView.findViewById(R.id.live_map_search_list_title_row_title_text_view);
        textView.setText(title);
    }
}
