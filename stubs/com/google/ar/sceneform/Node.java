// Stand-in for Sceneform (com.google.ar.sceneform.Node): a named object in the scene with a world transform, a renderable
// and a tap listener (performTap calls it, for tests).
package com.google.ar.sceneform;

import android.view.MotionEvent;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node {
    public interface OnTapListener {
        void onTap(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private String name = "Node";
    private Renderable renderable;
    private OnTapListener onTapListener;
    private boolean enabled = true;
    private Vector3 worldPosition = new Vector3();
    private Quaternion worldRotation = new Quaternion();
    private Vector3 worldScale = new Vector3(1f, 1f, 1f);

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Renderable getRenderable() { return renderable; }
    public void setRenderable(Renderable renderable) { this.renderable = renderable; }
    public void setOnTapListener(OnTapListener listener) { this.onTapListener = listener; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    /**
     * World values are stored directly, with no parent or local transform; in Sceneform they
     * derive from the node's parent chain.
     */
    public Vector3 getWorldPosition() { return new Vector3(worldPosition); }
    public void setWorldPosition(Vector3 position) { this.worldPosition = new Vector3(position); }
    public Quaternion getWorldRotation() { return worldRotation; }
    public void setWorldRotation(Quaternion rotation) { this.worldRotation = rotation; }
    public Vector3 getWorldScale() { return new Vector3(worldScale); }
    public void setWorldScale(Vector3 scale) { this.worldScale = new Vector3(scale); }

    /** A tap on this node, as the scene would report it. */
    public void performTap(MotionEvent motionEvent) {
        if (onTapListener != null) {
            HitTestResult result = new HitTestResult();
            result.setNode(this);
            onTapListener.onTap(result, motionEvent);
        }
    }
}
