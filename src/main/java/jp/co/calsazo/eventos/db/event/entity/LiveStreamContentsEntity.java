/*
 * Holds one live stream content card. Visible and delivery periods are kept as nullable Long
 * values. There are three image slots, and each has a getter that turns a blank file name into
 * null.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class LiveStreamContentsEntity {
    public int content_id;
    public int live_stream_id;
    public int priority;
    public boolean is_commentable;
    public boolean is_viewers;
    public String title;
    public ImageObject image = new ImageObject();
    public boolean visible_period;
    public Long visible_start_date;
    public Long visible_end_date;
    public String output_html;
    public boolean delivery_date_enabled;
    public Long delivery_start_date;
    public Long delivery_end_date;
    public ImageObject before_image = new ImageObject();
    public ImageObject after_image = new ImageObject();

    /**
     * カードの画像ファイル名を取得
     *
     * @return カードの画像ファイル名
     */
    public String getMainImageFile() {
        // Example: a file of "a.png" is returned as is, while a file of "", a null file or a null
        // image object all give null.
        if (image != null && image.file != null && !image.file.isEmpty())
            return image.file;
        return null;
    }

    /**
     * Uses the same rule as getMainImageFile, so callers only need a null check to know whether
     * the before image has a usable file.
     */
    public String getBeforeImageFile() {
        if (before_image != null && before_image.file != null && !before_image.file.isEmpty()) {
            return before_image.file;
        }
        return null;
    }

    /**
     * Handled like the before image: an empty file name gives null, just as a missing image does.
     */
    public String getAfterImageFile() {
        if (after_image != null && after_image.file != null && !after_image.file.isEmpty()) {
            return after_image.file;
        }
        return null;
    }
}
