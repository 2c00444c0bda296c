/*
 * Menu screen with two themed buttons for opening an event directly, one by QR code and one by
 * access key. Each button builds a PortalEventDirectAccessPageInfo with 19 and this content id,
 * differing only in the page type, and hands it to portalPageChange. onCreateView attaches the
 * content info title and then calls initView, which colors the buttons, titles and arrows from the
 * theme.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.portal.PortalEventDirectAccessPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

/**
 * ポータル>イベントダイレクトアクセス
 */
public class PortalEventDirectAccessFragment  extends ContentsBaseFragment {

    // regionフィールド
    /** ログ出力用タグ */
    private static final String TAG = PortalEventDirectAccessFragment.class.getSimpleName();
    // endregion

    public static PortalEventDirectAccessFragment newInstance(int contentId) {
        PortalEventDirectAccessFragment fragment = new PortalEventDirectAccessFragment();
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

        View rootView = inflater.inflate(R.layout.content_direct_access, null);
        contentsArea.addView(rootView);
        // The title is taken from the content info for this id, before the view is initialized.
        attachPortalContentInfoTitle(contentId);
        initView(view);
        return view;
    }

    @Override
    protected int getModuleId() {
        return 11;
    }

    /**
     * Viewの初期化処理
     *
     * @param view 画面のViewオブジェクト
     */
    protected void initView(final View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        // ボタンの色付け
        RelativeLayout qrcodeButton = view.findViewById(R.id.direct_access_qrcode);
        // SRC_ATOP paints the theme main color only over the drawable's opaque pixels, so the
        // button keeps its shape while taking the theme color.
        qrcodeButton.getBackground().setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
        qrcodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PortalPageInfo pageInfo;
                // 19 equals the module id returned by
                // PortalEventDirectAccessKeyFragment.getModuleId. The PageType argument is what
                // selects the QR code page.
                pageInfo = new PortalEventDirectAccessPageInfo(19, contentId, PortalEventDirectAccessPageInfo.PageType.QrCode);
                portalPageChange(pageInfo);
            }
        });

        RelativeLayout keyButton = view.findViewById(R.id.direct_access_key);
        keyButton.getBackground().setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
        keyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PortalPageInfo pageInfo;
                // Same module id and content id as the QR button; only the AccessKey page type
                // differs.
                pageInfo = new PortalEventDirectAccessPageInfo(19, contentId, PortalEventDirectAccessPageInfo.PageType.AccessKey);
                portalPageChange(pageInfo);
            }
        });

        // textのテーマカラー設定
        TextView qrcode_title = view.findViewById(R.id.direct_access_qrcode_title);
        // The button titles take the theme main text color, so they contrast with the main-color
        // button background.
        qrcode_title.setText(R.string.direct_access_qrcode_title);
        qrcode_title.setTextColor(themeColor.main.text);
        TextView key_title = view.findViewById(R.id.direct_access_key_title);
        key_title.setText(R.string.direct_access_key_title);
        key_title.setTextColor(themeColor.main.text);

        // 矢印の色
        ImageView qrcode_arrow = view.findViewById(R.id.direct_access_qrcode_arrow);
        // The arrows get the same text color as the titles.
        qrcode_arrow.setColorFilter(themeColor.main.text);

        ImageView keyArrow = view.findViewById(R.id.direct_access_key_arrow);
        keyArrow.setColorFilter(themeColor.main.text);
    }

}
