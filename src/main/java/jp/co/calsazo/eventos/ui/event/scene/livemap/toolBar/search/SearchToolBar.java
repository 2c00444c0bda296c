/*
 * Runs the live-map search bar: the user types a keyword, submits it, and the map is told which
 * markers match. The text field's listeners post events on the default EventBus. Text changes and
 * focus changes are posted as they happen. A submitted search is checked against LiveMapWorker,
 * saved to search history, and posted as SearchDidSubmitSearch. The shared ActionStack decides
 * whether a back tap only steps back or fully resets the bar. It also posts OnBackVisible and
 * OnBackDisable, which this view receives while attached to switch between the back-arrow and
 * close areas.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.ActionStack;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchDidSubmitSearch;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.event.SearchHistoryListItemDidTap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SearchToolBar extends ConstraintLayout {

    public static class Event {
        public static class OnSearchBackDidTap {
        }

        public static class OnSearchTextDidFocus {
            public String text;

            OnSearchTextDidFocus(String text) {
                this.text = text;
            }
        }

        public static class OnSearchTextDidChange {
            public String text;

            OnSearchTextDidChange(String text) {
                this.text = text;
            }
        }
    }

    /**
     * Sent to every LiveMapWorker query and history insert. It stays 0 unless setContentId is
     * called.
     */
    private int contentId;
    /**
     * Holds the last trimmed text seen by afterTextChanged. Because it starts empty, an edit that
     * leaves the field empty posts nothing.
     */
    private String previousSearchString = "";

    private View startPadding;
    private View endPadding;
    private ConstraintLayout closeArea;
    private ConstraintLayout backButtonArea;
    private AppCompatButton backButton;
    private AppCompatButton closeButton;
    private AppCompatEditText searchEditText;

    /**
     * Must be set before the back arrow is tapped or a search is submitted, since both call into
     * it.
     */
    private ActionStack actionStack = null;

    public SearchToolBar(Context context) {
        super(context);
        init();
    }

    public SearchToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setActionStack(final ActionStack actionStack) {
        this.actionStack = actionStack;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscriptions to the @Subscribe handlers below are live only between attach and detach.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
    }

    /**
     * Wires every listener once the child views exist. The context must be an Activity, because it
     * is cast for finish(), the keyboard and the window. The window is finally set to
     * SOFT_INPUT_ADJUST_NOTHING, so the layout is neither resized nor panned when the keyboard
     * opens.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        startPadding = findViewById(R.id.start_padding);
        endPadding = findViewById(R.id.end_padding);
        closeArea = (ConstraintLayout) findViewById(R.id.live_map_search_close_area);
        backButtonArea = (ConstraintLayout) findViewById(R.id.live_map_search_back_arrow_area);
        backButton = (AppCompatButton) findViewById(R.id.live_map_search_back_arrow_button);
        closeButton = (AppCompatButton) findViewById(R.id.live_map_search_close_button);
        searchEditText = (AppCompatEditText) findViewById(R.id.live_map_search_edit_text);

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Rewinds the action stack first, so controlCloseButton sees the new action count.
                actionStack.eraseAndRestart();
                controlCloseButton();
            }
        });
        // Ends the hosting Activity outright.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((Activity) getContext()).finish();
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String trimText = StringUtil.trim(s.toString());
                // A change that leaves the trimmed text the same is dropped. This stops repeat
                // OnSearchTextDidChange posts and skips redrawing the icons.
                if (previousSearchString.equals(trimText)) return;
                previousSearchString = trimText;

                if (trimText.length() > 0) {
                    // Slot 2 is the right-hand drawable. The touch listener checks it to decide
                    // whether a tap lands on the clear icon.
                    searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_edittext, 0, R.drawable.delete_search_content_icon, 0);
                } else {
                    searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_edittext, 0, 0, 0);
                }


                // A tag marks a programmatic change that must not be broadcast
                if (searchEditText.getTag() == null) {
                    EventBus.getDefault().post(new Event.OnSearchTextDidChange(trimText));
                }

            }
        });

        searchEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Only the finger-up event can clear the field. Every other action is passed on
                // unhandled.
                if (event.getAction() != MotionEvent.ACTION_UP) return false;

                final Drawable drawable = searchEditText.getCompoundDrawables()[2];
                if (drawable == null) return false;
                // The clear icon's hit zone is the last drawable-width before getRight(). For
                // example, with getRight() at 1000 and a 48-pixel icon, a release at raw X 960
                // clears the text and one at 940 does not.
                if (event.getRawX() >= (searchEditText.getRight() - drawable.getBounds().width())) {
                    // This edit carries no tag, so afterTextChanged posts an empty
                    // OnSearchTextDidChange if the field held text before.
                    searchEditText.setText("");
                    return true;
                }
                return false;
            }
        });
        searchEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                // On gaining focus, the back arrow is shown in place of the close area, and the
                // current trimmed text is posted.
                if (hasFocus) {
                    setBackButtonAreaVisible(true);
                    setCloseButtonAreaVisible(false);

                    String searchText = searchEditText.getText() == null ? "" : StringUtil.trim(searchEditText.getText().toString());
                    EventBus.getDefault().post(new Event.OnSearchTextDidFocus(searchText));
                } else {
                    // The clearFocus() in controlCloseButton also reaches this branch, so the
                    // keyboard is hidden there too.
                    closeKeyBoard();
                }

            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, final KeyEvent event) {
                switch (actionId) {
                    case android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH:
                        // Returning true consumes the action, so the keyboard stays open on empty
                        // input or when nothing matches.
                        if (searchEditText.getText() == null) return true;
                        final String searchText = StringUtil.trim(searchEditText.getText().toString());
                        if (searchText.isEmpty()) return true;

                        List<LiveMapDrawerContentViewEntity> markerSet = new LiveMapWorker().getKeywordContent(contentId, searchText);
                        if (markerSet.size() == 0) return true;

                        // This runs only after at least one marker matched. Only then is the query
                        // saved to history and the action stack cut back before the results are
                        // posted.
                        closeKeyBoard();
                        new LiveMapWorker().insertSearchHistory(contentId, searchText);
                        actionStack.eraseLessThanSecondAction();
                        EventBus.getDefault().post(new SearchDidSubmitSearch(markerSet));
                        EventBus.getDefault().post(new Event.OnSearchBackDidTap());

                        break;
                }
                // A successful search and any other editor action return false.
                return false;
            }
        });
        ((Activity) this.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Each call shows one of the pair, back arrow or start padding, and hides the other.
     */
    public void setBackButtonAreaVisible(boolean visibility) {
        if (visibility) {
            backButtonArea.setVisibility(View.VISIBLE);
            startPadding.setVisibility(View.GONE);
        } else {
            backButtonArea.setVisibility(View.GONE);
            startPadding.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches between the close area and the end padding in the same way.
     */
    public void setCloseButtonAreaVisible(boolean visibility) {
        if (visibility) {
            closeArea.setVisibility(View.VISIBLE);
            endPadding.setVisibility(View.GONE);
        } else {
            closeArea.setVisibility(View.GONE);
            endPadding.setVisibility(View.VISIBLE);
        }
    }

    private void controlCloseButton() {
        // This is posted on every call, even when the bar keeps its back state.
        EventBus.getDefault().post(new Event.OnSearchBackDidTap());

        // If more than one action remains, the user is still inside a nested step, so the bar is
        // left as it is.
        if (actionStack.countAction() > 1) return;

        backButtonArea.setVisibility(GONE);
        // The tag is set around setText(null) so afterTextChanged skips its broadcast.
        // previousSearchString is still updated to the empty text.
        searchEditText.setTag("change programmatically.");
        searchEditText.setText(null);
        searchEditText.setTag(null);
        searchEditText.clearFocus();
        setCloseButtonAreaVisible(true);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        // Always reporting the touch as handled stops touches on the bar from reaching the views
        // behind it.
        return true;
    }


    private void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) ((Activity) this.getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window this bar is attached to.
        imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
    }


    @Subscribe
    @SuppressWarnings("unused")
    public void on(SearchHistoryListItemDidTap searchHistoryListItemDidTap) {
        searchEditText = (AppCompatEditText) (findViewById(R.id.live_map_search_edit_text));
        // Goes through afterTextChanged with no tag, so listeners get an OnSearchTextDidChange for
        // the history text.
        searchEditText.setText(searchHistoryListItemDidTap.text);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void on(ActionStack.OnBackVisible onBackVisible) {
        setBackButtonAreaVisible(true);
        setCloseButtonAreaVisible(false);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void on(ActionStack.OnBackDisable onBackDisable) {
        setBackButtonAreaVisible(false);
        setCloseButtonAreaVisible(true);
        // After the areas are switched, controlCloseButton clears the field when one action or
        // fewer remains. It also posts OnSearchBackDidTap.
        controlCloseButton();
    }

}
