/*
 * Describes where the app should navigate: either a URL opened as a general web page or in the
 * browser, or a content screen identified by module id, content id and optional key.
 * Module-specific subclasses add the ids each screen needs. getUrlInstance first tries
 * fromDeepLinkUrl, which strips the service's /uri/ base, checks the module code and content id
 * against the stored content-module table, and hands off to modulePageInfo or modulePageSearch for
 * detail or filtered list pages. Any URL that does not fit becomes a plain web target.
 */
package jp.co.calsazo.eventos.page.event;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.BoothSearchModel;
import jp.co.calsazo.eventos.model.event.LayoutModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.ScheduleSearchModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;

/**
 * Implements Serializable, so any field added here or in a subclass must be serializable or
 * transient for serialization to succeed.
 */
public class PageInfo implements Serializable {

    /**
     * Marks an id that was not supplied; subclasses use the same value -1 for their own unset ids.
     */
    public static final int INT_UNDEFINE = -1;

    public enum TargetType {
        Unknown, Web, Contents
    }

    /**
     * Unknown until a constructor runs; each constructor here sets Web or Contents, which decides
     * whether url or the module fields apply.
     */
    public TargetType targetType = TargetType.Unknown;


    public enum UrlOpenType {
        Unknown, GeneralWeb, Browser
    }

    /**
     * Only Web targets set this; the Contents constructors leave it Unknown.
     */
    public UrlOpenType urlOpenType = UrlOpenType.Unknown;

    // Web の場合
    public String url = null;
    // Contents の場合
    public int moduleId = INT_UNDEFINE;
    public int contentId = INT_UNDEFINE;
    /**
     * Another way to identify content besides contentId; only the (moduleId, key) constructor sets
     * it.
     */
    public String key = null;

    public boolean isShare = false;

    public boolean isSourceDigest = false;

    public boolean isUseLiveMap = false;

    public boolean isUseOnRegister = false;


    /**
     * Deep links come first: a URL under the service's /uri/ path that resolves to known content
     * becomes a content target. Everything else, including deep links that fail validation,
     * becomes a web target opened as isGeneralWeb selects.
     */
    public static PageInfo getUrlInstance(boolean isGeneralWeb, String url) {
        PageInfo pageInfo = PageInfo.fromDeepLinkUrl(url);
        if (pageInfo == null) {
            pageInfo = new PageInfo(isGeneralWeb, url);
        }
        return pageInfo;
    }


    public PageInfo(boolean isGeneralWeb, String url) {
        targetType = TargetType.Web;
        urlOpenType = isGeneralWeb ? UrlOpenType.GeneralWeb : UrlOpenType.Browser;
        this.url = url;
    }


    /**
     * Content target for a module with no specific content; contentId stays -1.
     */
    public PageInfo(int moduleId) {
        targetType = TargetType.Contents;
        this.moduleId = moduleId;
    }

    public PageInfo(int moduleId, int contentId) {
        targetType = TargetType.Contents;
        this.moduleId = moduleId;
        this.contentId = contentId;
    }

    public PageInfo(int moduleId, String key) {
        targetType = TargetType.Contents;
        this.moduleId = moduleId;
        this.key = key;
    }


    /**
     * Checks only the prefix, so true does not mean fromDeepLinkUrl will resolve the URL, because
     * that also checks the module code, the content id and that the two match.
     */
    public static boolean isDeepLinkUrl(String url) {
        if (url == null) {
            return false;
        }

        // The base is rebuilt from the stored service URL on each call, so a changed preference
        // applies at once.
        String baseUrl = TrayPreference.getServiceUrl(ApplicationController.getInstance()) + "/uri/";
        return url.startsWith(baseUrl);
    }

