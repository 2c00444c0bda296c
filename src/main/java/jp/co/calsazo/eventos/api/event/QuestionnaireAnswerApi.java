/*
 * POSTs a user's questionnaire answers for one task of the current event, as {"answers":[...]}.
 * The constructor builds the body at once with createBody. Each stored answer is kept as a JSON
 * array string and becomes an answer model: its value is a list for "check" answers and a single
 * string for every other method. The reply is read into ResponseData, which holds only a message.
 */
package jp.co.calsazo.eventos.api.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.event.entity.QuestionnaireAnswerEntity;
import jp.co.calsazo.eventos.model.event.QuestionnaireModel;

public class QuestionnaireAnswerApi extends ApiV2Manager<QuestionnaireAnswerApi.ResponseData> {
    protected final String TAG = QuestionnaireAnswerApi.class.getSimpleName();
    private String requestUrl;

    public QuestionnaireAnswerApi(int taskId, List<QuestionnaireAnswerEntity> answerList) {
        requestUrl = String.format(URLBuilder.API_QUESTIONNAIRE_ANSWER_URL, "243", getCurrentEventId(), taskId);

        header.put("content-type", "application/json");

        body = createBody(answerList);

        DebugLog.d(TAG, "requestUrl:" + requestUrl);
    }


    @Override
    public void send() {
        sendPostRequest(requestUrl);
    }


    @Override
    protected Gson createGson() {
        return new GsonBuilder().create();
    }


    /**
     * Builds {"answers":[...]}. The brackets are closed after the last item, or straight away
     * when answerList is empty.
     */
    private String createBody(List<QuestionnaireAnswerEntity> answerList) {
        StringBuilder builder = new StringBuilder();

        builder.append("{\"answers\":[");

        Gson gson = new Gson();

        Type listType = new TypeToken<List<String>>() {
        }.getType();
        for (int i = 0; i < answerList.size(); i++) {
            QuestionnaireAnswerEntity entity = answerList.get(i);
            // answerMethod must be non-null, or equals throws. The match against "check" is exact
            // and case-sensitive.
            if (entity.answerMethod.equals("check")) {
                QuestionnaireModel.AnswerApiCheckModel model = (new QuestionnaireModel()).new AnswerApiCheckModel();

                model.additional_text = (entity.additionalText != null ? entity.additionalText : "");
                model.answer_method = entity.answerMethod;
                model.questionnaire_key = entity.questionnaire_key;

                // entity.answer is parsed as a JSON string array, so a check answer of ["a","b"]
                // gives the value ["a","b"]. A null or "[]" answer gives an empty list. Text that
                // is not a JSON array makes Gson throw out of the constructor.
                List<String> valueList = gson.fromJson(entity.answer, listType);
                if (valueList == null || valueList.size() <= 0) {
                    valueList = new ArrayList<>();
                }
                model.value = valueList;

                builder.append(gson.toJson(model));
            } else {
                // Every other method sends one string. For ["a","b"] the value is "a", and a null,
                // empty or [null] answer gives "".
                QuestionnaireModel.AnswerApiModel model = (new QuestionnaireModel()).new AnswerApiModel();
                List<String> valueList = gson.fromJson(entity.answer, listType);

                model.additional_text = (entity.additionalText != null ? entity.additionalText : "");
                model.answer_method = entity.answerMethod;
                model.questionnaire_key = entity.questionnaire_key;
                model.value = (valueList != null && valueList.size() > 0 && valueList.get(0) != null ? valueList.get(0) : "");

                builder.append(gson.toJson(model));
            }

            // With two answers the loop writes model1, a comma, model2 and then "]}". The closing
            // is written only on the last index.
            if (i + 1 == answerList.size()) {
                builder.append("]}");
            } else {
                builder.append(",");
            }

        }

        // Without this step, an empty list would end as {"answers":[ with nothing closing it.
        if (answerList.isEmpty()) {
            builder.append("]}");
        }

        return builder.toString();

    }

    public class ResponseData {
        String message;
    }
}
