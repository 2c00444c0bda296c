package jp.co.calsazo.eventos.common.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.model.event.BoothDetailModel;

/**
 * ブース新着順比較クラス
 */
public class BoothNewArrivalComparator implements Comparator<BoothDetailModel> {

    /**
     * Newest first: uses visibleStartDate when visiblePeriod is set, otherwise createAt. Equal
     * times compare as equal.
     */
    @Override
    public int compare(BoothDetailModel boothModel, BoothDetailModel t1) {

        // visiblePeriod=true のものは、visibleStartDate順
        // visiblePeriod=false のものは、createAt順

        long opened = boothModel.visiblePeriod ? boothModel.visibleStartDate : boothModel.createAt;
        long opened1 = t1.visiblePeriod ? t1.visibleStartDate : t1.createAt;


        return Long.compare(opened1, opened);
    }
}
