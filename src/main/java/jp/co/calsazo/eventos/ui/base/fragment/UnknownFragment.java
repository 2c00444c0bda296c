/*
 * Fills the content area of ContentsBaseFragment with a fixed no-result message coloured from the
 * theme. When the host is a BaseModalActivity, initView posts a delayed task that closes the modal
 * after a configured display time. The task checks getActivity first, so it does nothing if the
 * fragment has been detached by then.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.base.activity.BaseModalActivity;

public class UnknownFragment extends ContentsBaseFragment {

    private static String TAG = UnknownFragment.class.getSimpleName();

    protected TextView message;

    // region ライフサイクル

    /**
     * UnknownFragmentを返す
     *
     * @return UnknownFragment
     */
    public static UnknownFragment newInstance() {
        return new UnknownFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base view is built first because it supplies contentsArea, which the content layout
        // is added to.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        View contentView = inflater.inflate(R.layout.content_unknown, null);
        // コンテンツエリアに追加
        contentsArea.addView(contentView);

        // Runs after the content layout has been added, since it looks up the message view through
        // the view passed in.
        initView(view);

        return view;
    }
    // endregion ライフサイクル

    protected void initView(View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        message = (TextView) view.findViewById(R.id.content_unknown_message);
        message.setText(R.string.common_notification_no_result);
        message.setTextColor(getThemeColor().background.text);

        if (getActivity() instanceof BaseModalActivity) {
            // 一定時間表示後、モーダルを閉じます
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    // The fragment may have been detached before the delay ends; then there is no
                    // activity to close.
                    if (getActivity() == null) {
                        return;
                    }
                    ((BaseModalActivity) getActivity()).onClickCloseButton();
                }
            }, getResources().getInteger(R.integer.unknown_dialog_display_time));
        }
    }

    @Override
    protected int getModuleId() {
        // This screen has no module, so -1 is returned.
        return -1;
    }
}
