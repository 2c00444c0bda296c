/*
 * Declares insert, delete, clear and lookup operations on document view logs, with
 * getAllOrderByUpdated sorting them by updated_at descending.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.DocumentViewLogsEntity;

public interface DocumentViewLogDao {

    void delete(DocumentViewLogsEntity entity);

    void deleteAll();

    List<DocumentViewLogsEntity> getAllOrderByUpdated();

    DocumentViewLogsEntity getByDocumentId(int documentId);

    void insert(DocumentViewLogsEntity... entities);

}
