/*
 * Declares read queries for document_contents rows, used for lists, searches and home-screen
 * sections. Most queries join each content to its document_details row in the content's
 * default_language. Many also join the download log rows in event_documents_downloads for that
 * detail. Queries filter by distribution_destination_name and sort by update date, publish date,
 * importance, download date or at random. Room generates the code from the annotations, binding
 * each :name parameter and expanding an array in IN(...) to one placeholder per element.
 */
package jp.co.calsazo.eventos.db.event.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;

@Dao
public interface DocumentContentsDao {
    @Insert
    void insertContents(DocumentContentsEntity... documentContentsEntitys);

    @Query("DELETE FROM document_contents")
    void deleteAllContents();

    /**
     * Newest list_update_date first; :name is compared with distribution_destination_name.
     */
    @Query("SELECT * FROM document_contents WHERE distribution_destination_name = :name ORDER BY document_contents.list_update_date DESC")
    List<DocumentContentsEntity> getAllContents(int name, String language);

    /**
     * Because WHERE tests event_documents_downloads.id and document_details.language, a content
     * with no matching detail or download row is dropped, so only fully joined rows come back.
     * Here contentsId is matched against download-log ids.
     */
    @Query("SELECT event_documents_downloads.id, event_documents_downloads.file_name, event_documents_downloads.file_size, event_documents_downloads.download_date, event_documents_downloads.status, document_details.*, document_contents.* FROM document_contents LEFT JOIN document_details ON document_details.content_id = document_contents.id AND document_details.language = document_contents.default_language  LEFT JOIN event_documents_downloads ON document_details.id = event_documents_downloads.document_detail_id WHERE document_contents.distribution_destination_name = :divisionId AND event_documents_downloads.id IN (:contentsId) AND document_details.language = :language ORDER BY document_contents.list_update_date DESC")
    List<DocumentContentsEntity> getContentsDownloaded( int divisionId, int[] contentsId, String language);

    //search
    @Query("SELECT * FROM document_contents WHERE distribution_destination_name = :divisionID AND (name LIKE '%' || :document || '%' OR description LIKE '%' || :document || '%') ORDER BY document_contents.list_update_date DESC")
    List<DocumentContentsEntity> searchContents(int divisionID, String document, String language);
    /**
     * The text is wrapped as '%' || :document || '%', so "map" matches a name or description such
     * as "Site map"; SQLite LIKE ignores ASCII case. Rows also need status 'downloaded', a
     * document_contents.id in contentsId and a detail in :language.
     */
    @Query("SELECT event_documents_downloads.id, event_documents_downloads.file_name, event_documents_downloads.file_size, event_documents_downloads.download_date, event_documents_downloads.status, * FROM document_contents LEFT JOIN document_details ON document_details.content_id = document_contents.id AND document_details.language = document_contents.default_language  LEFT JOIN event_documents_downloads ON document_details.id = event_documents_downloads.document_detail_id WHERE document_contents.distribution_destination_name = :divisionID AND (document_contents.name LIKE '%' ||:document|| '%' OR document_contents.description LIKE '%' ||:document|| '%') AND event_documents_downloads.status = 'downloaded' AND document_contents.id IN (:contentsId) AND document_details.language = :language ORDER BY document_contents.list_update_date DESC")
    List<DocumentContentsEntity> searchContentsDownloaded(int divisionID, int[] contentsId, String document , String language);

    //for home history
    @Query("SELECT event_documents_downloads.id, event_documents_downloads.file_name, event_documents_downloads.file_size, event_documents_downloads.download_date, event_documents_downloads.status, *From document_contents AS a1 LEFT JOIN document_details AS a2 ON a1.id = a2.content_id AND a2.language = a1.`default_language` LEFT JOIN event_documents_downloads AS a3 ON a3.`document_detail_id` = a2.`id` WHERE a1.`distribution_destination_name`= :division_id AND a3.`status`='downloaded' AND a2.`language`=:language  ORDER BY a3.`download_date` DESC LIMIT :limit")
    DocumentContentsEntity getContentHomeHistory(int division_id, int limit, String language);

    //for home new arrivals
    @Query("SELECT event_documents_downloads.id, event_documents_downloads.file_name, event_documents_downloads.file_size, event_documents_downloads.download_date, event_documents_downloads.status, *From document_contents AS a1 LEFT JOIN document_details AS a2 ON a1.id = a2.content_id AND a2.language = a1.`default_language` LEFT JOIN event_documents_downloads AS a3 ON a3.`document_detail_id` = a2.`id` WHERE a1.`distribution_destination_name`= :division_id AND a2.`language`=:language ORDER BY a1.`publish_date` DESC LIMIT :limit")
    List<DocumentContentsEntity>  getContentHomeNewArrival(int division_id, int limit, String language);

    //for home pickup
    @Query("SELECT event_documents_downloads.id, event_documents_downloads.file_name, event_documents_downloads.file_size, event_documents_downloads.download_date, event_documents_downloads.status, *From document_contents AS a1 LEFT JOIN document_details AS a2 ON a1.id = a2.content_id AND a2.language = a1.`default_language` LEFT JOIN event_documents_downloads AS a3 ON a3.`document_detail_id` = a2.`id` WHERE a1.`distribution_destination_name`= :division_id AND a2.`language`=:language ORDER BY a1.`importance` DESC LIMIT :limit")
    List<DocumentContentsEntity> getContentHomePickup(int division_id, int limit, String language);

    //for home random
    @Query("SELECT *From document_contents AS a1 LEFT JOIN document_details AS a2 ON a1.id = a2.content_id AND a2.language = a1.`default_language` WHERE a1.`distribution_destination_name`= :division_id AND a2.`language`=:language ORDER BY RANDOM() LIMIT :limit")
    List<DocumentContentsEntity> getContentHomeRandom(int division_id, int limit, String language);

    /**
     * Reads document_details, not document_contents, matching content_id and language; LIMIT 1
     * returns at most one row.
     */
    @Query("SELECT * FROM document_details WHERE content_id =:document_Id AND language =:language LIMIT 1")
    DocumentContentsEntity getByDocumentId(int document_Id, int language);
}
