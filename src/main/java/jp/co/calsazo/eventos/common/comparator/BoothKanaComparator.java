/*
 * Orders booths by String.compareTo on titleKana, reading a null booth or a null titleKana as an
 * empty string. Booths whose kana titles are equal are ordered by ascending boothId.
 */
package jp.co.calsazo.eventos.common.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.model.event.BoothDetailModel;

/**
 * ブース比較クラス
 */
public class BoothKanaComparator implements Comparator<BoothDetailModel> {

    @Override
    public int compare(BoothDetailModel boothModel, BoothDetailModel t1) {

        String s1 = "";
        if(null != boothModel && null != boothModel.titleKana) {
            s1 = boothModel.titleKana;
        }

        String s2 = "";
        if(null != t1 && null != t1.titleKana) {
            s2 = t1.titleKana;
        }

        int i = s1.compareTo(s2);
        if (i == 0) {
            return boothModel.boothId - t1.boothId;
        } else {
            return i;
        }
    }
}
