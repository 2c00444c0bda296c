/*
 * Plain public-field record of an Android version id with its message text and store URL.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class ForceUpdateEntity {
    public int pk_id;
    public int android_version_id;
    public String messages;
    public String android_store_url;
}
