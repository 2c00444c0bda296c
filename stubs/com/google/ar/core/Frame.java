// Stand-in for ARCore (com.google.ar.core.Frame): one camera frame.
package com.google.ar.core;

public class Frame {
    private final Camera camera = new Camera();

    public Camera getCamera() {
        return camera;
    }
}
