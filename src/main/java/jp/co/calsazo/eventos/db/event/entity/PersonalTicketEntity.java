/*
 * Holds one reserved ticket and derives from its fields the status, validity, cancel check, price
 * text and check-in period text. getStatus checks that both period bounds are set, then calls
 * isUsed, then compares DateUtils.getCurrentJst against the period. getStatus, isCancelable and
 * isValid read the clock on every call, so their results change over time for the same fields.
 * isCancelable reads ticket_content_snapshot fields directly, so it needs a non-null snapshot.
 */
package jp.co.calsazo.eventos.db.event.entity;

import android.content.Context;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.common.util.StringUtil;

public class PersonalTicketEntity implements PersonalTicket {

	public int id;
	// チケットID（マスタ側）
	public int ticket_id;

	public int checkin_count;

	public Long canceled_at;
	// 受付番号
	public String code;

	public String qr_string;
	public String checkin_key;
	/**
	 * Null means the period is unset; getStatus then returns Expired and isValid returns false.
	 */
	public Long checkin_period_start;
	public Long checkin_period_end;

	// 選択されたチェックイン日
	public Long selected_checkin_date;

	public int content_id;
	public boolean enable_multiple_price;
	public long price;
	public String lottery_status;
	public boolean canceled;
	public String charge_code;
	public String cancel_key;
	public String ticket_type;
	public String charge_cancel_key;
	public long cancel_fee;
	public TicketEntity ticket_content_snapshot;
	public String checkin_user_email;
	public String checkin_user_name;
	public int ticket_multiple_price_id;
	public String ticket_multiple_price_label;
	public int success_ticket_slot_id;
	public String success_ticket_slot_label_type;
	public String success_ticket_slot_text_label;

	/**
	 * チェックイン済みかどうか
	 */
	public boolean isUsed()
	{
		// The result is true only when checkin_count > 0 and there is no snapshot or the snapshot
		// disallows unlimited check-in; e.g. a count of 3 with enable_unlimit_checkin true gives
		// false, so the ticket is not treated as used.
		if( checkin_count > 0 )
		{
			// 受付回数を無制限にしている場合は、常に再チェックインはOKにする。
			if( ticket_content_snapshot == null || ( ticket_content_snapshot != null && !ticket_content_snapshot.enable_unlimit_checkin ) )
			{
				return true;
			}
		}
		return false;
	}

	// ticket id を返す
	@Override
	public int getId()
	{
		return id;
	}

	// チケットマスタID を返す
	@Override
	public int getTicketId()
	{
		return ticket_id;
	}

	/**
	 * 予約情報のチケットステータス設定
	 */
	@Override
	public Status getStatus()
	{

		// チェックイン期間が開始/終了日時が入っていない場合は、有効日期が決まっていないので、有効期限切とする。
		if( checkin_period_start != null && checkin_period_end != null )
		{
			// Used is tested before the clock, so a used ticket reports Used even after its period
			// has ended.
			if( isUsed() )
			{
				return Status.Used;
			}

			long current = DateUtils.getCurrentJst();

			// 受付開始日以前の場合、利用前チケット
			if( current < checkin_period_start )
			{
				return Status.Before;
			}
			// 受付終了期間を超えている場合は、有効期限切にする。
			if( current > checkin_period_end )
			{
				return Status.Expired;
			}

			// Reached only when both bounds are set, the ticket is not used and start <= now <=
			// end, with both ends inclusive.
			Status status = Status.Available;
			status.setCount( checkin_count );
			return status;
		}
		else
		{
			return Status.Expired;
		}

	}

	@Override
	public TicketEntity getSnapshot()
	{
		return ticket_content_snapshot;
	}

	/**
	 * チケット利用期間（開始・終了）の文字列取得
	 *
	 * @return チェックイン期間（開始・終了）の文字列
	 */
	public String getCheckinPeriodString()
	{
		// A null bound is left blank but the " - " separator is always added, so with both bounds
		// null the result is " - ".
		StringBuilder strBuilder = new StringBuilder();

		if( checkin_period_start != null )
		{
			strBuilder.append( new EVDate( checkin_period_start ).displayDayMiniteString() );
		}
		strBuilder.append( " - " );
		if( checkin_period_end != null )
		{
			strBuilder.append( new EVDate( checkin_period_end ).displayDayMiniteString() );
		}
		return strBuilder.toString();
	}

	// チケット金額の文字列取得
	public String getPriceString( Context context )
	{
		// The label prefix is added only when multiple prices are enabled and the label is
		// non-empty; a price of 0 gives the localized free text, otherwise e.g. 12000 gives
		// "¥12,000" using the default locale's grouping.
		StringBuilder strBuilder = new StringBuilder();

		if( enable_multiple_price )
		{
			if( !StringUtil.nullOrEmpty( ticket_multiple_price_label ) )
			{
				strBuilder.append( ticket_multiple_price_label ).append( " " );
			}
		}

		if( price == 0 )
		{
			strBuilder.append( context.getString( R.string.ticket_free ) );
		}
		else
		{
			strBuilder.append( "¥" ).append( String.format( "%,d", price ) );
		}
		return strBuilder.toString();
	}


	/**
	 * ステータスや日時条件から、見てキャンセル可能かを判定する
	 *
	 * @return キャンセル可能ならtrue 可能でないならfalse
	 */
	public boolean isCancelable()
	{
		// The ticket must have no check-ins and the snapshot's cancel period must be enabled; the
		// window includes both its start and end.
		if( ticket_content_snapshot.enable_cancel_period && checkin_count == 0 )
		{
			long current = DateUtils.getCurrentJst();
			if( ticket_content_snapshot.cancel_period_start <= current && current <= ticket_content_snapshot.cancel_period_end )
			{
				return true;
			}
		}
		return false;

	}

	// スロットラベルを取得する
	public String getSlotLabel()
	{
		// Only a TEXT slot type returns the text label; any other parsed type gives null.
		TicketEntity.SlotLabelType type = TicketEntity.SlotLabelType.fromString( success_ticket_slot_label_type );
		if( type == TicketEntity.SlotLabelType.TEXT )
		{
			return success_ticket_slot_text_label;
		}
		return null;
	}

	// チケットが有効かどうか
	public boolean isValid()
	{
		// チェックイン期間が未設定の場合は有効期間外とする
		if( checkin_period_start == null || checkin_period_end == null )
		{
			return false;
		}
		long current = DateUtils.getCurrentJst( );
		// Both ends are inclusive, and unlike getStatus the check-in count is ignored.
		return ( checkin_period_start <= current && current <= checkin_period_end );
	}
}
