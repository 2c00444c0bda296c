/*
 * Room row for document_view_logs with one entry per document_id, holding created and updated time
 * strings.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "document_view_logs")
public class DocumentViewLogsEntity {
    @PrimaryKey
    public int document_id;
    public String updated_at;
    public String created_at;
}
