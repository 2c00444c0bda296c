/*
 * Holds ticket visibility limits per content: each Content rule carries the ticket id lists to
 * hide or show and a message, and getContent looks a rule up by content id.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.ArrayList;
import java.util.List;

public class TicketLimitedEntity {
    public int content_id;
    public boolean enabled;
    public List<Content> contents = new ArrayList<>();

    public static class Content {
        public int content_id;
        // 非表示設定 対象チケットリスト
        public List<Integer> tickets = new ArrayList<>();
        // 表示設定 対象チケットリスト
        public List<Integer> shown_tickets = new ArrayList<>();
        public String message;
        public boolean enabled;
        public boolean is_and = true;   // シーケンシャルロック
    }
    /**
     * Linear search that returns the first rule whose content_id matches, or null when none does.
     */
    public Content getContent(int content_id){
        for(Content content : contents){
            if(content.content_id == content_id){
                return content;
            }
        }
        return null;
    }
}
