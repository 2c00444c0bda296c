/*
 * Records how long the user watches booth movies in a Firebase Realtime Database. playMovie starts
 * one Timer per movie URL; after a five-second delay, it runs a transaction every five seconds
 * that adds five seconds to a record under movie-play-time/date/booth/url/user/start-time.
 * pauseMovie and pauseAllMovies cancel those timers. Each URL's node is built once, on its first
 * play, and cached for the life of this object, so resuming a paused movie keeps adding to the
 * same record. The event id, user id and app type are read from preferences once, in the
 * constructor.
 */
package jp.co.calsazo.eventos.db.event.firebase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import java.util.Collection;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.StringUtil;

public class BoothFireBaseDB {
    private static final String TAG = BoothFireBaseDB.class.getSimpleName();

    private static final String MOVIE_PLAY_TIME_DATABASE = "movie-play-time";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "HH:mm:ss";
    private static final int INTERVAL_TIME_SEC = 5;
    private static final int INTERVAL_TIME_MSEC = INTERVAL_TIME_SEC * 1000;

    private int boothId;
    private int eventId;
    private int userId;
    private boolean isEventosAppOrViewer;

    private FirebaseDatabase database;
    /**
     * Entries are never removed, so a pause and a later play of the same URL reuse the same record
     * instead of starting a new one.
     */
    private HashMap<String, DatabaseReference> moviePlayTimeReferenceMap = new HashMap<>();
    /**
     * A key here means the URL is being counted; playMovie ignores a second play while it is
     * present.
     */
    private HashMap<String, Timer> moviePlayTimerMap = new HashMap<>();

    public BoothFireBaseDB(int boothId){
        this.boothId = boothId;
        this.eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
        this.userId = TrayPreference.getUserId(ApplicationController.getInstance());
        isEventosAppOrViewer = TrayPreference.getIsEventosApp(ApplicationController.getInstance()) || TrayPreference.getIsEventosViewer(ApplicationController.getInstance());
        String databaseUrl = "https://booth-database.example";
        // Uses the FirebaseApp registered under "event_database"; FirebaseApp.getInstance throws
        // IllegalStateException if no app with that name was initialized.
        database = FirebaseDatabase.getInstance(FirebaseApp.getInstance("event_database"), databaseUrl);
    }

    public void playMovie(String url, final String movieFileName, final String movieTime, final String playStartTime){
        // すでに再生中ならreturn
        if(moviePlayTimerMap.containsKey(url)) return;

        final DatabaseReference reference = getMoviePlayTimeReference(url);
        // A null or empty URL gives no reference, so nothing is scheduled or stored.
        if (reference == null) {
            return;
        }
        // Each tick adds a fixed INTERVAL_TIME_SEC no matter how much time has really passed, and
        // the first tick comes after one interval; playing for 12 seconds and then pausing records
        // ticks at 5 and 10 seconds, for 10 seconds in total.
        Timer timer = new Timer();
        final int addSec = INTERVAL_TIME_SEC;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
               updateMovieTime(reference, addSec, movieFileName, movieTime, playStartTime);
            }
        }, INTERVAL_TIME_MSEC, INTERVAL_TIME_MSEC);
        moviePlayTimerMap.put(url, timer);
    }

    public void pauseMovie(String url){
        // Removing the timer from the map before cancelling it lets a later playMovie for this URL
        // schedule a new one.
        Timer timer = moviePlayTimerMap.remove(url);
        if (timer != null) {
            timer.cancel();
        }
    }

    public void pauseAllMovies(){
        Collection<Timer> set = moviePlayTimerMap.values();
        for (Timer timer: set) {
            timer.cancel();
        }
        // Clearing the map after cancelling lets playMovie start again for every URL.
        moviePlayTimerMap.clear();
    }

    /**
     * 動画再生時間を記録するリファレンスを取得する
     * @return 対象リファレンス。urlが空の場合は、null
     */
    private DatabaseReference getMoviePlayTimeReference(String url) {
        if (StringUtil.nullOrEmpty(url)) return null;
        DatabaseReference reference = moviePlayTimeReferenceMap.get(url);
        // On the first play of a URL, the path takes the current date (yyyy-MM-dd) and time
        // (HH:mm:ss), and the time acts as the record's start key.
        if (reference == null) {
            EVDate date = new EVDate();
            String dateString = date.toString(DATE_FORMAT);
            String timeString = date.toString(TIME_FORMAT);
            // movie-play-time/{date}/{boothId}/{url}/{userId}/{startedAt}
            reference = database.getReference()
                    .child(MOVIE_PLAY_TIME_DATABASE)
                    .child(dateString)
                    .child(String.valueOf(boothId))
                    .child(String.valueOf(url))
                    .child(String.valueOf(userId))
                    .child(timeString);
            moviePlayTimeReferenceMap.put(url, reference);
        }
        return reference;
    }

    /**
     * 指定した時間を動画視聴時間に加算
     */
    private void updateMovieTime(DatabaseReference reference, final int addTime, final String movieFileName, final String movieTime, final String playStartTime) {
        if(reference == null){
            return;
        }
        // Firebase may run doTransaction more than once, and may first pass a null value before
        // the server's data arrives, so the null case creates a fresh record.
        reference.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                BoothMoviePlayTimeEntity entity = mutableData.getValue(BoothMoviePlayTimeEntity.class);
                if (entity == null) {
                    entity = new BoothMoviePlayTimeEntity(movieFileName, eventId, isEventosAppOrViewer, movieTime, playStartTime);
                }
                entity.addPlayTime(addTime);
                mutableData.setValue(entity);

                // Set value and report transaction success
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
                // Transaction completed
                DebugLog.d(TAG, "postTransaction:onComplete:" + databaseError);
            }
        });
    }

}
