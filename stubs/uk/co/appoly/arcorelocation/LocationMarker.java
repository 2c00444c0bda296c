// Stand-in for ARCore-Location (uk.co.appoly.arcorelocation.LocationMarker): a scene node to be placed at a longitude/latitude.
package uk.co.appoly.arcorelocation;

import com.google.ar.sceneform.Node;

import uk.co.appoly.arcorelocation.rendering.LocationNode;
import uk.co.appoly.arcorelocation.rendering.LocationNodeRender;

public class LocationMarker {
    public enum ScalingMode {
        FIXED_SIZE_ON_SCREEN,
        GRADUAL_TO_MAX_RENDER_DISTANCE,
        GRADUAL_FIXED_SIZE,
        NO_SCALING
    }

    public double longitude;
    public double latitude;
    public Node node;
    /** Set once the scene has anchored the marker; null until then (always, without AR). */
    public LocationNode anchorNode;

    private ScalingMode scalingMode = ScalingMode.FIXED_SIZE_ON_SCREEN;
    private float scaleModifier = 1f;
    private float height = 0f;
    private LocationNodeRender renderEvent;

    public LocationMarker(double longitude, double latitude, Node node) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.node = node;
    }

    public ScalingMode getScalingMode() { return scalingMode; }
    public void setScalingMode(ScalingMode scalingMode) { this.scalingMode = scalingMode; }
    public float getScaleModifier() { return scaleModifier; }
    public void setScaleModifier(float scaleModifier) { this.scaleModifier = scaleModifier; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
    public LocationNodeRender getRenderEvent() { return renderEvent; }
    /**
     * The render event is only stored here and nothing in these stubs calls it, whereas the
     * library calls it as the marker's node updates.
     */
    public void setRenderEvent(LocationNodeRender renderEvent) { this.renderEvent = renderEvent; }
}
