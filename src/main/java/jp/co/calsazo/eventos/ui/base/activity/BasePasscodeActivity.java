/*
 * Base for the passcode login screen. onCreate lets the subclass choose portal mode and language,
 * sets the layout, then fills it from the passcode record returned by the subclass's worker. The
 * record's optional fields control the hint, the description text, the background, logo and banner
 * images, and a banner link passed to urlOpenAlsoWithDialog with its dialog flag and message. The
 * login button stays disabled until the code field holds text; pressing it goes to the subclass's
 * onClick, which can report a wrong code with errorMessage. Subclasses also supply the file loader
 * used for every image.
 */
package jp.co.calsazo.eventos.ui.base.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.db.base.entity.PasscodeEntity;
import jp.co.calsazo.eventos.db.base.worker.PasscodeWorkerInterface;
import jp.co.calsazo.eventos.page.event.PageInfo;

/**
 * パスコードログイン用アクティビティです。
 */
public abstract class BasePasscodeActivity extends BaseActivity
        implements Button.OnClickListener {

    protected PageInfo pageInfo = null; //渡されるPageInfo
    protected PasscodeWorkerInterface passcodeWorker; //ログインDB用クラス
    protected PasscodeEntity passcodeEntity; //ログインDB情報
    protected FileLoader fileLoader; //ログイン画面の画像処理系

    protected Button btnLogin; //決定ボタン
    protected EditText inputCode; //コード入力テキストフィールド
    protected TextView textLogin; //ログイン下に敷く文言
    protected ImageView bannarImage; //バナー画像
    protected ImageView backImage; //背景画像
    protected ImageView logoImage; //ロゴ画像

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Both hooks run before setContentView, so their settings are in place when the layout is
        // inflated.
        settingIsPortal();
        settingLnguageSetting();
        setContentView(R.layout.activity_passcode);
        findViewById(R.id.passcode_activity).setBackgroundColor(getThemeColor().background.base);
        passcodeWorker = getPasscodeWorker();
        // The record must not be null: every step below reads its fields without a check.
        passcodeEntity = passcodeWorker.get();
        fileLoader = getFileloader();

        btnLogin = (Button)findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        // The text watcher below re-enables the button once the field holds any text.
        enabledButton(false); //最初はボタン無効化

        inputCode = (EditText)findViewById(R.id.passcode_inputcode);
        // With no placeholder, the hint from the layout is kept.
        if(passcodeEntity.placeholder != null) {
            inputCode.setHint(passcodeEntity.placeholder);
        }
        //入力欄からフォーカスが外れた時にキーボードを閉じる
        inputCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });

        //コード入力に変化が起きた時のリスナー
        inputCode.addTextChangedListener(new TextWatcher(){
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Only an empty string disables the button; a code made of spaces counts as input.
                if(s.toString().isEmpty()) {
                    enabledButton(false);
                }else{
                    enabledButton(true);
                }
            }
        });


        textLogin = (TextView)findViewById(R.id.login_text);
        if(passcodeEntity.description != null) {
            textLogin.setText(passcodeEntity.description);
            // The white text colour is applied only together with a description.
            textLogin.setTextColor(getResources().getColor(R.color.base_white));
        }
        backImage = (ImageView)findViewById(R.id.passcode_backimage);
        // Each image loads only when both the image record and its file are present; otherwise the
        // view keeps its layout content.
        if(passcodeEntity.background_image != null && passcodeEntity.background_image.file != null) {
            fileLoader.loadServiceImage(passcodeEntity.background_image.file, backImage);
        }
        logoImage = (ImageView)findViewById(R.id.passcode_logoimage);
        if(passcodeEntity.main_image != null && passcodeEntity.main_image.file != null) {
            fileLoader.loadServiceImage(passcodeEntity.main_image.file, logoImage);
        }
        bannarImage = (ImageView)findViewById(R.id.passcode_banner);
        // The banner is made visible only when it is flagged visible and has a file to load.
        if(passcodeEntity.banner_image != null
                && passcodeEntity.banner_visible
                && passcodeEntity.banner_image.file != null){
            bannarImage.setVisibility(View.VISIBLE);
            fileLoader.loadServiceImage(passcodeEntity.banner_image.file, bannarImage);
        }

        //バナーリンクのクリックイベントを設定
        if(passcodeEntity.banner_link_url != null){
            bannarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null dialog message is replaced by an empty string before the link is
                    // opened.
                    String dialogMessage = "";
                    if(passcodeEntity.banner_link_dialog_message != null){
                        dialogMessage = passcodeEntity.banner_link_dialog_message;
                    }
                    urlOpenAlsoWithDialog(passcodeEntity.banner_link_dialog_visible , passcodeEntity.banner_link_url, dialogMessage);
                }
            });
        }
    }

    /**
     * Adds nothing to the parent's onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * キーボードを非表示にします。
     * @param view
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * パスコードエラーを通知します。
     */
    protected void errorMessage() {

        // The OK button has no action of its own; pressing it or cancelling both just dismiss the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.passcode_error_title)
                .setMessage(R.string.passcode_error_detail)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void  onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * ログイン画面のloginボタンを設定します。
     * @param b trueは、選択できる状態のボタンを表します。
     */
    protected void enabledButton(boolean b){

        btnLogin.setEnabled(b);
        // The same selector drawable is tinted per state: theme main.base when enabled,
        // main.subColor when disabled. SRC_ATOP colours only its non-transparent pixels, and the
        // text colour is main.text in both states.
        Drawable btnImage = getResources().getDrawable(R.drawable.passcode_login_button_selector);

        if(b){ // 使用可能時
            btnImage.setColorFilter(getThemeColor().main.base, PorterDuff.Mode.SRC_ATOP);
            btnLogin.setBackground(btnImage);
        }else { // 使用不可時
            btnImage.setColorFilter(getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);
            btnLogin.setBackground(btnImage);
        }
        btnLogin.setTextColor(getThemeColor().main.text);
    }

    /**
     * 言語設定
     */
    protected abstract void settingLnguageSetting();

    /**
     * ポータルかどうか判定
     */
    protected abstract void settingIsPortal();

    /**
     * ログインDBのWorkerを取得します。
     * @return
     */
    protected abstract PasscodeWorkerInterface getPasscodeWorker();

    /**
     * ファイルローダーを取得します。
     * @return
     */
    protected abstract FileLoader getFileloader();

    /**
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public abstract void onClick(View view);
}
