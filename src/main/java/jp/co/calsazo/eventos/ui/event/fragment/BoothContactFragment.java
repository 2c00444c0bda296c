/*
 * Shows a form that registers interest in a booth or sends it a contact message. The page type
 * passed in the arguments decides which booth detail is looked up, whether a free-text field
 * appears and which API request is built. Name and mail are prefilled from the personal profile,
 * and mail falls back to the login account. The send button stays disabled until every watcher and
 * the agreement checkbox pass updateSendButton. A successful send shows a completion message and
 * goes back after three seconds. Field values are copied into fields in onDestroyView and written
 * back in onViewStateRestored, and registered clicks share a one-second lockout.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.HashMap;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.BoothContactApi;
import jp.co.calsazo.eventos.api.event.BoothInterestApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.TermsEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothDetailEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.event.worker.TermsWorker;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.LinkButton;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;
import jp.co.calsazo.eventos.ui.base.view.RoundEditTextView;

/**
 * Implements OnClickListener so that every view registered through addExclusiveClickableView
 * reports its clicks here first, where the shared lockout is applied before the view's own
 * listener runs.
 */
public class BoothContactFragment extends ContentsBaseFragment implements View.OnClickListener {
    /**
     * Read from the arguments in onCreate and used in three places: choosing the detail lookup,
     * showing the contents field only for Contact, and choosing the API in send.
     */
    private BoothPageInfo.BoothPageType type;
    private TextView completeTextView;
    private RoundButton sendButton;
    private RoundEditTextView nameEdit;
    private RoundEditTextView mailEdit;
    private RoundEditTextView contentsEdit;
    private View contentsLayout;
    private int boothId;
    /**
     * True for 1000 ms after any routed click; while it is set, onClick drops further clicks.
     */
    private boolean isExecuting = false;
    private Handler handler = new Handler();
    /**
     * Maps each registered view to the listener that should actually run for it, so one view has
     * at most one real listener.
     */
    private HashMap<View, View.OnClickListener> onClickListenerHashMap = new HashMap<>();
    private CheckBox agreeCheckbox;
    /**
     * These four hold the user's input between onDestroyView and onViewStateRestored; they stay
     * null or false until a view has been destroyed once.
     */
    private String name = null;
    private String mail = null;
    private String contents = null;
    private boolean agreeChecked = false;

    public static final String ARGS_KEY_BOOTH_ID = "ARGS_KEY_BOOTH_ID"; //ブースID
    public static final String ARGS_KEY_PAGE_TYPE = "ARGS_KEY_PAGE_TYPE";

    /**
     * The content id is stored under the literal key "content_id", which onCreate reads back, and
     * the page type is stored as a Serializable enum.
     */
    public static BoothContactFragment newInstance(BoothPageInfo pageInfo) {
        BoothContactFragment inst = new BoothContactFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", pageInfo.contentId);
        bundle.putInt(ARGS_KEY_BOOTH_ID, pageInfo.boothId);
        bundle.putSerializable(ARGS_KEY_PAGE_TYPE, pageInfo.boothPageType);
        inst.setArguments(bundle);
        return inst;
    }

