/*
 * Holds one live-stream comment: its author's id, name, avatar and color, its time and its text.
 * The empty constructor lets Firebase build it from data, and the other constructor fills every
 * field.
 */
package jp.co.calsazo.eventos.db.event.firebase;

public class LiveStreamCommentEntity {
    public String user_id;
    public String user_name;
    public String avatar;
    public String color;
    public String created_at;
    public String text;

    public LiveStreamCommentEntity() {}

    public LiveStreamCommentEntity(String user_id, String user_name, String avatar, String color, String created_at, String text){
        this.user_id = user_id;
        this.user_name = user_name;
        this.avatar = avatar;
        this.color = color;
        this.created_at = created_at;
        this.text = text;
    }
}
