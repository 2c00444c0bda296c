/*
 * Maps event content modules between integer IDs, string codes and the screens that show them. The
 * constants pair up in the Type enum, whose static lookups scan the enum entries in declaration
 * order to turn a code or ID into its entry. newFragment takes a PageInfo and first asks
 * ContentModulesWorker whether its content and module may be shown. It then switches on the module
 * ID, and on the PageInfo subclass and its page type, to build a ContentsBaseFragment through a
 * factory method, a maker object or a worker check. Any path that builds nothing ends as an
 * UnknownFragment.
 */
package jp.co.calsazo.eventos.common.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.CouponWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.QuestionnaireWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.page.event.CommentaryPageInfo;
import jp.co.calsazo.eventos.page.event.CouponPageInfo;
import jp.co.calsazo.eventos.page.event.DocumentPageInfo;
import jp.co.calsazo.eventos.page.event.EVWebPageInfo;
import jp.co.calsazo.eventos.page.event.InformationPageInfo;
import jp.co.calsazo.eventos.page.event.LiveMapARPageInfo;
import jp.co.calsazo.eventos.page.event.LiveMapGuidePageInfo;
import jp.co.calsazo.eventos.page.event.LiveMapLoadingPageInfo;
import jp.co.calsazo.eventos.page.event.LiveMapSpotPageInfo;
import jp.co.calsazo.eventos.page.event.LiveStreamPageInfo;
import jp.co.calsazo.eventos.page.event.LoginPageInfo;
import jp.co.calsazo.eventos.page.event.MatchViewerPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.page.event.QuestionnairePageInfo;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.page.event.SnsPageInfo;
import jp.co.calsazo.eventos.page.event.StaffAnnouncementPageInfo;
import jp.co.calsazo.eventos.page.event.StampPageInfo;
import jp.co.calsazo.eventos.page.event.TermsPageInfo;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.page.event.UnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginChangeMailAddressFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginChangePasswordFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginOpenIdFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LogoutWebOpenIdFragment;
import jp.co.calsazo.eventos.ui.base.fragment.UnknownFragment;
import jp.co.calsazo.eventos.ui.event.fragment.BoothContactFragment;
import jp.co.calsazo.eventos.ui.event.fragment.BoothDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.BoothListFragment;
import jp.co.calsazo.eventos.ui.event.fragment.BoothTopFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CommentaryChatFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CommentaryFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CommentatorListFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CouponDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.CouponListFragment;
import jp.co.calsazo.eventos.ui.event.fragment.DigestFragment;
import jp.co.calsazo.eventos.ui.event.fragment.DocumentDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.DocumentListFragment;
import jp.co.calsazo.eventos.ui.event.fragment.DummyFragment;
import jp.co.calsazo.eventos.ui.event.fragment.EVWebFragment;
import jp.co.calsazo.eventos.ui.event.fragment.FavoriteFragment;
import jp.co.calsazo.eventos.ui.event.fragment.InformationFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LanguageSettingFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LinkFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LiveStreamDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MapLinkFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MatchViewerTopFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MenuFragment;
import jp.co.calsazo.eventos.ui.event.fragment.MypageFragment;
import jp.co.calsazo.eventos.ui.event.fragment.ProfileEditFragment;
import jp.co.calsazo.eventos.ui.event.fragment.QuestionnaireBaseFragment;
import jp.co.calsazo.eventos.ui.event.fragment.QuestionnaireCompleteFragment;
import jp.co.calsazo.eventos.ui.event.fragment.QuestionnaireFragment;
import jp.co.calsazo.eventos.ui.event.fragment.RssFragment;
import jp.co.calsazo.eventos.ui.event.fragment.ScheduleDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.ScheduleListFragment;
import jp.co.calsazo.eventos.ui.event.fragment.ScheduleTopFragment;
import jp.co.calsazo.eventos.ui.event.fragment.SnsFragment;
import jp.co.calsazo.eventos.ui.event.fragment.StaffAnnouncementFragment;
import jp.co.calsazo.eventos.ui.event.fragment.StampDetailPrizeFragment;
import jp.co.calsazo.eventos.ui.event.fragment.StampListPrizeFragment;
import jp.co.calsazo.eventos.ui.event.fragment.SummaryDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketDetailFragment;
import jp.co.calsazo.eventos.ui.event.fragment.TicketTopFragment;
import jp.co.calsazo.eventos.ui.event.fragment.UnitedWebLinkFragment;
import jp.co.calsazo.eventos.ui.event.maker.CouponFragmentMaker;
import jp.co.calsazo.eventos.ui.event.maker.InformationDetailMaker;
import jp.co.calsazo.eventos.ui.event.maker.LiveStreamFragmentMaker;
import jp.co.calsazo.eventos.ui.event.maker.MatchViewerWebMaker;
import jp.co.calsazo.eventos.ui.event.maker.NumberedTicketMaker;
import jp.co.calsazo.eventos.ui.event.maker.StaffAnnouncementDetailMaker;
import jp.co.calsazo.eventos.ui.event.maker.TermsPageMaker;
import jp.co.calsazo.eventos.ui.event.maker.UnitedWebLinkDetailMaker;
import jp.co.calsazo.eventos.ui.event.maker.WebLinkDetailMaker;
import jp.co.calsazo.eventos.ui.event.maker.WebPageMaker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapARFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapGuideFragment;
import jp.co.calsazo.eventos.ui.event.scene.livemap.LiveMapLoadingFragment;

