/*
 * Search overlay laid over the live map. It sizes itself to screen height minus the status bar,
 * listens on the default EventBus while attached, and reacts to search-bar, map-tap and drawer
 * events. Focusing the search bar pushes a SearchBarAction onto the shared ActionStack and adds a
 * history list, plus a candidate list when there is text. Typing creates, refreshes or removes the
 * candidate list, and tapping back erases the action and removes both lists. setActionStack must
 * come before the first focus event, and onFinishInflate before drawer events, because those
 * handlers use the stack, listArea and titleToolBar without null checks.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.search;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.ActionStack;
import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.SearchBarAction;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.GmsEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.candidate.SearchCandidateListAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.search.list.history.SearchHistoryListAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.search.SearchToolBar;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.TitleToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * LiveMap上にかぶせる検索用レイヤーです。
 */
public class LiveMapSearchLayer extends ConstraintLayout {
    /**
     * コンストラクタ
     * @param context context
     */
    public LiveMapSearchLayer(Context context) {
        super(context);
        init();
    }

    /**
     * コンストラクタ
     * @param context context
     * @param attrs AttributeSet
     */
    public LiveMapSearchLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * コンストラクタ
     * @param context context
     * @param attrs AttributeSet
     * @param defStyleAttr defStyleAttr
     */
    public LiveMapSearchLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Null means the list is not on screen. Handlers create each list lazily and reset it to null
     * after removal, so the next focus builds a fresh one.
     */
    private ListView historyListView = null;
    private ListView candidateListView = null;

    /**
     * Read only when an adapter is created, so changing it while lists are showing does not affect
     * them.
     */
    private int contentId;

    private ConstraintLayout listArea;
    private TitleToolBar titleToolBar = null;
    /**
     * One listener instance is reused for every fade-out and gets its toolbar in onFinishInflate.
     */
    private TitleToolBarAnimationListener titleToolBarAnimationListener = new TitleToolBarAnimationListener();

    private ActionStack actionStack = null;

    /**
     * contentIdを設定します。
     * @param contentId コンテンツID
     */
    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    /**
     * アクションスタックを設定します。
     * @param stack アクションスタック
     */
    public void setActionStack(ActionStack stack) {
        // Must be set before the search bar first gains focus, since the focus and back handlers
        // call the stack directly.
        this.actionStack = stack;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // listArea is the parent the history and candidate lists are added to and removed from.
        listArea = findViewById(R.id.live_map_search_list_area);
        titleToolBar = findViewById(R.id.live_map_title_tool_bar);
        // Hands the toolbar to the listener so that the end of a fade-out can set it to GONE.
        titleToolBarAnimationListener.setTitleToolBar(titleToolBar);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with unregister in onDetachedFromWindow, so events are received only while the
        // view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onMeasure(int wMeasureSpec, int hMeasureSpec) {
        super.onMeasure(wMeasureSpec, hMeasureSpec);

        // Casts the context to Activity and the layout params to FrameLayout.LayoutParams, so the
        // layer must live in an Activity under a FrameLayout parent.
        int statusBarHeight = ComponentSizeUtil.getStatusBarHeight((Activity)getContext());

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        // For example, a 2000 px screen with an 80 px status bar gives a height of 1920 px.
        // setLayoutParams asks for a new layout pass, where this height is used.
        layoutParams.height = ComponentSizeUtil.getScreenHeight() - statusBarHeight;
        setLayoutParams(layoutParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    // - dispatchTouchEvent:

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.dispatchTouchEvent(event);
        }

        // 指が画面に触れた瞬間、且つフォーカスが当たっている場合のみ処理
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is examined; moves and releases pass straight through.
            return super.dispatchTouchEvent(event);
        }

        Activity activity = (Activity) this.getContext();

        // フォーカスが当たっていなかったら返す
        if( !(activity.getCurrentFocus() instanceof AppCompatEditText) ) {
            return super.dispatchTouchEvent(event);
        }


        AppCompatEditText focusEditText = (AppCompatEditText) activity.getCurrentFocus();
        // The down position in raw coordinates is tested against the field's global visible rect;
        // a touch inside keeps the focus.
        Rect outBounds = new Rect();
        focusEditText.getGlobalVisibleRect(outBounds);

