/*
 * Provides the shared frame for widget blocks: a header with icon, title and detail button above a
 * content area, colored from the activity's theme. init builds the frame and must run before
 * setModel, which depends on its fields and on the isPortal flag it reads. setModel checks the
 * model type for portal or event mode, picks the matching file loader and fills the header.
 * setModelContent then picks a content factory by the model's concrete class, adjusts header
 * clicks and the detail button, and calls setup. Link taps from factories and block click handlers
 * pass through widgetOnClickLink to the block's listener.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.event.worker.InformationWorker;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebLinkWorker;
import jp.co.calsazo.eventos.db.event.worker.WebPageWorker;
import jp.co.calsazo.eventos.model.event.CommonWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.InformationWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ReportRssWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.UnitedWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.model.event.WebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.event.WebPageBlockModel;
import jp.co.calsazo.eventos.model.event.WidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

/**
 * ウィジェット情報ブロック基本クラス
 */
public class WidgetBlockView extends ContentBlockView {
    /** タグ */
    @SuppressWarnings("unused")
    private static final String TAG = WidgetBlockView.class.getSimpleName();

    /** レイアウトインフレータ */
    protected LayoutInflater inflater;

    /** ローダ */
    protected FileLoader loader;

    /** ポータルか判定 */
    protected boolean isPortal;

    /** 大枠のレイアウト */
    protected LinearLayout contentBaseLayout;

    /** ヘッダ */
    protected ConstraintLayout widgetHeader;

    /** ヘッダアイコン */
    protected ImageView headerIcon;

    /** ヘッダタイトル */
    protected TextView headerTitle;

    /** ヘッダ「詳細」ボタン */
    protected View headerMoreBtn;

    /** ヘッダ「詳細」ボタンテキスト */
    protected ImageView headerMoreButtonTextView;

    /** コンテンツ枠 */
    protected ViewGroup contentArea;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public WidgetBlockView(Context context) {
        super(context);
    }

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param attrs 属性
     */
    public WidgetBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param attrs 属性
     * @param defStyle デフォルトスタイル
     */
    public WidgetBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初期化処理
     */
    @Override
    protected void init() {
        // The base layout is inflated into this view so the lookups below find its children; every
        // later method relies on the fields set here.
        inflate(getContext(), R.layout.block_widget_base, this);

        contentBaseLayout = (LinearLayout)findViewById(R.id.content_base_layout);
        widgetHeader = (ConstraintLayout)findViewById(R.id.widget_header);
        headerIcon = (ImageView)widgetHeader.findViewById(R.id.widget_header_icon);
        headerTitle = (TextView)widgetHeader.findViewById(R.id.widget_header_title);
        headerMoreBtn = widgetHeader.findViewById(R.id.widget_detail_btn);
        contentArea = (ViewGroup)findViewById(R.id.block_content_area);
        // The empty listener makes the content area clickable, so it absorbs taps that land on it
        // instead of letting them reach this view; setDefaultOnClickListener undoes this for
        // common widgets.
        contentArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        headerMoreButtonTextView = (ImageView)widgetHeader.findViewById(R.id.widget_detail_btnl);

        // A default ThemeColor is used unless the context is a BaseActivity; in that case isPortal
        // also stays false, so setModel treats the block as an event widget.
        themeColor = new ThemeColor();
        if (getContext() instanceof BaseActivity){
            themeColor = ((BaseActivity)getContext()).getThemeColor();
            isPortal = ((BaseActivity)getContext()).isPortal;
        }

        // The title text, detail button tint and header bottom border all use the theme's
        // background text color over its base background color.
        contentBaseLayout.setBackgroundColor(themeColor.background.base);
        headerTitle.setTextColor(themeColor.background.text);
        headerMoreButtonTextView.setColorFilter(themeColor.background.text);
        findViewById(R.id.widget_header_bottom_border).setBackgroundColor(themeColor.background.text);
    }

