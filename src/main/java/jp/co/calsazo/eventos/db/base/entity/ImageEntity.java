/*
 * Plain pair of an image URI and its file name, neither of which is validated.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class ImageEntity {

    public String image_uri;

    public String filename;
}
