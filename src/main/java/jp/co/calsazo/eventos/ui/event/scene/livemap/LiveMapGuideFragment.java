/*
 * Supplies the guide image, title, scale and position to the shared zoomable image page. It
 * resolves them in onCreate from the spot's connection id through LiveMapWorker. The base class
 * calls the getters only while building and laying out the view, after onCreate, so guideEntity is
 * settled by then.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap;

import android.os.Bundle;

import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;

/**
 * 誘導ページ。
 * The guide image of a guide spot (the spot's connection id is the guide id), opened at the
 * guide's position and scale, with the guide name as title.
 */
public final class LiveMapGuideFragment extends LiveMapImageFragment {

    /**
     * Same key that LiveMapFragment uses for its starting spot.
     */
    private static final String ARGS_KEY_SPOT_ID = "spot_id";

    /**
     * Stays null when the spot or its connection id is missing. Every getter then returns null or
     * 0, which the base treats as no image, no title, fit-to-screen and centred.
     */
    private LiveMapGuideEntity guideEntity = null;

    /**
     * @param spotId live_map_spot_id of the guide spot
     */
    public static LiveMapGuideFragment newInstance(int contentId, int spotId) {
        LiveMapGuideFragment instance = new LiveMapGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        bundle.putInt(ARGS_KEY_SPOT_ID, spotId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        int contentId = args.getInt("content_id");
        // No default is given, so a missing spot id reads as 0.
        int spotId = args.getInt(ARGS_KEY_SPOT_ID);

        LiveMapWorker worker = new LiveMapWorker();
        LiveMapSpotEntity spotEntity = worker.getSpotById(contentId, spotId);
        if (spotEntity != null && spotEntity.connection_id != null) {
            guideEntity = worker.getGuideById(spotEntity.connection_id);
        }
    }

    @Override
    protected String getImageFile() {
        return guideEntity != null && guideEntity.image != null ? guideEntity.image.file : null;
    }

    @Override
    protected String getImageTitle() {
        return guideEntity != null ? guideEntity.name : null;
    }

    @Override
    protected float getInitialScale() {
        return guideEntity != null ? guideEntity.scale : 0f;
    }

    @Override
    protected float getInitialPosX() {
        return guideEntity != null ? guideEntity.pos_x : 0f;
    }

    @Override
    protected float getInitialPosY() {
        return guideEntity != null ? guideEntity.pos_y : 0f;
    }
}
