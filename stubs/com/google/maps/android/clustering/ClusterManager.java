// Stand-in for Maps SDK Utility Library (com.google.maps.android.clustering.ClusterManager): keeps the items, groups those
// lying within 100 px of each other at the current zoom (distance-based, like the library's default algorithm), hands the
// clusters to the renderer, and routes marker taps to the cluster / item click listeners.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.StaticCluster;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnClusterInfoWindowClickListener<T extends ClusterItem> {
        void onClusterInfoWindowClick(Cluster<T> cluster);
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    /** Items closer than this many pixels (at 256 px tiles) end up in one cluster. */
    private static final double MAX_DISTANCE_PX = 100.0;

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;
    private float previousZoom = -1;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private OnClusterInfoWindowClickListener<T> onClusterInfoWindowClickListener;
    private OnClusterItemInfoWindowClickListener<T> onClusterItemInfoWindowClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer.onRemove();
        this.renderer = renderer;
        this.renderer.onAdd();
        cluster();
    }

    public ClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    public void clearItems() {
        items.clear();
    }

    /** The items added so far. */
    public Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    public void setOnClusterInfoWindowClickListener(OnClusterInfoWindowClickListener<T> listener) {
        onClusterInfoWindowClickListener = listener;
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        onClusterItemInfoWindowClickListener = listener;
    }

    /** Re-groups the items at the current zoom and redraws them. */
    public void cluster() {
        float zoom = map.getCameraPosition().zoom;
        previousZoom = zoom;
        // Grouping and drawing both run here on the calling thread, while the library computes
        // clusters on a background task and renders them afterwards.
        renderer.onClustersChanged(computeClusters(zoom));
    }

    private Set<Cluster<T>> computeClusters(float zoom) {
        double scale = 256.0 * Math.pow(2, Math.floor(zoom));
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        List<T> pending = new ArrayList<>(items);
        while (!pending.isEmpty()) {
            T first = pending.remove(0);
            StaticCluster<T> cluster = new StaticCluster<>(first.getPosition());
            cluster.add(first);
            double fx = worldX(first) * scale;
            double fy = worldY(first) * scale;
            for (int i = 0; i < pending.size(); ) {
                T other = pending.get(i);
                if (Math.abs(worldX(other) * scale - fx) <= MAX_DISTANCE_PX / 2 && Math.abs(worldY(other) * scale - fy) <= MAX_DISTANCE_PX / 2) {
                    cluster.add(other);
                    pending.remove(i);
                } else {
                    i++;
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    private static double worldX(ClusterItem item) {
        return (item.getPosition().longitude + 180.0) / 360.0;
    }

    private static double worldY(ClusterItem item) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, item.getPosition().latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    public void onCameraIdle() {
        if (map.getCameraPosition().zoom != previousZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
        }
        T item = renderer.getClusterItem(marker);
        if (item != null) {
            return onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
        }
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            if (onClusterInfoWindowClickListener != null) onClusterInfoWindowClickListener.onClusterInfoWindowClick(cluster);
            return;
        }
        T item = renderer.getClusterItem(marker);
        if (item != null && onClusterItemInfoWindowClickListener != null) {
            onClusterItemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        }
    }
}
