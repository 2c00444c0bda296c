/*
 * Builds and styles the plain TextView rows that the livemap adapters return from getView. textRow
 * creates or reuses a row, and setSelected sets its shading and text weight. Reused rows keep
 * their previous state, so selection must be set on every bind.
 */
package tokyo.eventos.livemap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import tokyo.eventos.livemap.util.EMUtils;

/**
 * The one-line text rows shared by the livemap list adapters.
 */
final class EMListRows {

    /**
     * This is black at alpha 0x1A, about 10% opaque, so the row content stays readable under the
     * shade.
     */
    private static final int SELECTED_BACKGROUND = Color.parseColor("#1A000000");

    private EMListRows() {
    }

    /**
     * convertView when it is a row made here, else a new row.
     */
    static TextView textRow(Context context, View convertView) {
        // Any TextView passed in is reused as is. Its padding, size and color were set when it was
        // created, so callers only set the text and selection again.
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView row = new TextView(context);
        int horizontal = EMUtils.dpToPx(context, 16);
        int vertical = EMUtils.dpToPx(context, 12);
        row.setPadding(horizontal, vertical, horizontal, vertical);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(Color.parseColor("#333333"));
        row.setMinHeight(EMUtils.dpToPx(context, 48));
        // These are AbsListView layout params because the row goes directly into a list-type
        // parent. The width fills the list, and the height follows the text but never drops below
        // the 48 dp minimum.
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Marks the row as selected (shaded background, bold text) or not.
     */
    static void setSelected(TextView row, boolean selected) {
        row.setBackgroundColor(selected ? SELECTED_BACKGROUND : Color.TRANSPARENT);
        row.setTypeface(null, selected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }
}
