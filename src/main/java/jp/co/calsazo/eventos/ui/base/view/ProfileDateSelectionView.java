/*
 * Date field built from an inflated layout holding a text view and an icon. Tapping the text opens
 * a DatePicker dialog, and OK stores the picked date through setDate, which shows it as
 * year/month/day with a 1-based month. The tap handler and all colours are set only in
 * setThemeColor, so the view does not respond to taps before that call. isSet tells a chosen date
 * apart from a placeholder and decides the text colour in changeNormalColor; changeErrorColor
 * swaps in a red border. The month is kept 0-based, as DatePicker uses it.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

public class ProfileDateSelectionView extends ConstraintLayout {

    private TextView selectionTextView;
    private ImageView selectionImageView;
    private ThemeColor themeColor;
    /**
     * Until setDate runs, the picker opens at 1 January 1990, and the getters return these
     * defaults, so callers must check isSet.
     */
    private boolean isSet = false;
    private int year = 1990;
    private int month = 0;
    private int dayOfMonth = 1;

    public ProfileDateSelectionView(Context context) {
        super(context);
        init();
    }

    public ProfileDateSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileDateSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初期化処理
     */
    private void init() {

        // attachToRoot is true, so the children are added straight to this layout and this view's
        // findViewById can reach them.
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.view_profile_selection, this, true);
        selectionTextView = findViewById(R.id.profile_selection_text_view);
        selectionImageView = findViewById(R.id.profile_selection_image_view);
        // INVISIBLE hides the icon but keeps its space in the layout.
        selectionImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * テーマ色を設定する
     *
     * @param themeColor
     */
    public void setThemeColor(ThemeColor themeColor) {
        this.themeColor = themeColor;

        // Resetting to normal colours before the dialog opens clears any error border shown
        // earlier.
        selectionTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNormalColor();
                showPickerDialog();
            }
        });

        // The icon uses the same 32% alpha text colour as the normal border.
        selectionImageView.setColorFilter(
                ColorUtil.addAlpha(themeColor.background.text, 0.32f)
        );

        changeNormalColor();
    }

    /**
     * 通常時の色に変更する
     */
    public void changeNormalColor() {
        // Before setThemeColor, both colour methods do nothing.
        if (themeColor == null) {
            return;
        }

        Drawable drawable = LayoutUtil.getRoundDrawable(
                Color.TRANSPARENT,
                ColorUtil.addAlpha(themeColor.background.text, 0.32f),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius)
        );
        selectionTextView.setBackground(drawable);
        // A chosen date gets the full text colour, and a placeholder gets the faded one.
        if (isSet) {
            selectionTextView.setTextColor(themeColor.background.text);
        } else {
            selectionTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.32f));
        }
    }

    /**
     * エラー時の色に変更する
     */
    public void changeErrorColor() {
        if (themeColor == null) {
            return;
        }

        // Uses the focused border width with a red stroke and leaves the text colour unchanged.
        Drawable drawable = LayoutUtil.getRoundDrawable(
                Color.TRANSPARENT,
                Color.RED,
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_focused_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius)
        );
        selectionTextView.setBackground(drawable);
    }

    /**
     * プレースホルダーを設定する
     */
    public void setPlaceholder(String str) {
        // Changes only the text and colour; isSet and the stored date stay as they are.
        selectionTextView.setText(str);
        if (themeColor != null) {
            selectionTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.32f));
        }
    }

    /**
     * テキストを設定する
     *
     * @param str
     */
    private void setText(String str) {
        selectionTextView.setText(str);
        if (themeColor != null) {
            selectionTextView.setTextColor(themeColor.background.text);
        }
    }

    /**
     * 日付設定されているか
     *
     * @return
     */
    public boolean isSet() {
        return isSet;
    }

    /**
     * 日付を設定する
     *
     * @param year
     * @param month
     * @param dayOfMonth
     */
    public void setDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.isSet = true;
        // The stored month is 0-based. Example: setDate(2000, 0, 5) displays "2000/1/5".
        setText(String.format("%d/%d/%d", year, month + 1, dayOfMonth));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    /**
     * 日付選択ダイアログを表示する
     */
    private void showPickerDialog() {
        final DatePicker datePicker = new DatePicker(getContext());
        // The picker opens at the stored date, or at the defaults if none has been set.
        datePicker.updateDate(year, month, dayOfMonth);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setView(datePicker)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK stores the picker's values through setDate, which marks the field as
                        // set. Cancel has a null listener, so it only closes the dialog.
                        setDate(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create();
        alertDialog.show();
    }
}
