/*
 * Flat copy of a booth content database entity plus a favorite flag. The two-argument constructor
 * chains to the entity copy and then sets isFavorite.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.db.event.entity.BoothContentsEntity;

public class BoothDetailModel {

    public int contentId;
    public int boothId;
    public String title;
    public String outputHtml;
    public String imageUrl;
    public long updatedAt;
    public String titleKana;
    public long visibleStartDate;
    public long visibleEndDate;
    public long createAt;
    public boolean visiblePeriod;
    public boolean isFavorite;

    /**
     * Empty constructor for callers that fill the fields themselves.
     */
    public BoothDetailModel() {
    }

    public  BoothDetailModel(BoothContentsEntity entity, boolean isFavorite) {
        this(entity);
        this.isFavorite = isFavorite;

    }
    public BoothDetailModel(BoothContentsEntity entity) {
        // A null entity leaves every field at its Java default of 0, null or false.
        if (entity == null) {
            return;
        }
        this.contentId = entity.content_id;
        this.boothId = entity.booth_id;
        this.title = entity.title;
        this.outputHtml = entity.output_html;
        this.imageUrl = entity.image_url;
        this.updatedAt = entity.updated_at;
        this.titleKana = entity.title_kana;
        this.visibleStartDate = entity.visible_start_date;
        this.visibleEndDate = entity.visible_end_date;
        this.createAt = entity.created_at;
        this.visiblePeriod = entity.visible_period;
    }
}
