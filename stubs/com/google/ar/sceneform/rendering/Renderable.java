// Stand-in for Sceneform (com.google.ar.sceneform.rendering.Renderable): something a Node can draw.
package com.google.ar.sceneform.rendering;

public abstract class Renderable {
}
