// Stand-in for ARCore (com.google.ar.core.Camera): the device camera of one frame; never tracking here.
package com.google.ar.core;

public class Camera {
    public TrackingState getTrackingState() {
        return TrackingState.STOPPED;
    }
}
