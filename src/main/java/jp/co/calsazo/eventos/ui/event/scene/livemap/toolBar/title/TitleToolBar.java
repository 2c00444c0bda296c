/*
 * Builds the live-map title bar with a back arrow, a title and a favourite icon. The getters look
 * each child up by id on every call and keep no references. A back-arrow tap rewinds the shared
 * ActionStack, so setActionStack must come first.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.ActionStack;

import xyz.hanks.library.bang.SmallBangView;

public final class TitleToolBar extends ConstraintLayout {

    public TitleToolBar(Context context) {
        super(context);
        init();
    }

    public TitleToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setActionStack(final ActionStack actionStack) {
        this.actionStack = actionStack;
    }

    private void init() {
    }

    /**
     * Stored by setContentId and not read anywhere in this view.
     */
    private int contentId;

    private ActionStack actionStack = null;

    /**
     * Each getter returns the result of findViewById for its id.
     */
    public AppCompatButton getBackButton() {
        return findViewById(R.id.live_map_top_title_bar_back_arrow_button);
    }

    public AppCompatTextView getTitleView() {
        return findViewById(R.id.live_map_top_title_bar_title_text_view);
    }

    public ConstraintLayout getFavoriteArea() {
        return findViewById(R.id.live_map_top_title_bar_favorite_area);
    }

    public SmallBangView getFavoriteView() {
        return findViewById(R.id.live_map_top_title_bar_favorite_icon_view);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        final AppCompatButton mBackButton = findViewById(R.id.live_map_top_title_bar_back_arrow_button);

        // Consume clicks so they don't reach the views underneath
        setOnClickListener(v -> {});
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the action stack to its start.
                actionStack.eraseAndRestart();
            }
        });


    }


}
