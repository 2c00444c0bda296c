/*
 * Shows a full-width sheet with two file-name sort choices, styled from the hosting activity's
 * theme colors. Callers set the callback, and optionally the current filter, before the view is
 * created. setupView then greys both choices and marks the current one. Tapping a choice marks it
 * at once; after 500 ms the dialog reports the type to the callback and dismisses, so the check
 * stays visible briefly before the dialog closes.
 */
package jp.co.calsazo.eventos.ui.event.dialog;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.model.event.DocumentFilterType;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class FilterDocumentDialog extends DialogFragment {

    /**
     * The callback is set by the caller; it is not restored after recreation, so it may be null.
     */
    FilterDocumentCallback callback;

    private TextView btnSortNameUp, btnSortNameDown;

    private DocumentFilterType filterType;

    private ThemeColor themeColor;


    /**
     * With no callback set, a tap still dismisses the dialog, only without reporting the choice.
     */
    public void setFilterCallback(FilterDocumentCallback callback) {
        this.callback = callback;
    }

    /**
     * Must be set before onCreateView, because setupView reads it only once to pre-mark a choice;
     * null leaves both choices unmarked.
     */
    public void setFilterType(DocumentFilterType filterType) {
        this.filterType = filterType;
    }

    /**
     * The width is set here because the dialog window exists by onStart. WRAP_CONTENT height lets
     * the two rows size the sheet.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog !=null){
            // ダイアログサイズ
            // 横幅 : いっぱい
            // 縦幅 : 内容に合わせる
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the root's own layout params are dropped and
        // the window size set in onStart governs.
        View view = inflater.inflate(R.layout.fragment_filter_document, null);
        setupView(view);
        return view;
    }

    private void setupView(View view) {
        // The host must be a BaseActivity, since its theme is read below. themeColor has to be
        // assigned before setUpdateUI runs, because that method reads main.base.
        btnSortNameUp = view.findViewById(R.id.btn_sort_name_up);
        btnSortNameDown = view.findViewById(R.id.btn_sort_name_down);

        // テーマ適用
        themeColor = ((BaseActivity) getActivity()).getThemeColor();
        ((TextView) view.findViewById(R.id.tv_header)).setTextColor(themeColor.background.text);
        // Unselected choices get theme text at half alpha and an uncheck icon tinted at 32% alpha;
        // setUpdateUI overrides the chosen one.
        btnSortNameUp.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
        btnSortNameDown.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
        Drawable uncheckIcon = ContextCompat.getDrawable(getActivity(), R.drawable.icon_document_fliter_uncheck);
        uncheckIcon.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.32f), PorterDuff.Mode.SRC_IN);
        btnSortNameUp.setCompoundDrawablesWithIntrinsicBounds(null, null, uncheckIcon, null);
        btnSortNameDown.setCompoundDrawablesWithIntrinsicBounds(null, null, uncheckIcon, null);

        // The choice is marked immediately, and the report and dismissal are deferred by 500 ms so
        // the user sees the check.
        btnSortNameUp.setOnClickListener(v -> {
            setUpdateUI(DocumentFilterType.FILE_NAME_UP);
            // new Handler() binds to the current thread's looper; for click events that is the
            // main thread, so dismiss runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.filterSelected(DocumentFilterType.FILE_NAME_UP);
                    }
                    dismiss();
                }
            }, 500);
        });

        btnSortNameDown.setOnClickListener(v -> {
            setUpdateUI(DocumentFilterType.FILE_NAME_DOWN);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.filterSelected(DocumentFilterType.FILE_NAME_DOWN);
                    }
                    dismiss();
                }
            }, 500);
        });

        // This runs last so the preset filter overrides the default grey styling applied above.
        if (filterType != null) {
            setUpdateUI(filterType);
        }
    }

    /**
     * Builds a fresh check icon tinted with the theme's main base color. The chosen button gets
     * black text and that icon, and the other button's text goes back to half-alpha theme text.
     */
    private void setUpdateUI(DocumentFilterType type) {
        Drawable checkIcon = ContextCompat.getDrawable(getActivity(), R.drawable.icon_document_fliter_checked);
        checkIcon.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
        // Any type other than these two cases matches nothing and leaves the view unchanged.
        switch (type) {
            case FILE_NAME_UP:
                btnSortNameUp.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                btnSortNameDown.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
                btnSortNameUp.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null);
                break;
            case FILE_NAME_DOWN:
                btnSortNameDown.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                btnSortNameUp.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
                btnSortNameDown.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null);
                break;
        }
    }
}
