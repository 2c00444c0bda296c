/*
 * Gson target for one portal tab whose field names must match the JSON keys, plus a menu item
 * linked at run time. menuItem is transient, which keeps Gson from reading or writing it, so it is
 * null after parsing until the activity sets it.
 */
package jp.co.calsazo.eventos.model.portal;

import android.view.MenuItem;

/**
 * One tab of the portal. Gson fills it from the tab's settings JSON (after PortalTabWorker has
 * copied the server keys to these names); module_id and content_id are set by the worker.
 */
public class PortalTabItemModel {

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

    /**
     * Options menu item shown for this tab; set by the activity, never by Gson.
     */
    public transient MenuItem menuItem;
}
