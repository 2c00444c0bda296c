/*
 * Maps each portal module between an integer ID and a string code, and builds the screen fragment
 * for a portal page request. The Type enum pairs each ID constant with its code constant, and all
 * lookups scan its values in declaration order. newFragment first asks PortalContentModulesWorker
 * whether the page's content and module pair is a target, then switches on the module ID. It picks
 * a fragment class or a maker's result depending on which page-info subclass was passed. An
 * unmatched case or a null result becomes UnknownFragment, and the page's isSourceDigest flag is
 * then written onto the returned fragment.
 */
package jp.co.calsazo.eventos.common.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.calsazo.eventos.db.portal.worker.PortalContentModulesWorker;
import jp.co.calsazo.eventos.page.portal.PortalEventDirectAccessPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalEventSearchPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalInformationPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalLoginPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalTermsPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalUnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginChangeMailAddressFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginChangePasswordFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginOpenIdFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LogoutWebOpenIdFragment;
import jp.co.calsazo.eventos.ui.base.fragment.UnknownFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalConditionalEventFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalDigestFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventBrowsingHistoryFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventDirectAccessFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventDirectAccessKeyFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventDirectAccessQrCodeFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalEventSearchFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalInformationFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalInvitingEventFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalLanguageSettingFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalMenuFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalMypageFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalPickupFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalProfileEditFragment;
import jp.co.calsazo.eventos.ui.portal.fragment.PortalUnitedWebLinkFragment;
import jp.co.calsazo.eventos.ui.portal.maker.PortalInformationDetailMaker;
import jp.co.calsazo.eventos.ui.portal.maker.PortalTermsPageMaker;
import jp.co.calsazo.eventos.ui.portal.maker.PortalUnitedWebLinkDetailMaker;
import jp.co.calsazo.eventos.ui.portal.maker.PortalWebLinkDetailMaker;
import jp.co.calsazo.eventos.ui.portal.maker.PortalWebPageMaker;

public class PortalModule {
    private static final String TAG = PortalModule.class.getSimpleName();

    /* ------------------------
     * Module ID
     * ------------------------ */
    public static final int MODULE_ID_UNKNOWN = -1;
    /**
     * The dummy ID sits well apart from the portal IDs, which run from 1 to 24. The Sample
     * constant in Type carries this ID and the dummy code.
     */
    public static final int MODULE_ID_DUMMY = 1000;

    /**
     * The portal IDs are not contiguous: 13 and 15 are unassigned, and PROFILE is 16 although it
     * is listed after 19. Each ID must stay distinct, because getById and moduleIdByCode return
     * the first match in declaration order.
     */
    public static final int MODULE_ID_PORTAL_TAB = 1;
    public static final int MODULE_ID_PORTAL_MENU = 2;
    public static final int MODULE_ID_PORTAL_DIGEST = 3;
    public static final int MODULE_ID_PORTAL_BANNER = 4;
    public static final int MODULE_ID_PORTAL_PASSCODE = 5;
    public static final int MODULE_ID_PORTAL_LANGUAGE_SETTING = 6;
    public static final int MODULE_ID_PORTAL_QUATAREN_PUSH = 7;
    public static final int MODULE_ID_PORTAL_INFORMATION = 8;
    public static final int MODULE_ID_PORTAL_UNITED_WEB_LINK = 9;
    public static final int MODULE_ID_PORTAL_WEB_LINK = 10;
    public static final int MODULE_ID_PORTAL_PICKUP = 11;
    public static final int MODULE_ID_PORTAL_WEB_PAGE = 12;

    public static final int MODULE_ID_PORTAL_CHAT = 14;

    public static final int MODULE_ID_PORTAL_EVENT_SEARCH = 17;
    public static final int MODULE_ID_PORTAL_EVENT_BROWSING_HISTORY = 18;
    public static final int MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS = 19;
    public static final int MODULE_ID_PORTAL_PROFILE = 16;
    public static final int MODULE_ID_PORTAL_LOGIN = 20;
    public static final int MODULE_ID_PORTAL_TERMS = 21;
    public static final int MODULE_ID_PORTAL_MYPAGE = 22;
    public static final int MODULE_ID_PORTAL_CONDITIONAL_EVENT = 23;
    public static final int MODULE_ID_PORTAL_INVITING_EVENT = 24;

