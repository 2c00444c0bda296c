/*
 * Groups plain event classes for the live map under nested interfaces by source: single map taps,
 * marker taps and venue changes. The single-tap classes carry no fields, so their type alone is
 * the message. The others hold the content id plus a booth, place or venue id in public mutable
 * fields.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms;

public interface GmsEvent {

    /* GoogleMap - Single Tap Event */
    interface SingleTap {
        final class DecorateSurfaceWithItems {

        }
        final class ScatterAndHideSurfaceItems {

        }
    }
    /* GoogleMap - Marker Tap Event */
    interface MarkerTap {
        final class BoothMarkerDidTap {
            public Integer contentId;
            public Integer boothId;

            public BoothMarkerDidTap(Integer contentId, Integer boothId) {
                this.contentId = contentId;
                this.boothId = boothId;
            }
        }
        final class PlaceMarkerDidTap {
            public Integer contentId;
            public Integer placeId;

            public PlaceMarkerDidTap(Integer contentId, Integer placeId) {
                this.contentId = contentId;
                this.placeId = placeId;
            }
        }
    }

    /* 会場データがロードした時 */
    interface Venue {
        final class ChangedWhenMoving {
            public Integer contentId;
            public Integer venueId;
            /**
             * The false initializer is always overwritten by the constructor, which is the class's
             * only one.
             */
            public boolean isFloorVIsible = false;

            public ChangedWhenMoving (Integer contentId, Integer venueId, boolean isFloorVIsible) {
                this.contentId = contentId;
                this.venueId = venueId;
                this.isFloorVIsible = isFloorVIsible;
            }
        }
    }
}
