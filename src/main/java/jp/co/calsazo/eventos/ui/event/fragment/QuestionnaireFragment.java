/*
 * Shows a questionnaire one question at a time and stores each answer in a local database as it is
 * typed or selected. When the last question is confirmed, it sends every stored answer for the
 * content. The field count is the index of the question on screen. initView builds the screen for
 * that index, restores any saved answer, and wires the text box or the radio/check list, the
 * optional "other" text box and the next button. Moving forward or back detaches and re-attaches
 * this same fragment so its view is rebuilt, with count changed in between. Each input listener
 * calls saveAnswerToDb, and sendAnswer reads the stored rows back, deletes them on success and
 * records the content as finished.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.QuestionnaireAnswerApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.EVQuestionnaire;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerEntity;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerFinishedEntity;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.page.event.QuestionnairePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.QuestionnaireAdapter;
import jp.co.calsazo.eventos.ui.event.dialog.IDTSimpleDialog;

public class QuestionnaireFragment extends ContentsBaseFragment {

    private static String TAG = QuestionnaireFragment.class.getSimpleName();
    public final static String ARGS_KEY_QUESTIONNAIRE_KEY = "ARGS_KEY_QUESTIONNAIRE_KEY";
    /**
     * text and singleText questions are answered in a text box; radio and check questions are
     * answered in a list, where "other" text may also be allowed.
     */
    private final static String ANSWER_METHOD_TYPE_TEXT = QuestionnaireModel.answerMethodType.text.toString();
    private final static String ANSWER_METHOD_TYPE_SINGLE_TEXT = QuestionnaireModel.answerMethodType.singleText.toString();
    private final static String ANSWER_METHOD_TYPE_RADIO = QuestionnaireModel.answerMethodType.radio.toString();
    private final static String ANSWER_METHOD_TYPE_CHECK = QuestionnaireModel.answerMethodType.check.toString();

    public static QuestionnaireFragment newInstance(int contentId) {
        // The instance is also kept in a static field. Detach and attach in the next and back
        // handlers act on the fragment itself, so every questionnaire screen can move between
        // questions.
        fragment = new QuestionnaireFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Key and answer method of the question on screen, copied from the current layout in initView
     * and written into each saved answer row.
     */
    private String questionnaire_key = "";
    private String answer_method = "";
    private String additional_text = "";
    private String text = "";

    private Button nextBtn;
    private View contentView;
    /**
     * Answer restored from the database for the current question, or null when none is saved; its
     * value list is the decoded JSON answer.
     */
    private EVQuestionnaire evQuestionnaire;
    private QuestionnaireAdapter adapter;
    private EditText additional_textbox = null;
    private EditText textbox = null;
    private ProgressBar progressBar = null;
    /**
     * Layouts of the first content, loaded in onCreate; its size decides which question is last
     * and the total shown in the title.
     */
    private List<QuestionnaireModel.Layout> questions;
    /**
     * Zero-based index of the question on screen; the next handler increments it, goBack
     * decrements it, and initView, the progress bar and getTitle read it.
     */
    int count;
    private static QuestionnaireFragment fragment;
    private QuestionnaireModel questionModel;
    private QuestionnaireModel.Layout layout;
    private QuestionnaireModel.Base base;
    private List<EVQuestionnaire> questionList;
    private EVLanguage selected_lang;
    /**
     * Reset in onCreateView, so the block in onStart runs once for each rebuilt view rather than
     * on every return to the foreground.
     */
    private boolean isStart = false; // onStartの初回処理を済ませたかどうか


    /**
     * フラグメント生成時の処理です。
     *
     * @param bundle
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only the first content's layout list serves as the question list; initView loads the
        // model again each time the view is rebuilt.
        questionModel = new QuestionnaireWorker().getContentByContentId(this.contentId);
        questions = questionModel.contents.get(0).layout;
        selected_lang = EVLanguage.getLanguageConfigurationWithTray(ApplicationController.getInstance());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        contentView = inflater.inflate(R.layout.content_questionnaire, null);
        // The question layout sits inside contentsArea of the base view returned by super, which
        // is why initView can find the question widgets through that returned view.
        contentsArea.addView(contentView);
        // テーマカラーのセット
        contentView.setBackgroundColor(getThemeColor().background.base); //背景色

        // Cleared on each view creation so that onStart restores the text boxes and attaches the
        // "other" box listeners for this new view.
        isStart = false;

        initView(view);


        // view自体をフォーカス可能にする
        view.setFocusable(true);
        return view;
    }

    /**
     * 画面初期処理
     */
    @Override
    public void onStart() {
        super.onStart();

        // The title depends on count, so it is set again each time the rebuilt view starts, for
        // example "2/5" or "Q2".
        getTitleBar().setTitle(getTitle());
        // The field is looked up here for the "other" box focus listener; initView works with its
        // own final local copy of the same button.
        nextBtn = view.findViewById(R.id.btn_next); // 次へ や アンケートを送信 ボタン

        if (!isStart) {

            //「その他」のテキストボックスの値を追加
            if (layout.answer.input_possible) {

                if (answer_method.equals(ANSWER_METHOD_TYPE_RADIO) || answer_method.equals(ANSWER_METHOD_TYPE_CHECK)) {
                    additional_textbox = view.findViewById(R.id.additional_text);
                    additional_textbox.setVisibility(View.VISIBLE);


                    // The saved text is put in before the TextWatcher below is added, so restoring
                    // it does not trigger a save.
                    additional_textbox.setText("");
                    if (null != evQuestionnaire) {
                        additional_textbox.setText(evQuestionnaire.additional_text);
                    }

                    // Losing focus saves the answer and hides the keyboard; gaining focus selects
                    // the last list item, which is treated as the "other" choice.
                    additional_textbox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        /**
                         * 「その他」テキストボックス　フォーカス移動時
                         */
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (!hasFocus) {
                                saveAnswerToDb();
                                hideKeyboard(view);
                            } else {
                                // その他をタップした時に、自動的にラジオボタン　チェックボックス付けるようにする
                                if (answer_method.equals(ANSWER_METHOD_TYPE_RADIO) ||
                                        answer_method.equals(ANSWER_METHOD_TYPE_CHECK)) {
                                    if (answer_method.equals(ANSWER_METHOD_TYPE_CHECK)) {
                                        // もし「その他」のチェックボックスがチェックされていたら何もしない。
                                        if (adapter.getSelectedCheckKeys().contains(adapter.getItem(adapter.getCount() - 1).answer_key)) {
                                            return;
                                        }
                                    }

                                    // 選択するラジオボタン　チェックボックスのインデックスが、リストの最後(その他の場所)だった場合
                                    adapter.setSelectedIndex(adapter.getCount() - 1);
                                    enabledNextButton(nextBtn, true);
                                }
                            }
                        }
                    });

                    // Each change to the "other" text is saved, so the stored additional text
                    // follows typing even before focus leaves the box.
                    additional_textbox.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            saveAnswerToDb();
                        }
                    });


                }
            }

            // textboxを使用している場合
            if (answer_method.equals(ANSWER_METHOD_TYPE_TEXT) || answer_method.equals(ANSWER_METHOD_TYPE_SINGLE_TEXT)) {
                // initView has already attached the text box watcher, so both setText calls run
                // it. For a required question, the empty text disables next and saves an empty
                // answer; the restored value then re-enables next and saves it back.
                textbox.setText("");
                // すでに登録されているアンケートがあれば初期表示する
                if (null != evQuestionnaire) {
                    if (!evQuestionnaire.value.isEmpty()) {
                        textbox.setText(evQuestionnaire.value.get(0));
                    }
                }
            }
        }

        isStart = true;

        // プログレスバーを進める
        progressBar.setProgress(count + 1);
    }

    /**
     * 画面に表示するViewを生成します。
     */
    protected void initView(View view) {
        // テーマカラーのセット
        contentsArea.setBackgroundColor(getThemeColor().background.base); //背景色

        // データ取得
        QuestionnaireWorker worker = new QuestionnaireWorker();
        // Reloaded on every view creation; layout is the question at count, so count 2 shows the
        // third question of the first content.
        questionModel = worker.getContentByContentId(this.contentId);
        layout = questionModel.contents.get(0).layout.get(count);
        this.base = questionModel.contents.get(0).base;
        // Choices for radio or check questions; the list branch below does nothing when this is
        // null.
        List<QuestionnaireModel.Item> items = layout.answer.items;
        questionList = new ArrayList<>();

        //プログレスバーの設定
        progressBar = view.findViewById(R.id.questionnaire_progress);
        // Max is the number of questions and progress is count + 1, so with 5 questions the bar
        // runs from 1/5 on the first question to full on the last.
        progressBar.setMax(questionModel.contents.get(0).layout.size());
        progressBar.setProgress(count + 1);
        progressBar.getProgressDrawable().setColorFilter(getThemeColor().accentColor, PorterDuff.Mode.SRC_IN);

        // A final local copy is needed because the anonymous listeners below capture it.
        final Button nextBtn = view.findViewById(R.id.btn_next); // 次へ や アンケートを送信 ボタン


        // 質問文
        TextView question = view.findViewById(R.id.question);
        question.setText(layout.description);
        // テーマカラーの適用
        question.setTextColor(getThemeColor().background.text); // テキスト色


        // 質問キーを取得
        questionnaire_key = layout.questionnaire_key;
        answer_method = layout.answer_method;


        // listViewを取得
        final ListView listView = (ListView) view.findViewById(R.id.questionnaire_listview);

        EVQuestionnaire questionnaire = null;
        // A row exists only once saveAnswerToDb has run for this key, so the first visit to a
        // question finds none and evQuestionnaire stays null.
        QuestionnaireAnswerEntity entity = worker.findByKey(questionnaire_key);
        // あらかじめ保存したデータがある場合
        if (null != entity) {
            questionnaire = new EVQuestionnaire();
            questionnaire.questionnaire_key = entity.questionnaire_key;
            questionnaire.answer_method = entity.answerMethod;
            questionnaire.additional_text = entity.additionalText;
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // The stored answer is a JSON array of strings, for example ["hello"] for text or
            // ["k1","k3"] for two checked items, decoded back to a list.
            List<String> array = gson.fromJson(entity.answer, type);
            questionnaire.value = array;
        }
        evQuestionnaire = questionnaire;

        // textboxを使用する場合
        if (answer_method.equals(ANSWER_METHOD_TYPE_TEXT) || answer_method.equals(ANSWER_METHOD_TYPE_SINGLE_TEXT)) {
            // アダプター生成
            adapter = new QuestionnaireAdapter(getContext(), 0, null, questionnaire, answer_method);

            // 質問のアンサー種別によって処理を変える
            if (answer_method.equals(ANSWER_METHOD_TYPE_TEXT)) {
                // 一行用のテキストエリアを非表示
                EditText single_textarea = view.findViewById(R.id.single_textarea);
                single_textarea.setVisibility(View.GONE);
                // The layout holds both a multi-line and a single-line text area; one is hidden
                // and textbox points at the other, so later code works on either through the one
                // field.
                textbox = view.findViewById(R.id.textarea);
            } else if (answer_method.equals(ANSWER_METHOD_TYPE_SINGLE_TEXT)) {
                // 複数行用のテキストエリアを非表示
                EditText textarea = view.findViewById(R.id.textarea);
                textarea.setVisibility(View.GONE);
                textbox = view.findViewById(R.id.single_textarea);
            }


            // テキストエリアを表示
            textbox.setVisibility(View.VISIBLE);

            // もし回答結果　が存在したら
            if (null != questionnaire) {
                // Only the first element is shown, matching saveAnswerToDb, which stores a text
                // answer as a one-element list.
                if (!questionnaire.value.isEmpty()) {
                    textbox.setText(questionnaire.value.get(0));
                }
            }

            // プレースホルダーがあれば設定する
            if (!layout.answer.placeholder.isEmpty()) {
                textbox.setHint(layout.answer.placeholder);
            }


            // テキストが変化した時の処理
            textbox.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // データが入力されていなければ、次へボタンを非アクティブにする。
                    if (layout.required && editable.toString().isEmpty()) {
                        enabledNextButton(nextBtn, false);
                    } else {
                        enabledNextButton(nextBtn, true);
                    }

                    saveAnswerToDb();
                }
            });


            // テキストエリアへのタッチイベント
            textbox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {

                    // Next is re-checked and the answer saved only when focus leaves the box;
                    // gaining focus does nothing here.
                    if (!hasFocus) {
                        hideKeyboard(view);

                        if (layout.required) {
                            //入力状態によって次へボタンの可否を決める
                            if (textbox.getText().length() > 0) {
                                enabledNextButton(nextBtn, true);
                            } else {
                                enabledNextButton(nextBtn, false);
                            }
                        }

                        saveAnswerToDb();
                    }
                }
            });


        }


        // ラジオボタン　チェックボックスを使う場合
        else {

            if (null != items) {
                if (answer_method.equals(ANSWER_METHOD_TYPE_RADIO)) {
                    // アダプター生成
                    adapter = new QuestionnaireAdapter(getContext(), R.layout.block_question_radio, items, questionnaire, answer_method);
                    // 質問のアンサー種別によって処理を変える
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                } else if (answer_method.equals(ANSWER_METHOD_TYPE_CHECK)) {
                    // アダプター生成
                    adapter = new QuestionnaireAdapter(getContext(), R.layout.block_question_check, items, questionnaire, answer_method);
                    // 質問のアンサー種別によって処理を変える
                    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                }


                // リストアイテムが選択された時の処理
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DebugLog.d(TAG, "onItemClick:" + position);
                        // アダプター操作
                        adapter.setSelectedIndex(position);


                        //入力状態によって次へボタンの可否を決める
                        //もしも必須の場合
                        if (layout.required && adapter.getSelectedCount() == 0) {
                            // 選択アイテムがない→次へ押せなくする。
                            enabledNextButton(nextBtn, false);
                        }
                        // 次へ押す
                        else {
                            // 選択アイテムがある→次へ押せるようにする。
                            enabledNextButton(nextBtn, true);
                        }

                        // Each tap is saved at once, so leaving the screen by back still keeps the
                        // choice.
                        saveAnswerToDb();

                        //テキストボックに不必要にフォーカスが当たらないようにする。
                        contentView.requestFocus();
                    }
                });

                listView.setAdapter(adapter);
            }
        }


        // 「その他」のテキストボックスの値を追加
        additional_textbox = (EditText) view.findViewById(R.id.additional_text);
        additional_textbox.setText("");
        if (layout.answer.input_possible && (answer_method.equals(ANSWER_METHOD_TYPE_RADIO) || answer_method.equals(ANSWER_METHOD_TYPE_CHECK))) {
            additional_textbox.setVisibility(View.VISIBLE);

        } else {
            additional_textbox.setVisibility(View.GONE);
        }


        //次へボタンクリック
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //テキストボックに不必要にフォーカスが当たらないようにする。
                contentView.requestFocus();


                //選択されている場合のみ次への処理をする。
                //もし質問が必須の場合
                if (layout.required) {
                    // 一つも選ばれていないなら次を実行させない。
                    if (answer_method.equals(ANSWER_METHOD_TYPE_TEXT) || answer_method.equals(ANSWER_METHOD_TYPE_SINGLE_TEXT)) {
                        if (textbox.getText().toString().length() == 0) {
                            return;
                        }
                    } else if (answer_method.equals(ANSWER_METHOD_TYPE_RADIO) || answer_method.equals(ANSWER_METHOD_TYPE_CHECK)) {
                        if (adapter.getSelectedCount() == 0) {
                            return;
                        }
                    }
                }


                // Saves before moving or sending, so the stored row matches what is on screen and
                // sendAnswer reads it.
                saveAnswerToDb();

                //質問の一番最後の場合
                if (count >= questions.size() - 1) {

                    //アンケートを送るダイアログを表示
                    IDTSimpleDialog questionDialog = new IDTSimpleDialog();
                    questionDialog.setUpDialog(getResources().getString(R.string.questionnaire_send_dialog_title), //ダイアログのタイトル
                            getResources().getString(R.string.questionnaire_send_dialog_message), // ダイアログのメッセージ
                            getResources().getString(R.string.common_yes), //ダイアログのポジティブの表示
                            new DialogInterface.OnClickListener() {
                                //ダイアログYグリック時
                                @Override
                                public void onClick(DialogInterface d, int idx) {

                                    // The screen lock and wait indicator shown here are removed in
                                    // each API listener in sendAnswer.
                                    setScreenLock(true);
                                    setVisibleWaitProgressBar(true);

                                    // アンケートの答え送信
                                    sendAnswer();
                                }
                            }, getResources().getString(R.string.common_no), //ダイアログのネガティブの表示
                            new DialogInterface.OnClickListener() {
                                //ダイアログnoグリック時
                                @Override
                                public void onClick(DialogInterface d, int idx) {

                                }
                            }, null);


                    // ダイアログの表示
                    questionDialog.setCancelable(false);
                    questionDialog.show(getFragmentManager(), "questionnaire_dialog");


                } else {

                    //回答後の次の質問へ移動する処理
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    // The back stack entry lets goBack pop one step for each question advanced.
                    transaction.addToBackStack(null);
                    reattach(transaction);
                    // reattach runs the detach at once but only queues the attach, so this
                    // increment lands before the view is rebuilt; for example count 1 becomes 2,
                    // and the new view shows the third question.
                    count++;


                }
            }

        });

        // 最後の質問であれば「アンケートを送信」に変更
        if (count >= questions.size() - 1) {
            // Same last-question test as the click handler, so the label says send exactly when a
            // click opens the send dialog.
            nextBtn.setText(R.string.button_title_send);
        }
        // 次へボタンを非アクティブに
        enabledNextButton(nextBtn, false);

        // 保存されている選択肢の有無を見て、nextボタンの表示と非表示を決める。
        // ラジオボタンの場合
        if (answer_method.equals(ANSWER_METHOD_TYPE_RADIO)) {
            //もし必須の場合
            if (layout.required) {
                // もし保存されているデータがあれば。
                if (null != evQuestionnaire && evQuestionnaire.value.get(0) != null) {
                    // 次へボタンを使えるように設定
                    enabledNextButton(nextBtn, true);
                }
            }
            // チェックボックスの場合
        } else if (answer_method.equals(ANSWER_METHOD_TYPE_CHECK)) {
            //もし必須の場合
            if (layout.required) {
                // もし保存されているデータがあれば。
                if (null != evQuestionnaire && evQuestionnaire.value.size() > 0) {
                    // 次へボタンを使えるように設定
                    enabledNextButton(nextBtn, true);
                }
            }
            // テキストの場合
        } else if (answer_method.equals(ANSWER_METHOD_TYPE_TEXT) || answer_method.equals(ANSWER_METHOD_TYPE_SINGLE_TEXT)) {
            //もし必須の場合
            if (layout.required) {
                // もし入力されているテキストがあれば。
                if (textbox.getText() != null && !textbox.getText().toString().isEmpty()) {
                    // 次へボタンを使えるように設定
                    enabledNextButton(nextBtn, true);
                }
            }
        }
        // 必須でない場合は常に次へを押せるようにする
        if (!layout.required) {
            // 次へボタンを使えるように設定
            enabledNextButton(nextBtn, true);

        }

    }


    /**
     * キーボード非表示
     */
    /**
     * Commits transaction with the detach of this instance, then attaches it in a transaction of
     * its own: AndroidX Fragment 1.3 keeps the view when both are in one, and the question would
     * not change.
     */
    private void reattach(FragmentTransaction transaction) {
        transaction.detach(this).commit();
        // The attach commit that follows is not executed here, so callers can still change count
        // before onCreateView runs for the re-attached fragment.
        getFragmentManager().executePendingTransactions();
        getFragmentManager().beginTransaction().attach(this).commit();
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard only when the user did not open it explicitly.
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 答えをローカルに保存する関数
     */
    private void saveAnswerToDb() {

        // The list shape depends on the answer method: text gives one entry (for example
        // ["hello"]), radio gives the selected key, and check gives every checked key, or an empty
        // list when none is checked.
        List<String> saveList = new ArrayList<>();

        // 画面に入力されている各入力値を取得
        // textboxを使用している場合
        if (answer_method.equals(ANSWER_METHOD_TYPE_TEXT) || answer_method.equals(ANSWER_METHOD_TYPE_SINGLE_TEXT)) {
            saveList.add(textbox.getText().toString());

        }
        // ラジオボタンを使う場合とチェックボックスを使う場合
        else {
            if (answer_method.equals(ANSWER_METHOD_TYPE_RADIO)) {
                // 選択項目キーを保存
                saveList.add(adapter.getSelectedAnswerKey());

            } else if (answer_method.equals(ANSWER_METHOD_TYPE_CHECK)) {
                // チェックしている場合、キーを保存
                // チェックを操作するごとに、すべてのチェックを集めた配列を作成
                for (String key : adapter.getSelectedCheckKeys()) {
                    // チェックした質問キーを取得
                    saveList.add(key);


                }
            }
        }

        // データベースに保存
        QuestionnaireWorker worker = new QuestionnaireWorker();
        QuestionnaireAnswerEntity answerDb = new QuestionnaireAnswerEntity();
        // シリアライズ出来るようにする
        Gson gson = new Gson();
        // Stored as a JSON array string, which initView decodes back with a List<String>
        // TypeToken.
        String answerIds = gson.toJson(saveList);

        // データセット
        answerDb.questionnaire_key = questionnaire_key;
        answerDb.answer = answerIds;
        answerDb.additionalText = (additional_textbox != null && additional_textbox.getVisibility() == View.VISIBLE) ? additional_textbox.getText().toString() : "";
        answerDb.contentId = this.contentId;
        answerDb.answerMethod = answer_method;
        // A new entity is built on every save with the current key and content id; how a row
        // already stored for the same key is handled is left to the worker's insert.
        worker.insert(answerDb);


    }


    /**
     * アンケート回答送信処理
     */
    private void sendAnswer() {
        QuestionnaireWorker worker = new QuestionnaireWorker();
        // One row for each question that has been saved at least once for this content.
        List<QuestionnaireAnswerEntity> questionnaireAnswerList = worker.findByContentId(contentId);

        QuestionnaireAnswerApi qa = new QuestionnaireAnswerApi(contentId, questionnaireAnswerList);
        // On success the stored answers are deleted, a finished marker is stored for the content,
        // and the screen is unlocked before moving to the complete page.
        qa.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object response) {

                // 完了画面へ遷移
                QuestionnairePageInfo nextInfo = new QuestionnairePageInfo(QuestionnairePageInfo.QuestionnairePageType.Complete);
                //QuestionnaireAnswerEntity 保存した回答データを削除
                worker.deleteByContentId(contentId);
                //QuestionnaireAnswerFinishedEntityに回答済みのデータを保存
                QuestionnaireAnswerFinishedEntity answerFinised = new QuestionnaireAnswerFinishedEntity();
                answerFinised.contentId = contentId;
                worker.insert(answerFinised);


                nextInfo.contentId = contentId;
                setVisibleWaitProgressBar(false);
                setScreenLock(false);
                pageChange(nextInfo);

            }
        }).setFailureListener422(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setVisibleWaitProgressBar(false);
                setScreenLock(false);
                StringBuilder aerrormessage = new StringBuilder();

                if (error.items != null) {

                    for (ApiV2Responce.Item item : error.items) {
                        if (item.messages != null) {
                            for (String message : item.messages) {

                                aerrormessage.append(message);
                            }
                        }
                    }
                }

                String title = null;
                String errormessage = aerrormessage.toString();


                if (errormessage.length() == 0) {
                    title = getContext().getResources().getString(R.string.common_data_acquisition_failed);
                    errormessage = getContext().getResources().getString(R.string.common_data_acquisition_failed_message);
                }
                displaySimpleDialog(title, errormessage);
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {

                setVisibleWaitProgressBar(false);
                setScreenLock(false);
                // Any other failure shows the generic failure title and text; the stored answers
                // are kept, so sending can be tried again.
                displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        }).send();
    }

    /**
     * 通信中表示
     */
    protected void setVisibleWaitProgressBar(boolean visible) {
        // Looked up inside contentView each time; when the layout has no such view, the call does
        // nothing.
        View progressView = contentView.findViewById(R.id.progress);

        //ロードアイコンの表示・非表示
        if (progressView != null) {
            if (visible) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 次へボタンのセット
     */
    protected void enabledNextButton(Button button, boolean enabled) {
        button.setEnabled(enabled);

        // A fresh drawable is loaded on each call and tinted with main.base when enabled or
        // main.subColor when disabled; the text colour is the same in both states.
        Drawable background = getResources().getDrawable(R.drawable.button_background);
        if (enabled) {
            background.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);
            button.setBackground(background);

        } else {
            background.setColorFilter(themeColor.main.subColor, PorterDuff.Mode.SRC_ATOP);
            button.setBackground(background);
        }

        button.setTextColor(themeColor.main.text);
    }

    protected String getTitle() {
        if (base == null) {
            return "";
        }

        String name = "";
        // With count 2 of 10 questions, Number gives "3/10" and Question gives "Q3"; any other
        // type, or a missing base, gives an empty title.
        switch (base.getNumberType()) {
            // タイトル（「〇 / 全質問値」ページ）
            case Number:
                name = String.valueOf(count + 1) + "/" + questions.size();
                break;

            // （「Q〇」ページ）
            case Question:
                name = "Q" + String.valueOf(count + 1);
                break;


        }
        return name;
    }

    @Override
    protected void goBack() {


        // On a later question this pops the entry added by next, rebuilds the view through
        // reattach with a transaction that holds only the detach, and then decrements count, so
        // count 2 shows the second question. On the first question it clears this fragment's
        // back-key listener and hands back to the activity.
        if (count > 0) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            getFragmentManager().popBackStack();
            reattach(transaction);
            count--;
        } else {
            setBackkeyListener(null);
            ((BaseActivity) getActivity()).onBackPressed();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The bar exists only after initView has run once, so the first attach skips this.
        if (progressBar != null) {
            progressBar.setProgress(count + 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume so that the back key steps through questions via goBack
        // instead of leaving the screen at once.
        setBackkeyListener(new BaseActivity.BackKeyListener() {
            @Override
            public void onBackKeyPressed() {
                goBack();

            }
        });
    }

    @Override
    protected int getModuleId() {
        return 12;
    }
}
