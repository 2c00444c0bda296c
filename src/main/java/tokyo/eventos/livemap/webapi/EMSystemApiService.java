/*
 * Declares the two GET calls Retrofit turns into requests for JSON files relative to the base URL,
 * decoded by Gson into setting and venue entities.
 */
package tokyo.eventos.livemap.webapi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import tokyo.eventos.livemap.entity.setting.EMSettingEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueEntity;

/**
 * Endpoints of the livemap system API (JSON files under API_DOMAIN + API_PATH).
 */
public interface EMSystemApiService {

    @GET("setting.json")
    Call<EMSettingEntity> getSetting();

    /**
     * Path values are matched by name, not position, so division id 7 and language "en" request
     * venues/7/en.json.
     */
    @GET("venues/{division_id}/{language}.json")
    Call<EMVenueEntity> getVenues(@Path("language") String languageCode, @Path("division_id") int divisionId);
}
