/*
 * Message classes for the live map drawer, each a plain holder of public fields set in its
 * constructor, which a subscriber tells apart by class. TopDrawerAdapter posts three of them from
 * row taps on the default EventBus: OnTopDrawerTitleTap, OnCategoryTap and OnPlaceTap.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;

public class DrawerEvent {

    public static class OnDrawerDidLeaveTop {
        public OnDrawerDidLeaveTop() {
        }
    }

    public static class OnDrawerFavoriteChange {
        public OnDrawerFavoriteChange() {
        }
    }

    public static class OnDrawerDidReachTop {
        public DrawerEventContext eventContext;

        public OnDrawerDidReachTop(DrawerEventContext eventContext) {
            this.eventContext = eventContext;
        }
    }

    public static class OnPurposeTap {
        public List<Integer> purposeIds;

        public OnPurposeTap(List<Integer> purposeIds) {
            this.purposeIds = purposeIds;
        }
    }

    public static class OnCategoryTap {
        public int categoryId;

        public OnCategoryTap(int categoryId) {
            this.categoryId = categoryId;
        }
    }

    public static class OnPlaceTap {
        /**
         * Defaults to true, so the four-argument constructor leaves other markers visible. The
         * five-argument form sets it explicitly, and TopDrawerAdapter passes false.
         */
        public boolean isVisibleOtherMarkers = true;
        public int contentId;
        public int placeId;
        public int spotId;
        public String name;

        public OnPlaceTap(int contentId, int placeId, int spotId, String name) {
            this.contentId = contentId;
            this.placeId = placeId;
            this.spotId = spotId;
            this.name = name;
        }

        public OnPlaceTap(int contentId, int placeId, int spotId, String name, boolean isVisibleOtherMarkers) {
            this.contentId = contentId;
            this.placeId = placeId;
            this.spotId = spotId;
            this.name = name;
            this.isVisibleOtherMarkers = isVisibleOtherMarkers;
        }
    }

    public static class OnBoothTap {
        /**
         * Same default and constructor pair as OnPlaceTap, with a booth id in place of the place
         * id.
         */
        public boolean isVisibleOtherMarkers = true;
        public int contentId;
        public int boothId;
        public int spotId;
        public String name;

        public OnBoothTap(int contentId, int boothId, int spotId, String name) {
            this.contentId = contentId;
            this.boothId = boothId;
            this.spotId = spotId;
            this.name = name;
        }

        public OnBoothTap(int contentId, int boothId, int spotId, String name, boolean isVisibleOtherMarkers) {
            this.contentId = contentId;
            this.boothId = boothId;
            this.spotId = spotId;
            this.name = name;
            this.isVisibleOtherMarkers = isVisibleOtherMarkers;
        }
    }

    public static class OnTopDrawerTitleTap {
        public String title;
        public LiveMapDrawerLayoutEntity.Type type;
        /**
         * For recommend and favorite titles this is the same list object held by the recycler row,
         * not a copy.
         */
        public List<LiveMapDrawerContentViewEntity> entities;

        public OnTopDrawerTitleTap(String title, LiveMapDrawerLayoutEntity.Type type, List<LiveMapDrawerContentViewEntity> entities) {
            this.title = title;
            this.type = type;
            this.entities = entities;
        }
    }

    public static class OnDefaultDrawerRedisplay {
        public OnDefaultDrawerRedisplay() {
        }
    }

    public static class OnUpdateBottomOffset {
        /**
         * Stored as given; the constructor calls the value dp, and nothing here converts it to
         * pixels.
         */
        public int offset;

        public OnUpdateBottomOffset(int dp) {
            this.offset = dp;
        }
    }
}
