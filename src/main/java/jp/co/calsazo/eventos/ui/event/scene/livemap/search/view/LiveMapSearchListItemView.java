/*
 * Tappable list row view. Every constructor inflates the item-row layout into this view and
 * applies the theme's selectable background so taps give visual feedback. setTitle writes into
 * that layout's title text view.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;

public final class LiveMapSearchListItemView extends ConstraintLayout {

    private ConstraintLayout baseView;

    public LiveMapSearchListItemView(Context context) {
        super(context);
        init();
    }

    public LiveMapSearchListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveMapSearchListItemView(Context context, AttributeSet attrs, int defStyleArr) {
        super(context, attrs, defStyleArr);
        init();
    }

    private void init() {

        // Inflating with this as root attaches the layout and returns this view itself, so the
        // cast holds and baseView is the row.
        baseView = (ConstraintLayout) View.inflate(getContext(), R.layout.block_live_map_search_list_item_row, this);

        // タップ時にエフェクトがかかるようにする
        TypedValue typedValue = new TypedValue();
        // Resolves the theme attribute to a drawable resource id. The row is made clickable and
        // focusable so that the background shows a pressed state.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        setBackgroundResource(typedValue.resourceId);
        setClickable(true);
        setFocusable(true);
    }

    public void setTitle(String title) {
        // The text view is looked up on each call rather than kept in a field.
        AppCompatTextView textView = baseView.findViewById(R.id.live_map_search_item_row_title_text_view);
        textView.setText(title);
    }
}