    /**
     * データセット
     *
     * @param model モデル
     */
    @Override
    protected void setModel(ContentBlockModel model) {
        if (model == null) {
            return;
        }

        // Portal mode accepts only PortalWidgetBlockModel and event mode only WidgetBlockModel;
        // any other model returns early and leaves the frame untouched.
        if (isPortal) {
            if (!(model instanceof PortalWidgetBlockModel)) {
                return;
            }
        } else {
            if (!(model instanceof WidgetBlockModel)) {
                return;
            }
        }

        // The loader is chosen anew on each call and kept in a protected field.
        loader = isPortal ? new PortalFileLoader() : new EventFileLoader();

        // タイトルとアイコンは共通
        headerTitle.setText(model.title);

        // ウィジェットのアイコンを変更
        if (model.iconUrl != null && model.iconUrl.length() > 0) {
            // A non-empty icon URL is loaded into the header icon; a null or empty one hides the
            // icon.
            loader.loadServiceImage(model.iconUrl, headerIcon);
        } else {
            headerIcon.setVisibility(View.GONE);
        }

        // ウィジェットの内容をセット
        setModelContent(model);
    }

    /**
     * コンテンツ部分のみのデータセット
     *
     * @param model モデル
     */
    protected void setModelContent(ContentBlockModel model) {
        WidgetContentViewFactory factory = null;

        // The checks run in order and the first matching class wins; a model matching none leaves
        // factory null, so setup is skipped and the content area stays empty.
        if (model instanceof CommonWidgetBlockModel) {
            // Clears the content area's empty listener so taps on the area itself are no longer
            // absorbed and can reach this view.
            setDefaultOnClickListener();
            // 共通機能ウィジェット
            factory = getWidgetContentCommonViewFactory(model);
        } else if (model instanceof ReportRssWidgetBlockModel) {
            // RSSリーダー
            factory = getWidgetContentRssReportViewFactory(model);
        } else if (model instanceof UnitedWebLinkWidgetBlockModel) {
            // 統合リンク
            factory = getWidgetUnitedWebLinkViewFactory(model);

            // リスト表示数チェック
            UnitedWebLinkWorker worker = new UnitedWebLinkWorker();
            // When the item count does not exceed what the widget shows, the header stops reacting
            // to taps and the detail button is hidden.
            if (!worker.isMoreWidgetNumberOfDisplay(model.contentId)) {
                // 表示件数を超えない場合
                setIsHeaderClick(false);
                setIsHeaderMore(false);
            }
        } else if (model instanceof InformationWidgetBlockModel) {
            // インフォメーション
            factory = getWidgetInformationViewFactory(model);

            // リスト表示数チェック
            InformationWorker worker = new InformationWorker();
            if (!worker.isMoreWidgetNumberOfDisplay(model.contentId)) {
                // 表示件数を超えない場合
                setIsHeaderClick(false);
                setIsHeaderMore(false);
            }
        } else if (model instanceof WebLinkWidgetBlockModel) {
            // Web link and web page widgets take taps on the whole block instead, so the header is
            // made inert and the detail button hidden.
            setIsHeaderClick(false);
            setIsHeaderMore(false);

            factory = getWidgetWebLinkViewFactory(model);
        } else if (model instanceof WebPageBlockModel) {
            setIsHeaderClick(false);
            setIsHeaderMore(false);

            factory = getWidgetWebPageViewFactory(model);
        }

        if (factory != null) {
            // Called once, after any header changes above; each factory was built with
            // contentArea.
            factory.setup();
        }
    }


    /**
     * Rssリーダーファクトリ取得
     *
     * @param model モデル
     * @return ファクトリ
     */
    protected WidgetContentRssReportViewFactory getWidgetContentRssReportViewFactory(ContentBlockModel model) {

        // Routes link taps from the RSS content through widgetOnClickLink so the digest flag is
        // stamped before forwarding.
        WidgetContentViewFactory.WidgetContentListener listener = new WidgetContentViewFactory.WidgetContentListener() {
            @Override
            public void onClickLink(PageInfo info, int code) {
                widgetOnClickLink(info, code);
            }
        };

        return new WidgetContentRssReportViewFactory(getContext(), (ReportRssWidgetBlockModel)model, contentArea, listener);
    }

    /**
     * 共通機能ファクトリ取得
     *
     * @param model モデル
     * @return ファクトリ
     */
    protected WidgetContentCommonViewFactory getWidgetContentCommonViewFactory(ContentBlockModel model) {
        // Unlike the other factories, this one is built without a link listener.
        return new WidgetContentCommonViewFactory(getContext(), (CommonWidgetBlockModel)model, contentArea);
    }

