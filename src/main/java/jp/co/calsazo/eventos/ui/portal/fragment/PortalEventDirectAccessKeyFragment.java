/*
 * Six-digit access key pad. The number field holds the typed digits, and the six check marks in
 * checkLayout show how many have been entered. A digit tap appends to number until six digits are
 * reached, then sends PortalEventAccessKeyApi under a screen lock. Success opens the event and
 * closes this screen. A 422 failure vibrates, shakes the marks and clears the input; any other
 * failure shows a dialog and clears the input. Cancel removes the last digit. displayMark requires
 * the six check views that initView creates, so initView must run before any mark update.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.portal.PortalEventAccessKeyApi;
import jp.co.calsazo.eventos.common.util.VibrateUtil;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.DirectAccessCancelView;
import jp.co.calsazo.eventos.ui.base.view.DirectAccessCheckView;
import jp.co.calsazo.eventos.ui.base.view.DirectAccessNumberView;

/**
 * ポータル>アクセスキー
 */
public class PortalEventDirectAccessKeyFragment extends ContentsBaseFragment{

    // regionフィールド
    /** ログ出力用タグ */
    private static final String TAG = PortalEventDirectAccessKeyFragment.class.getSimpleName();
    /** アクセスキー文字数 */
    private static final int ACCESS_KEY_LENGTH = 6;
    /** 数字ボタンの間隔表示の境目となる番号 */
    private static final int ACCESS_KEY_SPACE_NONE_NUMBER = 3;
    /** 現在入力されている数字 */
    private String number = "";
    // チェックマークエリア
    private LinearLayout checkLayout;

