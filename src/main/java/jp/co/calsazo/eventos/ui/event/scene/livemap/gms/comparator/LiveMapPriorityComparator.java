/*
 * Orders markers by visible priority, ascending, then by spot id, ascending. Integer.compare is
 * used rather than subtraction, so extreme values cannot overflow the result.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker.GmsMarkerInfo;

/**
 * マーカーの表示優先度順 (値が小さいほど先)。
 * Markers earlier in the order win overlaps, so they are kept and later ones are hidden. Equal
 * priorities keep the spot id order, so the result does not depend on the map's key order.
 */
public class LiveMapPriorityComparator implements Comparator<GmsMarkerInfo> {

    @Override
    public int compare(GmsMarkerInfo o1, GmsMarkerInfo o2) {
        int result = Integer.compare(o1.getVisiblePriority(), o2.getVisiblePriority());
        if (result != 0) {
            return result;
        }
        // Example: priorities 1 and 2 put the priority-1 marker first. Two markers with priority 3
        // and spot ids 10 and 7 put spot 7 first.
        return Integer.compare(o1.getSpotId(), o2.getSpotId());
    }
}
