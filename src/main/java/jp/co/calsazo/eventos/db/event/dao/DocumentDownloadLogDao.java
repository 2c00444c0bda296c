/*
 * Declares inserts, deletes and lookups for download log rows in event_documents_downloads, which
 * Room implements; both list queries put the newest download_date first.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity;

@Dao
public interface DocumentDownloadLogDao  {
    @Insert
    void insert(DocumentDownloadLogsEntity... document);

    /**
     * Matches on document_detail_id rather than the log row's own id.
     */
    @Query("SELECT * FROM event_documents_downloads WHERE document_detail_id=:id")
    DocumentDownloadLogsEntity getByDocumentId(int id);

    @Delete
    void delete(DocumentDownloadLogsEntity document);

    @Query("SELECT * FROM event_documents_downloads WHERE status=:statusFlg ORDER BY download_date DESC")
    List<DocumentDownloadLogsEntity> getDocumentsStatus(int statusFlg);

    /**
     * Clears every log row whatever its status.
     */
    @Query("DELETE FROM event_documents_downloads")
    void deleteAll();

    @Query("SELECT * FROM event_documents_downloads ORDER BY download_date DESC")
    List<DocumentDownloadLogsEntity> getAllDocumentLog();


}
