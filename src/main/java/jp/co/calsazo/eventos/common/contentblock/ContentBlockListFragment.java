/*
 * Builds a list of content blocks inside the base fragment's content area. onCreateView inflates
 * the block-list layout and calls initView, which posts one task to a Handler. That task asks the
 * subclass for its ContentBlockModel list, creates a ContentBlockView for each model and appends
 * the views in list order. Blocks that did not already set a click listener get one that turns the
 * model into a PageInfo or PortalPageInfo and routes it through onClickLink. onClickLink picks
 * portal or event page switching by the object's runtime class. An optional
 * guiThreadHandlerListener is told when block building starts and when it finishes.
 */
package jp.co.calsazo.eventos.common.contentblock;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

/**
 * リストセクション画面基底クラス
 * 実体はSubClassで
 */
public  abstract class ContentBlockListFragment extends ContentsBaseFragment implements ContentBlockListView.ContentBlockListener{

    private static final String TAG = ContentBlockListFragment.class.getSimpleName();
    /**
     * ダイジェストフラグ
     */
    public boolean isDigest = false;

    /**
     * Created in initView with the no-argument constructor, so it posts to the Looper of the
     * thread that runs initView.
     */
    protected Handler guiThreadHandler;
    /**
     * When null, the start and finish calls are skipped. To receive them, it must be set before
     * the posted task runs.
     */
    protected guiThreadHandlerListener guiListener;


    /**
     * Fragment 生成時に呼ばれます
     * @param savedInstanceState onSaveInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * コンテンツのviewを生成します
     * @return Fragmentを配置するViewのトップview
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);

        /**
         * コンテンツエリアにコンテンツのviewをはめ込みます
         */
        View contentView = inflater.inflate(R.layout.content_block_list, null);
        // The layout is inflated with no root and attached here, so its layout params come from
        // contentsArea rather than from the XML root.
        contentsArea.addView(contentView);

        /**
         * 初期化
         */
        initView(view);

        /**
         * 生成したviewを戻します
         */
        return view;
    }

    /**
     * Block building is posted rather than done inline, so it runs after onCreateView has
     * returned. Subclasses that override this method replace that whole step.
     */
    protected void initView(View view){

        /**
         * ブロックViewを並べるリストを取得します
         */
        final LinearLayout contentBlockArea = view.findViewById(R.id.block_list);

        guiThreadHandler = new Handler();

        // GUIのスレッド処理のため
        final Activity context =  getActivity();
        // Captured because inside the anonymous Runnable, this refers to the Runnable and not to
        // the fragment.
        final ContentBlockListFragment self = this;

        guiThreadHandler.post(
            new Runnable() {
                public void run() {

                    // start fires before any block is built, and finish fires after the last block
                    // is added. Both run on the handler's thread, and both fire even when the
                    // model list is empty.
                    if(null != guiListener)
                        guiListener.start();

                    // Timestamps around the whole loop and around each block let the build time of
                    // each block be read from the debug log.
                    DebugLog.d(TAG, "AllStart:" + DateUtils.getCurrentJst());

                    // viewが生成されてから渡す
                    for(ContentBlockModel contentBlockModel : getContentsBlockModel()){

                        DebugLog.d(TAG, "Start:" + DateUtils.getCurrentJst());

                        // No parent and no previous view are passed, so createView's slider-height
                        // carry-over between consecutive Banner or Marquee blocks does not apply
                        // here. createView never returns null, so the calls below are safe to
                        // make.
                        ContentBlockView contentBlockView = ContentBlockView.createView(context,null, contentBlockModel, null, isDigest);
                        // The fragment receives the callbacks the block sends through its
                        // listener, so onClickLink handles both these default clicks and the
                        // block's own link requests.
                        contentBlockView.setContentBlockListener(self);
                        // クリックリスナーが未設定のブロックにはページ遷移を設定
                        if(!contentBlockView.hasOnClickListeners()) {
                            // Each listener captures the model from its own loop iteration,
                            // because the enhanced-for variable is a new effectively-final
                            // variable on every pass.
                            contentBlockView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PageInfo pageInfo;

                                    // ポータルのときはポータルを呼ぶ
                                    if (((BaseActivity) context).isPortal) {
                                        // A URL link needs isUrl true and a non-empty url. If
                                        // isUrl is true but url is empty, the block falls back to
                                        // navigating by moduleId and contentId.
                                        if (contentBlockModel.isUrl && contentBlockModel.url != null && !contentBlockModel.url.isEmpty()) {
                                            pageInfo = new PortalPageInfo(contentBlockModel.isInner, contentBlockModel.url);
                                            ((PortalPageInfo) pageInfo).isShare = contentBlockModel.isShare;
                                        } else {
                                            pageInfo = new PortalPageInfo(contentBlockModel.moduleId, contentBlockModel.contentId);
                                        }

                                        // ダイジェストからの遷移かを設定
                                        pageInfo.isSourceDigest = isDigest;

                                        // Every block navigation uses SHOW_TYPE_MODAL, in both
                                        // the portal and event branches.
                                        onClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                                    } else {
                                        if (contentBlockModel.isUrl && contentBlockModel.url != null && !contentBlockModel.url.isEmpty()) {
                                            pageInfo = new PageInfo(contentBlockModel.isInner, contentBlockModel.url);

                                            pageInfo.isShare = contentBlockModel.isShare;
                                        } else {
                                            pageInfo = new PageInfo(contentBlockModel.moduleId, contentBlockModel.contentId);
                                        }

                                        // ダイジェストからの遷移かを設定
                                        pageInfo.isSourceDigest = isDigest;

                                        onClickLink(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
                                    }
                                }
                            });
                        }

                        contentBlockArea.addView(contentBlockView);

                        DebugLog.d(TAG, "End  :" + DateUtils.getCurrentJst());
                    }

                    DebugLog.d(TAG, "AllEnd  :" + DateUtils.getCurrentJst());

                    if(null != guiListener)
                        guiListener.finish();
                }

        });
    }

    /**
     * リスト機能で利用する統一のリンククリックイベントです
     */
    @Override
    public void onClickLink(PageInfo pageInfo,int requestCode) {
        // PortalPageInfo is assigned to a PageInfo variable above, so it is a PageInfo subtype and
        // must be tested first. A null pageInfo matches neither branch and is ignored.
        if(pageInfo instanceof PortalPageInfo){
            Log.d(TAG,"onclicklink PortalPageInfo");
            portalPageChange((PortalPageInfo) pageInfo, requestCode);
        }
        else if(pageInfo instanceof PageInfo){
            Log.d(TAG,"onclicklink PageInfo");
            pageChange(pageInfo, requestCode);
        }
    }



    /**
     * Read once each time the posted task runs. The order of the returned list is the order in
     * which blocks are added to block_list.
     */
    protected abstract List<ContentBlockModel> getContentsBlockModel();

    // blockListにviewを生成する処理完了までのスレッド待ち
    public interface guiThreadHandlerListener {
        void start();
        void finish();
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void setGuiListener(guiThreadHandlerListener listener) {
        this.guiListener = listener;
    }

}
