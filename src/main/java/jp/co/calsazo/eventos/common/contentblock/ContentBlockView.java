/*
 * Base class for every block in a content list. createView maps a model's type to a concrete
 * subclass, sets its digest flag, parent and model, and returns an EmptyContentBlockView when no
 * subclass matches or the built view has set itself GONE. Each constructor runs preInit, which
 * takes the theme color from a BaseActivity context or else uses a new ThemeColor, and then calls
 * the subclass's init. As a result, init runs before setModel and before the subclass's own field
 * initializers. onMeasure measures only once and reuses that size unless isRepeatMeasure is set,
 * and resetMeasure clears the cached size so the next pass measures again.
 */
package jp.co.calsazo.eventos.common.contentblock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.BannerBlockView;
import jp.co.calsazo.eventos.ui.event.view.DigestMarginView;
import jp.co.calsazo.eventos.ui.event.view.EmptyContentBlockView;
import jp.co.calsazo.eventos.ui.event.view.MarqueeBlockView;
import jp.co.calsazo.eventos.ui.event.view.MenuBlockView;
import jp.co.calsazo.eventos.ui.event.view.MenuGroupBlockView;
import jp.co.calsazo.eventos.ui.event.view.TweetMarqueeBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetBoothBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetCouponBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetDocumentBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetLiveMapBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetLiveStreamBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetMatchViewerBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetQuestionnaireBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetScheduleBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetSnsBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetStampBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetSummaryBlockView;
import jp.co.calsazo.eventos.ui.event.view.WidgetTicketBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalDigestMarginView;
import jp.co.calsazo.eventos.ui.portal.view.PortalMenuBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalMenuGroupBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalWidgetBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalWidgetBrowsingHistoryBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalWidgetConditionalEventBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalWidgetInvitingEventBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalWidgetPickUpEventBlockView;

/**
 * 各リストを生成するベースになるViewクラス
 */
public abstract class ContentBlockView extends RelativeLayout {

    private static final String TAG = ContentBlockView.class.getSimpleName();

    /**
     * @return　生成したブロックViewを返します
     * @param context constructでも使われる
     * @param parent リストに関係するContentsBaseFragmentのトップviewを渡してください
     * @param model ブロック項目のBlockModel
     * @param previousView 直前にはめ込んだviewです
     * @param isAddMarginView 生成したviewのダイジェストフラグ
     */
    public static ContentBlockView createView(Context context, ViewGroup parent, ContentBlockModel model, View previousView, boolean isAddMarginView) {

        // model and model.type must be non-null, because a switch on a null enum throws
        // NullPointerException. The view stays null for types with no case below: WebLink,
        // Information, PortalInformation, PortalBanner, PortalMarquee and PortalEventSearch. Those
        // types become an EmptyContentBlockView.
        ContentBlockView view = null;

        // 選択処理 ここでBlockTypeに紐づいたviewにの種類を切り替えます
        switch (model.type) {
            case Menu:
                view = new MenuBlockView(context);
                break;
            case MenuGroup:
                view = new MenuGroupBlockView(context);
                break;

            /*
                直前のViewが同じ種類であればスライダーの高さを引き継ぎます
            */
            case Banner:
                // The height is copied only when previousView is also a BannerBlockView. With a
                // null previousView, instanceof is false and the new slider keeps its own height.
                view = new BannerBlockView(context);
                if(previousView instanceof BannerBlockView){
                    // 直前のViewの高さ情報を引き継いで最初から表示領域の高さを固定します
                    float height = ((BannerBlockView) previousView).getSliderHeight();

                    ((BannerBlockView) view).setSliderHeight(height);
                }
                break;
            case Marquee:
                // Same carry-over as for Banner, except that the marquee slider height is an int.
                view = new MarqueeBlockView(context);
                if(previousView instanceof MarqueeBlockView){
                    // 直前のViewの高さ情報を引き継いで最初から表示領域の高さを固定します
                    int height = ((MarqueeBlockView) previousView).getSliderHeight();

                    ((MarqueeBlockView) view).setSliderHeight(height);
                }
                break;
            case TweetMarquee:
                view = new TweetMarqueeBlockView(context);
                break;
            case Widget:
                view = new WidgetBlockView(context);
                break;
            case DigestMargin:
                view = new DigestMarginView(context);
                break;
            case Booth:
                view = new WidgetBoothBlockView(context);
                break;
            case Schedule:
                view = new WidgetScheduleBlockView(context);
                break;
            case Sns:
                view = new WidgetSnsBlockView(context);
                break;
            case Coupon:
                view = new WidgetCouponBlockView(context);
                break;
            case Questionnaire:
                view = new WidgetQuestionnaireBlockView(context);
                break;
            case LiveMap:
                view = new WidgetLiveMapBlockView(context);
                break;
            case Stamp:
                view = new WidgetStampBlockView(context);
                break;
            case Ticket:
                view = new WidgetTicketBlockView(context);
                break;
            case Summary:
                view = new WidgetSummaryBlockView(context);
                break;
            case MatchViewer:
                view = new WidgetMatchViewerBlockView(context);
                break;
            case Document:
                view = new WidgetDocumentBlockView(context);
                break;
            case LiveStream:
                view = new WidgetLiveStreamBlockView(context);
                break;

            // -----------------------------------
            // ポータルサイト用のビュー生成
            // -----------------------------------
            case PortalWidget:
                view = new PortalWidgetBlockView(context);
                break;
            case PortalDigestMargin:
                view = new PortalDigestMarginView(context);
                break;
            case PortalMenu:
                view = new PortalMenuBlockView(context);
                break;
            case PortalMenuGroup:
                view = new PortalMenuGroupBlockView(context);
                break;

            // -----------------------------------
            // ポータルウィジェット用のビュー生成
            // -----------------------------------
            case PortalEventBrowsingHistory:
                view = new PortalWidgetBrowsingHistoryBlockView(context);
                break;

            case PortalPickUpEvent:
                view = new PortalWidgetPickUpEventBlockView(context);
                break;

            case PortalConditionalEvent:
                view = new PortalWidgetConditionalEventBlockView(context);
                break;

            case PortalInvitingEvent:
                view = new PortalWidgetInvitingEventBlockView(context);
                break;

        }



        // isDigest and parent are set before setModel, so a subclass can already read them while
        // it applies the model.
        if(null != view) {
            view.isDigest = isAddMarginView;

            view.setParent(parent);
            view.setModel(model);  // 個別の初期化処理
        }

        // 取得できていなければEmptyを返す
        if(null == view || view.getVisibility() == View.GONE) {
            // A view that set itself GONE during setModel is replaced as well, so callers always
            // get a non-null view they can add.
            view = new EmptyContentBlockView(context);
        }

        return view;
    }

