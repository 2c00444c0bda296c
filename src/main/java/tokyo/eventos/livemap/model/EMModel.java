/*
 * Generic base of the API models. A subclass's fetch calls the API and stores the result in
 * entity, which getEntity exposes. The context is protected so a subclass can replace it, as
 * EMSettingModel.getInstance does.
 */
package tokyo.eventos.livemap.model;

import android.content.Context;

import retrofit2.Callback;

/**
 * Base of the livemap models: holds the context and the entity last fetched from the API.
 *
 * @param <T> entity type of the API response
 */
public abstract class EMModel<T> {

    protected Context context;

    protected T entity;

    protected EMModel(Context context) {
        this.context = context;
    }

    /**
     * The entity last fetched, or null before the first successful fetch.
     */
    public T getEntity() {
        return entity;
    }

    /**
     * Fetches the entity from the API, stores it and then tells the callback.
     */
    public abstract void fetch(Callback<T> callback);
}
