/*
 * Gson target for one event tab, so the field names must match the JSON keys exactly; renaming a
 * field stops it from being filled.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * One tab of the event tab bar. Gson fills it from the tab's settings JSON (after TabWorker has
 * copied the server keys to these names); module_id and content_id are set by the worker.
 */
public class TabItemModel {

    /**
     * Stay 0 unless the worker assigns them.
     */
    public int module_id;
    public int content_id;

    /**
     * タブ名
     */
    public String title;

    /**
     * 通常時のアイコン
     */
    public String normal_icon_url;

    /**
     * 選択時のアイコン
     */
    public String select_icon_url;

    /**
     * Absent in JSON means false, and the tab is left out.
     */
    public boolean is_visible;
}
