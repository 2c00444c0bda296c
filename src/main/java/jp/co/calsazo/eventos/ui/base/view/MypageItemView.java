/*
 * One row of the my page screen. A title, an arrow and a divider are inflated from
 * view_mypage_item and coloured from the hosting activity's theme at construction; setTitle
 * changes the text afterwards.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class MypageItemView extends ConstraintLayout {

    TextView titleTextView;

    public MypageItemView(Context context) {
        super(context);
        init();
    }

    public MypageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MypageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_mypage_item, this, true);
        // The context must be a BaseActivity. The theme is read only once here, so a later theme
        // change does not recolour rows that already exist.
        ThemeColor color = ((BaseActivity)getContext()).getThemeColor();

        titleTextView = findViewById(R.id.mypage_title);
        titleTextView.setTextColor(color.background.text);
        ImageView arrow = findViewById(R.id.mypage_arrow);
        // The arrow tint and the divider share the theme's sub colour.
        arrow.setColorFilter(color.main.subColor);
        View divider = findViewById(R.id.mypage_divider);
        divider.setBackgroundColor(color.main.subColor);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

}
