/*
 * Stores and queries document data across two databases inherited from BaseWorker: document bases,
 * contents and widgets go to contentsDb, while per-user download and view logs go to userDb. The
 * downloaded and history lists combine the two by first reading document ids from the user logs
 * and then looking up the matching contents rows. Each list query on contentsDb passes the string
 * from getCurrentTime as its time argument. A download log starts with status DOWNLOADED in
 * insertDownloadLogs and moves to LOG_SERVER in updateDownloadLogs. deleteDocument removes the
 * downloaded file together with both logs.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.FileUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.DocumentBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentDownloadLogsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentViewLogsEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentWidgetsEntity;
import jp.co.calsazo.eventos.model.event.DocumentStatus;

public class DocumentWorker extends BaseWorker {
	private static final String TAG = DocumentWorker.class.getSimpleName();

	public void insertBase(DocumentBaseEntity... entity) {
		contentsDb.DocumentBaseDao().insertBase(entity);
	}

	public void insertContents(DocumentContentsEntity... entity) {
		contentsDb.DocumentContentsDao().insertContents(entity);
	}

	public void insertWidget(DocumentWidgetsEntity... entity) {
		contentsDb.DocumentWidgetDao().insert(entity);
	}

	/**
	 * Records a new download with status DOWNLOADED and the local file path, which deleteDocument
	 * later uses to remove the file.
	 */
	public void insertDownloadLogs(int document_id, String file_download_path) {
		DocumentDownloadLogsEntity downloadLogs = new DocumentDownloadLogsEntity();
		downloadLogs.document_id = document_id;
		downloadLogs.status = DocumentStatus.DOWNLOADED.getStatusCode();
		downloadLogs.file_download_path = file_download_path;
		userDb.DocumentDownloadLogsDao().insert(downloadLogs);
	}

	/**
	 * Moves an existing download log to LOG_SERVER and writes it back through the DAO insert call;
	 * when no log exists for the id nothing is written.
	 */
	public void updateDownloadLogs(final int documentId) {
		DocumentDownloadLogsEntity documentLogs = userDb.DocumentDownloadLogsDao().getByDocumentId(documentId);
		if (documentLogs != null) {
			documentLogs.status = DocumentStatus.LOG_SERVER.getStatusCode();
			userDb.DocumentDownloadLogsDao().insert(documentLogs);
		}
	}

	/**
	 * Stamps a view of the document and returns the stamp string. An existing log keeps its
	 * created_at and only updated_at changes, while a first view creates a log whose created_at
	 * and updated_at are the same string; getContentIdViewLog later reads these logs through
	 * getAllOrderByUpdated.
	 */
	public String insertLogs(final int document_id) {
		DocumentViewLogsEntity viewLogs = userDb.DocumentViewLogDao().getByDocumentId(document_id);
		EVDate jsd = new EVDate(new Date());
		String json = jsd.jsonString();
		if (viewLogs != null) {
			viewLogs.updated_at = json;
		} else {
			viewLogs = new DocumentViewLogsEntity();
			viewLogs.document_id = document_id;
			viewLogs.updated_at = json;
			viewLogs.created_at = json;
		}
		userDb.DocumentViewLogDao().insert(viewLogs);
		return json;
	}

	public DocumentWidgetsEntity getDocumentWidget(int documentId) {
		return contentsDb.DocumentWidgetDao().getWidgetId(documentId);
	}

	public DocumentBaseEntity getBaseById(int id) {
		return contentsDb.DocumentBaseDao().getBaseById(id);
	}

	public DocumentContentsEntity getDocumentDetail(int documentId, int module_id) {
		return contentsDb.DocumentContentsDao().getByDocumentId(documentId, module_id);
	}

	public List<DocumentContentsEntity> getContentsPickup(int module_id, int limit) {
		String time = getCurrentTime();
		return contentsDb.DocumentContentsDao().getContentHomePickup(module_id, limit, time);
	}

	public List<DocumentContentsEntity> getAllContents(int module_id) {
		String time = getCurrentTime();
		return contentsDb.DocumentContentsDao().getAllContents(module_id, time);
	}

	public List<DocumentContentsEntity> searchContents(int module_id, String key_search) {
		String time = getCurrentTime();
		return contentsDb.DocumentContentsDao().searchContents(module_id, key_search, time);
	}

	/**
	 * Restricts the search to documents that have a download log; the id array is empty when none
	 * exist.
	 */
	public List<DocumentContentsEntity> searchContentsDownloaded(int module_id, String key_search) {
		int[] arr = getContentIdDownloaded();
		String time = getCurrentTime();
		return contentsDb.DocumentContentsDao().searchContentsDownloaded(module_id, arr, key_search, time);
	}

	public List<DocumentContentsEntity> getAllContentsRandom(int module_id, int limit) {
		String time = getCurrentTime();
		return contentsDb.DocumentContentsDao().getContentHomeRandom(module_id, limit, time);
	}

	public List<DocumentContentsEntity> getAllContentsNewArrival(int module_id, int limit) {
		String time = getCurrentTime();
		return contentsDb.DocumentContentsDao().getContentHomeNewArrival(module_id, limit, time);
	}

	/**
	 * Builds the history list one document at a time in the order of the view-log ids, skipping
	 * ids the DAO returns null for and stopping once limit entities are collected. Example: ids 7,
	 * 3, 9 with limit 2, where 3 yields null, returns the entities for 7 and 9. A limit of zero or
	 * less never equals the list size, so every match is returned.
	 */
	public List<DocumentContentsEntity> getAllContentsHistory(int module_id, int limit) {
		int arr[] = getContentIdViewLog();
		List<DocumentContentsEntity> list = new ArrayList<>();
		for (int aArr : arr) {
			// getCurrentTime is evaluated again for each id, so each lookup gets its own time
			// string.
			DocumentContentsEntity entity = contentsDb.DocumentContentsDao()
					.getContentHomeHistory(module_id, aArr, getCurrentTime());
			if (entity != null)
				list.add(entity);
			if (list.size() == limit)
				return list;
		}
		return list;
	}

	public List<DocumentContentsEntity> getContentsDownloaded(int module_id) {
		int[] arr = getContentIdDownloaded();
		String time = getCurrentTime();
		return contentsDb.DocumentContentsDao().getContentsDownloaded(module_id, arr, time);
	}

	public List<DocumentDownloadLogsEntity> getDocumentDownloadLog(int document_id) {
		return userDb.DocumentDownloadLogsDao().getDocumentsStatus(document_id);
	}

	/**
	 * Collects the document_id of every download log in the order the DAO returns them; an empty
	 * log table gives a zero-length array.
	 */
	private int[] getContentIdDownloaded() {
		List<DocumentDownloadLogsEntity> list = userDb
				.DocumentDownloadLogsDao().getAllDocumentLog();
		int[] arr = new int[list.size()];
		if (!list.isEmpty()) {
			for (int i = 0; i < arr.length; i++) {
				DocumentDownloadLogsEntity downloadLogs = list.get(i);
				arr[i] = downloadLogs.document_id;
			}
		}
		return arr;
	}

	/**
	 * Same as getContentIdDownloaded but over view logs, taken in the order getAllOrderByUpdated
	 * returns them.
	 */
	private int[] getContentIdViewLog() {
		List<DocumentViewLogsEntity> list = userDb.DocumentViewLogDao().getAllOrderByUpdated();
		int[] arr = new int[list.size()];
		if (!list.isEmpty()) {
			for (int i = 0; i < arr.length; i++) {
				DocumentViewLogsEntity viewLogs = list.get(i);
				arr[i] = viewLogs.document_id;
			}
		}
		return arr;
	}

	/**
	 * Removes the file at the path stored in the download log, then that log, then the view log;
	 * each step is skipped when its log is missing, so an id with no logs changes nothing.
	 */
	public void deleteDocument(int document_id) {
		DocumentDownloadLogsEntity downloadLogs = userDb.DocumentDownloadLogsDao().getByDocumentId(document_id);
		if (downloadLogs != null) {
			FileUtils.deleteFile(downloadLogs.file_download_path);
			userDb.DocumentDownloadLogsDao().delete(downloadLogs);
		}
		DocumentViewLogsEntity viewLogs = userDb.DocumentViewLogDao().getByDocumentId(document_id);
		if (viewLogs != null) {
			userDb.DocumentViewLogDao().delete(viewLogs);
		}
	}

	public DocumentDownloadLogsEntity getDocumentLog(int document_id) {
		return userDb.DocumentDownloadLogsDao().getByDocumentId(document_id);
	}

	/**
	 * True for any download log regardless of status, so a log already moved to LOG_SERVER still
	 * counts as downloaded.
	 */
	public boolean checkIsDocumentDownloaded(int document_id) {
		DocumentDownloadLogsEntity downloadLogs = userDb.DocumentDownloadLogsDao().getByDocumentId(document_id);
		return downloadLogs != null;
	}

	/**
	 * Time string handed to the contents queries, built fresh on every call.
	 */
	private String getCurrentTime() {
		return new EVDate().jsonString();
	}
}
