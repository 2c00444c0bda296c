// Stand-in for ARCore-Location (uk.co.appoly.arcorelocation.rendering.LocationNodeRender): called when a marker's node is drawn.
package uk.co.appoly.arcorelocation.rendering;

public interface LocationNodeRender {
    void render(LocationNode node);
}
