/*
 * Holds a questionnaire module's contents. Each Contents has a Base of display settings, a list of
 * Layout questions with their Answer options, and a Reward. Base.getNumberType() and
 * Layout.getAnswerMethodType() turn raw strings into enums and map any null or unrecognised string
 * to the Unknown or unknown constant. isQuestionnaire() relies on that mapping, accepting the
 * contents only when every question has a known answer method. AnswerApiModel and
 * AnswerApiCheckModel each carry one answer per question key: a single value, or a list of values.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class QuestionnaireModel extends ModuleModel {
    private static final String TAG = QuestionnaireModel.class.getSimpleName();

    public int content_id;
    public List<Contents> contents;
    public List<Item> items;

    public class QuestionnaireContentsRoot  {
        public Contents  items;
    }


    public class AnswerApiCheckModel {
        public String questionnaire_key;
        public String answer_method;
        public String additional_text;
        public List<String> value;
    }

    public class AnswerApiModel {
        public String questionnaire_key;
        public String answer_method;
        public String additional_text;
        public String value;
    }

    public class Reward {
        public String link_name;
        public ImageObject image;
        public UploadFile upload_file;

    }

    public class Contents {
        public Base base;
        public List<Layout> layout;
        public Reward reward;

    }
    
    public class Base {
        /**
         * These are boxed Booleans, so they can be null when nothing filled them in.
         */
        public Boolean once;
        public String title;
        public String description;
        public String number_type;
        /**
         * valueOf matches names exactly, including case. A null number_type throws
         * NullPointerException and an unrecognised one throws IllegalArgumentException; both are
         * caught here and give Unknown.
         */
        public NumberType getNumberType() {
            try {
                NumberType s = NumberType.valueOf(number_type);
                return s;
            } catch (Exception ex) {
                return NumberType.Unknown;
            }
        }
        public Boolean enable_end_banner;
        public String end_text;
        public String end_image;

        public ImageObject top_image;

        public Boolean enable_visible_period;
        public String visible_start_date;
        public String visible_end_date;
        public String over_visible_period_message;
    }

    public class Layout {
        public String questionnaire_key;
        public String answer_method;
        public String title;
        public String description;
        public boolean display_flag = true;
        public boolean required;
        public answerMethodType getAnswerMethodType() {
            try {
                answerMethodType s = answerMethodType.valueOf(answer_method);
                return s;
            } catch (Exception ex) {
                return answerMethodType.unknown;
            }
        }
        public Answer answer;
    }

    public class Answer {
        public boolean input_possible;
        public String placeholder;
        public List<Item> items;
    }

    public class Item {
        public String text;
        public String answer_key;
    }

    public class UploadFile {
        public String file_name;
        public String mime;
        public int size;
    }

    public enum NumberType {
        None,
        Number,
        Question,
        Unknown
    }

    public enum  answerMethodType {
        text,
        singleText,
        radio,
        check,
        unknown
    }

    /**
     * このコンテンツが「アンケート」であるかを判定する。
     * すべてのContentsにLayoutがあり、LayoutのAnswerMethodTypeがすべて設定されていれば、アンケートとして認める。
     * @return アンケートであればtrue
     */
    public boolean isQuestionnaire() {
        // Example: one entry whose layout holds answer methods "radio" and "check" passes;
        // changing one to "Radio" or leaving it null yields unknown, and the method returns false.
        if (contents == null || contents.size() <= 0 ) return false; //Layout情報がなければ、アンケートではない
        for (Contents c: contents) {
            // A single entry with a null or empty layout list rejects the whole model, even if
            // other entries are valid.
            if (c.layout == null || c.layout.size() <= 0) {
                return false;
            }
            for (Layout l : c.layout) {
                    if (l.getAnswerMethodType() == answerMethodType.unknown) {
                        return false;
                    }
            }
        }
        return true;    //不明AnswerMethodType検出されなければ、アンケートとみなす。
    }

    public QuestionnaireModel() {
        super(12);
    }

    public QuestionnaireModel(int id) {
        super(12, id);
    }

}
