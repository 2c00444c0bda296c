/*
 * Flat record pairing a content ID with a web link share switch.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class WebLinkBaseEntity {

    public int content_id;

    public boolean share_enable;

    public WebLinkBaseEntity() {
    }
}
