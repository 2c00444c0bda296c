/*
 * Plain holder that pairs a category ID with its name, both stored as given.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * カテゴリ (id and name); the name stays null when the category has no items.
 */
public class CategoryModel {

    public int id;
    public String name;

    public CategoryModel(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
