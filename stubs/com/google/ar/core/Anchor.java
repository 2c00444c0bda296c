// Stand-in for ARCore (com.google.ar.core.Anchor): a fixed place in the world.
package com.google.ar.core;

public class Anchor {
    private boolean detached = false;

    public void detach() {
        detached = true;
    }

    public boolean isDetached() {
        return detached;
    }
}
