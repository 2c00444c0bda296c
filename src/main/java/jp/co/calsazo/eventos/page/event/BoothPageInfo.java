/*
 * Navigation target for the booth module (module id 8) that says which booth screen to open and
 * with what filter. boothPageType picks the screen and boothListType the list filter. The other
 * fields carry the ids, search text and title that the chosen type needs, and -1 marks an id that
 * was not given.
 */
package jp.co.calsazo.eventos.page.event;

import java.util.ArrayList;

import jp.co.calsazo.eventos.model.event.BoothDetailModel;

public class BoothPageInfo extends PageInfo {

    public BoothPageType boothPageType = BoothPageType.Top;
    public BoothListType boothListType = BoothListType.All;
    public int divisionId = -1;
    public int categoryId = -1;
    public int boothId = -1;

    // CategoryAll 時はカテゴリIDを全て保存
    public int[] allCategoryIds;
    // BoothCategory 時はブースカテゴリIDを全て保存
    public ArrayList<ArrayList<Integer>> boothCategoryIds;
    // SearchText 時は検索する文字列を保存
    public String searchText;
    // 一覧画面のタイトルを保持
    public String pageTitle;

    public BoothPageInfo() {
        super(8);
    }

    /**
     * Opens a booth list of the given kind with the title to show on that list; the ids stay -1.
     */
    public BoothPageInfo(BoothListType listType, String title) {
        super(8);
        this.boothPageType = BoothPageType.List;
        this.boothListType = listType;
        this.pageTitle = title;
    }

    public BoothPageInfo(BoothPageType pageType) {
        super(8);
        this.boothPageType = pageType;
    }

    public BoothPageInfo(BoothPageType pageType, int contentId, int boothId) {
        super(8);
        this.boothPageType = pageType;
        this.contentId = contentId;
        this.boothId = boothId;
    }

    /**
     * Detail view for one booth; only the model's content id and booth id are copied.
     */
    public BoothPageInfo(BoothDetailModel model) {
        super(8);
        this.boothPageType = BoothPageType.Detail;
        this.contentId = model.contentId;
        this.boothId = model.boothId;
    }

    public enum BoothPageType {
        Top, List, Detail, Interest, Contact
    }

    public enum BoothListType {
        All, History, Favorite, FavaritePage, Category, CategoryAll, BoothCategory, SearchText, Pickup
    }
}
