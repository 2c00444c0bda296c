/*
 * Serializable snapshot of a user's stamp points and voucher counts, with no behaviour of its own.
 */
package jp.co.calsazo.eventos.model.event;

import java.io.Serializable;

public class UserStampSummaryModel implements Serializable {

    public boolean is_voucher_get;
    public int voucher_quantity;
    public int current_stamp_point;
    public int total_stamp_point;
}
