/*
 * Orders booths by updatedAt, oldest first when constructed with isOldArrival true and newest
 * first otherwise. Booths with the same updatedAt are ordered by ascending boothId.
 */
package jp.co.calsazo.eventos.common.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.model.event.BoothDetailModel;

/**
 * ブース更新日時順比較クラス
 */
public class BoothUpdatedAtComparator implements Comparator<BoothDetailModel> {

    boolean isOldArrival;

    public BoothUpdatedAtComparator(boolean isOldArrival) {
        this.isOldArrival = isOldArrival;
    }

    @Override
    public int compare(BoothDetailModel boothModel, BoothDetailModel t1) {

        if(boothModel.updatedAt == t1.updatedAt) {
            // Ties on updatedAt use boothId whatever isOldArrival is set to.
            return boothModel.boothId <= t1.boothId? -1: 1;
        } else {
            if (isOldArrival) {
                return boothModel.updatedAt <= t1.updatedAt ? -1 : 1;
            } else {
                return boothModel.updatedAt >= t1.updatedAt ? -1 : 1;
            }
        }
    }
}
