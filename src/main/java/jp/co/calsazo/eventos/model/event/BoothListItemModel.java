/*
 * Models every row of the booth top list as one class tagged with an ItemType, instead of one
 * subclass per row kind. Each constructor sets the type together with the fields that kind of row
 * uses, and leaves the other fields at null or 0. Code that reads a row must check type before it
 * relies on any field.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * One row of the booth top list; which fields are used depends on the item type.
 */
public class BoothListItemModel {

    public enum ItemType {
        SearchTypeTitle,
        CategoryTitle,
        CategoryAll,
        Category,
        BoothDetail,
        Margin,
        Footer
    }

    /**
     * Decides which of the fields below mean anything for this row.
     */
    public ItemType type;

    /**
     * SearchTypeTitle: 見出しのレイアウト
     */
    public LayoutModel layout;
    /**
     * 件数
     */
    public int count;
    /**
     * CategoryTitle / Category: 表示タイトル
     */
    public String contentTitle;
    /**
     * Category: カテゴリID
     */
    public int categoryId;
    /**
     * BoothDetail: ブース
     */
    public BoothDetailModel detail;

    /**
     * For row kinds that need only their type; every data field stays null or 0.
     */
    public BoothListItemModel(ItemType type) {
        this.type = type;
    }

    /**
     * Section title of a layout with the number of booths in it.
     */
    public BoothListItemModel(LayoutModel layout, int count) {
        this.type = ItemType.SearchTypeTitle;
        this.layout = layout;
        this.count = count;
    }

    public BoothListItemModel(BoothDetailModel detail) {
        this.type = ItemType.BoothDetail;
        this.detail = detail;
    }

    /**
     * A title tag becomes a CategoryTitle row, a category tag a Category row and the "all" tag a
     * CategoryAll row.
     */
    public BoothListItemModel(SearchTagListModel tag) {
        // Title and count are copied for every kind of tag before the row type is chosen.
        this.contentTitle = tag.title;
        this.count = tag.count;
        // The Title check runs first, so a title tag becomes CategoryTitle even when it is the
        // category subclass. Example: a SearchTagListCategoryModel whose type is Title gives a
        // CategoryTitle row, and categoryId stays 0.
        if (tag.type == SearchTagListModel.Type.Title) {
            this.type = ItemType.CategoryTitle;
        } else if (tag instanceof SearchTagListCategoryModel) {
            this.type = ItemType.Category;
            this.categoryId = ((SearchTagListCategoryModel) tag).categoryId;
        } else {
            // A plain tag that is not the all tag becomes a Category row with categoryId 0,
            // because only the category subclass carries an ID.
            this.type = tag.isAll ? ItemType.CategoryAll : ItemType.Category;
        }
    }
}
