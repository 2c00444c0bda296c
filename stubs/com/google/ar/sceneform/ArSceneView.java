// Stand-in for Sceneform (com.google.ar.sceneform.ArSceneView): the AR camera view; without an ARCore session it shows
// nothing and has no frames.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.sceneform.rendering.PlaneRenderer;

public class ArSceneView extends SceneView {
    private Session session;
    private boolean debugEnabled = false;
    private final PlaneRenderer planeRenderer = new PlaneRenderer();

    public ArSceneView(Context context) {
        super(context);
    }

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Session getSession() {
        return session;
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    public void enableDebug(boolean enable) {
        debugEnabled = enable;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    /** The latest camera frame, or null when there is none (always, without AR). */
    public Frame getArFrame() {
        return null;
    }
}
