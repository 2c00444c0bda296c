/*
 * Shows a live stream's HTML description in a web view. newInstance stores the HTML in the
 * fragment arguments, onCreate reads it back, and initView loads it after calling
 * setIsExternal(true). When the HTML is null or empty, the view is left without content.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.view.GeneralWebView;

public class LiveStreamDescriptionFragment extends BaseFragment {
  private static final String ARGS_KEY_HTML = "ARGS_KEY_HTML";

  private GeneralWebView webView;

  private String html;

  public LiveStreamDescriptionFragment() {
  }

  public static LiveStreamDescriptionFragment newInstance(String html) {
    LiveStreamDescriptionFragment fragment = new LiveStreamDescriptionFragment();
    Bundle args = new Bundle();
    args.putString(ARGS_KEY_HTML, html);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    // Arguments are absent when the public constructor is used instead of newInstance; html then
    // stays null and nothing is loaded.
    if (args != null) {
      html = args.getString(ARGS_KEY_HTML);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.content_live_stream_detail, null);

    view.setBackgroundColor(getThemeColor().background.base);

    initView(view);
    return view;
  }

  private void initView(View view) {
    webView = (GeneralWebView) view.findViewById(R.id.live_stream_detail_web_view);
    // Set before the empty check, so the flag applies even when no HTML is loaded.
    webView.setIsExternal(true);
    if (StringUtil.nullOrEmpty(html)) {
      return;
    }
    webView.setHtml(html);
  }
}
