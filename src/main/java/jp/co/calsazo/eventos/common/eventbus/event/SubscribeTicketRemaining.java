package jp.co.calsazo.eventos.common.eventbus.event;

/**
 * チケットの残数を配るEvent
 */
public class SubscribeTicketRemaining {
}
