/*
 * Holds one ticket's settings as public fields and derives its display text and sale status from
 * them. getStatus first checks the user's stored personal tickets for this ticket_id. If there is
 * none, it falls back to getTicketStatus, which compares the JST clock with the sales period and
 * checks remaining when sold-count tracking is on. getPriceString picks between the ticket's own
 * prices and the per-slot prices of a lottery ticket, and both paths end in createPriceString.
 * Type strings are parsed on every call, so unknown values become UNKNOWN rather than failing.
 */
package jp.co.calsazo.eventos.db.event.entity;

import android.content.Context;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;

public class TicketEntity {
	/**
	 * -1 marks an unset int; remaining and ticket_large_category_id start at this value.
	 */
	public static final int INT_UNDEFINE = -1;
	public int content_id;
	public int ticket_id;
	public int number_sold;
	public boolean enable_multiple_price;
	public List<MultiplePrice> multiple_prices;
	public String description;
	public List<Slot> slots;
	public String ticket_type;
	public List<RemainingTextList> remaining_text;
	public int priority;
	public String title;
	public long cancel_fee;
	public boolean enable_checkin_user_form;
	public boolean enable_purchasable_number;
	public String slot_label_type;
	public boolean enable_cancel_period;
	public boolean enable_unlimit_checkin;
	public boolean enable_number_sold;
	public Long release_period_end;
	public boolean enable_free_price_text;
	public int selectable_checkin_date;
	public Long checkin_period_start;
	public Long checkin_period_end;
	public boolean enable_release_period;
	public Long selected_checkin_period_end;
	public int select_slot_number;
	public boolean is_pay;
	public boolean visible_period;
	public String cancel_policy;
	public int border_remaining_number;
	public Long release_period_start;
	public boolean disable_from_selling_list;
	public int purchasable_number;
	public boolean enable_entry_user_form;
	public Long visible_start_date;
	public String my_ticket_description;
	public Long cancel_period_end;
	public boolean enable_secondary_lottery;
	public Long visible_end_date;
	public Long sales_period_end;
	public Long cancel_period_start;
	public Long sales_period_start;
	public long price;
	public boolean enable_sales_period;
	public boolean enable_remaining_number;
	public boolean enable_remaining_text;
	public int ticket_large_category_id = -1;
	public ImageObject image = new ImageObject();
	/**
	 * -1 means the remaining count is unknown, which isValidRemaining tests; getTicketStatus
	 * reports SoldOut only when this is exactly 0.
	 */
	public int remaining = -1;
	/**
	 * AfterSale ranks lowest among the four statuses priority orders, so merging OnSale,
	 * BeforeSale or SoldOut replaces it, while merging Possession leaves it as AfterSale.
	 */
	public Status category_status = Status.AfterSale;		// ステータス（カテゴリーのみ）
	public CheckinMethod checkin_method;
	public TicketListEntity.TicketLargeCategory ticket_large_category = null;

	public enum Status {
		BeforeSale,
		OnSale,
		AfterSale,
		SoldOut,
		Possession;

		public String toString(Context context) {
			switch(this){
				case BeforeSale:
					return context.getString(R.string.ticket_status_before_selling);
				case OnSale:
					return context.getString(R.string.ticket_status_selling);
				case AfterSale:
					return context.getString(R.string.ticket_status_finished);
				case SoldOut:
					return context.getString(R.string.ticket_status_sold_out);
				case Possession:
					return context.getString(R.string.ticket_status_applied);
				default:
					return "";
			}
		}

		/**
		 * Ranks OnSale over BeforeSale over SoldOut over AfterSale, and returns Possession only
		 * when both sides are Possession; for example SoldOut.priority(BeforeSale) gives
		 * BeforeSale.
		 */
		public Status priority(Status status) {
			if (this == OnSale || status == OnSale) return OnSale;
			if (this == BeforeSale || status == BeforeSale) return BeforeSale;
			if (this == SoldOut || status == SoldOut) return SoldOut;
			if (this == AfterSale || status == AfterSale) return AfterSale;
			return this;
		}
	}

	// 期間表示
	public String getPeriodString() {
		// Stays empty when the sales period is off; with only a start it gives "start - ", and
		// with only an end it gives " - end".
		String result = "";
		if(enable_sales_period) {
			if (sales_period_start != null) {
				result += new EVDate(sales_period_start).displayDayMiniteString();
			}
			if (sales_period_start != null || sales_period_end != null) {
				result += " - ";
			}
			if (sales_period_end != null) {
				result += new EVDate(sales_period_end).displayDayMiniteString();
			}
		}
		return result;
	}

	public boolean isLottery() {
		return getTicketType() == TicketType.LOTTERY;
	}

	// チケットステータス
	public Status getStatus() {
		// A ticket the user already holds reports Possession whatever its sales period or
		// remaining count.
		if(new PersonalTicketWorker().existsTicketId(ticket_id)) return Status.Possession;
		return getTicketStatus();
	}

	public Status getTicketStatus() {
		// The sales period is checked before the sold count, so BeforeSale and AfterSale win over
		// SoldOut; the start is inclusive (now == start is on sale) and the end is exclusive (now
		// == end is AfterSale).
		if(enable_sales_period) {
			long now = DateUtils.getCurrentJst();
			// These comparisons auto-unbox the Long fields, so a null start or end is skipped
			// while enable_sales_period is true.
			if (sales_period_start != null && now < sales_period_start) return Status.BeforeSale;
			if (sales_period_end != null && now >= sales_period_end) return Status.AfterSale;
		}
		if(enable_number_sold){
			// Only exactly 0 counts as sold out; the unknown value -1 falls through to OnSale.
			if(0 == remaining){
				return Status.SoldOut;
			}
		}
		return Status.OnSale;
	}

