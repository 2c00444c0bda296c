/*
 * Horizontal scroll view that snaps to pages, each one screen width wide. An OnTouchListener
 * passes every touch event to a GestureDetector. A fling picks the next or previous page from its
 * direction, and a release without a fling snaps to the nearer page. The chosen page is stored in
 * currentPage and capped at maxPage - 1, then the smooth scroll and the listener callback are
 * posted to a Handler. setScrollEnable(false) makes the view refuse touches. setCurrentPage and
 * layout changes jump straight to currentPage without animation. The cap uses maxPage, which stays
 * 0 until setMaxPage is called.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;

public class PagingScrollView extends HorizontalScrollView {

    /**
     * Set back to false at the start of every touch event and set to true by onFling while that
     * same event is dispatched, so at ACTION_UP it tells whether that release ended a fling.
     */
    private boolean detectFling;
    /**
     * Created with no argument, so it posts to the looper of the thread that built the view.
     */
    private Handler handler = new Handler();
    private boolean scrollEnable = true;
    private int maxPage;
    private OnPageChangeListener onPageChangeListener;
    /**
     * The page last chosen by pagingScroll or setCurrentPage; getCurrentPage instead derives a
     * page from the live scroll offset.
     */
    private int currentPage = 0;

    public interface OnPageChangeListener {
        void onPageChanged(int currentPage);
    }

    public PagingScrollView(Context context) {
        super(context);
        init();
    }

    public PagingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, returning false lets child views keep the touches.
        if (scrollEnable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false when scrolling is off keeps the base class from dragging the content.
        if (scrollEnable) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * 初期化
     */
    private void init() {

        //スクロールバーを非表示
        setHorizontalScrollBarEnabled(false);

        //フリック操作を取得する
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                pagingScroll(velocityX);
                detectFling = true;
                return false;
            }
        });

        //タッチ操作を監視し、フリックなしで指が離れた場合は近いページに移動する
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The reset has to come before the detector is fed; otherwise a flag left over
                // from an earlier fling would suppress the snap on this release.
                detectFling = false;
                gestureDetector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_UP && !detectFling) {
                    // A velocity of 0 selects the round-to-nearest-page branch in pagingScroll.
                    pagingScroll(0);
                }
                // Returning false lets the base class's onTouchEvent still handle the event, so
                // ordinary dragging keeps working.
                return false;
            }
        });
    }

    /**
     * ページングのスクロール処理
     *
     * @param velocityX
     */
    private void pagingScroll(float velocityX) {
        //移動先のページを取得する
        float scrollX = getScrollX();
        float maxPageSize = ComponentSizeUtil.getScreenWidth();
        // Fractional page index. Example: with a screen width of 1080 and scrollX 1700, pageDec is
        // about 1.574. With no fling it rounds up to page 2, a leftward fling (negative velocity)
        // gives page 2, and a rightward fling gives page 1.
        float pageDec = scrollX / maxPageSize;
        if (velocityX == 0) {
            // A fraction of exactly 0.5 stays on the lower page.
            boolean nextPage = (pageDec - (int) pageDec > 0.5d);
            if (nextPage) {
                currentPage = (int) pageDec + 1;
            } else {
                currentPage = (int) pageDec;
            }
        } else if (velocityX < 0) {
            //次のページに移動
            currentPage = (int) pageDec + 1;
        } else {
            //前のページに移動
            currentPage = (int) pageDec;
        }

        if (currentPage > maxPage - 1) {
            currentPage = maxPage - 1;
        }

        //ページ移動
        final float scrollPosition = currentPage * maxPageSize;
        // The post runs after the base class has handled the same ACTION_UP, so this smooth scroll
        // replaces any fling the base class started. The listener reads currentPage when the
        // runnable runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo((int) scrollPosition, 0);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageChanged(currentPage);
                }
            }
        });

    }

    /**
     * スクロール可能か
     *
     * @return
     */
    public boolean isScrollEnable() {
        return scrollEnable;
    }

    /**
     * 設定値を変更する
     *
     * @param scrollEnable
     */
    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    /**
     * 現在のページを取得する
     *
     * @return
     */
    public int getCurrentPage() {
        // Integer division floors the offset. Example: at scrollX 1700 with a width of 1080 this
        // returns 1, even while an animation toward page 2 is under way.
        return getScrollX() / ComponentSizeUtil.getScreenWidth();
    }

    /**
     * 現在のページを設定する
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        scrollToCurrentPage();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The page offset is in pixels, so it is reapplied whenever the layout bounds change.
        if (changed) {
            scrollToCurrentPage();
        }
    }

    /**
     * 現在のページへ移動させる
     */
    private void scrollToCurrentPage() {
        // Jumps with no animation and, unlike pagingScroll, does not cap currentPage at maxPage.
        scrollTo(currentPage * ComponentSizeUtil.getScreenWidth(), 0);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage);
        }
    }

    /**
     * 最大ページ数を設定する
     */
    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    /**
     * ページ変更時のリスナーを設定する
     *
     * @param onPageChangeListener
     */
    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

}
