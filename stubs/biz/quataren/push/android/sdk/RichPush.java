// Stand-in for the QuataRen Push SDK (not served): the data of one received push, passed to
// RichPushIntentService as the "richPush" extra.
package biz.quataren.push.android.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RichPush implements Serializable {

    private static final long serialVersionUID = 1L;

    private final HashMap<String, String> data;

    public RichPush(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public String getTitle() {
        return data.get("title");
    }

    public String getMessage() {
        return data.get("message");
    }

    public Map<String, String> getData() {
        return data;
    }
}