/**
 * Holds only static members. Callers use the constants, the Type enum and the static methods
 * directly, with no instance state between calls.
 */
public class Module {

    private static final String TAG = Module.class.getSimpleName();

    /**
     * モジュールIDリスト
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModuleId {
    }

    /**
     * The ID that moduleIdByCode returns when no entry's code matches. The Type.Unknown entry also
     * carries it.
     */
    public static final int MODULE_ID_UNKNOWN = -1;

    /**
     * These IDs are the case labels that newFragment switches on. Each one is paired with one code
     * string below through a Type entry, so a code and an ID can be converted both ways.
     */
    public static final int MODULE_ID_TAB = 1;
    public static final int MODULE_ID_MENU = 2;
    public static final int MODULE_ID_MENU_GROUP = 3;
    public static final int MODULE_ID_DIGEST = 4;
    public static final int MODULE_ID_BANNER = 5;
    public static final int MODULE_ID_MARQUEE = 6;
    public static final int MODULE_ID_HELD_SUMMARY = 7;
    public static final int MODULE_ID_BOOTH = 8;
    public static final int MODULE_ID_SCHEDULE = 9;
    public static final int MODULE_ID_VENUEMAP = 10;
    public static final int MODULE_ID_ACCESS_MAP = 11;
    public static final int MODULE_ID_QUESTIONNAIRE = 12;
    public static final int MODULE_ID_FAVORITE = 13;
    public static final int MODULE_ID_LINK = 14;
    public static final int MODULE_ID_WHATS_NEW = 15;
    public static final int MODULE_ID_SNS = 16;
    public static final int MODULE_ID_COUPON = 17;
    public static final int MODULE_ID_REPORT_RSS = 18;
    public static final int MODULE_ID_PUSH_NOTICE = 19;
    public static final int MODULE_ID_LANGUAGE_SETTING = 20;
    public static final int MODULE_ID_ADVERTISEMENT = 21;
    public static final int MODULE_ID_GALDELIA_COOPERATION = 22;
    public static final int MODULE_ID_SCHEDULE_PUSH = 23;
    public static final int MODULE_ID_PUSH_SETTING = 24;
    public static final int MODULE_ID_GENERAL_WEB = 25;
    public static final int MODULE_ID_TERMS = 26;
    public static final int MODULE_ID_PRIVACY_POLICY = 27;
    public static final int MODULE_ID_LICENSE = 28;
    public static final int MODULE_ID_CONTACT = 29;
    public static final int MODULE_ID_CATEGORY = 30;
    public static final int MODULE_ID_DIVISION = 31;
    public static final int MODULE_ID_PLACE = 32;
    public static final int MODULE_ID_TWEET_MARQUEE = 33;
    public static final int MODULE_ID_STAFF_ANNOUNCEMENT = 34;
    public static final int MODULE_ID_NUMBERED_TICKET = 35;
    public static final int MODULE_ID_MAP_LINK = 36;    //map_link
    public static final int MODULE_ID_INFORMATION = 38;    // information
    public static final int MODULE_ID_UNITED_WEB_LINK = 39;    //united_web_link
    public static final int MODULE_ID_WEB_LINK = 40;    //web_link
    public static final int MODULE_ID_WEB_PAGE = 41;    //web_page
    public static final int MODULE_ID_CHAT = 43;    //chat
    public static final int MODULE_ID_PROFILE = 45;
    public static final int MODULE_ID_LIVE_MAP = 46;
    public static final int MODULE_ID_TICKET = 47;
    public static final int MODULE_ID_LOGIN = 48;
    public static final int MODULE_ID_MYPAGE = 49;
    public static final int MODULE_ID_STAMP = 50;
    public static final int MODULE_ID_MATCH_VIEWER = 51;
    public static final int MODULE_ID_COMMENTARY = 52;
    public static final int MODULE_ID_SUMMARY = 53;
    public static final int MODULE_ID_DOCUMENT =54;
    public static final int MODULE_ID_LIVE_STREAM =55;

    /**
     * Declared apart from the run above. Its Type entry, TicketLimited, is also listed after
     * LiveStream.
     */
    public static final int MODULE_ID_TICKET_LIMITED = 57;

    /**
     * Paired with the "dummy" code in the Type.Sample entry. newFragment has an empty case for it,
     * so a page with this ID always becomes an UnknownFragment.
     */
    public static final int MODULE_ID_DUMMY = 1000;