    public static PageInfo fromDeepLinkUrl(String url) {
        if (url == null) {
            return null;
        }

        String baseUrl = TrayPreference.getServiceUrl(ApplicationController.getInstance()) + "/uri/";
        // String.replace removes every occurrence of the base; if the string is unchanged, the
        // base never appeared and the URL is rejected.
        String param = url.replace(baseUrl, "");
        if (url.equals(param)) {
            return null;
        }

        // Segment 0 of the rest is the module code and segment 3 the content id; for a rest of
        // X/a/b/12/34 the split gives five segments, 12 as content id and 34 as a detail id.
        String[] urls = param.split("/");
        // Fewer than four segments cannot reach the content id, so such URLs yield null.
        if (urls.length > 3) {
            Module.Type moduleType = Module.Type.getByCode(urls[0]);
            if (moduleType == null) { // フォーマットに当てはまらない
                return null;
            }
            // "*" also matches an empty segment, which then makes Integer.valueOf throw
            // NumberFormatException. Digit strings too long for an int throw the same way, and both
            // are rejected.
            if (!Pattern.compile("^[0-9]*$").matcher(urls[3]).find()) { // フォーマットに当てはまらない
                return null;
            }
            int contentId;
            try {
                contentId = Integer.valueOf(urls[3]);
            } catch (NumberFormatException e) { // フォーマットに当てはまらない
                return null;
            }
            // The content id must exist in the stored content-module table and belong to the
            // module named by the URL code; otherwise the link is rejected instead of opening a
            // screen of another module.
            ContentModulesWorker contentModulesWorker = new ContentModulesWorker();
            ContentModulesEntity contentModulesEntity = contentModulesWorker.getByContentId(contentId);
            if (contentModulesEntity == null) { // contentIdが存在しない
                return null;
            }
            if (contentModulesEntity.module_id != moduleType.getId()) { // URLのmoduleと実際のモジュールが一致しない
                return null;
            }

            // Starts null so that any case below that builds nothing falls back to a plain module
            // and content target.
            PageInfo pageInfo = null;
            // With a fifth segment, all digits means a detail id, as in X/a/b/12/34. Otherwise an
            // all-digit sixth segment means a filtered list whose segment 4 names the layout, as
            // in X/a/b/12/stage/7. Anything else opens the module's list.
            if (urls.length > 4) {
                try {
                    if (Pattern.compile("^[0-9]*$").matcher(urls[4]).find()) { // 詳細画面
                        pageInfo = modulePageInfo(moduleType.getId(), contentId, Integer.valueOf(urls[4]));
                    } else if (urls.length > 5 && Pattern.compile("^[0-9]*$").matcher(urls[5]).find()) { // 一覧・検索画面のID画面
                        pageInfo = modulePageSearch(moduleType.getId(), contentId, urls[4], Integer.valueOf(urls[5]));
                    } else { // 一覧・検索画面
                        pageInfo = modulePageInfo(moduleType.getId(), contentId);
                    }
                } catch (NumberFormatException e) { // フォーマットに当てはまらない
                    // The target falls back to the plain module and content page built below.
                    pageInfo = null;
                }
            }
            if (pageInfo == null) {
                pageInfo = new PageInfo(moduleType.getId(), contentId);
            }
            return pageInfo;
        }
        return null;
    }

    /**
     * 各モジュールに対応したページ詳細情報を生成する
     * 詳細画面用
     *
     * @param moduleId  モジュールID
     * @param contentId コンテンツID
     * @param id        対象のID (ScheduleモジュールならスケジュールID/BoothモジュールならブースID)
     */
    public static PageInfo modulePageInfo(int moduleId, int contentId, int id) {
        // Modules with their own detail page get a typed target that holds id; any other module
        // falls through to the list-level target and id is dropped. For example, (9, 3, 12) gives
        // a SchedulePageInfo for schedule 12 of content 3, while (54, 3, 12) gives a plain
        // PageInfo(54, 3).
        switch (moduleId) {
            case 8: { // ブース
                // Goes through BoothDetailModel so that the BoothPageInfo(model) constructor sets
                // the page type to Detail.
                BoothDetailModel model = new BoothDetailModel();
                model.contentId = contentId;
                model.boothId = id;
                return new BoothPageInfo(model);
            }

            case 9: { // スケジュール
                ScheduleDetailModel model = new ScheduleDetailModel();
                model.contentId = contentId;
                model.scheduleId = id;
                return new SchedulePageInfo(model);
            }


            case 55:
                return new LiveStreamPageInfo(contentId, id);

            case 38:
                return new InformationPageInfo(contentId, id);

            case 39:
                return new UnitedWebLinkPageInfo(contentId, id);

            case 17:
                return new CouponPageInfo(contentId, id);
        }
        return modulePageInfo(moduleId, contentId);
    }

    /**
     * 各モジュールに対応したページ詳細情報を生成する
     * 一覧・検索画面用
     */
    public static PageInfo modulePageInfo(int moduleId, int contentId) {
        // Builds no module-specific subclass; every module gets a plain Contents target.
        return new PageInfo(moduleId, contentId);
    }

