/*
 * Category tag built with type Category and isAll false, so it is never the all tag; categoryId
 * names the category it selects.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * Category tag of a search screen: the category id, its name and the number of contents in it.
 */
public class SearchTagListCategoryModel extends SearchTagListModel {

    public int categoryId;

    public SearchTagListCategoryModel(int categoryId, String title, int count) {
        super(Type.Category, title, count, false);
        this.categoryId = categoryId;
    }
}
