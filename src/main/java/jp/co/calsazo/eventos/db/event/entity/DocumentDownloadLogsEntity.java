/*
 * Room row for document_download_logs with one entry per document_id, holding a download path, an
 * integer status and a creation time.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "document_download_logs")
public class DocumentDownloadLogsEntity {
    @PrimaryKey
    public int document_id;
    public String file_download_path;
    public int status;
    public String created_at;
}
