/*
 * Builds the card form of an event widget: a horizontally scrolling RecyclerView taken from
 * block_recycler_12. The adapter is created and filled by the caller and handed in through the
 * constructor, so this factory only attaches it to the list.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventWidgetRecyclerAdapter;

public class PortalWidgetEventCardViewFactory extends PortalWidgetContentViewFactory {

    private final static String TAG = PortalWidgetEventCardViewFactory.class.getSimpleName();

    /**
     * The same instance the caller built and keeps a reference to, so entities and flags set there
     * are what this list shows.
     */
    private PortalEventWidgetRecyclerAdapter adapter;
    // [SECTION] constructor

    public PortalWidgetEventCardViewFactory(Context context, ContentBlockModel model, ViewGroup parent, PortalWidgetContentListener listener,PortalEventWidgetRecyclerAdapter adapter) {
        super(context, model, parent, listener);
        this.adapter = adapter;
    }
    // [/SECTION]

/**
 * レイアウトの設定
     * @param contentView 横スクロールのリストを含むビュー
     */
    @Override
    void setupView(View contentView) {
        RecyclerView contentRecyclerView = contentView.findViewById(R.id.recycler_view);
        // Horizontal and not reversed, so the first entity appears at the start and the rest
        // scroll in after it.
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        contentRecyclerView.setAdapter(adapter);
    }

    // Card型のウィジット用レイアウトファイルを読み込む
    @Override
    int getLayoutId() {
        return R.layout.block_recycler_12;
    }
}