    /**
     * The id goes into the arguments bundle so the framework keeps it if it re-creates the
     * fragment.
     */
    public static PortalEventDirectAccessKeyFragment newInstance(int contentId) {
        PortalEventDirectAccessKeyFragment fragment = new PortalEventDirectAccessKeyFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("content_id", contentId);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.content_direct_access_key, null);
        contentsArea.addView(rootView);
        initView(view);
        return view;
    }

    @Override
    protected int getModuleId() {
        return 19;
    }

    /**
     * Viewの初期化処理
     *
     * @param view 画面のViewオブジェクト
     */
    protected void initView(final View view) {
        // タブの背景色変更
        contentsArea.setBackgroundColor(getThemeColor().sub.base);

        // タイトルのテーマカラー設定
        getTitleBar().setTitle(getResources().getString(R.string.direct_access_key_title));

        // Views are looked up in contentsArea, where onCreateView added the inflated key layout.
        TextView key_title = (TextView)contentsArea.findViewById(R.id.direct_access_key_title);
        key_title.setTextColor(getThemeColor().sub.text);


        // 入力数字表示バーの生成
        checkLayout = (LinearLayout)contentsArea.findViewById(R.id.direct_access_key_checked_area);

        // Exactly ACCESS_KEY_LENGTH check views are added. displayMark casts child i for each i
        // below that length, so it relies on this count.
        for(int i = 0; i < ACCESS_KEY_LENGTH; ++i) {
            checkLayout.addView(new DirectAccessCheckView(getContext()));
        }

        // 数字ボタンの生成
        GridLayout layout = (GridLayout)contentsArea.findViewById(R.id.direct_access_key_button_area);

        // Buttons 1 to 9 are added in grid order. visibleSpace is false for 1 to 3 and true from 4
        // on; for example, i=3 gives false and i=4 gives true.
        for(int i = 1; i <= 9; ++i) {
            DirectAccessNumberView number = new DirectAccessNumberView(getContext());

            number.setNumber(i);
            // スペースが必要な場合は空白を追加
            number.visibleSpace(i > ACCESS_KEY_SPACE_NONE_NUMBER);
            number.setOnClickListener(new NumberOnClickListener());

            layout.addView(number);
        }

        // 間隔空けのためのスペースViewを追加
        View spaceView = new View(getContext());
        // The spacer goes into the child order between 9 and 0, so 0 and the cancel button follow
        // it in the grid.
        spaceView.setVisibility(View.GONE);
        layout.addView(spaceView);

        // 0 is added after the nine digits and the spacer, and it shares the same digit listener.
        DirectAccessNumberView zero = new DirectAccessNumberView(getContext());
        zero.setNumber(0);
        zero.setOnClickListener(new NumberOnClickListener());
        layout.addView(zero);

        // Cancel is the last child of the grid.
        DirectAccessCancelView cancel = new DirectAccessCancelView(getContext());
        cancel.setOnClickListener(new CancelOnClickListener());
        layout.addView(cancel);
    }

    /**
     * 画面再開時の処理
     */
    @Override
    public void onResume() {
        super.onResume();

        // Marks are redrawn from the kept number, so they match the input after the screen
        // resumes.
        displayMark();
    }
    // endregion

    // region private method
    /**
     * 入力内容を初期化
     */
    private void resetMark() {
        // Clearing number and redrawing sets all six marks to unchecked.
        number = "";
        displayMark();
    }

    /**
     * 現在入力されている文字数分のマークを表示
     */
    private void displayMark() {
        // 入力済みの文字数分だけマークをチェック状態にする
        int size = ACCESS_KEY_LENGTH;
        // A mark is checked while its index is below the typed length. For example, with number
        // "123", marks 0 to 2 are checked and marks 3 to 5 are not.
        for(int i = 0; i < size; ++i) {
            boolean isChecked = (i < number.length());
            ((DirectAccessCheckView)checkLayout.getChildAt(i)).checked(isChecked);
        }
    }
    // endregion

    /**
     * キャンセルボタンを押した時のアクション
     */
    private class CancelOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View view) {
            // With empty input the tap changes nothing except redrawing the marks.
            if(number.length() != 0) {
                // Drops the last digit; for example, "1234" becomes "123".
                number = number.substring(0, number.length() - 1);
            }
            displayMark();
        }
    }

    /**
     * 数字ボタンを押した時のアクション
     */
    private class NumberOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View view) {
            // 6桁に達していない場合は処理
            if(number.length() < ACCESS_KEY_LENGTH) {
                // 入力された数字を取得
                DirectAccessNumberView param = (DirectAccessNumberView)view;
                // The digit text comes from the tapped button view, so this listener works only on
                // DirectAccessNumberView buttons.
                number += param.getNumberString();
                // 入力された数字が6字に達したらAPI通信
                if(number.length() == 6) {
                    // The lock blocks further input while the request is pending. Each of the
                    // three listeners releases it first.
                    setScreenLock(true);
                    new PortalEventAccessKeyApi(number)
                            .setSuccessListener(apiResponce -> {
                                setScreenLock(false);
                                final PortalEventEntity event = (PortalEventEntity) apiResponce;
                                // Opens the event from the response. onBackPressed then removes
                                // this key screen; the cast requires the host to be a
                                // BaseActivity, and the null check skips it once the fragment is
                                // detached.
                                moveEvent(event.id);
                                if (getContext() != null) ((BaseActivity) getContext()).onBackPressed();
                            })
                            .setFailureListener422(apiResponce -> {
                                setScreenLock(false);
                                // The vibration and shake signal a rejected key. resetMark then
                                // clears all six digits so the user starts over.
                                VibrateUtil.shortVibrate(getContext());
                                checkLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
                                resetMark();
                            })
                            .setFailureListener(apiResponce -> {
                                setScreenLock(false);
                                // Other failures show the response's title and message, then clear
                                // the input.
                                displaySimpleDialog(apiResponce.title, apiResponce.message);
                                resetMark();
                            })
                            .send();
                }
            }
            // Runs on every tap. On the sixth digit it checks all marks while the request is
            // pending; once six digits are stored, further taps only redraw.
            displayMark();
        }
    }

}
