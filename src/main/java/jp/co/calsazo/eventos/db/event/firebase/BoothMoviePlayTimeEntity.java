/*
 * Defines one play-time record stored through Firebase transactions. The no-arg constructor and
 * public fields let the database map the record, the other constructor fills a new record with
 * zero play time, and addPlayTime grows the total and stamps the update time.
 */
package jp.co.calsazo.eventos.db.event.firebase;

import com.google.firebase.database.Exclude;

import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.StringUtil;

public class BoothMoviePlayTimeEntity {
    public String movie_file_name;
    public int play_time;
    public String media_type;
    public String device;
    public String browser;
    public int event_id;
    public String updated_at;
    public double movie_time;
    public double play_start_time;

    @Exclude
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Firebase's getValue needs this no-arg constructor to build an instance from stored data.
     */
    public BoothMoviePlayTimeEntity() {}

    public BoothMoviePlayTimeEntity(String movie_file_name, int event_id, boolean isEventosAppOrViewer, String movieTime, String playStartTime){
        this.movie_file_name = movie_file_name;
        this.play_time = 0;
        // Marks the source as "Eventos" when the app or viewer flag was set, and as "Official"
        // otherwise.
        this.media_type = isEventosAppOrViewer ? "Eventos" : "Official";
        this.device = "Android";
        this.browser = "";
        this.event_id = event_id;
        this.updated_at = new EVDate().toString(DATE_FORMAT);
        this.movie_time = StringUtil.parseDouble(movieTime, 0d);
        this.play_start_time = StringUtil.parseDouble(playStartTime, 0d);
    }

    /**
     * Adds the given seconds to the running total and refreshes updated_at, so each counted
     * interval also marks the record's latest activity.
     */
    public void addPlayTime(int addSec) {
        this.play_time += addSec;

        EVDate date = new EVDate();
        this.updated_at = date.toString(DATE_FORMAT);
    }

}
