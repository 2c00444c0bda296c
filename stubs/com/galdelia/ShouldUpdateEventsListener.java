// Stand-in for the Galdelia beacon SDK (not served): asked whether offered event updates are taken.
package com.galdelia;

import java.util.Map;

public interface ShouldUpdateEventsListener {

    boolean shouldUpdate(Map<String, Object> updateInfo);
}
