/*
 * Plain public-field record of a content id with its title and widget title.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class ContentsInfoEntity {

    public int content_id;
    public String title;
    public String widget_title;
}
