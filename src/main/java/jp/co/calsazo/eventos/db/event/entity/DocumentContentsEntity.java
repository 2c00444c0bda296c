/*
 * Room row for document_contents that describes one document file with its names, path, type,
 * size, ordering and visibility window. Its flags are stored as ints rather than booleans.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

@Entity(tableName = "document_contents")
public class DocumentContentsEntity {
    @PrimaryKey
    public int id;
    public int document_id;
    public int content_id;
    public String file_name;
    public String real_file_name;
    public String file_path;
    public String file_type;
    public long file_size;
    public int priority;
    public int is_visible;
    public int period_visible;
    public String visible_start_date;
    public String visible_end_date;
    public String created_at;
    public String updated_at;
    public int is_pickup;

    /**
     * Stored under the column name image and initialised to a new ImageObject, so a freshly built
     * entity never holds null here.
     */
    @ColumnInfo(name = "image")
    public ImageObject image = new ImageObject();
}