    /**
     * Builds a filtered list target for the booth or schedule module from a deep link's layout
     * name and id, and a plain list target for other modules. The layout name is matched only to
     * find a display title, and pageTitle stays empty when no layout or id matches.
     */
    public static PageInfo modulePageSearch(int moduleId, int contentId, String layoutOrCategory, int tagOrCategoryId) {
        PageInfo pageInfo;
        String pageTitle = "";

        switch (moduleId) {
            case 8: { // ブース
                BoothWorker worker = new BoothWorker();
                BoothSearchModel model = worker.getSearchById(contentId);
                if (model != null && model.layouts != null) {
                    for (LayoutModel layout : model.layouts) {
                        // layoutOrCategory is compared as given, so it has to be lowercase to
                        // match; the titles are lowercased with the default locale.
                        if (layout.title.toLowerCase().equals(layoutOrCategory)) {
                            CategoryWorker categoryWorker = new CategoryWorker();
                            // Counts for the search model's categories; the entry whose id equals
                            // tagOrCategoryId gives the title.
                            List<TagCountModel> categoryCounts = categoryWorker.getCountByIds(-1, contentId, model.categoryIds);
                            if (categoryCounts != null && categoryCounts.size() > 0) {
                                for (TagCountModel categoryCount : categoryCounts) {
                                    if (categoryCount.id == tagOrCategoryId) {
                                        pageTitle = categoryCount.name;
                                        break;
                                    }
                                }
                            }
                            // Stops scanning layouts once a title is found; a same-named layout
                            // without that id lets later layouts be tried.
                            if (!pageTitle.isEmpty()) {
                                break;
                            }
                        }
                    }
                }
                // The target is built whether or not a title was found.
                BoothDetailModel dModel = new BoothDetailModel();
                dModel.contentId = contentId;
                BoothPageInfo boothPageInfo = new BoothPageInfo(dModel);
                pageInfo = boothPageInfo;
                boothPageInfo.boothPageType = BoothPageInfo.BoothPageType.List;
                // Only the literal segment "category" changes the list type. Any other name keeps
                // the default All while the id still goes into categoryId, so "category" with 7
                // gives a Category list filtered to 7.
                if (layoutOrCategory.equals("category")) {
                    boothPageInfo.boothListType = BoothPageInfo.BoothListType.Category;
                }
                boothPageInfo.categoryId = tagOrCategoryId;
                boothPageInfo.pageTitle = pageTitle;
                break;
            }
            case 9: { // スケジュール
                ScheduleWorker worker = new ScheduleWorker();
                ScheduleSearchModel model = worker.getSearchById(contentId);
                if (model != null && model.layouts != null) {
                    for (LayoutModel layout : model.layouts) {
                        if (layout.title.toLowerCase().equals(layoutOrCategory)) {
                            // For schedules the title comes from place counts, matching
                            // tagOrCategoryId against place ids.
                            List<TagCountModel> placeCounts = worker.getCountContentsByPlaceId(-1, contentId, model.placeIds);
                            if (placeCounts != null && placeCounts.size() > 0) {
                                for (TagCountModel placeCount : placeCounts) {
                                    if (placeCount.id == tagOrCategoryId) {
                                        pageTitle = placeCount.name;
                                        break;
                                    }
                                }
                            }
                            if (!pageTitle.isEmpty()) {
                                break;
                            }
                        }
                    }
                }
                ScheduleDetailModel dModel = new ScheduleDetailModel();
                dModel.contentId = contentId;
                SchedulePageInfo schedulePageInfo = new SchedulePageInfo(dModel);
                pageInfo = schedulePageInfo;
                // Only "stage" sets the Stage list type; the id is stored in stageId in every
                // case.
                if (layoutOrCategory.equals("stage")) {
                    schedulePageInfo.scheduleListType = SchedulePageInfo.ScheduleListType.Stage;
                }
                schedulePageInfo.schedulePageType = SchedulePageInfo.SchedulePageType.List;
                schedulePageInfo.stageId = tagOrCategoryId;
                schedulePageInfo.pageTitle = pageTitle;
                break;
            }
            // Other modules ignore both filter arguments.
            default:
                pageInfo = modulePageInfo(moduleId, contentId);
                break;
        }
        return pageInfo;
    }
}
