/*
 * Removes one event's stored data: its folder in the cache directory, its files in the databases
 * and shared_prefs directories, and its TrayPreference entries. clean checks whether the build
 * allows cleaning, takes one target event from PortalBrowseEventWorker and passes its id to
 * eventClean, which can also be called directly with any event id.
 */
package jp.co.calsazo.eventos.common;

import java.io.File;

import jp.co.calsazo.eventos.BuildConfig;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalBrowseEventWorker;

/**
 * イベント系のクリーナ
 */
public class EventCleaner {
    private static String TAG = EventCleaner.class.getSimpleName();


    /**
     * Portal配信イベント以外のデータのクリーンナップ
     */
    public static void clean(){
        // Nothing is removed unless the app is a portal build and BuildConfig.PRESERVABLE_EVENTS
        // is set above zero.
        if( !isCleanTargetApps()) return;

        PortalBrowseEventEntity targetData = new PortalBrowseEventWorker().getTargetData();
        if( targetData == null) return;
        try {
            // Eventを削除
            eventClean(targetData.event_id);
        }catch (Exception e){
        }
    }

    /**
     * The steps run in this order and the first exception stops the rest, so a failure in
     * deleteCache leaves the database files and preferences in place and the result is false.
     */
    public static boolean eventClean(int eventId) {
        try {
            deleteCache(eventId);
            deleteDatabase(eventId);
            deleteSharedPrefs(eventId);
            deleteTrayPrefs(eventId);
            return true;
        }catch (Exception e){
            return false;
        }
    }

    private static boolean isCleanTargetApps(){
        // 対象アプリではない
        if( ApplicationController.getInstance().isPortalApps() == false) return false;

        return (BuildConfig.PRESERVABLE_EVENTS != null && BuildConfig.PRESERVABLE_EVENTS > 0);
    }

    private static void deleteDatabase(int eventId){
        File dbDir = new File(ApplicationController.getInstance().getFilesDir(), "../databases");
        if( !dbDir.exists()) return;
        File[] targets = dbDir.listFiles();
        for( int idx = 0; idx < targets.length; idx++){
            // The underscore keeps ids apart: for id 12, a file named 12_main.db matches but
            // 123_main.db does not.
            if( targets[idx].getName().startsWith(eventId + "_")){
                targets[idx].delete();
            }
        }
    }

    private static void deleteCache(int eventId) throws Exception{
        File file = new File(ApplicationController.getInstance().getCacheDir(), eventId +
                "");
        if( file.exists()) recursiveDeleteFile(file);
    }

    private static void deleteSharedPrefs(int eventId){
        File preferenceDir = new File(ApplicationController.getInstance().getFilesDir(), "../shared_prefs");
        if( !preferenceDir.exists()) return;
        File[] targets = preferenceDir.listFiles();
        for( int idx = 0; idx < targets.length; idx++){
            // This is a prefix test, so for id 12 both event_12.xml and names that begin with it,
            // such as event_12.xml.bak, are deleted.
            if( targets[idx].getName().startsWith("event_" + eventId + ".xml")){
                targets[idx].delete();
            }
        }
    }

    private static void deleteTrayPrefs(int eventId){
        TrayPreference.deleteEvent(ApplicationController.getInstance(), eventId);
    }

    // フォルダ再帰削除
    private static void recursiveDeleteFile(File file) throws Exception{
        if( !file.exists()) return;
        // Children are removed before their folder because File.delete removes a directory only
        // once it is empty.
        if( file.isDirectory()){
            for( File childFile : file.listFiles()){
                recursiveDeleteFile(childFile);
            }
        }
        file.delete();
    }

}
