/*
 * Shows a web page in a WebView as a tab of event content. newInstance stores the URL and an ad
 * flag in the fragment arguments, onCreate reads them back into fields, and onCreateView loads the
 * page and, when ads are shown, reserves room at the bottom for the banner.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

/**
 * SNSフラグメント
 *
 * @see ContentsBaseFragment
 */
public class SnsTabFragment extends ContentsBaseFragment {

    private static String TAG = SnsTabFragment.class.getSimpleName();

	/**
	 * newInstance and onCreate must use these same keys, or the values are lost between them.
	 */
	private static final String ARGS_KEY_SNS_URL = "ARGS_KEY_SNS_URL";
	private static final String ARGS_KEY_ADS_DISPLAY = "ARGS_KEY_ADS_DISPLAY";

	private String sns_url;
	private boolean adsDisplay;

	/**
	 * SNSフラグメント生成
	 */
	public static SnsTabFragment newInstance(String url, boolean adsDisplay) {
		SnsTabFragment fragment = new SnsTabFragment();

		Bundle args = new Bundle();
		args.putString(ARGS_KEY_SNS_URL, url);
		args.putBoolean(ARGS_KEY_ADS_DISPLAY, adsDisplay);
		// Values kept in the arguments Bundle survive the system recreating the fragment, because
		// onCreate reads them back each time.
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			// A missing key gives an empty URL; if there are no arguments at all, sns_url stays
			// null and adsDisplay stays false.
			sns_url = args.getString(ARGS_KEY_SNS_URL, "");
			adsDisplay = args.getBoolean(ARGS_KEY_ADS_DISPLAY, false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.content_sns_tab_webview, container, false);

        WebView webView = (WebView) rootView.findViewById(R.id.sns_tab_webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(sns_url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.clearCache(true);

        // Left, top and right margins are copied from the WebView's current params, and only the
        // bottom one is replaced by the banner height in pixels.
        if (adsDisplay) {
			// web部分の広告分に対してのレイアウト調整
	        ViewGroup.MarginLayoutParams params =
	                (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
	
	        // 下側に広告バナー分のマージンを設定する。
	        params.setMargins(params.leftMargin, params.topMargin,
	                params.rightMargin, getResources().getDimensionPixelSize(R.dimen.ads_banner_height));
	
	        // 設定したレイアウトをビューにも設定する。
	        rootView.setLayoutParams(params);
        }

        return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * モジュールID取得
	 */
	@Override
	protected int getModuleId() {
		// Fixed module ID reported to the base class.
		return 16;
	}
}
