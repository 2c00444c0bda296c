/*
 * Maps each document status to the integer code saved in the download log, and getStatusCode
 * returns that code. The declaration order matches the code order, 1 and then 2.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * Status codes stored in the document download log: downloaded on the device, then logged to the
 * server.
 */
public enum DocumentStatus {
    DOWNLOADED(1),
    LOG_SERVER(2);

    /**
     * Codes already saved keep their number, so changing a value here changes how saved rows are
     * read.
     */
    private final int statusCode;

    DocumentStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