    /**
     * インフォメーションファクトリ取得
     *
     * @param model モデル
     * @return ファクトリ
     */
    protected WidgetInformationViewFactory getWidgetInformationViewFactory(ContentBlockModel model ) {

        WidgetContentViewFactory.WidgetContentListener listener = new WidgetContentViewFactory.WidgetContentListener() {
            @Override
            public void onClickLink(PageInfo info, int code) {
                widgetOnClickLink(info, code);
            }
        };

        return new WidgetInformationViewFactory(getContext(), (InformationWidgetBlockModel)model, contentArea, listener);
    }


    /**
     * 統合リンクファクトリ取得
     *
     * @param model モデル
     * @return ファクトリ
     */
    protected WidgetContentViewFactory getWidgetUnitedWebLinkViewFactory( ContentBlockModel model) {

        WidgetContentViewFactory.WidgetContentListener listener = new WidgetContentViewFactory.WidgetContentListener() {

            @Override
            public void onClickLink(PageInfo info, int code) {
                widgetOnClickLink(info, code);
            }
        };

        UnitedWebLinkWorker worker = new UnitedWebLinkWorker();

        // The stored widget's panel_visible flag picks either the panel factory, which takes the
        // model uncast, or the list factory, which needs a UnitedWebLinkWidgetBlockModel.
        if (worker.getWidgetByContentId(model.contentId).panel_visible) {
            return new WidgetUnitedWebLinkPanelViewFactory(getContext(), model, contentArea, listener);
        } else {
            return new WidgetUnitedWebLinkViewFactory(getContext(), (UnitedWebLinkWidgetBlockModel)model, contentArea, listener);
        }

    }