    /* ------------------------
     * Module Code
     * ------------------------ */
    public static final String MODULE_CODE_UNKNOWN = "unknown";
    /**
     * Codes are matched with String.equals, so matching is exact and case-sensitive. Each code
     * must be unique for getByCode and moduleIdByCode to give a single answer.
     */
    public static final String MODULE_CODE_DUMMY = "dummy";

    public static final String MODULE_CODE_PORTAL_TAB = "portal_tab";
    public static final String MODULE_CODE_PORTAL_MENU = "portal_menu";
    public static final String MODULE_CODE_PORTAL_DIGEST = "portal_digest";
    public static final String MODULE_CODE_PORTAL_BANNER = "portal_banner";
    public static final String MODULE_CODE_PORTAL_PASSCODE = "portal_passcode";
    public static final String MODULE_CODE_PORTAL_LANGUAGE_SETTING = "portal_language_setting";
    /**
     * Lookups match on this string value, "portal_quataren", and not on the constant's name.
     */
    public static final String MODULE_CODE_PORTAL_QUATAREN_PUSH = "portal_quataren";
    public static final String MODULE_CODE_PORTAL_INFORMATION = "portal_information";
    public static final String MODULE_CODE_PORTAL_UNITED_WEB_LINK = "portal_united_web_link";
    public static final String MODULE_CODE_PORTAL_WEB_LINK = "portal_web_link";
    public static final String MODULE_CODE_PORTAL_PICKUP = "portal_pickup";
    public static final String MODULE_CODE_PORTAL_WEB_PAGE = "portal_web_page";

    public static final String MODULE_CODE_PORTAL_CHAT = "portal_chat";

    public static final String MODULE_CODE_PORTAL_EVENT_SEARCH = "portal_event_search";
    public static final String MODULE_CODE_PORTAL_EVENT_BROWSING_HISTORY = "portal_event_browsing_history";
    public static final String MODULE_CODE_PORTAL_EVENT_DIRECT_ACCESS = "portal_event_direct_access";
    public static final String MODULE_CODE_PORTAL_PROFILE = "portal_profile";
    public static final String MODULE_CODE_PORTAL_LOGIN = "portal_login";
    public static final String MODULE_CODE_PORTAL_TERMS = "portal_terms";
    public static final String MODULE_CODE_PORTAL_MYPAGE = "portal_mypage";
    public static final String MODULE_CODE_PORTAL_CONDITIONAL_EVENT = "portal_conditional_event";
    public static final String MODULE_CODE_PORTAL_INVITING_EVENT = "portal_inviting_event";

    /**
     * Each constant binds exactly one ID to one code. Lookups walk values() in declaration order.
     * If two constants ever shared an ID or a code, the earlier one would always win and the later
     * one would be unreachable by that key.
     */
    public enum Type {
        Unknown(MODULE_ID_UNKNOWN,                   MODULE_CODE_UNKNOWN),
        /**
         * The Sample constant resolves from the dummy ID 1000 or the code "dummy".
         */
        Sample(MODULE_ID_DUMMY,                      MODULE_CODE_DUMMY),
        PortalTab(MODULE_ID_PORTAL_TAB,              MODULE_CODE_PORTAL_TAB),
        PortalMenu(MODULE_ID_PORTAL_MENU,            MODULE_CODE_PORTAL_MENU),
        PortalDigest(MODULE_ID_PORTAL_DIGEST,        MODULE_CODE_PORTAL_DIGEST),
        PortalBanner(MODULE_ID_PORTAL_BANNER,        MODULE_CODE_PORTAL_BANNER),
        PortalPasscode(MODULE_ID_PORTAL_PASSCODE,    MODULE_CODE_PORTAL_PASSCODE),
        PortalLanguageSetting(MODULE_ID_PORTAL_LANGUAGE_SETTING, MODULE_CODE_PORTAL_LANGUAGE_SETTING),
        PortalQuataren(MODULE_ID_PORTAL_QUATAREN_PUSH, MODULE_CODE_PORTAL_QUATAREN_PUSH),
        PortalInformation(MODULE_ID_PORTAL_INFORMATION, MODULE_CODE_PORTAL_INFORMATION),
        PortalUnitedWebLink(MODULE_ID_PORTAL_UNITED_WEB_LINK, MODULE_CODE_PORTAL_UNITED_WEB_LINK),
        PortalWebLink(MODULE_ID_PORTAL_WEB_LINK, MODULE_CODE_PORTAL_WEB_LINK),
        PortalPickup(MODULE_ID_PORTAL_PICKUP, MODULE_CODE_PORTAL_PICKUP),
        /**
         * getByCode("portal_web_page") and getById(12) both resolve to this constant as it is
         * named here.
         */
        PortaWebPage(MODULE_ID_PORTAL_WEB_PAGE, MODULE_CODE_PORTAL_WEB_PAGE),

