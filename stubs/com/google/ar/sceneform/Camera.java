// Stand-in for Sceneform (com.google.ar.sceneform.Camera): the scene camera; projects world points straight onto the view.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Vector3;

public class Camera extends Node {
    private float nearClipPlane = 0.01f;

    public void setNearClipPlane(float nearPlane) {
        this.nearClipPlane = nearPlane;
    }

    public float getNearClipPlane() {
        return nearClipPlane;
    }

    public Vector3 worldToScreenPoint(Vector3 point) {
        // Real Sceneform applies view and projection matrices instead.
        return new Vector3(point.x, point.y, 0f);
    }
}
