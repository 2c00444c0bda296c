/*
 * Room row for commentary_content keyed by commentary_id. It has an image column, a list of auth
 * methods and a stored viewCount, plus two fields kept only in memory. toString prints every
 * field, including the nested ones.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

@Entity(tableName = "commentary_content")
public class CommentaryContentEntity {
    @PrimaryKey
    public int commentary_id;
    public int content_id;
    public String commentary_key;
    public String name;
    /**
     * Stored under the column name imageObject. Room can keep an ImageObject, like the ArrayList
     * auth_method, in one column only through a type converter.
     */
    @ColumnInfo(name = "imageObject")
    public ImageObject icon;
    public int priority;
    public int auth_required;
    public ArrayList<String> auth_method;
    public String created_at;
    public String updated_at;
    public int is_visible;

    /**
     * Not persisted, so it is false on every row read back from the table.
     */
    @Ignore
    public boolean isJoinChannel;
    public int viewCount;

    /**
     * Not persisted; it stays null until filled, and toString then prints null.
     */
    @Ignore
    public List<CommentaryProfileEntity> arrProfileInfo;

    @Override
    public String toString() {
        return "CommentaryContentEntity{" +
                "content_id=" + content_id +
                ", commentary_id=" + commentary_id +
                ", commentary_key='" + commentary_key + '\'' +
                ", name='" + name + '\'' +
                ", icon=" + icon +
                ", priority=" + priority +
                ", auth_required=" + auth_required +
                ", auth_method=" + auth_method +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", is_visible=" + is_visible +
                ", isJoinChannel=" + isJoinChannel +
                ", viewCount=" + viewCount +
                ", arrProfileInfo=" + arrProfileInfo +
                '}';
    }

}
