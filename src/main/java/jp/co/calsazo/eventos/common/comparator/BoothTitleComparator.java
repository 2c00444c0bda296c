/*
 * Orders booths by String.compareTo on title, reading a null booth or a null title as an empty
 * string. Booths whose titles are equal fall back to ascending boothId.
 */
package jp.co.calsazo.eventos.common.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.model.event.BoothDetailModel;

/**
 * ブース比較クラス
 */
public class BoothTitleComparator implements Comparator<BoothDetailModel> {

    @Override
    public int compare(BoothDetailModel boothModel, BoothDetailModel t1) {

        String s1 = "";
        if(null != boothModel && null != boothModel.title) {
            s1 = boothModel.title;
        }

        String s2 = "";
        if(null != t1 && null != t1.title) {
            s2 = t1.title;
        }

        // This is plain UTF-16 code-unit order, not locale collation.
        int i = s1.compareTo(s2);
        if (i == 0) {
            return boothModel.boothId - t1.boothId;
        } else {
            return i;
        }
    }
}
