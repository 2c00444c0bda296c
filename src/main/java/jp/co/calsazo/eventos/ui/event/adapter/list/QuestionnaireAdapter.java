/*
 * Shows questionnaire choices as radio or checkbox rows and keeps the user's selection inside the
 * adapter. The constructor seeds the selection from a previous answer, setSelectedIndex changes it
 * and redraws, and getView shows it in each row's button. getSelectedAnswerKey, getSelectedCount
 * and getSelectedCheckKeys report the selection back. answer_method is compared with "radio" and
 * "check"; any other value gives rows with text only and a selected count of 0.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVQuestionnaire;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class QuestionnaireAdapter extends ArrayAdapter<QuestionnaireModel.Item> {

    static String TAG = QuestionnaireAdapter.class.getSimpleName();

    private List<QuestionnaireModel.Item> items;
    private int resourceId;

    /**
     * Holds the last item bound by getView; each call overwrites it.
     */
    private QuestionnaireModel.Item item;
    private LayoutInflater inflater;

    private Context context;

    private RadioButton radioButton;
    private CheckBox checkbox;

    /**
     * In radio mode this is the chosen key. In check mode it is the key of the most recent tap,
     * whether that tap added or removed it.
     */
    private String selected_answer_key;
    private String answer_method;
    private List<String> selected_checked_answer_key;
    private ThemeColor themeColor;

    private EVQuestionnaire answered_question;

    public QuestionnaireAdapter(Context context, int textViewResourceId, List<QuestionnaireModel.Item> items, EVQuestionnaire answered_question, String answer_method) {

        super(context, textViewResourceId, items);
        this.resourceId = textViewResourceId;
        this.items = items;
        this.answered_question = answered_question;

        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        this.context = context;
        this.answer_method = answer_method;
        this.selected_checked_answer_key = new ArrayList<>();

        // Radio mode keeps only the first stored value, while check mode copies every stored
        // value, so previously answered choices start out checked.
        if(answered_question != null && answered_question.value.size() > 0) {
            if(answer_method.equals("check")) {
                if(answered_question != null){
                    for(String key : answered_question.value) {
                        selected_checked_answer_key.add(key);
                    }
                }
            }else if(answer_method.equals("radio")){
                this.selected_answer_key = answered_question.value.get(0);
            }
        }

        //テーマカラーを設定
        this.themeColor = new ThemeColor();
        if(context instanceof BaseActivity) {
            this.themeColor = ((BaseActivity)context).getThemeColor();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        if( null != convertView ) {
            view = convertView;
        } else {
            view = inflater.inflate( resourceId, null );
        }

        item = items.get( position );

        TextView tv = view.findViewById(R.id.question);
        tv.setText(item.text);
        tv.setTextColor(themeColor.background.text);

        if(answer_method.equals("radio")) {

            // RadioButtonを利用
            radioButton = view.findViewById(R.id.radiobutton);

            //決定したidと合致した場合
            if (answered_question != null && answered_question.value.size() > 0) {
                if (answered_question != null && answered_question.value.get(0) != null) {
                    radioButton.setChecked(item.answer_key.equals(answered_question.value.get(0)));
                }
            }

            //選択した時
            if (selected_answer_key != null){
                radioButton.setChecked(item.answer_key.equals(selected_answer_key));
            }

        }else if(answer_method.equals("check")){

            checkbox = view.findViewById(R.id.checkbox);
            // The box is set both ways so a recycled row never keeps another item's check state.
            if(selected_checked_answer_key.contains(item.answer_key)){
                checkbox.setChecked(true);
            }else{
                checkbox.setChecked(false);
            }
        }

        return view;
    }

    /**
     * 選択された項目の回答キーを設定し、チェック形式では選択状態を切り替える
     */
    public void setSelectedIndex(int idx) {

        // Example: in check mode, tapping the item with key "b" twice first adds it and then
        // removes it, while selected_answer_key stays "b".
        selected_answer_key = items.get(idx).answer_key;

        if(answer_method.equals("check")){

            if(selected_checked_answer_key.contains(selected_answer_key)){
                selected_checked_answer_key.remove(selected_answer_key);
            }else{
                selected_checked_answer_key.add(selected_answer_key);
            }
        }
        notifyDataSetChanged();
    }

    public String getSelectedAnswerKey() {
        return selected_answer_key;
    }

    /**
     * 選択された項目の数を取得
     */
    public int getSelectedCount() {

        // Radio mode counts 1 once any key is selected, including a key seeded from the previous
        // answer.
        if (this.answer_method.equals("check")) {

            if (this.selected_checked_answer_key == null) {
                return 0;
            }

            return this.selected_checked_answer_key.size();
        } else if (this.answer_method.equals("radio")) {
            if (this.selected_answer_key == null) {
                return 0;
            }

            return 1;

        } else {
            return 0;
        }
    }

    /**
     * Returns the adapter's own list, so callers also see later toggles.
     */
    public List<String> getSelectedCheckKeys(){
        return selected_checked_answer_key;
    }

}
