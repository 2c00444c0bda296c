/*
 * Plain public-field record that links a content id to one module id.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class ContentModulesEntity {

    public int content_id;
    public int module_id;
}
