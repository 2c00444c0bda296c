/*
 * For links to the hosts in ADD_PARAM_DOMAIN, decides whether the user must register an avatar
 * first and adds the user's id, avatar URL and nickname to the link as query parameters. The
 * isPortal flag chooses whether the profile is read through PortalPersonalProfileWorker or
 * PersonalProfileWorker. Links to any other host are returned unchanged.
 */
package jp.co.calsazo.eventos.common;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalProfileWorker;

/**
 * WebLinkでのQueryParameter追加 (パートナーサイトへのAvatar・UserID連携用)
 */
public class WebLinkAdditionalParameters {

    // このリストのDomainの時はQueryParameterにuserId・icon・nicknameを付加する
    private static final String[] ADD_PARAM_DOMAIN = new String[]{
            "partner-game-test.example",
            "partner-site.example",
    };

    // Avatar未登録のためProfile登録が必要か？
    public static boolean needProfile(String url, boolean isPortal) {
        Uri uri = Uri.parse(url);
        if (Arrays.asList(ADD_PARAM_DOMAIN).contains(uri.getHost())) {
            if (isPortal) {
                return new PortalPersonalProfileWorker().isUnregisteredAvatar(true);
            }
            return new PersonalProfileWorker().isUnregisteredAvatar(true);
        }

        return false;
    }


    // QueryParameter付加
    public static String addParameter(String url, boolean isPortal) {
        // Parameters are added with "&", or start with "?" when the URL has no query string,
        // and are placed before any fragment.
        int fragmentIndex = url.indexOf('#');
        String fragment = fragmentIndex >= 0 ? url.substring(fragmentIndex) : "";
        StringBuilder targetUrl = new StringBuilder(fragmentIndex >= 0 ? url.substring(0, fragmentIndex) : url);
        int baseLength = targetUrl.length();
        // hasQuery is taken before anything is appended, so the '?' test sees only the caller's
        // URL with its fragment removed.
        boolean hasQuery = targetUrl.indexOf("?") >= 0;


        Uri uri = Uri.parse(targetUrl.toString());
        if (Arrays.asList(ADD_PARAM_DOMAIN).contains(uri.getHost())) {
            String firebaseId = EVPreference.getFirebaseId(ApplicationController.getInstance());
            // The id is appended as it is, while the icon URL and the nickname are encoded with
            // URLEncoder, which writes a space as +.
            if (firebaseId != null) {
                targetUrl.append("&userId=" + firebaseId);
            }

            // Avatar
            String avatarImagePath = isPortal ?
                    new PortalPersonalProfileWorker().getAvatarImagePath(true)
                    : new PersonalProfileWorker().getAvatarImagePath(true);

            if (avatarImagePath != null) {
                try {
                    targetUrl.append("&icon=" + URLEncoder.encode(URLBuilder
                            .getServiceImageUrl(avatarImagePath), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // nick name
            String nickName = isPortal ?
                    new PortalPersonalProfileWorker().getNickname(true)
                    : new PersonalProfileWorker().getNickname(true);

            if (nickName != null) {
                try {
                    targetUrl.append("&nickname=" + URLEncoder.encode(nickName, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            if (!hasQuery && targetUrl.length() > baseLength) {
                targetUrl.setCharAt(baseLength, '?');
            }
        }

        targetUrl.append(fragment);
        return new String(targetUrl);
    }
}
