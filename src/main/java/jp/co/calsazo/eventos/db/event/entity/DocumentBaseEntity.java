/*
 * Room row for document_base that holds, per content_id, visibility flags for period, file name,
 * file size and image.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "document_base")
public class DocumentBaseEntity {
    @PrimaryKey
    public int content_id;
    public boolean period_visible;
    public boolean file_name_visible;
    public boolean file_size_visible;
    public boolean image_visible;
}
