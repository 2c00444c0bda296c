// Stand-in for Sceneform (com.google.ar.sceneform.HitTestResult): what a tap hit in the scene.
package com.google.ar.sceneform;

public class HitTestResult {
    private Node node;

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }
}
