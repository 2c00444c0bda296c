/*
 * Shows a login screen with a title, a description, optional terms links and a list of accounts
 * the user can log in with, built by OpenIdLoginListAdapter. newInstance packs the content id and
 * two flags into the arguments, and onCreate reads the flags back. onCreateView inflates this
 * screen into the inherited main layout, then initView fills it from the inherited login entity
 * and theme colour. setUpTerms picks a portal or event terms worker by the inherited isPortal flag
 * and uses the stored record to decide which links appear. The OK button is hidden, so the user
 * acts through the list rows, the terms links and the cancel or skip button.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalTermsWorker;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalTermsPageInfo;
import jp.co.calsazo.eventos.ui.base.adapter.list.OpenIdLoginListAdapter;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;

//----------------------------------------------------------------------------------------
/**
 * OpenID.
 */
//----------------------------------------------------------------------------------------
public class LoginOpenIdFragment extends BaseLoginFragment {

    /**
     * Argument keys for the two button flags; newInstance stores the content id under the literal
     * key "content_id" instead of a constant here.
     */
    public static final String ARGS_KEY_ENABLE_SKIP = "enable_skip";
    public static final String ARGS_KEY_ENABLE_BACK = "enable_back";

    /** スキップボタンを表示するか */
    private boolean enableSkip = false;

    /** バックボタンを表示するか */
    private boolean enableBack = false;

    //------------------------------------------------------------------------------------------------
    /**
     * Instantiates a new Login open id fragment.
     */
    public LoginOpenIdFragment() {
        // Required empty public constructor
    }

    /**
     * Create new instance fragment.
     *
     * @param contentId the content id
     * @return the fragment
     */
    public static LoginOpenIdFragment newInstance(int contentId, boolean enableSkip, boolean enableBack) {
        // The flags go through the argument Bundle, which Android keeps when it re-creates the
        // fragment, and onCreate reads them back from there.
        LoginOpenIdFragment fragment = new LoginOpenIdFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putBoolean(ARGS_KEY_ENABLE_SKIP, enableSkip);
        args.putBoolean(ARGS_KEY_ENABLE_BACK, enableBack);
        fragment.setArguments(args);
        return fragment;
    }

