// Stand-in for ARCore (com.google.ar.core.TrackingState): whether the camera is being tracked.
package com.google.ar.core;

public enum TrackingState {
    TRACKING,
    PAUSED,
    STOPPED
}
