/*
 * Holds a live stream's state as read from Firebase: its raw status and date strings plus play
 * counts. getStatus turns the stored status string into the Status enum, and getStartDate parses
 * the live start date.
 */
package jp.co.calsazo.eventos.db.event.firebase;

import com.google.firebase.database.Exclude;

import jp.co.calsazo.eventos.common.module.EVDate;

public class LiveStreamEntity {
    public String status;
    public String castify_create_date;
    public String live_start_date;
    public String live_end_date;
    public String castify_id;
    public int current_play_count;
    public int total_play_count;
    public int archive_start_time;

    public LiveStreamEntity() {}

    public LiveStreamEntity(String status, String castify_create_date, String live_start_date, String live_end_date, String castify_id, int current_play_count, int total_play_count, int archive_start_time){
        this.status = status;
        this.castify_create_date = castify_create_date;
        this.live_start_date = live_start_date;
        this.live_end_date = live_end_date;
        this.castify_id = castify_id;
        this.current_play_count = current_play_count;
        this.total_play_count = total_play_count;
        this.archive_start_time = archive_start_time;
    }

    public enum Status {
        None,
        Preparation,
        Live,
        Archive,
        Stop,
        End,
        Unknown;

        /**
         * valueOf is case-sensitive, so null or an unmatched name gives Unknown; None is reported
         * as Preparation, so None never comes back from here.
         */
        public static Status fromString(String str){
            try{
                Status status = valueOf(str);
                if (status == None)
                    return Preparation;
                return status;
            }catch (Exception e){
                return Unknown;
            }
        }
    }

    @Exclude
    public EVDate getStartDate(){
        return EVDate.fromJsonString(live_start_date);
    }

    @Exclude
    public Status getStatus(){
        return Status.fromString(status);
    }
}
