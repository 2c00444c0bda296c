/*
 * Describes one image: its file reference, MIME type, height, width and size.
 */
package jp.co.calsazo.eventos.db.base.entity;

public class ImageObject {
    public String file;
    public String mime;
    public int height;
    public int width;
    public int size;
}
