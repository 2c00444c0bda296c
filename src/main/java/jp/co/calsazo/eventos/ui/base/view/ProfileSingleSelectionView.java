/*
 * Draws a bordered text field that opens a NumberPicker dialog to choose one string from a list.
 * setThemeColor must run first: it stores the colours, installs the tap handler that opens the
 * picker, and sets the initial border. The chosen position is kept in selectIndex. isSet switches
 * the text from faded placeholder colour to full colour once a value is shown. changeNormalColor
 * and changeErrorColor swap the border between the themed outline and a thicker red one.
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
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

public class ProfileSingleSelectionView extends ConstraintLayout {
    private TextView selectionTextView;
    private ImageView selectionImageView;
    private ThemeColor themeColor;
    private String title;
    /**
     * Starts empty, so taps do nothing until setStringList supplies options.
     */
    private String[] stringList = new String[0];
    /**
     * Stays NOT_SELECT until setSelectIndex or the dialog's OK button sets it.
     */
    private int selectIndex = NOT_SELECT;

    /**
     * Becomes true on the first setText and nothing resets it; it decides the text colour chosen
     * by changeNormalColor.
     */
    private boolean isSet = false;
    public static final int NOT_SELECT = -1;

    public ProfileSingleSelectionView(Context context) {
        super(context);
        init();
    }

    public ProfileSingleSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileSingleSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_profile_selection, this, true);
        selectionTextView = findViewById(R.id.profile_selection_text_view);
        selectionImageView = findViewById(R.id.profile_selection_image_view);
    }

    public void setThemeColor(ThemeColor themeColor) {
        this.themeColor = themeColor;
        // The tap handler is installed only here, so before setThemeColor is called, tapping the
        // field opens nothing.
        selectionTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any red error border as soon as the user starts choosing.
                changeNormalColor();
                showPickerDialog();
            }
        });
        // The arrow icon uses the theme text colour at 32% alpha, the same faded shade used for
        // the placeholder.
        selectionImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.32f));
        changeNormalColor();
    }

    /**
     * 枠線を通常カラーにする
     */
    public void changeNormalColor() {
        // Without a theme there is nothing to colour from, so the call does nothing.
        if (themeColor == null) return;
        Drawable drawable = LayoutUtil.getRoundDrawable(Color.TRANSPARENT, ColorUtil.addAlpha(themeColor.background.text, 0.32f),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));
        selectionTextView.setBackground(drawable);

        if (isSet) {
            selectionTextView.setTextColor(themeColor.background.text);
        } else {
            selectionTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.32f));
        }
    }

    /**
     * 枠線をエラーカラーにする
     */
    public void changeErrorColor() {
        if (themeColor == null) return;
        // The error border uses the focused border width, so it is thicker than the normal outline
        // as well as red.
        Drawable drawable = LayoutUtil.getRoundDrawable(Color.TRANSPARENT, Color.RED,
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_focused_border_width),
                getContext().getResources().getDimensionPixelSize(R.dimen.profile_input_radius));
        selectionTextView.setBackground(drawable);
    }

    public void setPlaceholder(String placeholder) {
        selectionTextView.setText(placeholder);
        // Reads themeColor directly, so setThemeColor has to be called before this.
        selectionTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.32f));
    }

    public void setText(String str) {
        // isSet is set before changeNormalColor so that call picks the full-opacity text colour.
        isSet = true;
        changeNormalColor();
        selectionTextView.setText(str);
        selectionTextView.setTextColor(themeColor.background.text);
    }

    public boolean isSet() {
        return isSet;
    }

    public String getText() {
        return selectionTextView.getText().toString();
    }

    public int getSelectedIndex() {
        return selectIndex;
    }

    /**
     * An index outside the list is ignored.
     */
    public void setSelectIndex(int index) {
        // Out-of-range indexes change nothing; with three items, index 3 or -1 keeps the current
        // selection and text.
        if (index >= 0 && stringList.length > index) {
            selectIndex = index;
            setText(stringList[index]);
        }
    }

    /**
     * Swapping the list does not reset selectIndex or the shown text.
     */
    public void setStringList(String title, String[] list) {
        this.title = title;
        this.stringList = list;
    }

    private void showPickerDialog() {
        // An empty list opens no dialog.
        if (stringList == null || stringList.length == 0) return;
        final NumberPicker numberPicker = new NumberPicker(getContext());
        numberPicker.setDisplayedValues(stringList);
        // The picker range is 0 to length-1; for three items, 0..2, each shown with its string
        // from stringList.
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(stringList.length - 1);

        // Tries to preselect the row whose string matches the current text; if none matches, for
        // example while the placeholder is shown, the picker keeps its starting value.
        for(int i = 0; i < stringList.length; i++) {
            if (selectionTextView.getText().equals(stringList[i])) {
                numberPicker.setValue(i);
                break;
            }
        }
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setView(numberPicker)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only OK stores the choice; Cancel closes the dialog and leaves the index
                        // and text as they were.
                        selectIndex = numberPicker.getValue();
                        setText(stringList[selectIndex]);
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create()
                .show();
    }

}
