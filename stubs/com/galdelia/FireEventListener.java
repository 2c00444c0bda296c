// Stand-in for the Galdelia beacon SDK (not served): told when a beacon event fires.
package com.galdelia;

import org.json.JSONObject;

public interface FireEventListener {

    void fireEvent(JSONObject event);
}
