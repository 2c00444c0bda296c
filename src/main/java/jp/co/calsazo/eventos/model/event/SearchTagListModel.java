/*
 * Base entry of a search tag list, holding the row kind, its title, a count and the all flag.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * One entry of a search screen's tag area: a section title, or a tag with its content count.
 * isAll marks the "all" tag of a section, which carries no title of its own.
 */
public class SearchTagListModel {

    public enum Type {
        Title,
        Category
    }

    public Type type;
    public String title;
    public int count;
    public boolean isAll = false;

    /**
     * Suited to section titles: count stays 0 and isAll stays false.
     */
    public SearchTagListModel(Type type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Sets every field, so it suits tags, including the all tag, which passes isAll true.
     */
    public SearchTagListModel(Type type, String title, int count, boolean isAll) {
        this.type = type;
        this.title = title;
        this.count = count;
        this.isAll = isAll;
    }
}