        PortalChat(MODULE_ID_PORTAL_CHAT, MODULE_CODE_PORTAL_CHAT),

        PortalEventSearch(MODULE_ID_PORTAL_EVENT_SEARCH, MODULE_CODE_PORTAL_EVENT_SEARCH),
        PortalEventBrowsingHistory(MODULE_ID_PORTAL_EVENT_BROWSING_HISTORY, MODULE_CODE_PORTAL_EVENT_BROWSING_HISTORY),
        PortalEventDirectAccess(MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS, MODULE_CODE_PORTAL_EVENT_DIRECT_ACCESS),
        /**
         * Declaration order differs from ID order here, which matters only for which constant a
         * linear scan reaches first.
         */
        PortalProfile(MODULE_ID_PORTAL_PROFILE, MODULE_CODE_PORTAL_PROFILE),
        PortalLogin(MODULE_ID_PORTAL_LOGIN, MODULE_CODE_PORTAL_LOGIN),
        PortalTerms(MODULE_ID_PORTAL_TERMS, MODULE_CODE_PORTAL_TERMS),
        PortalMypage(MODULE_ID_PORTAL_MYPAGE, MODULE_CODE_PORTAL_MYPAGE),
        PortalConditionalEvent(MODULE_ID_PORTAL_CONDITIONAL_EVENT, MODULE_CODE_PORTAL_CONDITIONAL_EVENT),
        PortalInvitingEvent(MODULE_ID_PORTAL_INVITING_EVENT, MODULE_CODE_PORTAL_INVITING_EVENT);

        private final int id;
        private final String code;

        private Type(final int id, final String code) {
            this.id = id;
            this.code = code;
        }

        public int getId() {
            return this.id;
        }

        public String getCode() {
            return this.code;
        }

        /**
         * Returns null, not Unknown, when no code matches, so callers must check for null. For
         * example, "portal_menu" gives PortalMenu and "unknown" gives Unknown, while "foo" gives
         * null. A null argument also gives null, because every stored code's equals(null) is
         * false.
         */
        public static Type getByCode(final String code) {
            for (Type t: values()) {
                if (t.getCode().equals(code)) {
                    return t;
                }
            }

            return null;
        }

        /**
         * Uses the same linear scan as getByCode. For example, getById(-1) returns Unknown,
         * getById(21) returns PortalTerms, and getById(13) returns null because no constant holds
         * 13.
         */
        public static Type getById(int id) {
            for (Type t: values()) {
                if (t.getId() == id) {
                    return t;
                }
            }

            return null;
        }
    }

    /**
     * The SOURCE retention means the compiler discards these markers. They only label which ints
     * are module IDs and which strings are module codes, and nothing checks them at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModuleId {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ModuleCode {}

    /**
     * Returns -1 both for the code "unknown" (Unknown's ID) and for any code that matches nothing,
     * so a caller cannot tell the two apart. For example, "portal_terms" gives 21. Because equals
     * is called on the argument, a null moduleCode throws NullPointerException.
     */
    @ModuleId
    public static int moduleIdByCode(@ModuleCode String moduleCode) {
        for (Type t: Type.values()) {
            if (moduleCode.equals(t.getCode())) {
                return t.getId();
            }
        }
        return -1;
    }

