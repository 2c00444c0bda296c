// Stand-in for Tray (net.grandcentrix.tray, not served): one stored entry.
package net.grandcentrix.tray.provider;

public class TrayItem {

    /**
     * Only the key is held; Tray's TrayItem also carries the value, module and timestamps.
     */
    private final String key;

    public TrayItem(String key) {
        this.key = key;
    }

    public String key() {
        return key;
    }
}
