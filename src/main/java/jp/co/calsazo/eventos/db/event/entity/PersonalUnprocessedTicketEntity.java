/*
 * Holds a ticket application whose lottery or payment is unsettled, with one Detail per applied
 * line. The payment_status and lottery_status strings are parsed into the PaymentStatus and
 * LotteryStatus enums by fromString, which falls back to Unknown or UNKNOWN on any exception.
 * getStatus maps the lottery state, plus the payment state for primary and secondary winners, onto
 * the PersonalTicket Status. isCancelable tests the snapshot's sales period against the current
 * JST time.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.List;

import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.DateUtils;

public class PersonalUnprocessedTicketEntity implements PersonalTicket{

    public int ticket_charge_id;
    public List<Detail> details;
    public String payment_status;
    public Long payment_limit;
    public int ticket_id;
    public boolean enable_multiple_price;
    public boolean enable_extra_slot;
    public String charge_code;
    public String lottery_status;
    public TicketEntity ticket_content_snapshot;
    public boolean canceled;
    public String charge_cancel_key;
    public int content_id;

    /**
     * 支払い結果
     */
    public enum PaymentStatus {
        /**
         * 支払い未処理
         */
        Unprocessed,

        /**
         * 支払い完了
         */
        Sale,

        Cancel,


        Fail,

        /**
         * 不明
         */
        Unknown;

        public static PaymentStatus fromString( String s )
        {
            try
            {
                // valueOf needs the exact, case-sensitive constant name; "sale" or null both end
                // in the catch, since null also throws, and give Unknown.
                return valueOf( s );

            } catch( Exception e )
            {
                return Unknown;
            }
        }
    }

    /**
     * 抽選結果
     */
    public enum LotteryStatus {
        /**
         * 落選/無料申し込み/無料チケット/メールにて抽選したもの
         */
        NONE,

        /**
         * アプリにて抽選中
         */
        WAITING,

        /**
         * 当選
         */
        SUCCESS,

        /**
         * 第一希望当選
         */
        PRIMARY_SUCCESS,

        /**
         * 第二希望当選
         */
        SECONDARY_SUCCESS,

        /**
         * 落選|第一希望落選
         */
        FAIL,

        /**
         * ※第二希望落選（支払いが必要）
         */
        PRE_SUCCESS,

        /**
         * ※第二希望落選（支払いが不要）
         */
        PRE_FAIL,

        /**
         * 不明
         */
        UNKNOWN;

        public static LotteryStatus fromString( String s )
        {
            try
            {
                // The same exact-name rule as PaymentStatus applies; unmatched or null text gives
                // UNKNOWN.
                return valueOf( s );

            } catch( Exception e )
            {
                return UNKNOWN;
            }
        }
    }

    /**
     * 申し込みの明細
     */
    public static class Detail
    {
        /**
         * 請求金額
         */
        public int charge_amount;

        /**
         * チェックイン可能期間（開始）
         */
        public Long checkin_period_start;

        /**
         * チェックイン可能期間（終了）
         */
        public Long checkin_period_end;

        /**
         * イベント設定で設定されている利用可能日 or 利用可能期間のタイプ
         */
        public String slot_label_type;

        /**
         * 抽選結果
         */
        public String lottery_status;

        /**
         * 追加申し込み
         */
        public boolean is_extra;

        /**
         * 指名金額詳細
         */
        public List<Price> prices;

        /**
         * 優先順位
         */
        public int priority;

        /**
         * 当選枠のテキスト(チケットのタイプが日付⇒テキストの場合)
         */
        public String text_label;

        /**
         * One price option within a detail, with its label, amount, paid flag, option id and
         * count.
         */
        public static class Price {

            public String label;
            public int price;
            public boolean is_pay;
            public int ticket_multiple_price_id;
            public int count;

        }

        // チケットステータス取得
        public LotteryStatus getLotteryStatus()
        {
            // PRE_SUCCESS and PRE_FAIL are folded into WAITING here, but the ticket-level
            // getLotteryStatus does not fold them, so the same string can give different results.
            LotteryStatus status =  LotteryStatus.fromString( lottery_status );
            // 追加申し込みの場合は、WAITINGと表記する。
            if( status == LotteryStatus.PRE_SUCCESS || status == LotteryStatus.PRE_FAIL )
            {
                return LotteryStatus.WAITING;
            }
            return status;
        }

        // 当選枠の表示タイプ（日付 or テキスト）を取得する
        public TicketEntity.SlotLabelType getSlotLabelType()
        {
            // The string is parsed again on every call; nothing is cached.
            return TicketEntity.SlotLabelType.fromString( slot_label_type );
        }

        /**
         * Same format as the ticket period text: a null bound is left blank and " - " is always
         * present.
         */
        public String getCheckInPeriod()
        {
            String checkinPeriod = "";
            if( checkin_period_start != null )
            {
                checkinPeriod = new EVDate( checkin_period_start ).displayDayMiniteString();
            }
            checkinPeriod += " - ";
            if( checkin_period_end != null )
            {
                checkinPeriod += new EVDate( checkin_period_end ).displayDayMiniteString();
            }

            return checkinPeriod;
        }
    }

    // 未処理 予約ID
    @Override
    public int getId()
    {
        // The charge id serves as this object's id; the master ticket id comes from getTicketId.
        return ticket_charge_id;
    }

    // チケットID（マスタ側）
    @Override
    public int getTicketId()
    {
        return ticket_id;
    }


    /**
     * 予約情報のチケットステータス
     */
    @Override
    public Status getStatus() {

                // WAITING maps to Lottery, FAIL to Defeat, and a primary or secondary win with
                // payment Fail to Unpaid; everything else falls through to Expired, e.g.
                // PRIMARY_SUCCESS with payment Sale, or SUCCESS, or PRE_SUCCESS since the
                // ticket-level status is not folded.
                switch( getLotteryStatus() )
                {
                    case WAITING:
                        return Status.Lottery;
                    case PRIMARY_SUCCESS:
                    case SECONDARY_SUCCESS:
                        if( getPaymentStatus() == PaymentStatus.Fail )
                        {
                            return Status.Unpaid;
                        }
                        break;
                    case FAIL:
                        return Status.Defeat;
                    default:
                        break;
                }

        return Status.Expired;
    }

    @Override
    public TicketEntity getSnapshot()
    {
        return ticket_content_snapshot;
    }

    /**
     * 抽選結果を取得する
     *
     * @return LotteryStatus 抽選結果
     */
    public LotteryStatus getLotteryStatus() {
        return LotteryStatus.fromString( lottery_status );
    }

    /**
     * 支払い結果を取得する
     *
     * @return PaymentStatus 支払い結果
     */
    public PaymentStatus getPaymentStatus() {
        return PaymentStatus.fromString( payment_status );
    }

    /**
     * ステータスや日時条件から、見てキャンセル可能かを判定する
     *
     * @return キャンセル可能ならtrue 可能でないならfalse
     */
    public boolean isCancelable()
    {
        // The sales period is used here, not the cancel period; both ends are inclusive and the
        // snapshot must be non-null.
        if( ticket_content_snapshot.enable_sales_period )
        {
            long current = DateUtils.getCurrentJst();
            if( ticket_content_snapshot.sales_period_start <= current && current <= ticket_content_snapshot.sales_period_end )
            {
                return true;
            }
        }
        return false;
    }

}
