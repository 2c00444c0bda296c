/*
 * Holds one drawer entry of the live map, with its kind stored as raw text and read back through
 * getType.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class LiveMapDrawerLayoutEntity {
    public int pk_id;
    public int content_id;
    public String type;
    public String value;
    public boolean enable;
    public int priority;

    public enum Type {
        purpose,
        favorite,
        place,
        recommend,
        category,
        unknown
    }

     /**
      * The match on the enum name is exact and case-sensitive: "favorite" maps, but "Favorite", an
      * unlisted word or a null type all end as unknown, because valueOf throws and the catch turns
      * that into unknown.
      */
     public Type getType() {
        try {
            return Type.valueOf(type);
        } catch (Exception e) {
            return Type.unknown;
        }
    }
}
