/*
 * Builds the booth search screen and turns the user's pick into a BoothPageInfo for a list page.
 * loadLayoutData walks the content's enabled layouts and fills the inherited tagList, types and
 * booth-category fields. Four getPageInfo overloads convert a chosen search type, category tag,
 * booth-category selection or keyword into page info that carries contentId, divisionId and
 * isSourceDigest. The SearchType codes 1, 2 and 3 created in loadLayoutData must match the switch
 * in getPageInfo(SearchType). isThereTextSearchResult runs the same keyword query that
 * BoothListFragment uses to fill its list.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.model.event.BoothBaseModel;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.BoothSearchModel;
import jp.co.calsazo.eventos.model.event.LayoutModel;
import jp.co.calsazo.eventos.model.event.SearchTagListCategoryModel;
import jp.co.calsazo.eventos.model.event.SearchTagListModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class BoothSearchFragment extends abstractSearchFragment {

    private BoothSearchModel searchModel;

    private BoothOptionEntity optionEntity;

    /**
     * Argument keys are literal strings; the module id 8 matches BoothListFragment.getModuleId.
     */
    public static BoothSearchFragment newInstance(boolean isFromList, int contentId, int divisionId, boolean isSourceDigest) {
        BoothSearchFragment fragment = new BoothSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARGS_KEY_FROM_LIST", isFromList);
        bundle.putInt("ARGS_KEY_MODULE_ID", 8);
        bundle.putInt("ARGS_KEY_CONTENT_ID", contentId);
        bundle.putInt("ARGS_KEY_DIVISION_ID", divisionId);
        bundle.putBoolean("ARGS_KEY_SOURCE_DIGEST", isSourceDigest);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PageInfo getPageInfo(SearchType searchType) {
        // The page title is formatted from a string resource using the content title and the
        // chosen type's title.
        String title = getString(R.string.common_search_type_page_title,contentTitle,searchType.title);

        BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.List);
        info.pageTitle = title;
        info.contentId = contentId;
        info.divisionId = divisionId;
        // Codes 1, 2 and 3 are the ones loadLayoutData gives to history, favorites and pickup; any
        // other code leaves boothListType as the constructor set it.
        switch (searchType.type) {
            case 1: // 最近見たブース
                info.boothListType = BoothPageInfo.BoothListType.History;
                break;
            case 2: // お気に入りリスト
                info.boothListType = BoothPageInfo.BoothListType.Favorite;
                break;
            case 3: // ピックアップ
                info.boothListType = BoothPageInfo.BoothListType.Pickup;
                break;
            default:
                break;
        }
        info.isSourceDigest = isSourceDigest;
        return info;
    }

    @Override
    protected PageInfo getPageInfo(SearchTagListModel tagListModel) {
        BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.List);
        info.contentId = contentId;
        info.divisionId = divisionId;

        // Only Category tags are mapped; for other tag types the info carries only ids and the
        // digest flag.
        switch (tagListModel.type) {
            case Category:
                if (tagListModel.isAll) {
                    info.boothListType = BoothPageInfo.BoothListType.CategoryAll;
                    info.pageTitle = getResources().getString(R.string.common_all);
                }else{
                    info.boothListType = BoothPageInfo.BoothListType.Category;
                    // Non-"all" category rows are created as SearchTagListCategoryModel in
                    // loadLayoutData, which makes this cast hold for tags built there.
                    SearchTagListCategoryModel categoryModel = (SearchTagListCategoryModel) tagListModel;
                    info.categoryId = categoryModel.categoryId;
                    info.pageTitle = categoryModel.title;
                }
                break;
            default:
                break;
        }
        info.isSourceDigest = isSourceDigest;
        return info;
    }

    @Override
    protected PageInfo getPageInfo(String title, ArrayList<ArrayList<Integer>> selectCategoryIds) {
        BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.List);
        info.pageTitle = title;
        info.contentId = contentId;
        info.divisionId = divisionId;
        info.boothListType = BoothPageInfo.BoothListType.BoothCategory;
        // The selection is passed along as given, and BoothListFragment forwards it to
        // getContentsByBoothCategoryIds.
        info.boothCategoryIds = selectCategoryIds;
        info.isSourceDigest = isSourceDigest;
        return info;
    }

    @Override
    protected PageInfo getPageInfo(String keyword) {
        BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.List);
        info.boothListType = BoothPageInfo.BoothListType.SearchText;
        info.contentId = contentId;
        info.divisionId = divisionId;
        // The keyword is used both as the search text and as the page title.
        info.pageTitle = keyword;
        info.searchText = keyword;
        info.isSourceDigest = isSourceDigest;
        return info;
    }

    @Override
    protected void loadLayoutData() {

        BoothWorker boothWorker = new BoothWorker();
        searchModel = boothWorker.getSearchById(contentId);

        optionEntity = boothWorker.getOptionByContentId(contentId);

        for (LayoutModel layoutModel : searchModel.layouts) {

            // Disabled layouts add nothing, so their section is missing from the search screen.
            if (!layoutModel.enable) {
                continue;
            }

            // Stays 0 when a query returns null, so the option still appears with a count of zero.
            int contentCount = 0;
            switch (layoutModel.type) {
                case Category: // カテゴリ
                    // The Category and BoothCategory layouts exclude each other through
                    // use_booth_category: plain categories appear only when it is false, booth
                    // categories only when it is true.
                    if (optionEntity.use_booth_category) {
                        continue;
                    }
                    int categoryAllCount = new CategoryWorker().getAllCountByIds(divisionId,contentId);
                    // The header, the "all" row and the per-category rows are added only when the
                    // total is above zero; with a total of 0 the whole section is left out.
                    if (categoryAllCount > 0) {
                        // タイトル
                        tagList.add(new SearchTagListModel(SearchTagListModel.Type.Title, layoutModel.title));
                        // 全件
                        tagList.add(new SearchTagListModel(SearchTagListModel.Type.Category, null, categoryAllCount, true));
                        // カテゴリ別
                        List<TagCountModel> categoryCountList = new CategoryWorker().getCountByIds(divisionId, contentId,searchModel.categoryIds);
                        if ((categoryCountList != null) && (categoryCountList.size() > 0)) {
                            for (TagCountModel tagCountModel : categoryCountList) {
                                tagList.add(new SearchTagListCategoryModel(tagCountModel.id, tagCountModel.name, tagCountModel.count));
                            }
                        }
                    }
                    break;
                case Favorite: // お気に入りリスト
                    // The KANA order does not matter here because only the list size is used.
                    List<BoothDetailModel> favoriteList = boothWorker.getFavoriteContentsByDivisionId(divisionId,contentId, BoothWorker.ContentsOrder.KANA);
                    if (favoriteList != null) {
                        contentCount = favoriteList.size();
                    }
                    types.add(new SearchType(2, layoutModel.title, contentCount));
                    break;
                case History: // 最近見たブース
                    List<BoothDetailModel> detailList = boothWorker.getViewHistoryContentsByDivisionId(divisionId,contentId, BoothWorker.ContentsOrder.KANA);
                    if (detailList != null) {
                        contentCount = detailList.size();
                    }
                    types.add(new SearchType(1, layoutModel.title, contentCount));
                    break;
                case Pickup: // ピックアップ
                    List<BoothDetailModel> pickupList = boothWorker.getPickupContents(divisionId, contentId);
                    if (pickupList != null) {
                        contentCount = pickupList.size();
                    }
                    types.add(new SearchType(3, layoutModel.title, contentCount));
                    break;
                case BoothCategory: // ブースカテゴリ検索タイトル
                    if(!optionEntity.use_booth_category){
                        continue;
                    }
                    // Fills inherited fields that the base class uses to show the booth-category
                    // filter; the base model decides whether that area starts open.
                    boothCategoryTitle = layoutModel.title;
                    BoothBaseModel baseModel = boothWorker.getBaseById(contentId);
                    isOpenSearchFilterArea = baseModel.isOpenSearchFilterArea;
                    boothCategoryEntities = boothWorker.getCategoryByContentId(contentId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    boolean isThereTextSearchResult(String keyword) {
        BoothWorker boothWorker = new BoothWorker();
        List<BoothDetailModel> details = boothWorker.getContentsByKeyword(divisionId,contentId, keyword);
        // True only for a non-null list with at least one row.
        return !(details == null || details.size() <= 0);
    }

    @Override
    protected int getResultNoneStringId() {
        return R.string.booth_search_result_none;
    }
}
