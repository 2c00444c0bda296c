/*
 * Room row for commentary_channel_content that describes one channel of a commentary. It holds
 * broadcast and visibility windows as strings, draft and release channel keys and a stream URL.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "commentary_channel_content")
public class CommentaryChannelContentEntity {
    @PrimaryKey
    public int id;
    public String broadcast_start_date;
    public String broadcast_end_date;
    public String visible_start_date;
    public String visible_end_date;
    public int is_visible;
    public int commentary_id;
    public int commentary_channel_id;
    public String channel_key_draft;
    public String channel_key_release;
    public String live_stream_url;
    public String created_at;
    public String updated_at;

    /**
     * Room does not store this field, so a row read from the database starts with false until code
     * sets it in memory.
     */
    @Ignore
    public boolean isJoinChannel = false;
}