    /**
     * Null until setContentBlockListener is called. ContentBlockListFragment sets it only after
     * createView returns, so it is not available during init or setModel.
     */
    protected ContentBlockListView.ContentBlockListener listener;

    /**
     * Holds whatever createView received, which can be null; ContentBlockListFragment passes null.
     */
    protected ViewGroup parent;

    /**
     * テーマカラー
     */
    protected ThemeColor   themeColor;

    /**
     * ダイジェストフラグ
     */
    public boolean isDigest = false;

    // onMeasureで計測したサイズ（-1は未計測）
    protected int     measuredHeight = -1;
    /**
     * Both values are -1 until the first measure. onMeasure treats the view as unmeasured only
     * when both are -1.
     */
    protected int     measuredWidth = -1;

    // trueなら毎回計測する
    protected boolean isRepeatMeasure = false;

    /**
     * リスナーをセットします
     */
    public void setContentBlockListener(ContentBlockListView.ContentBlockListener listener) { this.listener = listener; }

    /**
     * Called from the superclass constructor through preInit. Subclass fields that have
     * initializers still hold Java defaults here and are reassigned after init returns.
     */
    protected abstract void init();
    public void refresh(){
    	/* dummy method */
    }

    public ContentBlockView(Context context) {
        super(context);
        preInit();
    }

    public ContentBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preInit();
    }

    public ContentBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preInit();
    }

    private void preInit() {
        // Gives themeColor a value when the context is not a BaseActivity.
        themeColor = new ThemeColor();

        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
        }

       init();
    }


    /**
     * Called by createView after isDigest and parent are set. A subclass binds its model here, and
     * may set itself GONE so that createView swaps in an empty block.
     */
    protected abstract void setModel(ContentBlockModel model);

    public void setParent(ViewGroup parent){
        this.parent = parent;
    }

    /**
     * Needed after a size-changing update when isRepeatMeasure is false; without it the view keeps
     * reporting its first measured size.
     */
    public void resetMeasure(){
        measuredHeight = -1;
        measuredWidth = -1;
        // onMeasure skips the children after the first pass, so their layout (and requests below them) went stale
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).forceLayout();
        }
        // Schedules the layout pass that measures again now that the cache is cleared.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With isRepeatMeasure set, every pass measures normally, as a plain RelativeLayout would.
        if(isRepeatMeasure){
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
        else {
            // 初回のみ計測
            if (measuredWidth == -1 && measuredHeight == -1) {
                // For example, if the first pass yields 1080 by 300, a later pass with a different
                // spec still reports 1080 by 300, and the children are not measured again.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                measuredHeight = getMeasuredHeight();
                measuredWidth = getMeasuredWidth();
            }

            // 初回に計測したサイズで固定する
            setMeasuredDimension(measuredWidth, measuredHeight);
        }

    }
}
