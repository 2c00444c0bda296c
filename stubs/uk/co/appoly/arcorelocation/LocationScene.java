// Stand-in for ARCore-Location (uk.co.appoly.arcorelocation.LocationScene): keeps the location markers of an AR scene;
// without AR tracking no marker gets anchored.
package uk.co.appoly.arcorelocation;

import android.app.Activity;

import com.google.ar.core.Frame;
import com.google.ar.sceneform.ArSceneView;

import java.util.ArrayList;

public class LocationScene {
    public ArSceneView mArSceneView;
    public ArrayList<LocationMarker> mLocationMarkers = new ArrayList<>();

    private final Activity context;
    private boolean minimalRefreshing = false;
    private int anchorRefreshInterval = 1000 * 8;
    private boolean resumed = false;

    public LocationScene(Activity context, ArSceneView arSceneView) {
        this.context = context;
        this.mArSceneView = arSceneView;
    }

    public void setMinimalRefreshing(boolean minimalRefreshing) { this.minimalRefreshing = minimalRefreshing; }
    public boolean isMinimalRefreshing() { return minimalRefreshing; }
    public void setAnchorRefreshInterval(int anchorRefreshInterval) { this.anchorRefreshInterval = anchorRefreshInterval; }
    public int getAnchorRefreshInterval() { return anchorRefreshInterval; }

    /**
     * Only a flag is toggled here, whereas the library's resume and pause also start and stop its
     * device location and orientation updates.
     */
    public void resume() { resumed = true; }
    public void pause() { resumed = false; }
    public boolean isResumed() { return resumed; }

    public void clearMarkers() {
        for (LocationMarker marker : mLocationMarkers) {
            if (marker.anchorNode != null) {
                if (marker.anchorNode.getAnchor() != null) {
                    marker.anchorNode.getAnchor().detach();
                }
                marker.anchorNode.setEnabled(false);
                marker.anchorNode = null;
            }
        }
        mLocationMarkers = new ArrayList<>();
    }

    /** Re-anchors the markers on the next tracked frame; there are none without AR. */
    public void refreshAnchors() {
    }

    /** Places the markers from a tracked frame; without AR tracking there is nothing to place. */
    public void processFrame(Frame frame) {
    }
}
