/*
 * Holds the venue tree as one process-wide instance. fetch requests the tree through the Retrofit
 * service and stores the body in the inherited entity, which every other method reads, so fetch
 * must succeed first. downloadVenueImages then loads each venue's icon with Glide and reports once
 * all loads have settled. The getAll methods flatten the tree level by level, from venue to
 * building to floor and then to areas or POIs, and build fresh lists on every call; the set and
 * close methods walk those lists.
 */
package tokyo.eventos.livemap.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tokyo.eventos.livemap.constant.EMConstants;
import tokyo.eventos.livemap.entity.venue.EMVenueAreaEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueBuildingEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueDataEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueFloorEntity;
import tokyo.eventos.livemap.entity.venue.EMVenuePoiEntity;
import tokyo.eventos.livemap.webapi.EMSystemApi;
import tokyo.eventos.livemap.webapi.EMSystemApiService;

public class EMVenueModel extends EMModel<EMVenueEntity> {

    // ====================================================================================================
    // Instance

    private static volatile EMVenueModel instance;
    private EMVenueModel(Context context) {
        super(context);
    }

    /**
     * Double-checked locking on the class, with a volatile field, creates the instance once. Later
     * calls do not rebuild it but swap in the caller's context, so fetch and Glide use the most
     * recent context.
     */
    public static EMVenueModel getInstance(Context context) {
        if (instance == null) {
            synchronized (EMVenueModel.class) {
                if (instance == null) {
                    instance = new EMVenueModel(context);
                }
            }
        } else {
            instance.context = context;
        }
        return instance;
    }


    // ====================================================================================================
    // Field

    private int downloadCounter = 0;


    // ====================================================================================================
    // Interface

    public interface EMVenueImageDownloadListener {
        void onDownloadComplete();
    }


    // ====================================================================================================
    // Model Override Method

    @Override
    public void fetch(final Callback<EMVenueEntity> callback) {

        // A new API client is built from the current context on each fetch.
        EMSystemApi api = new EMSystemApi(context);
        EMSystemApiService service = api.getService();

        Call<EMVenueEntity> call = service.getVenues(EMConstants.LANGUAE_CODE, EMConstants.DIVISION_ID);
        call.enqueue(new Callback<EMVenueEntity>() {

            @Override
            public void onResponse(Call<EMVenueEntity> call, Response<EMVenueEntity> response) {
                // Retrofit gives a null body for a non-success response. In that case entity
                // becomes null while the caller still gets onResponse.
                entity = response.body();
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<EMVenueEntity> call, Throwable t) {
                t.printStackTrace();
                // A failure leaves entity unchanged and is passed straight through.
                callback.onFailure(call, t);
            }
        });

    }


    // ====================================================================================================
    // Model Method

    public void downloadVenueImages(final EMVenueImageDownloadListener listener) {

        // Reset so that a repeated call counts from zero.
        downloadCounter = 0;

        // With an empty list no load starts and the listener is not called.
        for (final EMVenueDataEntity venue : entity.getData()) {

            // Every icon is scaled to 320 x 104. Failed loads are counted too, so the listener is
            // notified once every icon has finished loading or failed.
            Glide.with(context).asBitmap().load(venue.getIconUrl()).apply(new RequestOptions().override(320, 104)).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    venue.setIconBitmap(resource);
                    // Example: with 3 venues, two loads that succeed and one that fails bring the
                    // counter to 3. Whichever finishes last, in any order, fires the listener
                    // once.
                    downloadCounter++;

                    // 全会場の画像が揃ったら通知する
                    if (downloadCounter >= entity.getData().size()) {
                        listener.onDownloadComplete();
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    downloadCounter++;
                    if (downloadCounter >= entity.getData().size()) {
                        listener.onDownloadComplete();
                    }
                }

            });

        }
    }

    /**
     * Throws IndexOutOfBoundsException when the venue list is empty.
     */
    public EMVenueDataEntity getNearestVenueFromLocation(Location location) {
        // location は使わず先頭の会場を返す
        return entity.getData().get(0);
    }

    public ArrayList<EMVenueDataEntity> getAllVenueDataEntities() {
        return entity.getData();
    }

    /**
     * Each call walks all venues again. getAllFloorEntities, getAllAreaEntities and
     * getAllPoiEntities each rebuild this list too, so one POI query walks the whole tree.
     */
    public ArrayList<EMVenueBuildingEntity> getAllBuildingEntities() {
        ArrayList<EMVenueBuildingEntity> allBuildingEntities = new ArrayList<EMVenueBuildingEntity>();
        for (EMVenueDataEntity venueDataEntity : getAllVenueDataEntities()) {
            allBuildingEntities.addAll(venueDataEntity.getBuildings());
        }
        return allBuildingEntities;
    }

    public ArrayList<EMVenueFloorEntity> getAllFloorEntities() {
        ArrayList<EMVenueFloorEntity> allFloorEntities = new ArrayList<EMVenueFloorEntity>();
        for (EMVenueBuildingEntity buildingEntity : getAllBuildingEntities()) {
            allFloorEntities.addAll(buildingEntity.getFloors());
        }
        return allFloorEntities;
    }

    public ArrayList<EMVenueAreaEntity> getAllAreaEntities() {
        ArrayList<EMVenueAreaEntity> allAreaEntities = new ArrayList<EMVenueAreaEntity>();
        for (EMVenueFloorEntity floorEntity : getAllFloorEntities()) {
            allAreaEntities.addAll(floorEntity.getAreas());
        }
        return allAreaEntities;
    }

    /**
     * POIs are read from floors only, and a POI that appears on several floors is listed once per
     * floor.
     */
    public ArrayList<EMVenuePoiEntity> getAllPoiEntities() {
        ArrayList<EMVenuePoiEntity> allPoiEntities = new ArrayList<EMVenuePoiEntity>();
        for (EMVenueFloorEntity floorEntity : getAllFloorEntities()) {
            allPoiEntities.addAll(floorEntity.getPois());
        }
        return allPoiEntities;
    }

    /**
     * Afterwards, exactly the POIs whose id equals the given POI's id are selected, and every
     * other POI in the tree is cleared.
     */
    public void setSelectedAllSamePoisWithPoi(EMVenuePoiEntity poiEntity, boolean selected) {
        for (EMVenuePoiEntity eachPoiEntity : getAllPoiEntities()) {
            if (poiEntity.getId() == eachPoiEntity.getId()) {
                eachPoiEntity.setSelected(true);
            } else {
                eachPoiEntity.setSelected(false);
            }
        }
    }

    /**
     * Matching POIs take the given favorite value; every other POI keeps its own.
     */
    public void setFavoriteAllSamePoisWithPoi(EMVenuePoiEntity poiEntity, boolean favorite) {
        for (EMVenuePoiEntity eachPoiEntity : getAllPoiEntities()) {
            // Matching is by id, so copies of the same POI on different floors all change
            // together.
            if (poiEntity.getId() == eachPoiEntity.getId()) {
                eachPoiEntity.setFavorite(favorite);
            }
        }
    }

    /**
     * Calls close() on every area of every floor in every building.
     */
    public void closeAllArea() {
        for (EMVenueAreaEntity area : getAllAreaEntities()) {
            area.close();
        }
    }

}
