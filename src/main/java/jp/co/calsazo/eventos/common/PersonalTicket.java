/*
 * Gives a shared view of a ticket the user holds, implemented by the purchased and unprocessed
 * ticket entities: its status, ticket id and a TicketEntity snapshot. Status carries a display
 * label and a count. getStatusPriority and getType derive a rank from the status and a kind from
 * the implementing class.
 */
package jp.co.calsazo.eventos.common;

import android.content.Context;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

/**
 * ユーザが所持するすべてのチケットの共通インタフェース.
 *
 * 購入済みチケット / 未処理チケット
 */
public interface PersonalTicket {
    int getId();

    Status getStatus();

    int getTicketId();

    TicketEntity getSnapshot();

    default int getStatusPriority() {
        // Unpaid ranks 1 and Defeat ranks 7; every current Status has its own case, so 9 is
        // returned only for a constant without a case here.
        switch (getStatus()) {
            case Unpaid:
                return 1;
            case Available:
                return 2;
            case Lottery:
                return 3;
            case Before:
                return 4;
            case Used:
                return 5;
            case Expired:
                return 6;
            case Defeat:
                return 7;
            default:
                return 9;
        }
    }

    default Type getType() {
        // The kind comes from the runtime class of the implementer, so any other implementation
        // reports Unknown.
        if (this instanceof PersonalTicketEntity) {
            return Type.Purchased;
        } else if (this instanceof PersonalUnprocessedTicketEntity) {
            return Type.Unprocessed;
        } else {
            return Type.Unknown;
        }
    }

    enum Status {
        Available, // 利用可能.

        Used, // 利用済み.

        Before, // 利用期間前.

        Expired, // 利用期間終了後.

        Lottery, // 抽選中.

        Defeat, // 抽選ハズレ.

        Unpaid; // 未払い.

        /**
         * Enum constants are single shared instances, so a count set through setCount on one
         * constant is seen by every later use of that constant anywhere in the app, until it is
         * set again.
         */
        private int count;

        public Status setCount(int value) {
            count = value;
            return this;
        }

        public String toString(Context context) {
            return toString(context, false);
        }

        public String toString(Context context, boolean withCount) {
            switch (this) {
                case Unpaid:
                    return context.getString(R.string.ticket_filter_unpaid);
                case Available:
                    // Only Available shows the count, and only when the count is above zero; with
                    // count 3 and an empty ticket_filter_available_used string, the text is the
                    // available label followed by " 3 used".
                    if (withCount && count > 0) {
                        String format = context.getString(R.string.ticket_filter_available_used);
                        if (format.isEmpty()) {
                            format = context.getString(R.string.ticket_filter_available) + " %d used";
                        }
                        return String.format(format, count);
                    } else {
                        return context.getString(R.string.ticket_filter_available);
                    }
                case Lottery:
                    return context.getString(R.string.ticket_filter_lottery);
                case Before:
                    return context.getString(R.string.ticket_filter_before);
                case Used:
                    return context.getString(R.string.ticket_filter_used);
                case Expired:
                    return context.getString(R.string.ticket_filter_after);
                case Defeat:
                    return context.getString(R.string.ticket_filter_defeat);
            }
            // This is reached only by a constant that has no case in the switch.
            return "";
        }
    }

    enum Type {
        Purchased, // 購入済み.

        Unprocessed, // 未処理.

        Unknown; // 不明.
    }
}
