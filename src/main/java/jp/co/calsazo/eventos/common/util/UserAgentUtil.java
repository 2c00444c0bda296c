/*
 * Builds the app's HTTP user agent once and publishes it through the http.agent system property,
 * which get then reads back. The value is the WebView default user agent, then a |, then these
 * slash-separated fields: device, OS name, OS release, a fixed app version, the default locale and
 * the configured app language code.
 */
package jp.co.calsazo.eventos.common.util;

import android.os.Build;
import android.webkit.WebView;

import java.util.Locale;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;

/**
 * UserAgent生成ユーティリティ
 */
public class UserAgentUtil {
	//region Static	
	private static final String TAG = UserAgentUtil.class.getSimpleName();

	/** USERAGENTを作成済みかどうか */
	private static boolean isCreate = false;
	//endregion
	//region Public Method
	
	/**
	 * ユーザーエージェントの取得
	 * @return String
	 */
	public static String get() {
		// 未作成時は作成
		if(!isCreate) create();
		// Read from the system property rather than a field, so this returns whatever http.agent
		// currently holds.
		return System.getProperty("http.agent");
	}
	
	/**
	 * ユーザーエージェントの作成
	 */
	public static void create() {
		DebugLog.d(TAG, "Create");
		// WebViewからUserAgentを取得
		String sdkUserAgent = new WebView(ApplicationController.getInstance()).getSettings().getUserAgentString();		
		// UserAgentへプロパティ追加
		StringBuilder customUserAgent = new StringBuilder(sdkUserAgent);
		// | セパレータ
		customUserAgent.append("|");
		//機種
		customUserAgent.append(Build.DEVICE);
		customUserAgent.append("/");
		//OS
		customUserAgent.append("Android");
		customUserAgent.append("/");
		//OSバージョン
		customUserAgent.append(Build.VERSION.RELEASE);
		customUserAgent.append("/");
		//アプリバージョン
		customUserAgent.append("1.0.0");
		customUserAgent.append("/");
		//Locale
		customUserAgent.append(Locale.getDefault());
		customUserAgent.append("/");
		//app_language
        customUserAgent.append(EVLanguage.getLanguageConfigurationWithTray(ApplicationController.getInstance()).code);
		// プロパティへ設定
		System.setProperty("http.agent",customUserAgent.toString());
		// Set only after the property is written, so if any step above throws, the next get tries
		// to build it again.
		isCreate = true;
	}
	//endregion
}
