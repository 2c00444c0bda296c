/*
 * Feeds the AR help image and its stored scale and position from the live map base record into the
 * shared zoomable image page; no title is shown.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap;

import android.os.Bundle;

import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;

/**
 * AR ヘルプページ。
 * The AR help image of the live map, opened at the help image position and scale of its settings.
 */
public final class LiveMapHelpFragment extends LiveMapImageFragment {

    private LiveMapBaseEntity baseEntity = null;

    public static LiveMapHelpFragment newInstance(int contentId) {
        LiveMapHelpFragment instance = new LiveMapHelpFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded in onCreate, before the base class builds the view and calls the getters below.
        baseEntity = new LiveMapWorker().getBaseByContentId(getArguments().getInt("content_id"));
    }

    @Override
    protected String getImageFile() {
        return baseEntity != null && baseEntity.ar_help_image != null ? baseEntity.ar_help_image.file : null;
    }

    @Override
    protected String getImageTitle() {
        // Null makes the base skip the title strip, so only the close button sits over the image.
        return null;
    }

    @Override
    protected float getInitialScale() {
        // 0 when there is no base record, so the image then opens at fit-to-screen.
        return baseEntity != null ? baseEntity.ar_help_image_scale : 0f;
    }

    @Override
    protected float getInitialPosX() {
        return baseEntity != null ? baseEntity.ar_help_image_pos_x : 0f;
    }

    @Override
    protected float getInitialPosY() {
        return baseEntity != null ? baseEntity.ar_help_image_pos_y : 0f;
    }
}
