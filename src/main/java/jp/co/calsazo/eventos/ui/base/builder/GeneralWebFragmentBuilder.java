/*
 * Collects settings for a GeneralWebFragment through chained setters and writes them into its
 * argument Bundle in build(). The fragment is set up either from a URL or from a content id. The
 * model, which holds the title and HTML body, is attached only when one of its setters was called.
 * Setters can be called in any order before build, and each returns the builder itself. The Bundle
 * keys are plain string literals written here.
 */
package jp.co.calsazo.eventos.ui.base.builder;

import android.os.Bundle;

import jp.co.calsazo.eventos.model.GeneralWebModel;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class GeneralWebFragmentBuilder {
    private boolean isUrl = false;
    private boolean isShare = false;
    private String url = "";
    private String urlTitle = null;
    private boolean cssFlag = false;
    private String cssOverWrite = "";
    /**
     * The model is always created. setContentId writes into it but does not set useModel, so a
     * content id on its own does not attach the model.
     */
    private GeneralWebModel model = new GeneralWebModel();
    private boolean closeButtonVisiblity = true;
    private boolean historyButtonEnable = true;

    /**
     * Turned on only by setContentTitle or setHtmlBody.
     */
    private boolean useModel = false;

    private int contentId;

    public GeneralWebFragmentBuilder() {
    }

    /**
     * Webviewナビゲーションバーのタイトル指定
     */
    public GeneralWebFragmentBuilder setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
        return this;
    }


    /**
     * 共有ボタンフラグ
     */
    public GeneralWebFragmentBuilder setIsShare(boolean isShare) {
        this.isShare = isShare;
        return this;
    }

    /**
     * URLを指定してWebviewを表示する際にURLをセットする
     * もし指定しなかった場合、html文字列をWebviewに指定する
     */
    public GeneralWebFragmentBuilder setUrl(String url) {
        // isUrl turns true even for an empty string. For example, setUrl("") leads build to write
        // ARGS_KEY_IS_URL as true but then take the content-id branch.
        this.isUrl = true;
        this.url = url;
        return this;
    }

    /**
     * パネル番号を設定する
     */
    public GeneralWebFragmentBuilder setContentId(int contentId) {
        this.contentId = contentId;
        this.model.contentId = contentId;
        return this;
    }

    /**
     * NavigationBar表示用タイトル
     */
    public GeneralWebFragmentBuilder setContentTitle(String contentTitle) {
        useModel = true;
        this.model.contentTitle = contentTitle;
        return this;
    }

    /**
     * htmlBody
     */
    public GeneralWebFragmentBuilder setHtmlBody(String htmlBody) {
        useModel = true;
        this.model.htmlBody = htmlBody;
        return this;
    }

    /**
     * クローズボタン表示フラグ
     *
     * デフォルトtrue
     */
    public GeneralWebFragmentBuilder setCloseButtonVisiblity(boolean closeButtonVisiblity) {
        this.closeButtonVisiblity = closeButtonVisiblity;
        return this;
    }

    /**
     * 履歴ボタンの表示フラグ
     *
     * デフォルトtrue
     */
    public GeneralWebFragmentBuilder setHistoryButtonEnable(boolean historyButtonEnable) {
        this.historyButtonEnable = historyButtonEnable;
        return this;
    }

    /**
     * 各Webviewのデフォルト型であるcssを指定する
     * setから上書きするやつ
     * @param cssOverWrite 上書きするcss
     * @param cssFlag trueの場合cssを上書きする。
     */
    public GeneralWebFragmentBuilder setCssOverWrite(String cssOverWrite, boolean cssFlag) {
        this.cssOverWrite = cssOverWrite;
        this.cssFlag = cssFlag;
        return this;
    }

    /**
     * 設定内容を引数にセットしたGeneralWebFragmentを生成する
     */
    public GeneralWebFragment build() {
        GeneralWebFragment generalWebFragment = new GeneralWebFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("ARGS_KEY_IS_URL", isUrl);
        // URL mode needs both the flag and a non-empty url. A urlTitle, when given, is stored
        // together with ARGS_KEY_IS_FIXED_TITLE set to true.
        if(isUrl && !url.isEmpty()) {
            bundle.putString("ARGS_KEY_URL", url);
            bundle.putBoolean("ARGS_KEY_IS_SHARE", isShare);
            if(urlTitle != null) {
                bundle.putString("ARGS_KEY_TITLE", urlTitle);
                bundle.putBoolean("ARGS_KEY_IS_FIXED_TITLE", true);
            }
        } else {
            bundle.putInt("content_id", contentId);
            // In content-id mode, sharing is written as false whatever setIsShare received.
            bundle.putBoolean("ARGS_KEY_IS_SHARE", false);
        }

        if(useModel) {
            bundle.putSerializable("ARGS_KEY_MODEL", model);
        }

        // Calling setCssOverWrite with false stores the string but leaves ARGS_KEY_CSS out of the
        // Bundle.
        if(cssFlag) {
            bundle.putString("ARGS_KEY_CSS", cssOverWrite);
        }

        // These two flags are always written and default to true when their setters are not
        // called.
        bundle.putBoolean("ARGS_KEY_IS_CLOSE_BUTTON_VISIBLITY", closeButtonVisiblity);
        bundle.putBoolean("ARGS_KEY_IS_HISTORY_BUTTON_ENABLE", historyButtonEnable);

        // The arguments are attached before the fragment is returned, so it holds them from
        // creation.
        generalWebFragment.setArguments(bundle);

        return generalWebFragment;
    }
}