    /*
     * ポータルモジュールで共通利用される画面を判定
     */
    public static ContentsBaseFragment newFragment(PortalPageInfo pageInfo) {
        // メニューに設定されている場合のみ許可
        if (!new PortalContentModulesWorker().isTargetContent(pageInfo.contentId, pageInfo.moduleId)) {
            // A rejected content and module pair returns here, before the isSourceDigest
            // assignment at the end. This fragment therefore never receives the page's digest
            // flag.
            return UnknownFragment.newInstance();
        }

        // Starts as null. Any branch below that leaves it null, such as an unhandled page type or
        // a maker returning null, is caught by the fallback after the switch.
        ContentsBaseFragment contentsBaseFragment = null;
        // These are the modules this switch handles; tab, banner, passcode, quataren push and chat
        // IDs go to the default case. A new module ID needs both a case here and a Type entry with
        // its code.
        switch (pageInfo.moduleId) {
            case MODULE_ID_PORTAL_MENU:
                contentsBaseFragment = PortalMenuFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_PORTAL_DIGEST:
                contentsBaseFragment = PortalDigestFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_PORTAL_INFORMATION:
                // A plain PortalPageInfo gets the list fragment. A PortalInformationPageInfo whose
                // infoPageType is not Detail sets nothing, so it ends as UnknownFragment through
                // the null fallback.
                if (pageInfo instanceof PortalInformationPageInfo) {
                    PortalInformationPageInfo portalInformationPageInfo = (PortalInformationPageInfo) pageInfo;

                    if (portalInformationPageInfo.infoPageType == PortalInformationPageInfo.PortalInformationPageType.Detail) {
                        PortalInformationDetailMaker maker = new PortalInformationDetailMaker();
                        // The maker also receives the digest flag directly, in addition to the
                        // flag written onto the fragment at the end.
                        contentsBaseFragment = maker.make(pageInfo.contentId, portalInformationPageInfo.informationId, portalInformationPageInfo.isSourceDigest);
                    }
                } else {
                    contentsBaseFragment = PortalInformationFragment.newInstance(pageInfo.contentId);
                }

                break;
            case MODULE_ID_PORTAL_UNITED_WEB_LINK:
                // The subclass selects a single item by detailId through the maker. The base page
                // info shows the list fragment for the content.
                if (pageInfo instanceof PortalUnitedWebLinkPageInfo) {
                    PortalUnitedWebLinkPageInfo portalUnitedWebLinkPageInfo = (PortalUnitedWebLinkPageInfo) pageInfo;

                    PortalUnitedWebLinkDetailMaker maker = new PortalUnitedWebLinkDetailMaker();
                    contentsBaseFragment = maker.make(pageInfo.contentId, portalUnitedWebLinkPageInfo.detailId);
                } else {
                    contentsBaseFragment = PortalUnitedWebLinkFragment.newInstance(pageInfo.contentId);
                }
                break;
            case MODULE_ID_PORTAL_WEB_LINK:
                // This module always goes through the maker, whatever page-info class was passed.
                // Only contentId is used.
                PortalWebLinkDetailMaker webLinkMaker = new PortalWebLinkDetailMaker();
                contentsBaseFragment = webLinkMaker.make(pageInfo.contentId);
                break;
            case MODULE_ID_PORTAL_PICKUP:
                contentsBaseFragment = PortalPickupFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_PORTAL_WEB_PAGE:
                PortalWebPageMaker portalWebPageMaker = new PortalWebPageMaker();
                contentsBaseFragment = portalWebPageMaker.make(pageInfo.contentId);
                break;
            case MODULE_ID_PORTAL_LANGUAGE_SETTING:
                // The isUseOnRegister flag from the base page info is passed along, so the same
                // screen can be opened in a registration flow.
                contentsBaseFragment = PortalLanguageSettingFragment.newInstance(pageInfo.contentId, pageInfo.isUseOnRegister);
                break;
            case MODULE_ID_PORTAL_EVENT_SEARCH:
                if (pageInfo instanceof PortalEventSearchPageInfo) {
                    // 文字列が指定されている場合、画面生成時にその文字列で検索されます
                    PortalEventSearchPageInfo portalEventSearchPageInfo = (PortalEventSearchPageInfo) pageInfo;
                    contentsBaseFragment = PortalEventSearchFragment.newInstance(pageInfo.contentId, portalEventSearchPageInfo.searchKeyWord);
                } else {
                    // 文字列が指定されていない場合、通常の検索画面として生成されます。
                    contentsBaseFragment = PortalEventSearchFragment.newInstance(pageInfo.contentId);
                }

                break;
            case MODULE_ID_PORTAL_EVENT_BROWSING_HISTORY:
                contentsBaseFragment = PortalEventBrowsingHistoryFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_PORTAL_PROFILE:
                // Unlike most modules here, profile has no base-class fallback screen. Without a
                // PortalProfilePageInfo the request resolves to UnknownFragment.
                if (pageInfo instanceof PortalProfilePageInfo) {
                    // 初回設定画面を開かせるか否か選択
                    PortalProfilePageInfo portalProfilePageInfo = (PortalProfilePageInfo) pageInfo;
                    contentsBaseFragment = PortalProfileEditFragment.newInstance(pageInfo.contentId, portalProfilePageInfo.isInit);
                } else {
                    contentsBaseFragment = UnknownFragment.newInstance();
                }
                break;
            case MODULE_ID_PORTAL_EVENT_DIRECT_ACCESS:
                if (pageInfo instanceof PortalEventDirectAccessPageInfo) {
                    PortalEventDirectAccessPageInfo portalEventDirectAccessPageInfo = (PortalEventDirectAccessPageInfo) pageInfo;
                    // Only QrCode selects the QR screen. Every other page type falls to the
                    // event-code key screen.
                    if (portalEventDirectAccessPageInfo.infoPageType == PortalEventDirectAccessPageInfo.PageType.QrCode) {
                        // QRコード
                        contentsBaseFragment = PortalEventDirectAccessQrCodeFragment.newInstance(pageInfo.contentId);
                    } else {
                        // イベントコード
                        contentsBaseFragment = PortalEventDirectAccessKeyFragment.newInstance(pageInfo.contentId);
                    }
                } else {
                    // The base page info opens the direct-access entry screen, which is not tied
                    // to a QR or key page type.
                    contentsBaseFragment = PortalEventDirectAccessFragment.newInstance(pageInfo.contentId);
                }
                break;
            case MODULE_ID_PORTAL_CONDITIONAL_EVENT:
                contentsBaseFragment = PortalConditionalEventFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_PORTAL_INVITING_EVENT:
                contentsBaseFragment = PortalInvitingEventFragment.newInstance(pageInfo.contentId);
                break;
            case MODULE_ID_PORTAL_LOGIN:
                if (pageInfo instanceof PortalLoginPageInfo) {
                    // ログイン画面用フラグメントを生成
                    PortalLoginPageInfo loginPageInfo = (PortalLoginPageInfo) pageInfo;

                    switch (loginPageInfo.pageType) {
                        case Login:
                            // LoginFragment is used when either flag is true. LoginOpenIdFragment
                            // is chosen only when isEventos and isOpenId are both false. For
                            // example, isEventos=false and isOpenId=true gives LoginFragment.
                            if (loginPageInfo.isEventos || loginPageInfo.isOpenId) {
                                contentsBaseFragment = LoginFragment.newInstance(pageInfo.contentId, loginPageInfo.enableSkip, loginPageInfo.enableBack);
                            } else {
                                contentsBaseFragment = LoginOpenIdFragment.newInstance(pageInfo.contentId, loginPageInfo.enableSkip, loginPageInfo.enableBack);
                            }
                            break;
                        case ChangePassword:
                            contentsBaseFragment = LoginChangePasswordFragment.newInstance(pageInfo.contentId);
                            break;
                        case ChangeMailAddress:
                            contentsBaseFragment = LoginChangeMailAddressFragment.newInstance(pageInfo.contentId);
                            break;
                        case WebLogout:
                            // The logout screen is built from methodType alone, and contentId is
                            // not passed.
                            contentsBaseFragment = LogoutWebOpenIdFragment.newInstance(loginPageInfo.methodType);
                            break;
                        // Any other page type leaves the fragment null, and the fallback below
                        // then turns it into UnknownFragment.
                        default:
                            break;
                    }
                } else {
                    contentsBaseFragment = UnknownFragment.newInstance();
                }
                break;
            case MODULE_ID_PORTAL_TERMS:
                // Without a PortalTermsPageInfo there is no pageType to hand the maker, so the
                // request resolves to UnknownFragment.
                if (pageInfo instanceof PortalTermsPageInfo) {
                    PortalTermsPageInfo portalTermsPageInfo = (PortalTermsPageInfo) pageInfo;

                    PortalTermsPageMaker maker = new PortalTermsPageMaker();
                    contentsBaseFragment = maker.make(pageInfo.contentId, portalTermsPageInfo.pageType);
                } else {
                    contentsBaseFragment = UnknownFragment.newInstance();
                }
                break;
            case MODULE_ID_PORTAL_MYPAGE:
                contentsBaseFragment = PortalMypageFragment.newInstance(pageInfo.contentId);
                break;
            default:
                contentsBaseFragment = UnknownFragment.newInstance();
                break;
        }

        // Covers every path that set nothing or received null from a maker, so the result is never
        // left unset before the flag assignment below.
        if (contentsBaseFragment == null) {
            contentsBaseFragment = UnknownFragment.newInstance();
        }

        // Runs for every fragment produced by the switch, including the UnknownFragment fallbacks.
        // The only exception is the early return for a rejected content and module pair.
        contentsBaseFragment.isSourceDigest = pageInfo.isSourceDigest;
        return contentsBaseFragment;
    }
}
