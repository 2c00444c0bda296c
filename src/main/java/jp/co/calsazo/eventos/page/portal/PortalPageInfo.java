/*
 * Describes a portal navigation target, either a web URL or a module's content, building on
 * PageInfo and passing it the same constructor arguments. Each constructor sets targetType to Web
 * or Contents and fills only the fields for that target, leaving the rest at their defaults (-1
 * ids, null url and key). getUrlInstance tries fromDeepLinkUrl first and falls back to a web
 * target, so recognised deep links become Contents targets. modulePageInfo builds Contents targets
 * and switches to PortalInformationPageInfo for module id 8 when a detail id is given.
 */
package jp.co.calsazo.eventos.page.portal;

import android.util.Log;

import java.util.regex.Pattern;

import jp.co.calsazo.eventos.common.module.PortalModule;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class PortalPageInfo extends PageInfo {
    private static final String TAG = PortalPageInfo.class.getSimpleName();

    /**
     * Default for moduleId and contentId when a constructor does not set them.
     */
    public final static int INT_UNDEFINE = -1;

    public enum UrlOpenType{
        Unknown,
        GeneralWeb,
        Browser
    }

    public PortalPageInfo.TargetType targetType = TargetType.Unknown; //ターゲットの種類。URL・モジュールが目標
    public PortalPageInfo.UrlOpenType urlOpenType = UrlOpenType.Unknown;; //URLを開く種類<br> WEBアプリ内、AndroidChrome
    public String url = null; //URL
    public int moduleId = INT_UNDEFINE; //モジュールのID
    public int contentId = INT_UNDEFINE; //コンテンツのID
    public String key = null; //コンテンツかお知らせのkey
    public boolean isShare = false;
    public boolean isSourceDigest = false; //引用を表示しているかどうか

    public PortalPageInfo(boolean isEventos, String url){
        super(isEventos, url);
        this.targetType = TargetType.Web;
        // isEventos true selects GeneralWeb, false selects Browser.
        this.urlOpenType = isEventos ? UrlOpenType.GeneralWeb : UrlOpenType.Browser; //単純URL判定用
        this.url = url;
    }
    public PortalPageInfo(int moduleId){
        super(moduleId);
        this.targetType = TargetType.Contents;
        this.moduleId = moduleId;
    }
    public PortalPageInfo(int moduleId, int contentId){
        super(moduleId, contentId);
        this.targetType = TargetType.Contents;
        this.moduleId = moduleId;
        this.contentId = contentId;
    }
    public PortalPageInfo(int moduleId, String key){
        super(moduleId, key);
        this.targetType = TargetType.Contents;
        this.moduleId = moduleId;
        this.key = key;
    }

    public enum TargetType{
        Unknown,
        Web,
        Contents
    }

    /**
     * URLからPortalPageInfoを作成するが、DeepLink判定もしオプション的に返す
     * @param isEventos
     * @param url
     * @return
     */
    public static PortalPageInfo getUrlInstance(boolean isEventos, String url){
        PortalPageInfo pageInfo = fromDeepLinkUrl(url);
        if(pageInfo == null){
            pageInfo = new PortalPageInfo(isEventos, url);
        }
        return pageInfo;
    }

    /**
     * DeepLinkURLか判定
     * @param url
     * @return
     */
    public static boolean isDeepLinkUrl(String url){
        if(url == null){
            return false;
        }
        // This is only a prefix match; fromDeepLinkUrl applies further checks, so a true result
        // does not guarantee that a page can be built.
        return url.startsWith("https://navi.app.example/uri/");
    }
    /**
     * DeepLinkURLの場合はPortalPageInfoを作成
     * @param url
     * @return 取得できない場合はnullを返す
     */
    public static PortalPageInfo fromDeepLinkUrl(String url){
        if(url == null){
            return null;
        }
        String deeplinkUrl = url.replace("https://navi.app.example/uri/", "");
        if(url.equals(deeplinkUrl)){ //置き換えが発生しなかった場合はdeeplinkではないのでreturn
            return null;
        }
        String[] texts =  deeplinkUrl.split("/");
        if(!(texts.length > 3)){
            return null; //ない
        }
        PortalPageInfo pageInfo = null;
        // An unknown module code yields null here rather than a web target; getUrlInstance
        // supplies that fallback.
        PortalModule.Type type = PortalModule.Type.getByCode(texts[0]);
        if(type == null){
            //ないモジュールか、パース失敗↑
            return null;
        }
        // The pattern also matches an empty segment, so the segment is parsed first and a value
        // that is not a valid int returns null.
        int contentId;
        try {
            contentId = Integer.parseInt(texts[3]);
        } catch (NumberFormatException e) {
            return null;
        }
        // parseInt also accepts a leading sign, as in "-5" or "+5"; this check lets only plain
        // digits through, otherwise null is returned.
        if (Pattern.compile("^[0-9]*$").matcher(texts[3]).find()) {
            ContentModulesEntity item = new ContentModulesWorker().getByContentId(contentId);
            // The content must exist locally and belong to the module named in the URL; a mismatch
            // returns null.
            if(item != null && item.module_id == type.getId()){
                // A fifth part that is not all digits goes through modulePageInfo; every other
                // case reaches the direct constructor below. Both paths produce a Contents target
                // with the same module and content ids.
                if(texts.length > 4){
                    if(!Pattern.compile("^[0-9]*$").matcher(texts[4]).find()){
                        pageInfo = PortalPageInfo.modulePageInfo(type.getId(),
                                Integer.valueOf(texts[3]));
                    }
                }
                if (pageInfo == null) {
                    pageInfo = new PortalPageInfo(type.getId(), Integer.valueOf(texts[3]));
                }
            }
        }
        return pageInfo;
    }

    public static PortalPageInfo modulePageInfo(int moduleId, int contentId) {
        Log.d(TAG, "contentId:"+contentId+" detailId:"+contentId);
        PortalPageInfo pageInfo = new PortalPageInfo(moduleId, contentId);
        return pageInfo;
    }
    public static PortalPageInfo modulePageInfo(int moduleId, int contentId, int detailId) {
        PortalPageInfo pageInfo = null;
        // Only module 8 uses detailId; for every other module it is ignored.
        if(moduleId != 8) {
            pageInfo = PortalPageInfo.modulePageInfo(moduleId, contentId);
        }else{
            Log.d(TAG, "contentId:"+contentId+" detailId:"+detailId);
            pageInfo = new PortalInformationPageInfo(contentId, detailId);
        }
        return pageInfo;
    }


}
