package jp.co.calsazo.eventos.common.module;

import java.util.ArrayList;
import java.util.List;

/**
 * アンケートの回答
 * One answered question: kept in the preferences as JSON (EVPreference.putAnsweredQuestion) and
 * rebuilt from the stored answer to show the user's earlier input again.
 */
public class EVQuestionnaire {

    /** 設問キー */
    public String questionnaire_key;
    /** 回答方法 */
    public String answer_method;
    /** 追加入力テキスト */
    public String additional_text;
    /** 回答値（テキスト、または選択された回答キー） */
    public List<String> value = new ArrayList<>();
}