    //------------------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both flags stay false, and initView then makes the cancel button
        // invisible.
        if (bundle != null) {
            enableSkip = bundle.getBoolean(ARGS_KEY_ENABLE_SKIP, false);
            enableBack = bundle.getBoolean(ARGS_KEY_ENABLE_BACK, false);
        }
    }

    //------------------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This screen's layout is added into mainLayout, which comes from the superclass view.
        // initView looks views up in the returned root, so it has to run after this inflation.
        inflater.inflate(R.layout.content_open_login, mainLayout);
        initView(view);
        return view;
    }

    //------------------------------------------------------------------------------------------------
    /**
     * Init view.
     *
     * @param view the view
     */
    private void initView(View view) {
        TextView titleTextView = view.findViewById(R.id.login_title_text_view);
        ImageView titleImageView = view.findViewById(R.id.login_title_image_view);
        // Text titles use the theme text colour and hide the image. Image titles load into the
        // image view and hide the text. Any other title type changes neither view, leaving both as
        // the layout sets them.
        if (entity.base.getTitleType() == LoginEntity.TitleType.Text) {
            titleTextView.setTextColor(themeColor.background.text);
            titleTextView.setText(entity.base.title_text);
            titleImageView.setVisibility(View.GONE);
        } else if (entity.base.getTitleType() == LoginEntity.TitleType.Image) {
            // Portal content and event content load service images through different FileLoader
            // subclasses, chosen by isPortal.
            FileLoader loader;
            if (isPortal) {
                loader = new PortalFileLoader();
            } else {
                loader = new EventFileLoader();
            }
            // With no title image, nothing is loaded but the text view is still hidden, so the
            // title area shows only the empty image view.
            if (entity.base.title_image != null) {
                loader.loadServiceImage(entity.base.title_image.file, titleImageView);
            }
            titleTextView.setVisibility(View.GONE);
        }

        TextView subTitleTextView = view.findViewById(R.id.login_sub_title_text_view);
        // The description uses the theme text colour at 0.7 alpha, so it looks dimmer than the
        // title.
        subTitleTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
        subTitleTextView.setText(entity.base.description);

        // setUpTerms looks up its views through the inherited view field, not through this
        // method's parameter.
        setUpTerms();

        // OKボタンは不要なので非表示にする
        okButton.setVisibility(View.INVISIBLE);

        // Cancelボタンの表示を設定する
        if (enableSkip) {
            // Skip takes precedence over back: when both flags are true, the button is labelled
            // skip.
            cancelButton.setText(R.string.login_skip);
            cancelButton.setVisibility(View.VISIBLE);
        } else if (enableBack) {
            cancelButton.setText(R.string.common_cancel);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            // With neither flag set, the button is INVISIBLE rather than GONE, so it still takes
            // up its place in the layout.
            cancelButton.setText(R.string.common_cancel);
            cancelButton.setVisibility(View.INVISIBLE);
        }

        // ログイン可能アカウントのリストを表示
        OpenIdLoginListAdapter adapter = new OpenIdLoginListAdapter(getContext(), contentId, entity, this, themeColor);
        // The adapter receives this fragment together with the content id, entity and theme
        // colour. Setting the divider height to 0 removes the lines between rows.
        ListView openIdListView = view.findViewById(R.id.open_id_list_view);
        openIdListView.setDividerHeight(0);
        openIdListView.setAdapter(adapter);
    }

    //------------------------------------------------------------------------------------------------
    /**
     * Set up terms.
     */
    private void setUpTerms() {
        // For bnid logins the whole terms container is hidden and no terms record is read.
        if (entity.base.isBnid()) {
            // bnidの場合も規約表示を消す
            view.findViewById(R.id.terms_container).setVisibility(View.GONE);
            return;
        }

        TermsEntity termsEntity;
        if (isPortal) {
            // get may return null, and the record's base may also be null; every later use checks
            // both before reading titles or switches.
            termsEntity = new PortalTermsWorker().get();
        } else {
            termsEntity = new TermsWorker().get();
        }
        // デフォルトの表示名を設定
        String termsTitle = getString(R.string.login_terms);
        String policyTitle = getString(R.string.login_privacy_policy);
        // 取得できていれば表示名を変更
        if (termsEntity != null && termsEntity.base != null) {
            // A stored title replaces the default string only when it is neither null nor empty.
            // For example, an empty title_terms keeps R.string.login_terms.
            if (!StringUtil.nullOrEmpty(termsEntity.base.title_terms)) {
                termsTitle = termsEntity.base.title_terms;
            }
            if (!StringUtil.nullOrEmpty(termsEntity.base.title_privacy)) {
                policyTitle = termsEntity.base.title_privacy;
            }
        }

        LinkButton termsTextView = view.findViewById(R.id.login_terms_text_view);
        termsTextView.setThemeColor(themeColor);
        termsTextView.setText(termsTitle);
        // Each link opens a terms page through pageChange or portalPageChange, matching isPortal.
        // The terms link uses TERMS_OF_USE and the privacy link uses PRIVACY_POLICY.
        addExclusiveClickableView(termsTextView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPortal) {
                    PortalTermsPageInfo portalTermsPageInfo = new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.TERMS_OF_USE);
                    portalPageChange(portalTermsPageInfo);
                } else {
                    TermsPageInfo termsPageInfo = new TermsPageInfo(TermsPageInfo.TermsPageType.TERMS_OF_USE);
                    pageChange(termsPageInfo);
                }
            }
        });

        LinkButton privacyTextView = view.findViewById(R.id.login_privacy_text_view);
        privacyTextView.setThemeColor(themeColor);
        privacyTextView.setText(policyTitle);
        addExclusiveClickableView(privacyTextView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPortal) {
                    PortalTermsPageInfo portalTermsPageInfo = new PortalTermsPageInfo(PortalTermsPageInfo.TermsPageType.PRIVACY_POLICY);
                    portalPageChange(portalTermsPageInfo);
                } else {
                    TermsPageInfo termsPageInfo = new TermsPageInfo(TermsPageInfo.TermsPageType.PRIVACY_POLICY);
                    pageChange(termsPageInfo);
                }
            }
        });

        TextView termsMessageTextView = view.findViewById(R.id.login_terms_message_view);
        termsMessageTextView.setTextColor(ColorUtil.addAlpha(this.themeColor.background.text, 0.7f));
        // The agreement message is always set, so it shows whenever the container stays visible.
        termsMessageTextView.setText(R.string.login_agree);

        // Both switches off hides the container. Privacy off hides only the privacy link, terms
        // off hides only the terms link, and both on shows both links. With no record the
        // container is hidden, even though the link titles were already set.
        if (termsEntity != null && termsEntity.base != null) {
            // Like the title check above, a record with a null base is treated as no record.
            if (!termsEntity.base.switch_privacy && !termsEntity.base.switch_terms) {
                // 規約のスイッチがどちらもFALSEの場合は表示しない
                view.findViewById(R.id.terms_container).setVisibility(View.GONE);
            } else {
                // もしスイッチがどちらか一方しかオンになっていない場合、オンになっているもののみを表示
                if (!termsEntity.base.switch_privacy) {
                    privacyTextView.setVisibility(View.GONE);
                } else if (!termsEntity.base.switch_terms) {
                    termsTextView.setVisibility(View.GONE);
                }
            }
        } else {
            // 取得できていない場合は表示しない
            view.findViewById(R.id.terms_container).setVisibility(View.GONE);
        }
    }

    //------------------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCancelClick() {
        // Logins whose method is Eventos go back to the previous screen; any other method calls
        // finish with 0.
        if (entity.base.isEventos()) {
            // 遷移元に戻る
            goBack();
        } else {
            finish(0);
        }
    }
}
