/*
 * Plain public-field record that ties a content id to an app id string under a pk_id.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class QuatarenPushEntity {
    public int pk_id;
    public int content_id;
    public String app_id;
}