    /**
     * 生成時の処理
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 値の保持
        Bundle bundle = getArguments();
        // Without arguments, contentId and boothId keep their defaults and type stays null.
        if (bundle != null) {
            contentId = bundle.getInt("content_id");
            boothId = bundle.getInt(ARGS_KEY_BOOTH_ID);
            type = (BoothPageInfo.BoothPageType) bundle.getSerializable(ARGS_KEY_PAGE_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base view from the superclass holds the title bar, contentsArea, the terms links,
        // the checkbox, the send button and the completion text, which is why those are looked up
        // on base rather than on contents.
        View base = super.onCreateView(inflater, container, savedInstanceState);

        BoothWorker worker = new BoothWorker();

        BoothDetailEntity entity = null;
        // Both branches look the entity up by content id only; boothId is used only later, when
        // building the request.
        switch (type) {
            case Interest:
                entity = worker.getDetailInterestByContentId(contentId);
                break;
            case Contact:
                entity = worker.getDetailContactByContentId(contentId);
                break;
        }

        TermsWorker termsWorker = new TermsWorker();
        TermsEntity terms = termsWorker.get();

        // Returning early leaves nameEdit, mailEdit, contentsEdit and agreeCheckbox null, which is
        // why onViewStateRestored and onDestroyView check each of them for null.
        if (entity == null) {
            // 不正なページ表示のため戻す
            goBack();
            return base;
        }

        PersonalProfileWorker pWorker = new PersonalProfileWorker();

        // 本人設定のプロフィール情報を取得
        String name = pWorker.getName(true);
        String mail = pWorker.getMailAddress(true);

        // Only the mail address has a fallback: an empty or null profile mail is replaced by the
        // login account, while an empty name stays empty.
        if (StringUtil.nullOrEmpty(mail)) {
            // 本人設定が無くてもアカウントのメールアドレスを取得
            LoginAccount account = LoginAccount.getInstance(getContext(), false);
            mail = account.getAccount();
        }

        getTitleBar().setTitle(entity.button_title);

        // With a non-null root the inflater attaches the layout and returns the root itself, so
        // contents is contentsArea and the background colour is applied to that container.
        View contents = inflater.inflate(R.layout.content_booth_contact, contentsArea);
        contents.setBackgroundColor(themeColor.background.base);

        contentsLayout = contents.findViewById(R.id.contents_layout);
        View baseLayout = contents.findViewById(R.id.contents_base);

        // キーボードを閉じる
        baseLayout.setSoundEffectsEnabled(false);
        baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof BaseActivity) {
                    KeyboardUtil.hide((BaseActivity) getActivity());
                }
            }
        });

        // メッセージテキスト
        TextView messageTextView = (TextView) contents.findViewById(R.id.message_text_view);
        messageTextView.setTextColor(themeColor.background.text);
        messageTextView.setText(entity.message);

        // 氏名テキスト
        TextView nameTextView = (TextView) contents.findViewById(R.id.name_label_text_view);
        nameTextView.setTextColor(themeColor.background.text);
        nameTextView.setText(R.string.contact_name);

        // 氏名エディット
        nameEdit = (RoundEditTextView) contents.findViewById(R.id.name_edit_text);
        nameEdit.setThemeColor(themeColor);
        nameEdit.getEditText().setHint(R.string.contact_name_placeholder);
        nameEdit.getEditText().setSingleLine(true);
        nameEdit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        nameEdit.getEditText().setMinLines(1);
        nameEdit.getEditText().setGravity(Gravity.CENTER_VERTICAL);
        nameEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // The prefilled text is set before the watcher is added, so it does not call
        // updateSendButton; the button stays disabled until a later edit or checkbox change.
        nameEdit.getEditText().setText(name);

        nameEdit.setClearButtonEnable(true);
        // Each watcher re-checks every condition after any edit, so clearing any one field
        // disables sending again.
        nameEdit.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }

        });

        // メールテキスト
        TextView mailTextView = (TextView) contents.findViewById(R.id.mail_label_text_view);
        mailTextView.setTextColor(themeColor.background.text);
        mailTextView.setText(R.string.contact_email_address);

        // メールエディット
        mailEdit = (RoundEditTextView) contents.findViewById(R.id.mail_edit_text);
        mailEdit.setThemeColor(themeColor);
        mailEdit.getEditText().setHint(R.string.contact_email_address_placeholder);
        mailEdit.getEditText().setSingleLine(true);
        mailEdit.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mailEdit.getEditText().setMinLines(1);
        mailEdit.getEditText().setGravity(Gravity.CENTER_VERTICAL);
        mailEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
        mailEdit.setClearButtonEnable(true);
        // As with the name, the mail address is set before its watcher, so prefilling alone does
        // not enable sending.
        mailEdit.getEditText().setText(mail);
        mailEdit.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }

        });

        // For Interest pages contentsEdit is never assigned and stays null; updateSendButton and
        // send only read it when the type is Contact.
        if (type == BoothPageInfo.BoothPageType.Contact) {
            // コンテンツテキスト
            TextView contentTextView = (TextView) contents.findViewById(R.id.contents_label_text_view);
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setTextColor(themeColor.background.text);
            contentTextView.setText(R.string.contact_contents);

            // コンテンツエディット
            contentsEdit = (RoundEditTextView) contents.findViewById(R.id.contents_edit_text);
            contentsEdit.setVisibility(View.VISIBLE);
            contentsEdit.setThemeColor(themeColor);
            contentsEdit.getEditText().setSingleLine(false);
            contentsEdit.getEditText().setMinLines(4);
            contentsEdit.getEditText().setGravity(Gravity.TOP);
            contentsEdit.setClearButtonEnable(false);
            contentsEdit.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateSendButton();
                }

            });
        }

        // 利用規約 : プライバシーポリシー
        String termsString = getString(R.string.login_terms);
        String privacyString = getString(R.string.login_privacy_policy);

        // API から利用規約、プライバシーポリシーの文言を設定
        if (terms != null && terms.base != null) {
            if (!StringUtil.nullOrEmpty(terms.base.title_terms)) {
                termsString = terms.base.title_terms;
            }
            if (!StringUtil.nullOrEmpty(terms.base.title_privacy)) {
                privacyString = terms.base.title_privacy;
            }
        }

        LinkButton termsButton = (LinkButton) base.findViewById(R.id.login_terms_text_view);
        termsButton.setThemeColor(themeColor);
        termsButton.setText(termsString);
        // Registering through addExclusiveClickableView makes this link share the one-second
        // lockout with the other link and the send button.
        addExclusiveClickableView(termsButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TermsPageInfo pageInfo = new TermsPageInfo(TermsPageInfo.TermsPageType.TERMS_OF_USE);
                pageChange(pageInfo);
            }
        });

        // プライバシーポリシーボタン
        LinkButton privacyButton = (LinkButton) base.findViewById(R.id.login_privacy_text_view);
        privacyButton.setThemeColor(themeColor);
        privacyButton.setText(privacyString);
        addExclusiveClickableView(privacyButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TermsPageInfo pageInfo = new TermsPageInfo(TermsPageInfo.TermsPageType.PRIVACY_POLICY);
                pageChange(pageInfo);
            }
        });

        // 同意チェックボックス
        agreeCheckbox = (CheckBox) base.findViewById(R.id.login_agree_checkbox);

        // Unchecked text is drawn at 0.7 alpha, and the checked-change listener below switches to
        // full colour when the box is ticked.
        agreeCheckbox.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));

        agreeCheckbox.setText(R.string.login_agree);

        // ColorStateList uses the first state set that matches; the empty set matches every state,
        // so it serves as the unchecked colour and must stay last.
        ColorStateList colorList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[0],
                },
                new int[]{
                        themeColor.main.base,
                        ColorUtil.addAlpha(themeColor.background.text, 0.7f)
                });

        agreeCheckbox.setButtonTintList(colorList);

        // This listener is set before the terms switches are applied, so the setChecked(true)
        // further down also runs it and calls updateSendButton.
        agreeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    buttonView.setTextColor(themeColor.background.text);
                } else {
                    buttonView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7f));
                }
                updateSendButton();
            }
        });

        // 送信ボタン
        sendButton = (RoundButton) base.findViewById(R.id.send_button);
        sendButton.setThemeColor(themeColor);
        addExclusiveClickableView(sendButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        sendButton.setText(R.string.contact_send);
        // Only updateSendButton enables the button again, once all the inputs and the agreement
        // pass.
        sendButton.setEnabled(false);

        // 送信テキスト
        completeTextView = (TextView) base.findViewById(R.id.send_complete_text_view);
        completeTextView.setTextColor(themeColor.background.text);
        completeTextView.setBackgroundColor(themeColor.background.base);
        completeTextView.setText(R.string.contact_send_complete);

        // If both switches are off, the terms area and the checkbox are hidden and the box is
        // ticked, so agreement can no longer block sending. If only one switch is off, only that
        // link is hidden. If no terms are stored, both links and the checkbox stay visible and the
        // user must tick the box.
        if (terms != null && terms.base != null) {
            if (terms.base.switch_privacy == false && terms.base.switch_terms == false) {
                base.findViewById(R.id.terms_container).setVisibility(View.GONE);
                agreeCheckbox.setChecked(true);
                agreeCheckbox.setVisibility(View.GONE);
            } else {
                if (terms.base.switch_privacy == false) {
                    privacyButton.setVisibility(View.GONE);
                } else if (terms.base.switch_terms == false) {
                    termsButton.setVisibility(View.GONE);
                }
            }
        }

        return base;
    }

    /**
     * 保存されたステート値を戻す
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // The saved values replace the profile prefill made in onCreateView. Because the watchers
        // are already attached, each setText also re-runs updateSendButton.
        super.onViewStateRestored(savedInstanceState);

        if (name != null && nameEdit != null) {
            nameEdit.getEditText().setText(name);
        }
        if (mail != null && mailEdit != null) {
            mailEdit.getEditText().setText(mail);
        }
        if (contents != null && contentsEdit != null) {
            contentsEdit.getEditText().setText(contents);
        }
        // The agreement state is restored only when a name was saved, which happens in the same
        // onDestroyView pass that saves the checkbox.
        if (name != null && agreeCheckbox != null) {
            agreeCheckbox.setChecked(agreeChecked);
        }
    }

    @Override
    public void onDestroyView() {
        // The text is copied out here so that a view created again later, for example on returning
        // from the terms page, can show what the user typed.
        super.onDestroyView();

        if (nameEdit != null) {
            name = nameEdit.getEditText().getText().toString();
        }
        if (mailEdit != null) {
            mail = mailEdit.getEditText().getText().toString();
        }
        if (contentsEdit != null) {
            contents = contentsEdit.getEditText().getText().toString();
        }
        if (agreeCheckbox != null) {
            agreeChecked = agreeCheckbox.isChecked();
        }
    }

    private void updateSendButton() {
        boolean nameValid = !nameEdit.getEditText().getText().toString().isEmpty();
        boolean mailValid = mailEdit.getEditText().getText().toString().matches(".+@.+\\..+");
        // The contents check is skipped for Interest pages, where contentsEdit is null.
        boolean contentsValid = type == BoothPageInfo.BoothPageType.Contact
                ? !contentsEdit.getEditText().getText().toString().isEmpty()
                : true;
        sendButton.setEnabled(nameValid && mailValid && contentsValid && agreeCheckbox.isChecked());
    }

    /**
     * The values are read again from the fields at send time rather than taken from the saved
     * copies, so they match what updateSendButton last checked.
     */
    private void send() {
        String name = nameEdit.getEditText().getText().toString();
        String mail = mailEdit.getEditText().getText().toString();

        ApiV2Manager api = null;
        switch (type) {
            case Interest:
                api = new BoothInterestApi(contentId, boothId, name, mail);
                break;
            case Contact:
                String contents = contentsEdit.getEditText().getText().toString();
                api = new BoothContactApi(contentId, boothId, name, mail, contents);
                break;
            // For any type other than Interest or Contact, the method returns before showing
            // progress, so no request is made.
            default:
                return;
        }
        // Progress is shown before the request, and each of the three outcome listeners hides it
        // again before acting.
        setFullScreenProgressVisible(true);
        api.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object responce) {
                setFullScreenProgressVisible(false);

                sendComplete();
            }
        }).setOfflineListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);

                displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle),
                        getContext().getResources().getString(R.string.common_connection_error_message));
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);

                displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed),
                        getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        }).send();
    }

    /**
     * The form and send button are hidden and only the completion text remains, so the same
     * request cannot be sent twice from this screen.
     */
    private void sendComplete() {
        contentsLayout.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        completeTextView.setVisibility(View.VISIBLE);

        // After 3000 ms the fragment goes back only if it is still added and not being removed, so
        // the delayed call does nothing once the user has already left.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRemoving()) {
                    // 既に破棄されているためなにもしない
                } else {
                    if (isAdded()) {
                        // 前のページに戻る
                        goBack();
                    }
                }
            }
        }, 1000 * 3);
    }

    /**
     * ボタン押下
     *
     * @param view 対象のView
     */
    @Override
    public void onClick(View view) {

        // 最低 1 秒は他のボタンを押せなくする
        if (isExecuting) {
            return;
        }

        isExecuting = true;

        // Clearing the flag after a fixed delay means the lockout does not depend on whether the
        // listener's work has finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, 1000);

        // タップされたViewのClickListenerの呼び出し
        if (onClickListenerHashMap.containsKey(view)) {
            onClickListenerHashMap.get(view).onClick(view);
        }
    }

    /**
     * クリック可能なViewとそのClickListenerを登録
     *
     * @param clickableView 対象のView
     * @param listener      呼び出されるリスナ
     */
    public void addExclusiveClickableView(View clickableView, View.OnClickListener listener) {
        // The view's own listener becomes this fragment, so its click always passes through
        // onClick. Registering the same view again overwrites its entry in the map.
        clickableView.setOnClickListener(this);
        onClickListenerHashMap.put(clickableView, listener);
    }

    @Override
    protected int getModuleId() {
        return 8;
    }
}
