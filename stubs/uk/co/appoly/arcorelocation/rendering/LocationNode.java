// Stand-in for ARCore-Location (uk.co.appoly.arcorelocation.rendering.LocationNode): the anchor node of a location marker,
// with its distance to the device in metres.
package uk.co.appoly.arcorelocation.rendering;

import com.google.ar.core.Anchor;
import com.google.ar.sceneform.AnchorNode;

public class LocationNode extends AnchorNode {
    /**
     * Stays 0 unless set, whereas the library's node recomputes it on each update.
     */
    private int distance;

    public LocationNode(Anchor anchor) {
        super(anchor);
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
