/*
 * Plain holder of a tag id, its name and a count, all public.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * Tag (category or place) with the number of contents that carry it. Room fills it through the
 * no-argument constructor from the columns id, name and count.
 */
public class TagCountModel {

    public int id;
    public String name;
    public int count;

    public TagCountModel() {
    }

    /**
     * Lets code build a tag count directly, outside the database mapping.
     */
    public TagCountModel(int id, String name, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }
}
