/*
 * Holds a content's login configuration and turns its raw strings into enum values. Base keeps the
 * title type and the authentication methods as strings. getTitleType, getMethodTypes and the is*
 * checks parse or scan those strings on each call. Anything that is not an exact, case-matching
 * constant name becomes Unknown. The outer isLockContentId scans base.lock for a content id. The
 * static convertStringToAuthMethod does the same string-to-MethodType parsing without needing a
 * Base.
 */
package jp.co.calsazo.eventos.db.base.entity;

import java.util.ArrayList;
import java.util.List;

public class LoginEntity {

    public int content_id;
    public Base base = new Base();

    public static enum TitleType {
        Text,
        Image,
        Unknown
    }

    public static enum MethodType {
        Eventos,
        Au,
        Apple,
        Bnid,
        OpenId,
        Jid,
        Unknown
    }

    public static class AuthMethod {
        public String method_type;
    }
    public static class Lock {
        public int content_id;
    }

    /**
     * Enum valueOf is case-sensitive and throws on null or on an unmatched name, so "Apple" gives
     * Apple while "apple" or null gives Unknown.
     */
    public static MethodType convertStringToAuthMethod(String method) {
        try {
            return MethodType.valueOf(method);
        } catch (Exception e) {
            return MethodType.Unknown;
        }
    }

    public static class Base {
        public String title_type;
        public String title_text;
        public ImageObject image = new ImageObject();
        public String description;
        /**
         * Raw method names in received order; the getters below keep that order and keep
         * duplicates.
         */
        public List<String> auth_method = new ArrayList<>();
        public boolean is_enabled_skip_at_startup;
        public boolean is_required_at_startup;
        public ImageObject title_image = new ImageObject();
        public boolean is_enabled;
        public List<Lock> lock = new ArrayList<>();
        public boolean is_required_registration;
        public String bnid_description;
        /**
         * Starts as an empty array, so isOpenId sees length 0 rather than null until a value is
         * assigned.
         */
        public int[] share_open_id_setting = new int[0];
        public String auth_division_code;

        public TitleType getTitleType() {
            try {
                return TitleType.valueOf(title_type);
            } catch (Exception e) {
                return TitleType.Unknown;
            }
        }

        /**
         * Builds a new list on each call, with one entry per auth_method string; for example,
         * ["Au", "X"] gives [Au, Unknown].
         */
        public List<MethodType> getMethodTypes() {
            List<MethodType> methodTypeList = new ArrayList<>();
            for (String authMethod : auth_method) {
                try {
                    methodTypeList.add(MethodType.valueOf(authMethod));
                } catch (Exception e) {
                    methodTypeList.add(MethodType.Unknown);
                }
            }
            return methodTypeList;
        }
        /**
         * Works like getMethodTypes but skips exact "Eventos" entries, so ["Eventos", "Bnid"]
         * gives [Bnid]. A lowercase "eventos" is not skipped and becomes Unknown.
         */
        public List<MethodType> getIgnoreEventosMethodTypes() {
            List<MethodType> methodTypeList = new ArrayList<>();
            for (String authMethod : auth_method) {
                if (MethodType.Eventos.toString().equals(authMethod)) {
                    continue;
                }
                try {
                    methodTypeList.add(MethodType.valueOf(authMethod));
                } catch (Exception e) {
                    methodTypeList.add(MethodType.Unknown);
                }
            }
            return methodTypeList;
        }
        public boolean isEventos() {
            for (String authMethod : auth_method) {
                if (MethodType.Eventos.toString().equals(authMethod)) {
                    return true;
                }
            }
            return false;
        }
        public boolean isBnid() {
            for (String authMethod : auth_method) {
                if (MethodType.Bnid.toString().equals(authMethod)) {
                    return true;
                }
            }
            return false;
        }
        /**
         * OpenId counts only when share_open_id_setting holds at least one element. With a null or
         * empty array the result is false even if "OpenId" is listed.
         */
        public boolean isOpenId() {
            if (share_open_id_setting == null || share_open_id_setting.length == 0) {
                return false;
            }
            for (String authMethod : auth_method) {
                if (MethodType.OpenId.toString().equals(authMethod)) {
                    return true;
                }
            }
            return false;
        }
    }
    /**
     * True when any Lock in base.lock carries the given content id; an empty lock list gives
     * false.
     */
    public boolean isLockContentId(int contentIdTargetCheck) {
        for (Lock lock : base.lock) {
            if (lock.content_id == contentIdTargetCheck) {
                return true;
            }
        }
        return false;
    }
}