	public void updateCategoryStatus(Status status) {
		// Folds another ticket's status into this category's combined status using the priority
		// ranking.
		category_status = category_status.priority(status);
	}

	public boolean isValidRemaining() {
		return remaining != -1;
	}

	public enum TicketType {
		NORMAL,
		LOTTERY,
		UNKNOWN;
		public static TicketType fromString(String str){
			try{
				// valueOf is case-sensitive and throws for null or an unmatched name; both cases
				// are caught and give UNKNOWN.
				return valueOf(str);
			}catch (Exception e){
				return UNKNOWN;
			}
		}
	}

	public enum SlotLabelType {
		TEXT,
		LABEL,
		UNKNOWN;
		public static SlotLabelType fromString(String str){
			try{
				return valueOf(str);
			}catch (Exception e){
				return UNKNOWN;
			}
		}
	}

	public TicketType getTicketType() {
		return TicketType.fromString(ticket_type);
	}

	public SlotLabelType getSlotLabelType() {
		return SlotLabelType.fromString(slot_label_type);
	}

	/**
	 * A lottery ticket always needs login, and a normal ticket needs it when it is paid or, with
	 * multiple prices, when any price is paid; UNKNOWN types never need login.
	 */
	public boolean isRequiredLogin() {
		if(getTicketType() == TicketType.LOTTERY) return true;
		if(getTicketType() == TicketType.NORMAL) {
			if(!enable_multiple_price){
			    return is_pay;
            }else{
				for (MultiplePrice price : multiple_prices) {
					if (price.is_pay) {
						return true;
					}
				}
            }
		}
		return false;
	}

	/**
	 * Returns the description of the first slot whose id matches, or null when there are no slots
	 * or no match.
	 */
	public String getDescriptionBySlot(int ticket_slot_id) {
		if(slots == null) {
			return null;
		}
		for (Slot slot : slots) {
			if(slot.ticket_slot_id == ticket_slot_id) {
				return slot.my_ticket_description;
			}
		}

		return null;
	}

	/**
	 * 金額表示文字列を返す
	 */
	public String getPriceString() {
		// A free ticket gives an empty string without looking at any price.
		if (!is_pay) return "";
		if (isLottery()) return getLotteryPriceString();
		return getNormalPriceString();
	}

	/**
	 * 通常チケットの金額表示文字列を返す
	 */
	private String getNormalPriceString() {
		long lowestPrice;
		boolean isRange = false;
		if (enable_multiple_price) {
			lowestPrice = -1;
			// Tracks the minimum and marks a range once any price differs from the current
			// minimum; for 1000, 500, 1000 this gives lowest 500 and range true, so "¥500〜", and
			// an empty list leaves -1 and gives "".
			for (MultiplePrice price: multiple_prices) {
				if (lowestPrice == -1) {
					lowestPrice = price.price;
				} else if (lowestPrice != price.price) {
					isRange = true;
					lowestPrice = Math.min(lowestPrice, price.price);
				}
			}
		} else {
			lowestPrice = price;
		}
		return createPriceString(lowestPrice, isRange);
	}

	/**
	 * 抽選チケットの金額表示文字列を返す
	 */
	private String getLotteryPriceString() {
		long lowestPrice = -1;
		boolean isRange = false;
		// Every slot feeds one shared minimum, whether it uses a single price or a price list;
		// slot A at 3000 and slot B at 2000/2000 give "¥2,000〜".
		for (Slot slot: slots) {
			if (slot.enable_multiple_price) {
				for (MultiplePrice price: slot.multiple_prices) {
					if (lowestPrice == -1) {
						lowestPrice = price.price;
					} else if (lowestPrice != price.price) {
						lowestPrice = Math.min(lowestPrice, price.price);
						isRange = true;
					}
				}
			} else {
                if (lowestPrice == -1) {
                    lowestPrice = slot.price;
                } else if (lowestPrice != slot.price) {
					lowestPrice = Math.min(lowestPrice, slot.price);
					isRange = true;
                }
            }
		}
		return createPriceString(lowestPrice, isRange);
	}

	/**
	 * 金額が0円以上の場合に有効な表示文字列を返す
	 */
	private String createPriceString(long price, boolean isRange) {
		// A negative value means no price was found, so nothing is shown; 0 still gives "¥0".
		if (price < 0) return "";
		StringBuilder sb = new StringBuilder();
		sb.append("¥"); // TODO: YENを参照
		// Groups digits with the default locale's separator, so 12000 becomes "12,000" in a locale
		// that uses commas.
		sb.append(String.format("%,d", price));
		// The trailing 〜 marks a starting-from price when the options differ.
		if (isRange) sb.append("〜");
		return sb.toString();
	}

	/**
	 * One price option; its is_pay flag feeds isRequiredLogin and its price feeds the price text.
	 */
	static public class MultiplePrice {
		public String label;
		public int ticket_multiple_price_id;
		public int price;
		public boolean is_pay;
	}

	/**
	 * A per-slot price and description, read by the lottery price text and by
	 * getDescriptionBySlot.
	 */
	static public class Slot {
		public int ticket_slot_id;
		public int price;
		public String my_ticket_description;
		public boolean enable_multiple_price;
		public List<MultiplePrice> multiple_prices;
	}

	static public class RemainingTextList {
		public int number;
		public String label;
	}

	static public class CheckinMethod {
		public boolean manual;
		public boolean qr;
	}
}