    /**
     * モジュールコードリスト
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModuleCode {
    }

    /**
     * Codes are compared with String.equals in the lookups below, so matching is exact and
     * case-sensitive. For example, "Booth" does not match "booth".
     */
    public static final String MODULE_CODE_UNKNOWN = "unknown";
    public static final String MODULE_CODE_TAB = "tab";
    public static final String MODULE_CODE_MENU = "menu";
    public static final String MODULE_CODE_MENU_GROUP = "menu_group";
    public static final String MODULE_CODE_DIGEST = "digest";
    public static final String MODULE_CODE_BANNER = "banner";
    public static final String MODULE_CODE_MARQUEE = "marquee";
    public static final String MODULE_CODE_HELD_SUMMARY = "held_summary";
    public static final String MODULE_CODE_BOOTH = "booth";
    public static final String MODULE_CODE_SCHEDULE = "schedule";
    public static final String MODULE_CODE_VENUEMAP = "venuemap";
    public static final String MODULE_CODE_ACCESS_MAP = "access_map";
    public static final String MODULE_CODE_QUESTIONNAIRE = "questionnaire";
    public static final String MODULE_CODE_FAVORITE = "favorite";
    public static final String MODULE_CODE_LINK = "link";
    public static final String MODULE_CODE_WHATS_NEW = "whats_new";
    public static final String MODULE_CODE_SNS = "sns";
    public static final String MODULE_CODE_COUPON = "coupon";
    public static final String MODULE_CODE_REPORT_RSS = "report_rss";
    public static final String MODULE_CODE_PUSH_NOTICE = "push_notice";
    public static final String MODULE_CODE_LANGUAGE_SETTING = "language_setting";
    public static final String MODULE_CODE_ADVERTISEMENT = "advertisement";
    public static final String MODULE_CODE_GALDELIA_COOPERATION = "galdelia_cooperation";
    public static final String MODULE_CODE_SCHEDULE_PUSH = "schedule_push";
    public static final String MODULE_CODE_PUSH_SETTING = "push_setting";
    public static final String MODULE_CODE_GENERAL_WEB = "general_web";
    public static final String MODULE_CODE_TERMS = "terms";
    public static final String MODULE_CODE_PRIVACY_POLICY = "privacy_policy";
    public static final String MODULE_CODE_LICENSE = "license";
    public static final String MODULE_CODE_CONTACT = "contact";
    public static final String MODULE_CODE_CATEGORY = "category";
    public static final String MODULE_CODE_DIVISION = "division";
    public static final String MODULE_CODE_PLACE = "place";
    public static final String MODULE_CODE_TWEET_MARQUEE = "tweet_marquee";
    public static final String MODULE_CODE_STAFF_ANNOUNCEMENT = "staff_announcement";
    public static final String MODULE_CODE_NUMBERED_TICKET = "numbered_ticket";
    public static final String MODULE_CODE_MAP_LINK = "map_link";
    public static final String MODULE_CODE_INFORMATION = "information";
    public static final String MODULE_CODE_UNITED_WEB_LINK = "united_web_link";
    public static final String MODULE_CODE_WEB_LINK = "web_link";
    public static final String MODULE_CODE_WEB_PAGE = "web_page";
    public static final String MODULE_CODE_LIVE_MAP = "live_map";
    public static final String MODULE_CODE_TICKET = "ticket";
    public static final String MODULE_CODE_TICKET_LIMITED = "ticket_limited";
    public static final String MODULE_CODE_LOGIN = "login";
    public static final String MODULE_CODE_MYPAGE = "mypage";
    public static final String MODULE_CODE_STAMP = "stamp";
    public static final String MODULE_CODE_MATCH_VIEWER = "match_viewer";
    public static final String MODULE_CODE_COMMENTARY = "commentary";
    public static final String MODULE_CODE_SUMMARY = "summary";
    public static final String MODULE_CODE_DOCUMENT = "document";
    public static final String MODULE_CODE_LIVE_STREAM = "live_stream";
    public static final String MODULE_CODE_CHAT = "chat";
    public static final String MODULE_CODE_PROFILE = "profile";
    public static final String MODULE_CODE_DUMMY = "dummy";

