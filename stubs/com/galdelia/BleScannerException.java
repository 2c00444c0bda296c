// Stand-in for the Galdelia beacon SDK (not served): an error of the Bluetooth LE scanner.
package com.galdelia;

public class BleScannerException extends JBCPException {

    public BleScannerException(int code, String message) {
        super(code, message);
    }
}
