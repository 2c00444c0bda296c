/*
 * Keeps one EMSettingModel for the whole process and turns the fetched setting into values with
 * defaults. getInstance creates it with double-checked locking on a volatile field and swaps in
 * the newer context on later calls. fetch asks the EMSystemApi service for the setting
 * asynchronously through Retrofit. The getters read entity each time they are called, so before a
 * successful fetch they return favorites off, map style "[]" and 300 ms.
 */
package tokyo.eventos.livemap.model;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tokyo.eventos.livemap.entity.setting.EMSettingEntity;
import tokyo.eventos.livemap.webapi.EMSystemApi;
import tokyo.eventos.livemap.webapi.EMSystemApiService;

/**
 * Process-wide holder of the livemap setting (favorite switch, map style, animation time).
 */
public class EMSettingModel extends EMModel<EMSettingEntity> {

    private static final long DEFAULT_ANIMATION_DURATION = 300;

    /**
     * volatile, so the unsynchronized first check in getInstance never sees a half-constructed
     * instance.
     */
    private static volatile EMSettingModel instance;

    private EMSettingModel(Context context) {
        super(context);
    }

    public static EMSettingModel getInstance(Context context) {
        if (instance == null) {
            synchronized (EMSettingModel.class) {
                if (instance == null) {
                    instance = new EMSettingModel(context);
                }
            }
        } else {
            // Later calls replace the stored context with the caller's, so fetch builds its API
            // client from the most recent context.
            instance.context = context;
        }
        return instance;
    }

    @Override
    public void fetch(final Callback<EMSettingEntity> callback) {
        // A new EMSystemApi is created for every fetch.
        EMSystemApiService service = new EMSystemApi(context).getService();

        Call<EMSettingEntity> call = service.getSetting();
        call.enqueue(new Callback<EMSettingEntity>() {
            @Override
            public void onResponse(Call<EMSettingEntity> call, Response<EMSettingEntity> response) {
                // On a non-success response the body is null and the defaults apply.
                entity = response.body();
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<EMSettingEntity> call, Throwable t) {
                // On failure entity is left as it was, so values from an earlier successful fetch
                // stay in use.
                t.printStackTrace();
                callback.onFailure(call, t);
            }
        });
    }

    public boolean isEnableFavorite() {
        return entity != null && entity.isEnableFavorite();
    }

    /**
     * The map style JSON, "[]" (default style) when the setting has none.
     */
    public String getMapSettingJsonString() {
        if (entity == null || entity.getMapStyle() == null || entity.getMapStyle().isJsonNull()) {
            return "[]";
        }
        return entity.getMapStyle().toString();
    }

    /**
     * Fade animation time in milliseconds.
     */
    public long animationDuration() {
        // A negative duration, such as -1, falls back to 300 ms, while zero is returned unchanged.
        if (entity == null || entity.getAnimationDuration() < 0) {
            return DEFAULT_ANIMATION_DURATION;
        }
        return entity.getAnimationDuration();
    }
}
