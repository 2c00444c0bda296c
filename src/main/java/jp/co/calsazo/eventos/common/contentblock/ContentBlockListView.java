/*
 * A ListView subclass that adds only the three standard view constructors. It also declares
 * ContentBlockListener, the callback through which content blocks report a link click as a
 * PageInfo plus a request code.
 */
package jp.co.calsazo.eventos.common.contentblock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;

/**
 * リストで利用するViewクラスです
 */
public class ContentBlockListView extends ListView {

    private static final String TAG = ContentBlockListView.class.getSimpleName();

    /**
     * コンテンツをクリックした際のイベントを拾うリスナーです
     */
    public interface ContentBlockListener {
        void onClickLink(PageInfo pageInfo,int requestCode);
        /**
         * The default does nothing, so implementers such as ContentBlockListFragment only have to
         * provide onClickLink.
         */
        default void openFragmentAnimate(BaseFragment fragment, boolean isAddHistory) {}
    }


    public ContentBlockListView(Context context) {
        super(context);
    }

    public ContentBlockListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentBlockListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