    /**
     * モジュールTypeリスト
     */
    public enum Type {
        //モジュール名, モジュールID, モジュールコード
        Unknown(MODULE_ID_UNKNOWN, MODULE_CODE_UNKNOWN),
        /**
         * Each entry binds one ID constant to one code constant. No ID or code appears on two
         * entries, so getById, getByCode and moduleIdByCode each have at most one possible match.
         * The order of the entries does not change any lookup result.
         */
        Tab(MODULE_ID_TAB, MODULE_CODE_TAB),
        Menu(MODULE_ID_MENU, MODULE_CODE_MENU),
        MenuGroup(MODULE_ID_MENU_GROUP, MODULE_CODE_MENU_GROUP),
        Digest(MODULE_ID_DIGEST, MODULE_CODE_DIGEST),
        Banner(MODULE_ID_BANNER, MODULE_CODE_BANNER),
        Marquee(MODULE_ID_MARQUEE, MODULE_CODE_MARQUEE),
        HeldSummary(MODULE_ID_HELD_SUMMARY, MODULE_CODE_HELD_SUMMARY),
        Booth(MODULE_ID_BOOTH, MODULE_CODE_BOOTH),
        Schedule(MODULE_ID_SCHEDULE, MODULE_CODE_SCHEDULE),
        Venuemap(MODULE_ID_VENUEMAP, MODULE_CODE_VENUEMAP),
        AccessMap(MODULE_ID_ACCESS_MAP, MODULE_CODE_ACCESS_MAP),
        Questionnaire(MODULE_ID_QUESTIONNAIRE, MODULE_CODE_QUESTIONNAIRE),
        Favorite(MODULE_ID_FAVORITE, MODULE_CODE_FAVORITE),
        Link(MODULE_ID_LINK, MODULE_CODE_LINK),
        WhatsNew(MODULE_ID_WHATS_NEW, MODULE_CODE_WHATS_NEW),
        Sns(MODULE_ID_SNS, MODULE_CODE_SNS),
        Coupon(MODULE_ID_COUPON, MODULE_CODE_COUPON),
        ReportRss(MODULE_ID_REPORT_RSS, MODULE_CODE_REPORT_RSS),
        PushNotice(MODULE_ID_PUSH_NOTICE, MODULE_CODE_PUSH_NOTICE),
        LanguageSetting(MODULE_ID_LANGUAGE_SETTING, MODULE_CODE_LANGUAGE_SETTING),
        Advertisement(MODULE_ID_ADVERTISEMENT, MODULE_CODE_ADVERTISEMENT),
        GaldeliaCooperation(MODULE_ID_GALDELIA_COOPERATION, MODULE_CODE_GALDELIA_COOPERATION),
        SchedulePush(MODULE_ID_SCHEDULE_PUSH, MODULE_CODE_SCHEDULE_PUSH),
        PushSetting(MODULE_ID_PUSH_SETTING, MODULE_CODE_PUSH_SETTING),
        GeneralWeb(MODULE_ID_GENERAL_WEB, MODULE_CODE_GENERAL_WEB),
        Term(MODULE_ID_TERMS, MODULE_CODE_TERMS),
        PrivacyPolicy(MODULE_ID_PRIVACY_POLICY, MODULE_CODE_PRIVACY_POLICY),
        License(MODULE_ID_LICENSE, MODULE_CODE_LICENSE),
        Contact(MODULE_ID_CONTACT, MODULE_CODE_CONTACT),
        Category(MODULE_ID_CATEGORY, MODULE_CODE_CATEGORY),
        Division(MODULE_ID_DIVISION, MODULE_CODE_DIVISION),
        Place(MODULE_ID_PLACE, MODULE_CODE_PLACE),
        TweetMarquee(MODULE_ID_TWEET_MARQUEE, MODULE_CODE_TWEET_MARQUEE),
        StaffAnnouncement(MODULE_ID_STAFF_ANNOUNCEMENT, MODULE_CODE_STAFF_ANNOUNCEMENT),
        NumberedTicket(MODULE_ID_NUMBERED_TICKET, MODULE_CODE_NUMBERED_TICKET),
        MapLink(MODULE_ID_MAP_LINK, MODULE_CODE_MAP_LINK),
        Information(MODULE_ID_INFORMATION, MODULE_CODE_INFORMATION),
        /**
         * This entry carries the united_web_link ID (39) and code, not the web_link pair, which
         * belongs to WebLink on the next line.
         */
        WebLinkCollection(MODULE_ID_UNITED_WEB_LINK, MODULE_CODE_UNITED_WEB_LINK),
        WebLink(MODULE_ID_WEB_LINK, MODULE_CODE_WEB_LINK),
        WebPage(MODULE_ID_WEB_PAGE, MODULE_CODE_WEB_PAGE),
        Chat(MODULE_ID_CHAT, MODULE_CODE_CHAT),
        Profile(MODULE_ID_PROFILE, MODULE_CODE_PROFILE),
        LiveMap(MODULE_ID_LIVE_MAP, MODULE_CODE_LIVE_MAP),
        Ticket(MODULE_ID_TICKET, MODULE_CODE_TICKET),
        Login(MODULE_ID_LOGIN, MODULE_CODE_LOGIN),
        Mypage(MODULE_ID_MYPAGE, MODULE_CODE_MYPAGE),
        Stamp(MODULE_ID_STAMP, MODULE_CODE_STAMP),
        MatchViewer(MODULE_ID_MATCH_VIEWER, MODULE_CODE_MATCH_VIEWER),
        Commentary(MODULE_ID_COMMENTARY, MODULE_CODE_COMMENTARY),
        Summary(MODULE_ID_SUMMARY, MODULE_CODE_SUMMARY),
        Document(MODULE_ID_DOCUMENT, MODULE_CODE_DOCUMENT),
        LiveStream(MODULE_ID_LIVE_STREAM, MODULE_CODE_LIVE_STREAM),
        /**
         * Listed out of numeric order. The lookups scan every entry, so its position has no effect
         * on them.
         */
        TicketLimited(MODULE_ID_TICKET_LIMITED, MODULE_CODE_TICKET_LIMITED),
        /**
         * Carries the dummy ID 1000 and the code "dummy".
         */
        Sample(MODULE_ID_DUMMY, MODULE_CODE_DUMMY);

        /**
         * Set once by the constructor and never changed. It is the value getById compares against.
         */
        private final int id;
        private final String code;

        /**
         * Enum constructors run once per entry, when the class initialises, so each entry's id and
         * code are fixed from then on.
         */
        Type(int moduleId, String moduleCode) {
            id = moduleId;
            code = moduleCode;
        }

        public int getId() {
            return this.id;
        }

        public String getCode() {
            return this.code;
        }

        /**
         * コードからタイプを取得
         *
         * @param code モジュールコード
         * @return 同一種別がなければnullが返る
         */
        public static Type getByCode(String code) {
            // Calls equals on each entry's code, not on the argument, so a null code makes no call
            // on null. It matches nothing and returns null. An unmatched string such as "Menu"
            // also returns null, not Unknown.
            for (Type type : Type.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }

            // Callers must handle null. The Unknown entry is returned only for the exact string
            // "unknown".
            return null;
        }

        /**
         * IDからタイプを取得
         *
         * @param id モジュールID
         * @return 同一種別がなければnullが返る
         */
        public static Type getById(final int id) {
            // The ID is compared with ==. For example, 36 returns MapLink. 37 returns null,
            // because no entry carries it. -1 returns Unknown.
            for (Type type : Type.values()) {
                if (type.getId() == id) {
                    return type;
                }
            }

            return null;
        }
    }

