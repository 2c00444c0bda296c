// Stand-in for Sceneform (com.google.ar.sceneform.rendering.PlaneRenderer): drawing of detected planes (none here).
package com.google.ar.sceneform.rendering;

public class PlaneRenderer {
    private boolean visible = true;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
