/*
 * Loose readers for values taken out of JSON. getBoolean and getInteger accept booleans, numbers
 * or numeric text, and isInteger tells whether getInteger will give a real value rather than its 0
 * fallback. Unrecognised input, null included, gives false or 0 without throwing.
 */
package jp.co.calsazo.eventos.common.util;

/**
 * JSONの値のユーティリティ
 * Values taken with JSONObject.get may come as booleans, numbers or strings ("true", "1"); these
 * read them whatever the form.
 */
public class JSONObjectUtil {

    private JSONObjectUtil() {
    }

    /**
     * 真偽値として読みます。true / "true" / 0 以外の数値が true、それ以外は false。
     */
    public static boolean getBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // intValue truncates first, so 0.5 reads as false while 1.5 reads as true.
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String str = ((String) value).trim();
            if ("true".equalsIgnoreCase(str)) {
                return true;
            }
            // Numeric strings follow the number rule, e.g. "2" is true and "0" false; "1.0" is not
            // an integer string, so it gives false.
            if (isInteger(str)) {
                return Integer.parseInt(str) != 0;
            }
        }
        return false;
    }

    /**
     * 整数として読めるかどうか
     */
    public static boolean isInteger(Object value) {
        // Integral boxed types count by type alone, without checking the value against the int
        // range, so a large Long still passes.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return true;
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            // Other numbers must have no fractional part, e.g. 3.0 passes and 3.5 does not; NaN
            // fails because it never equals itself.
            return d == Math.rint(d) && !Double.isInfinite(d);
        }
        if (value instanceof String) {
            try {
                // Text must fit in an int, e.g. "2147483648" fails.
                Integer.parseInt(((String) value).trim());
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 整数として読みます。isInteger で確かめてから呼んでください（読めなければ 0）。
     */
    public static int getInteger(Object value) {
        if (value instanceof Number) {
            // intValue truncates, e.g. 3.9 gives 3.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