    /**
     * ModuleCodeの文字列をModuleIdに変換する
     *
     * @param moduleCodeString
     *            moduleCodeString
     * @return モジュールID。該当がなければMODULE_ID_UNKNOWN
     */
    public static int moduleIdByCode(final String moduleCodeString) {
        // Unlike getByCode, this calls equals on the argument, so the argument must not be null or
        // a NullPointerException is thrown. A miss gives MODULE_ID_UNKNOWN instead of null. For
        // example, "schedule" gives 9, "dummy" gives 1000, and "unknown" gives -1 through the
        // Unknown entry, the same value as a miss.
        for (Type code : Type.values()) {
            if (moduleCodeString.equals(code.getCode())) {
                return code.getId();
            }
        }

        return MODULE_ID_UNKNOWN;
    }

    /**
     * Never returns null. Every route either builds a screen or falls back to UnknownFragment. The
     * result is either the UnknownFragment returned by the early access check, or a fragment whose
     * isSourceDigest has been set from pageInfo. A nested switch reads its page-type field
     * directly, so a null page type there would throw before the fallback is reached.
     */
    public static ContentsBaseFragment newFragment(PageInfo pageInfo) {

        // Starts as null on purpose. Cases that assign nothing, and page types that match no inner
        // case, leave it null for the fallback after the switch.
        ContentsBaseFragment fragment = null;

        //回遊確認
        if (!(new ContentModulesWorker().isTargetContent(pageInfo.contentId, pageInfo.moduleId))) {
            // This early return skips the isSourceDigest copy at the end of the method. The flag
            // on this UnknownFragment is therefore not taken from pageInfo.
            return UnknownFragment.newInstance();
        }

        // IDs with no case label here, such as MODULE_ID_MENU_GROUP and MODULE_ID_UNKNOWN, skip
        // the switch and leave fragment null.
        switch (pageInfo.moduleId) {
            // Empty cases like this one, and the others with only a break, build nothing. The page
            // is shown as an UnknownFragment.
            case Module.MODULE_ID_TAB:
                break;
            case Module.MODULE_ID_MENU:
                fragment = MenuFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_DIGEST:
                fragment = DigestFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_BANNER:
                break;
            case Module.MODULE_ID_MARQUEE:
                break;
            case Module.MODULE_ID_HELD_SUMMARY:
                break;
            case Module.MODULE_ID_BOOTH:
                // A plain PageInfo carries no booth page type, so it opens the booth top screen.
                // The same pattern applies to schedule, questionnaire and information below.
                if (!(pageInfo instanceof BoothPageInfo)) {
                    fragment = BoothTopFragment.newInstance(pageInfo.contentId);
                    break;
                }
                BoothPageInfo boothPageInfo = (BoothPageInfo) pageInfo;
                switch (boothPageInfo.boothPageType) {
                    case Top:
                        fragment = BoothTopFragment.newInstance(pageInfo.contentId);
                        break;
                    case List:
                        fragment = BoothListFragment.newInstance(boothPageInfo);
                        break;
                    case Detail:
                        // A detail page opens only if BoothWorker confirms that the booth ID
                        // belongs to this content ID. Otherwise the unknown screen is shown.
                        fragment = new BoothWorker().isContentsByBoothId(boothPageInfo.contentId, boothPageInfo.boothId) ?
                                BoothDetailFragment.newInstance(boothPageInfo) :
                                UnknownFragment.newInstance();
                        break;
                    // Interest has no statement of its own and falls through, so Interest and
                    // Contact both open BoothContactFragment with the same page info.
                    case Interest:
                    case Contact:
                        fragment = BoothContactFragment.newInstance(boothPageInfo);
                        break;
                }
                break;
            case Module.MODULE_ID_SCHEDULE:
                // A non-SchedulePageInfo opens the schedule top screen for the content.
                if (!(pageInfo instanceof SchedulePageInfo)) {
                    fragment = ScheduleTopFragment.newInstance(pageInfo.contentId);
                    break;
                }
                SchedulePageInfo schedulePageInfo = (SchedulePageInfo) pageInfo;
                switch (schedulePageInfo.schedulePageType) {
                    case Top:
                        fragment = ScheduleTopFragment.newInstance(pageInfo.contentId);
                        break;
                    case List:
                        fragment = ScheduleListFragment.newInstance(schedulePageInfo);
                        break;
                    case Detail:
                        // As for booths, the schedule detail opens only if ScheduleWorker ties the
                        // schedule ID to the content ID.
                        fragment = new ScheduleWorker().isContentsByScheduleId(schedulePageInfo.contentId, schedulePageInfo.scheduleId) ?
                                ScheduleDetailFragment.newInstance(schedulePageInfo) :
                                UnknownFragment.newInstance();
                        break;
                }
                break;
            case Module.MODULE_ID_VENUEMAP:
                // The venue map module reuses MapLinkFragment, the same screen as
                // MODULE_ID_MAP_LINK below.
                fragment = MapLinkFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_ACCESS_MAP:
                // The access map, and What's New below, both produce DummyFragment for the
                // content.
                fragment = DummyFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_QUESTIONNAIRE:
                if (!(pageInfo instanceof QuestionnairePageInfo)) {
                    // Without a page type, the answered state decides the screen. If
                    // QuestionnaireWorker reports the content as answered, the complete screen
                    // opens. Otherwise the questionnaire's base screen opens.
                    fragment = new QuestionnaireWorker().isAnsweredByContentId(pageInfo.contentId) ?
                            QuestionnaireCompleteFragment.newInstance(pageInfo.contentId) :
                            QuestionnaireBaseFragment.newInstance(pageInfo.contentId);
                    break;
                }
                QuestionnairePageInfo questionnairePageInfo = (QuestionnairePageInfo) pageInfo;
                switch (questionnairePageInfo.questionnairePageType) {
                    case Top:
                        // The Top page type follows the same answered check as a plain PageInfo.
                        fragment = new QuestionnaireWorker().isAnsweredByContentId(questionnairePageInfo.contentId) ?
                                QuestionnaireCompleteFragment.newInstance(questionnairePageInfo.contentId) :
                                QuestionnaireBaseFragment.newInstance(questionnairePageInfo.contentId);
                        break;
                    case Question:
                        // Question opens the questions directly, without the answered check that
                        // Top uses.
                        fragment = QuestionnaireFragment.newInstance(questionnairePageInfo.contentId);
                        break;
                    case Complete:
                        fragment = QuestionnaireCompleteFragment.newInstance(questionnairePageInfo.contentId);
                        break;
                }
                break;
            case Module.MODULE_ID_FAVORITE:
                fragment = FavoriteFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_LINK:
                fragment = LinkFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_WHATS_NEW:
                fragment = DummyFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_SNS:
                // The SNS screen is built either way. Only an SnsPageInfo passes its extra page
                // data to the factory.
                fragment = pageInfo instanceof SnsPageInfo
                        ? SnsFragment.newInstance(pageInfo.contentId, (SnsPageInfo) pageInfo)
                        : SnsFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_COUPON:
                // A CouponPageInfo is routed through createCouponPage by its page type. Any other
                // PageInfo goes through CouponFragmentMaker with only the content ID.
                fragment = pageInfo instanceof CouponPageInfo
                        ? createCouponPage((CouponPageInfo) pageInfo)
                        : new CouponFragmentMaker().make(pageInfo.contentId);
                break;
            case Module.MODULE_ID_REPORT_RSS:
                fragment = RssFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_PUSH_NOTICE:
                break;
            case Module.MODULE_ID_LANGUAGE_SETTING:
                // Also passes the page's isUseOnRegister flag to the language setting factory.
                fragment = LanguageSettingFragment.newInstance(pageInfo.contentId, pageInfo.isUseOnRegister);
                break;
            case Module.MODULE_ID_ADVERTISEMENT:
                break;
            case Module.MODULE_ID_GALDELIA_COOPERATION:
                break;
            case Module.MODULE_ID_SCHEDULE_PUSH:
                break;
            case Module.MODULE_ID_PUSH_SETTING:
                break;
            case Module.MODULE_ID_GENERAL_WEB:
                // 一般ページは汎用WebViewフラグメント
                fragment = GeneralWebFragment.newContentInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_TERMS:
                // Terms pages need a TermsPageInfo to know which page type to make. Without one,
                // the unknown screen is shown.
                fragment = pageInfo instanceof TermsPageInfo ?
                        new TermsPageMaker().make(pageInfo.contentId, ((TermsPageInfo) pageInfo).pageType) :
                        UnknownFragment.newInstance();
                break;
            case Module.MODULE_ID_PRIVACY_POLICY:
                break;
            case Module.MODULE_ID_LICENSE:
                break;
            case Module.MODULE_ID_CONTACT:
                break;
            case Module.MODULE_ID_CATEGORY:
                break;
            case Module.MODULE_ID_DIVISION:
                break;
            case Module.MODULE_ID_PLACE:
                break;
            case Module.MODULE_ID_TWEET_MARQUEE:
                break;
            case Module.MODULE_ID_STAFF_ANNOUNCEMENT:
                // A StaffAnnouncementPageInfo opens one announcement by its ID through the maker.
                // Otherwise the announcement list opens.
                fragment = pageInfo instanceof StaffAnnouncementPageInfo ?
                        new StaffAnnouncementDetailMaker().make(pageInfo.contentId, ((StaffAnnouncementPageInfo) pageInfo).staffAnnouncementId, pageInfo.isSourceDigest) :
                        StaffAnnouncementFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_NUMBERED_TICKET:
                // Always built by the maker, with no page-type check. isSourceDigest is passed in
                // here and is also set on the result at the end of the method.
                fragment = new NumberedTicketMaker().make(pageInfo.contentId, pageInfo.isSourceDigest);
                break;
            case Module.MODULE_ID_MAP_LINK:
                fragment = MapLinkFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_INFORMATION:
                // Without an InformationPageInfo, the information list opens.
                if (!(pageInfo instanceof InformationPageInfo)) {
                    fragment = InformationFragment.newInstance(pageInfo.contentId);
                    break;
                }
                InformationPageInfo informationPageInfo = (InformationPageInfo) pageInfo;
                // Only the Detail type builds a screen. Any other information page type leaves
                // fragment null, so it becomes the unknown screen.
                if (informationPageInfo.infoPageType == InformationPageInfo.InformationPageType.Detail) {
                    fragment = new InformationDetailMaker().make(pageInfo.contentId, informationPageInfo.informationId, informationPageInfo.isSourceDigest);
                }
                break;
            case Module.MODULE_ID_UNITED_WEB_LINK:
                // An UnitedWebLinkPageInfo opens the detail for its detailId. A plain PageInfo
                // opens the collection screen.
                fragment = pageInfo instanceof UnitedWebLinkPageInfo ?
                        new UnitedWebLinkDetailMaker().make(pageInfo.contentId, ((UnitedWebLinkPageInfo) pageInfo).detailId) :
                        UnitedWebLinkFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_WEB_LINK:
                // Web link and web page modules are built entirely by their makers from the
                // content ID.
                fragment = new WebLinkDetailMaker().make(pageInfo.contentId);
                break;
            case Module.MODULE_ID_WEB_PAGE:
                fragment = new WebPageMaker().make(pageInfo.contentId);
                break;
            case Module.MODULE_ID_CHAT:
                break;
            case Module.MODULE_ID_PROFILE:
                // Only a ProfilePageInfo opens the edit screen, with its isInit flag. Other page
                // infos get the unknown screen.
                fragment = !(pageInfo instanceof ProfilePageInfo) ? UnknownFragment.newInstance() : ProfileEditFragment.newInstance(pageInfo.contentId, ((ProfilePageInfo) pageInfo).isInit);
                break;
            case Module.MODULE_ID_LIVE_MAP:
                // The AR-mode setting is looked up for every live map page, but only the spot
                // branch and the final else use it.
                boolean isShowARMode = new LiveMapWorker().checkShowARMode(pageInfo.contentId);
                // The instanceof checks are tried in this order, and the first match decides the
                // screen. Guide, loading and AR pages get their own screen whatever the AR
                // setting.
                if (pageInfo instanceof LiveMapGuidePageInfo) {
                    LiveMapGuidePageInfo liveMapGuidePageInfo = (LiveMapGuidePageInfo) pageInfo;
                    fragment = LiveMapGuideFragment.newInstance(liveMapGuidePageInfo.contentId, liveMapGuidePageInfo.detailId);
                } else if (pageInfo instanceof LiveMapLoadingPageInfo) {
                    fragment = LiveMapLoadingFragment.newInstance(pageInfo.contentId);
                } else if (pageInfo instanceof LiveMapARPageInfo) {
                    fragment = LiveMapARFragment.newInstance(pageInfo.contentId);
                } else if (pageInfo instanceof LiveMapSpotPageInfo) {
                    // For a spot page, AR mode takes priority. The AR screen is opened with the
                    // content ID only, so the spot's detailId is not passed on.
                    fragment = isShowARMode ?
                            LiveMapARFragment.newInstance(pageInfo.contentId) :
                            LiveMapFragment.newInstance(pageInfo.contentId, ((LiveMapSpotPageInfo) pageInfo).detailId);
                } else {
                    // AR opens only when AR mode is on and the page does not ask for the live map.
                    // For example, isShowARMode true and isUseLiveMap false gives the AR screen,
                    // while true and true gives LiveMapFragment.
                    fragment = isShowARMode && !pageInfo.isUseLiveMap ?
                            LiveMapARFragment.newInstance(pageInfo.contentId) :
                            LiveMapFragment.newInstance(pageInfo.contentId);
                }
                break;
            case Module.MODULE_ID_TICKET:
                // A TicketPageInfo is checked before an EVWebPageInfo. A plain PageInfo opens the
                // ticket top with only the content ID.
                if (pageInfo instanceof TicketPageInfo) {
                    TicketPageInfo ticketPageInfo = (TicketPageInfo) pageInfo;
                    switch (ticketPageInfo.ticketPageType) {
                        case Top:
                            fragment = TicketTopFragment.newInstance(pageInfo.contentId, ticketPageInfo.ticketTopType, ticketPageInfo.ticketId);
                            break;
                        case Detail:
                            fragment = TicketDetailFragment.newInstance(ticketPageInfo.contentId, ticketPageInfo.personalTicketId, ticketPageInfo.personalTicketType);
                            break;
                    }
                } else if (pageInfo instanceof EVWebPageInfo) {
                    EVWebPageInfo evWebPageInfo = (EVWebPageInfo) pageInfo;
                    // An EVWebPageInfo opens a web screen from its url and title, with no content
                    // ID.
                    fragment = EVWebFragment.newInstance(evWebPageInfo.url, evWebPageInfo.title);
                } else {
                    fragment = TicketTopFragment.newInstance(pageInfo.contentId);
                }
                break;
            case Module.MODULE_ID_TICKET_LIMITED:
                // Assigned null explicitly, so limited ticket pages always end as the unknown
                // screen.
                fragment = null;
                break;
            case Module.MODULE_ID_LOGIN:
                // Login screens need a LoginPageInfo for their page type. Anything else gets the
                // unknown screen.
                if (!(pageInfo instanceof LoginPageInfo)) {
                    fragment = UnknownFragment.newInstance();
                    break;
                }
                LoginPageInfo loginPageInfo = (LoginPageInfo) pageInfo;
                switch (loginPageInfo.pageType) {
                    case Login:
                        // When either isEventos or isOpenId is true, LoginFragment opens. Only
                        // when both are false does LoginOpenIdFragment open. Both receive the same
                        // skip and back flags.
                        fragment = (loginPageInfo.isEventos || loginPageInfo.isOpenId) ?
                                LoginFragment.newInstance(pageInfo.contentId, loginPageInfo.enableSkip, loginPageInfo.enableBack) :
                                LoginOpenIdFragment.newInstance(pageInfo.contentId, loginPageInfo.enableSkip, loginPageInfo.enableBack);
                        break;
                    case ChangePassword:
                        fragment = LoginChangePasswordFragment.newInstance(pageInfo.contentId);
                        break;
                    case ChangeMailAddress:
                        fragment = LoginChangeMailAddressFragment.newInstance(pageInfo.contentId);
                        break;
                    case WebLogout:
                        // The web logout screen is built from the page's methodType alone, without
                        // the content ID.
                        fragment = LogoutWebOpenIdFragment.newInstance(loginPageInfo.methodType);
                        break;
                }
                break;
            case Module.MODULE_ID_MYPAGE:
                // Same EVWebPageInfo routing as the ticket module. Any other page info opens the
                // mypage screen.
                if (pageInfo instanceof EVWebPageInfo) {
                    EVWebPageInfo evWebPageInfo = (EVWebPageInfo) pageInfo;
                    fragment = EVWebFragment.newInstance(evWebPageInfo.url, evWebPageInfo.title);
                } else {
                    fragment = MypageFragment.newInstance(pageInfo.contentId);
                }
                break;
            case Module.MODULE_ID_STAMP:
                if (pageInfo instanceof StampPageInfo) {
                    StampPageInfo stampPageInfo = (StampPageInfo) pageInfo;
                    // Only Detail_Prize opens one stamp's prize detail by stampId. Every other
                    // stamp page type opens the prize list with the page's isVoucherGet flag.
                    fragment = stampPageInfo.stampPageType == StampPageInfo.StampPageType.Detail_Prize ?
                            StampDetailPrizeFragment.newInstance(pageInfo.contentId, stampPageInfo.stampId) :
                            StampListPrizeFragment.newInstance(pageInfo.contentId, stampPageInfo.isVoucherGet);
                } else {
                    // A plain PageInfo opens the prize list with isVoucherGet false.
                    fragment = StampListPrizeFragment.newInstance(pageInfo.contentId, false);
                }
                break;
            case Module.MODULE_ID_MATCH_VIEWER:
                // A MatchViewerPageInfo opens its url, with its share flag, through the maker.
                // Otherwise the match viewer top screen opens.
                fragment = pageInfo instanceof MatchViewerPageInfo ?
                        new MatchViewerWebMaker().make(pageInfo.contentId, ((MatchViewerPageInfo) pageInfo).url, ((MatchViewerPageInfo) pageInfo).isShare) :
                        MatchViewerTopFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_COMMENTARY:
                // Built first as the default. Chat and Commentator replace it below, and any other
                // commentary page type keeps this screen.
                fragment = CommentaryFragment.newInstance(pageInfo.contentId, pageInfo.isSourceDigest);
                if (pageInfo instanceof CommentaryPageInfo) {
                    switch (((CommentaryPageInfo) pageInfo).pageType) {
                        case Chat:
                            // The chat screen takes the commentary key and channel ID from the
                            // page info along with the content ID.
                            fragment = CommentaryChatFragment.newInstance(pageInfo.contentId, ((CommentaryPageInfo) pageInfo).commentary_key, ((CommentaryPageInfo) pageInfo).channel_id);
                            break;
                        case Commentator:
                            fragment = CommentatorListFragment.newInstance(pageInfo.contentId);
                            break;
                    }
                }
                break;
            case Module.MODULE_ID_SUMMARY:
                fragment = SummaryDetailFragment.newInstance(pageInfo.contentId);
                break;
            case Module.MODULE_ID_DOCUMENT:
                // The list is the default and receives the whole page info. Only a
                // DocumentPageInfo with the Detail type replaces it with the detail screen.
                fragment = DocumentListFragment.newInstance(pageInfo);
                if (pageInfo instanceof DocumentPageInfo) {
                    DocumentPageInfo documentPageInfo = (DocumentPageInfo) pageInfo;
                    if (documentPageInfo.pageType == DocumentPageInfo.DocumentPageType.Detail) {
                        fragment = DocumentDetailFragment.newInstance(documentPageInfo);
                    }
                }
                break;
            case Module.MODULE_ID_LIVE_STREAM:
                // A LiveStreamPageInfo opens the stream given by its liveStreamId. Otherwise the
                // maker builds the list screen.
                fragment = pageInfo instanceof LiveStreamPageInfo ?
                        LiveStreamDetailFragment.newInstance(pageInfo.contentId, ((LiveStreamPageInfo) pageInfo).liveStreamId) :
                        // ID指定が無ければ一覧作成
                        new LiveStreamFragmentMaker().make(pageInfo.contentId);
                break;

            case Module.MODULE_ID_DUMMY:
                break;

        }

        // Catches every case that left fragment null: empty cases, IDs with no case, unmatched
        // page types, and any null returned by createCouponPage or a maker.
        if (fragment == null) {
            fragment = UnknownFragment.newInstance();
        }

        ContentsBaseFragment baseFragment = fragment;
        // Copies the digest-source flag onto every fragment built past the access check. Any value
        // set by a factory is overwritten here.
        baseFragment.isSourceDigest = pageInfo.isSourceDigest;

        return baseFragment;
    }

    /**
     * Chooses the coupon screen from the page type. A page type with no case here returns null,
     * which newFragment's fallback turns into the unknown screen.
     */
    private static ContentsBaseFragment createCouponPage(CouponPageInfo couponPageInfo) {
        ContentsBaseFragment fragment = null;
        switch (couponPageInfo.couponPageType) {
            case List:
                fragment = CouponListFragment.newInstance(couponPageInfo.contentId);
                break;
            case Detail:
                // CouponWorker is asked only about the coupon ID, not the content ID. An
                // unrecognised coupon opens the unknown screen instead of the detail.
                fragment = (new CouponWorker()).isContentById(couponPageInfo.couponId) ?
                        CouponDetailFragment.newInstance(couponPageInfo.contentId, couponPageInfo.couponId) :
                        UnknownFragment.newInstance();
                break;
        }
        return fragment;
    }
}