    /**
     * ウェブリンクファクトリ取得
     *
     * @param model モデル
     * @return ファクトリ
     */
    protected WidgetWebLinkViewFactory getWidgetWebLinkViewFactory(final ContentBlockModel model) {
        // Copied to a final local so the anonymous click listener can capture it.
        final int content_id = model.contentId;

        // The detail button is hidden; the whole block handles taps through the listener below.
        headerMoreButtonTextView.setVisibility(View.GONE);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLinkWorker worker = new WebLinkWorker();

                // The links are read at tap time, so the result reflects the stored data then, not
                // when the model was set.
                List<WebLinkEntity> items = worker.getByContentId(content_id);
                if (items == null || items.isEmpty()) {
                    // ウェブリンクが登録されていない場合
                    PageInfo info = new PageInfo(-1, content_id);
                    // With no stored link, a PageInfo built with -1 and the content id is sent as
                    // a modal.
                    widgetOnClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                } else {
                    // ウェブリンク
                    WebLinkEntity entity = items.get(0);
                    // Only the first stored link is used. External links open through BaseActivity
                    // with its dialog flag, URL and a message that falls back to an empty string
                    // when null; in any other context the tap does nothing.
                    if (entity.items.external) {
                        // 外部ブラウザ起動
                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity)getContext()).urlOpenAlsoWithDialog(
                                    entity.items.external_dialog_visible,
                                    entity.items.url,
                                    entity.items.external_dialog_message != null ?
                                            entity.items.external_dialog_message : "");
                        }
                    } else {
                        // 内部ウェブビュー起動
                        PageInfo info = new PageInfo(40, content_id);
                        // Non-external links send a PageInfo built with 40 and the content id as a
                        // modal.
                        widgetOnClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                    }
                }

            }
        });

        WidgetContentViewFactory.WidgetContentListener listener = new WidgetContentViewFactory.WidgetContentListener() {
            @Override
            public void onClickLink(PageInfo info, int code) {
                widgetOnClickLink(info, code);
            }
        };

        return new WidgetWebLinkViewFactory(getContext(), (WebLinkWidgetBlockModel)model, contentArea, listener);
    }

    /**
     * Webページファクトリ取得
     *
     * @param model モデル
     * @return ファクトリ
     */
    protected WidgetWebPageViewFactory getWidgetWebPageViewFactory(final ContentBlockModel model) {
        final int content_id = model.contentId;

        headerMoreButtonTextView.setVisibility(View.GONE);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageWorker worker = new WebPageWorker();

                // Only whether a page exists for the content id is checked: a missing page sends
                // -1, an existing one 41, each with the content id and as a modal.
                if (worker.getByContentId(content_id) == null) {
                    // webページが登録されていない場合
                    PageInfo info = new PageInfo(-1, content_id);
                    widgetOnClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                } else {
                    // webページ
                    // 内部ウェブビュー起動
                    PageInfo info = new PageInfo(41, content_id);
                    widgetOnClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });

        WidgetContentViewFactory.WidgetContentListener listener = new WidgetContentViewFactory.WidgetContentListener() {
            @Override
            public void onClickLink(PageInfo info, int code) {
                widgetOnClickLink(info, code);
            }
        };

        return new WidgetWebPageViewFactory(getContext(), (WebPageBlockModel)model, contentArea, listener);
    }


    /**
     * ウィジェットのリンク押下時リスナ処理
     * @param info    遷移先情報
     * @param code    リンク種別コード
     */
    protected void widgetOnClickLink(PageInfo info, int code) {
        // With no listener the tap is dropped; otherwise info is changed in place, taking this
        // block's isDigest as isSourceDigest before it is forwarded.
        if (listener != null) {
            info.isSourceDigest = isDigest;
            listener.onClickLink(info, code);
        }
    }

    /**
     * ヘッダタイトル表示設定
     *
     * @param value trueで表示,falseで非表示
     */
    protected void setIsHeaderVisible(boolean value) {
        // The null check makes this a no-op when called before init has set the header.
        if (widgetHeader != null) {
            if (value) {
                // タイトルバー表示
                widgetHeader.setVisibility(View.VISIBLE);
            } else {
                // タイトルバー非表示
                widgetHeader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ヘッダクリック設定
     *
     * @param value trueでクリック有効,falseでクリック無効
     */
    @SuppressWarnings("deprecation")
    protected void setIsHeaderClick(boolean value) {
        if (widgetHeader != null) {
            // True clears the listener, makes the header non-clickable so taps pass to the
            // enclosing view, and gives it the theme's selectable background; false installs an
            // empty listener so the header absorbs taps, and removes the background.
            if (value) {
                widgetHeader.setOnClickListener(null);
                // Needed after setOnClickListener(null), because Android's setOnClickListener
                // marks the view clickable even for a null listener.
                widgetHeader.setClickable(false);

                TypedArray array = getContext().obtainStyledAttributes(new int[] { R.attr.selectableItemBackground });
                widgetHeader.setBackground(array.getDrawable(0));
                // The TypedArray is recycled right after its drawable is read, as the framework
                // requires.
                array.recycle();
            } else {
                widgetHeader.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                widgetHeader.setBackground(null);
            }
        }
    }

    /**
     * ヘッダMoreボタン設定
     *
     * @param value trueでボタン表示,falseでボタン非表示
     */
    protected void setIsHeaderMore(boolean value) {
        // The null check makes this a no-op before init; GONE hides the button without leaving
        // space for it.
        if (headerMoreButtonTextView != null) {
            if (value ) {
                // タイトルバー＞詳細ボタン表示
                headerMoreButtonTextView.setVisibility(View.VISIBLE);
            } else {
                // タイトルバー＞詳細ボタン非表示
                headerMoreButtonTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ウィジット全体の表示・非表示設定
     *
     * @param value trueで表示,falseで非表示
     */
    protected void displayWidget(boolean value) {
        // Looks the layout up by id on each call; it is the view also held in contentBaseLayout,
        // so GONE hides the whole widget, header included.
        if (value) {
            // 表示
            findViewById(R.id.content_base_layout).setVisibility(View.VISIBLE);
        } else {
            // 非表示
            findViewById(R.id.content_base_layout).setVisibility(View.GONE);
        }
    }

    /**
     * デフォルトのClickListener設定
     */
    protected void setDefaultOnClickListener() {
        // コンテンツ枠のクリックを無効化
        contentArea.setOnClickListener(null);
        // Must follow setOnClickListener(null), since that call alone leaves the area clickable
        // and it would still absorb taps.
        contentArea.setClickable(false);
    }
}
