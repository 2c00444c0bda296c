// Stand-in for the Galdelia beacon SDK (not served): an SDK error with a numeric code
// (0 reports a normal end, 1006 Bluetooth not enabled).
package com.galdelia;

public class JBCPException extends Exception {

    private final int code;

    public JBCPException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
