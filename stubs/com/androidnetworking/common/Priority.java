// Stand-in for Fast Android Networking (not served): request priority (kept on the request;
// downloads run in the order they are started).
package com.androidnetworking.common;

public enum Priority {
    /**
     * Only MEDIUM exists in this stub, while the library's Priority also has LOW, HIGH and
     * IMMEDIATE.
     */
    MEDIUM
}
