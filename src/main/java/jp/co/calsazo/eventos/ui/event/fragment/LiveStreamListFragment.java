/*
 * Shows the event's live streams as a list. initData loads the stream contents rows for contentId
 * from LiveStreamWorker and wraps each row in a LiveStreamModel. initView then builds a
 * LiveStreamListAdapter over that model list and a LiveStreamListEntity. All models share one
 * listener that pushes stream changes into the matching on-screen rows. Models are refreshed on
 * resume and on hidden changes, destroyed and cleared with the view, and tapping a row opens that
 * stream's page.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamListEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.model.event.LiveStreamModel;
import jp.co.calsazo.eventos.page.event.LiveStreamPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.LiveStreamListAdapter;
import jp.co.calsazo.eventos.ui.event.view.LiveStreamRowView;

/**
 * ライブストリーム一覧（ライブ番組表）フラグメントクラス
 */

public class LiveStreamListFragment extends ContentsBaseFragment {
    private static final String TAG = LiveStreamListFragment.class.getSimpleName();

    // パラメータ
    // なし

    // ListView
    private ListView listView;

    // Adapter
    private LiveStreamListAdapter adapter;

    /**
     * Filled by initData on each onCreateView and emptied by destroy in onDestroyView, so a
     * recreated view does not append a second copy of every model.
     */
    private List<LiveStreamModel> modelList = new ArrayList<>();;

    //--------------------------------------------------------------------------------
    // コンストラクタ
    //--------------------------------------------------------------------------------

    /**
     * インスタンスを作成します。
     */
    public LiveStreamListFragment() {
    }

    /**
     * The id travels only as the "content_id" argument; the code below reads contentId from the
     * inherited field.
     */
    public static LiveStreamListFragment newInstance(int contentId) {
        LiveStreamListFragment fragment = new LiveStreamListFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Must run before initView, because the adapter is built over modelList.
        initData();

        // With a non-null root, inflate attaches the layout and returns that root, so contentView
        // is contentsArea itself and the background and findViewById below act on it.
        View contentView = inflater.inflate(R.layout.content_live_stream_list, contentsArea);

        contentView.setBackgroundColor(getThemeColor().background.base);

        initView(contentView);

        return view;
    }

    /**
     * データの初期化
     */
    private void initData() {
        List<LiveStreamContentsEntity> entities
                = new LiveStreamWorker().getContentsByContentId(contentId);

        // One listener is shared by every model. It walks only the row views currently laid out in
        // the ListView and updates those whose live_stream_id equals the sender's, so rows off
        // screen are not touched here.
        LiveStreamModel.OnChangedStreamListener listener = new LiveStreamModel.OnChangedStreamListener() {
            @Override
            public void onChangedStream(LiveStreamModel sender) {
                for (int i = 0; i < listView.getChildCount(); i++) {
                    View v = listView.getChildAt(i);
                    if (v instanceof LiveStreamRowView) {
                        LiveStreamRowView rowView = (LiveStreamRowView) v;
                        if (sender.contentsEntity.live_stream_id == rowView.getEntity().live_stream_id) {
                            rowView.update(sender.streamEntity);
                        }
                    }
                }
            }
        };

        for (LiveStreamContentsEntity entity : entities) {
            LiveStreamModel model = new LiveStreamModel(getContext(), entity);
            model.setOnChangedStreamListener(listener);
            modelList.add(model);
        }
    }

    /**
     * リフレッシュ
     */
    private void refresh() {
        // Runs only while resumed and with the root fragment visible; since onHiddenChanged also
        // calls this, unhiding refreshes the models and hiding does nothing.
        if (modelList == null || !isResumed() || isRootFragmentHidden()) {
            return;
        }
        for (LiveStreamModel model : modelList) {
            model.refresh();
        }
    }

    /**
     * 破棄
     */
    private void destroy() {
        if (modelList == null) {
            return;
        }
        // Destroys every model, then empties the list so the next initData starts from an empty
        // list.
        for (LiveStreamModel model : modelList) {
            model.destroy();
        }
        modelList.clear();
    }

    /**
     * ViewをInitializeします。
     *
     * @param view View
     */
    private void initView(View view) {
        attachEventContentInfoTitle(contentId);

        listView = view.findViewById(R.id.live_stream_list_view);

        ShapeDrawable dividerDrawable = new ShapeDrawable();
        // The colour is the theme text colour passed with 0.2 through ColorUtil.addAlpha, and the
        // height comes from the divider height dimension.
        dividerDrawable.getPaint().setColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
        dividerDrawable.setIntrinsicHeight(
                getResources().getDimensionPixelSize(R.dimen.live_stream_widget_divider_height));
        // Inset left and right by the divider padding and by 0 top and bottom, so the line is
        // shorter than the row width.
        InsetDrawable insetDivider = new InsetDrawable(dividerDrawable,
                getResources().getDimensionPixelSize(R.dimen.live_stream_widget_divider_padding),
                0,
                getResources().getDimensionPixelSize(R.dimen.live_stream_widget_divider_padding),
                0);
        listView.setDivider(insetDivider);

        LiveStreamListEntity entity
                = new LiveStreamWorker().getListByContentId(contentId);
        adapter = new LiveStreamListAdapter(getContext(), themeColor, modelList, entity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only LiveStreamRowView rows navigate; the page is keyed by contentId and that
                // row's live_stream_id.
                if (view instanceof LiveStreamRowView) {
                    LiveStreamRowView rowView = (LiveStreamRowView) view;
                    LiveStreamPageInfo pageInfo = new LiveStreamPageInfo(contentId,
                            rowView.getEntity().live_stream_id);
                    pageChange(pageInfo);
                }
            }
        });
    }

    //--------------------------------------------------------------------------------
    // フラグメントイベント
    //--------------------------------------------------------------------------------
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        refresh();
    }

    //--------------------------------------------------------------------------------
    // 実装メソッド
    //--------------------------------------------------------------------------------

    /** コンテンツ毎に設定したモジュールID取得処理実装 */
    @Override
    protected int getModuleId() {
        return 55;
    }
}
