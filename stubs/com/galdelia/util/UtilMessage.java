// Stand-in for the Galdelia beacon SDK (not served): messages of the SDK's errors.
package com.galdelia.util;

public enum UtilMessage {
    BLUETOOTH_LE_ADAPTER_IS_NULL("Bluetooth LE adapter is null"),
    BLUETOOTH_LE_NOT_ENABLED("Bluetooth LE is not enabled"),
    BLUETOOTH_LE_ADAPTER_NOT_STATE_ON("Bluetooth LE adapter is not in STATE_ON");

    private final String message;

    UtilMessage(String message) {
        this.message = message;
    }

    public String getString() {
        return message;
    }
}