        // 押下した座標が入力エリアに収まっていたら再度触れられている状態なのでこのまま
        if( outBounds.contains((int)event.getRawX(), (int)event.getRawY()) ) {
            return super.dispatchTouchEvent(event);
        }

        // 入力エリアの外である場合のみフォーカスを外す
        focusEditText.clearFocus();
        // The event still goes to super after the focus is cleared, so the touch is not consumed
        // and the touched child still receives it.
        return super.dispatchTouchEvent(event);
    }

    // === EventBus ===

    /**
     * シングルタップでサーフェスにアイテムが表示される際に反応し、ツールバーを表示します。
     *
     * @param event イベント
     */
    @Subscribe
    public void on(GmsEvent.SingleTap.DecorateSurfaceWithItems event) {
        // Slides the toolbar area back to its resting place over 150 ms.
        ConstraintLayout toolbarArea = findViewById(R.id.live_map_tool_bar_area);
        toolbarArea.animate()
                .setDuration(150)
                .translationY(0);
    }

    /**
     * シングルタップでサーフェスのアイテムが隠される際に反応し、ツールバーを隠します。
     *
     * @param event イベント
     */
    @Subscribe
    public void on(GmsEvent.SingleTap.ScatterAndHideSurfaceItems event) {
        // Moves the toolbar area up by its own height over 150 ms, which puts it just above the
        // layer's top edge.
        ConstraintLayout toolbarArea = findViewById(R.id.live_map_tool_bar_area);
        toolbarArea.animate()
                .setDuration(150)
                .translationY(
                        -getContext().getResources().getDimension(R.dimen.live_map_tool_bar_height)
                );
    }

    /**
     * 検索バーにフォーカスが当たった際に反応します。
     * @param event イベント
     */
    @Subscribe
    public void on(SearchToolBar.Event.OnSearchTextDidFocus event) {

        // A SearchBarAction is pushed on every focus event, even when the lists already exist; the
        // back handler erases it.
        this.actionStack.push(new SearchBarAction());

        // The history list is built only while none is showing, so focusing again during the same
        // search adds nothing.
        if ( this.historyListView == null) {
            // 検索履歴
            // add listView
            this.historyListView = new ListView(this.getContext());
            this.historyListView.setBackgroundColor(this.getResources().getColor(R.color.live_map_list_background));
            this.listArea.addView(
                    this.historyListView,
                    new ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
            );

            // set adapter
            this.historyListView.setAdapter(new SearchHistoryListAdapter(
                    this.getContext(),
                    this.contentId
            ));

            // resize list area
            ConstraintLayout.LayoutParams historyListViewLayoutParams = (ConstraintLayout.LayoutParams) this.historyListView.getLayoutParams();
            // The height is the layer height minus the toolbar height, for example 1920 - 168 =
            // 1752 px. getHeight is read only now, so a later resize of the layer does not change
            // it.
            historyListViewLayoutParams.height = getHeight() -
                    (int)getResources().getDimension(R.dimen.live_map_tool_bar_height);
            this.historyListView.setLayoutParams(historyListViewLayoutParams);
        }

        // A candidate list that already exists is not reloaded here, unlike in the text-change
        // handler.
        if (!event.text.isEmpty()) {
            // 検索候補
            // add listView
            if (this.candidateListView == null) {
                this.candidateListView = new ListView(this.getContext());
                this.candidateListView.setBackgroundColor(this.getResources().getColor(R.color.live_map_list_background));
                // It is added after the history list, so it is drawn on top of it within listArea.
                this.listArea.addView(
                        this.candidateListView,
                        new ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                        )
                );

                // set adapter
                this.candidateListView.setAdapter(new SearchCandidateListAdapter(
                        this.getContext(),
                        this.actionStack,
                        this.contentId,
                        event.text
                ));

                // resize list area
                ConstraintLayout.LayoutParams candidateListViewLayoutParams = (ConstraintLayout.LayoutParams) this.candidateListView.getLayoutParams();
                candidateListViewLayoutParams.height = getHeight() -
                        (int)getResources().getDimension(R.dimen.live_map_tool_bar_height);
                this.candidateListView.setLayoutParams(candidateListViewLayoutParams);
            }
        }
    }

    /**
     * 検索バーの戻るエリアがタップされた際に反応します。
     *
     * @param event イベント
     */
    @Subscribe
    public void on(SearchToolBar.Event.OnSearchBackDidTap event) {

        // Erases the stack entry first, then removes whichever lists are present; a list that is
        // missing is skipped.
        this.actionStack.eraseSearchBarAction();

        if (this.historyListView != null) {
            this.listArea.removeView(this.historyListView);
            this.historyListView = null;
        }

        if (this.candidateListView != null) {
            this.listArea.removeView(this.candidateListView);
            this.candidateListView = null;
        }
    }

    /**
     * 検索バーの文字列が変更された際に反応します。
     *
     * @param event イベント
     */
    @Subscribe
    public void on(SearchToolBar.Event.OnSearchTextDidChange event) {

        // Clearing the text removes only the candidate list; the history list stays visible
        // beneath it.
        if ( event.text.isEmpty() ) {
            if (this.candidateListView != null) {
                this.listArea.removeView(this.candidateListView);
                this.candidateListView = null;
            }

        } else {

            // 検索候補
            // add listView
            if (this.candidateListView == null) {
                this.candidateListView = new ListView(this.getContext());
                this.candidateListView.setBackgroundColor(this.getResources().getColor(R.color.live_map_list_background));
                this.listArea.addView(
                        this.candidateListView,
                        new ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                        )
                );

                // set adapter
                this.candidateListView.setAdapter(new SearchCandidateListAdapter(
                        this.getContext(),
                        this.actionStack,
                        this.contentId,
                        event.text
                ));

                // resize list area
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.candidateListView.getLayoutParams();
                layoutParams.height = getHeight() -
                        (int)getResources().getDimension(R.dimen.live_map_tool_bar_height);
                this.candidateListView.setLayoutParams(layoutParams);
            }

            // A newly built adapter already got event.text and is loaded again with the same text;
            // an existing adapter is reloaded with the new text. Both then notify the list to
            // redraw.
            if (this.candidateListView.getAdapter() instanceof SearchCandidateListAdapter) {
                SearchCandidateListAdapter adapter = (SearchCandidateListAdapter) this.candidateListView.getAdapter();
                adapter.loadItems(event.text);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * ドロワーが最上部に行った際に反応します。
     * @param event イベント
     */
    @Subscribe
    public void on(DrawerEvent.OnDrawerDidReachTop event) {
        // The view model lays out the toolbar's contents before it is shown.
        event.eventContext.topTitleBarViewModel.layout(titleToolBar);

        // The toolbar becomes visible at its current alpha and fades to 1. The null listener makes
        // sure this fade-in does not end by setting GONE.
        titleToolBar.setVisibility(View.VISIBLE);
        titleToolBar.animate()
                .alpha(1.0f)
                .setDuration(200)
                .setListener(null);
    }

    /**
     * ドロワーが最上部を離れた際に反応します。
     * @param event イベント
     */
    @Subscribe
    public void on(DrawerEvent.OnDrawerDidLeaveTop event) {
        // Fades to 0 over 200 ms; the listener sets the toolbar to GONE only when the fade ends,
        // and does nothing on cancel.
        titleToolBar.animate()
                .alpha(0.0f)
                .setDuration(200)
                .setListener(titleToolBarAnimationListener);
    }

    // === private ===

    private void init() {
        // NOP
    }

    /**
     * アニメーション終了時処理
     */
    private static class TitleToolBarAnimationListener implements Animator.AnimatorListener {
        private TitleToolBar titleToolBar;

        void setTitleToolBar(TitleToolBar titleToolBar) {
            this.titleToolBar = titleToolBar;

        }

        // - Animation Life Cycle

        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationEnd(Animator animation) {
            // GONE rather than INVISIBLE takes the faded toolbar out of the layout until the
            // drawer reaches the top again.
            this.titleToolBar.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
    }
}
