/*
 * Static string helpers used across the app: trimming that also removes the full-width space,
 * joining and splitting comma lists, price and keyword formatting, simple URL and HTML handling,
 * SHA-256 hex digests, and QR bitmaps drawn with zxing's MultiFormatWriter. Most methods handle
 * null input themselves, returning null, an empty string or a default instead of throwing.
 * getSha256 is the exception and needs non-null text.
 */
package jp.co.calsazo.eventos.common.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 文字列のユーティリティ
 */
public class StringUtil {

    /** ツイート検索のURL */
    private static final String TWEET_SEARCH_URL = "https://twitter.com/search?q=";

    /** 配列を文字列にする時の区切り */
    private static final String ARRAY_SEPARATOR = ",";

    private StringUtil() {
    }

    /**
     * null または空文字かどうか
     */
    public static boolean nullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * 前後の空白（全角スペースを含む）を取り除きます。null は空文字になります。
     */
    public static String trim(String str) {
        if (str == null) {
            return "";
        }
        int start = 0;
        int end = str.length();
        // Scans inward from both ends rather than using String.trim, which does not treat the
        // full-width space as whitespace, so a full-width space before "abc" is removed too.
        while (start < end && isSpace(str.charAt(start))) {
            start++;
        }
        // end > start keeps the two scans from crossing, so a string of only spaces gives an empty
        // result.
        while (end > start && isSpace(str.charAt(end - 1))) {
            end--;
        }
        return str.substring(start, end);
    }

    private static boolean isSpace(char c) {
        return c == '\u3000' || Character.isWhitespace(c);
    }

    /**
     * リストの要素を区切り文字でつなげます。null のリストは空文字になります。
     */
    public static String implode(List<String> list, String glue) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            // Glue goes before an item only once the builder already holds text, so empty leading
            // items get no separator, e.g. ["", "a"] joined with "," gives "a"; a null item
            // appends "null".
            if (sb.length() > 0) {
                sb.append(glue);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * 価格の表示（例: 1500 → "¥1,500"）
     */
    public static String formatPrice(long price) {
        // Locale.JAPAN fixes the grouping comma whatever the device locale; a negative value keeps
        // its sign after the yen mark, e.g. -1500 gives "¥-1,500".
        return "¥" + String.format(Locale.JAPAN, "%,d", price);
    }

    /**
     * 数値に変換します。変換できなければ defaultValue を返します。
     */
    public static double parseDouble(String str, double defaultValue) {
        if (nullOrEmpty(str)) {
            return defaultValue;
        }
        try {
            // Trimmed before parsing; Double.parseDouble also accepts text such as "NaN" or "1e3".
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * int 配列を文字列にします（例: {1,2,3} → "1,2,3"）。StringToIntArray で戻せます。
     */
    public static String intArrayToString(int[] array) {
        // Null stays null, and an empty array gives an empty string.
        if (array == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(ARRAY_SEPARATOR);
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }

    /**
     * intArrayToString で作った文字列を int 配列に戻します。数値でない要素は飛ばします。
     */
    public static int[] StringToIntArray(String str) {
        if (str == null) {
            return null;
        }
        List<Integer> values = new ArrayList<>();
        // Items that do not parse are skipped, e.g. "1, x,3" gives {1, 3}; an empty string splits
        // into one empty item, so the result is an empty array.
        for (String item : str.split(ARRAY_SEPARATOR)) {
            try {
                values.add(Integer.parseInt(item.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        // Copied into a primitive array because the list holds boxed Integer values.
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }

    /**
     * 検索キーワードの正規化（前後の空白を除き、全角英数字などを半角にそろえます）
     */
    public static String changeKeyword(String keyword) {
        if (keyword == null) {
            return null;
        }
        // NFKC turns full-width letters and digits into ASCII and half-width katakana into
        // full-width; trimming comes first, so full-width spaces at the ends are removed and inner
        // ones become ordinary spaces.
        return Normalizer.normalize(trim(keyword), Normalizer.Form.NFKC);
    }

    /**
     * ハッシュタグのツイート検索URL。タグが null か空なら空文字を返します。
     */
    public static String tweetMarqueeSearchUrl(String hashTag) {
        if (nullOrEmpty(hashTag)) {
            return "";
        }
        // A # is added only if missing, so "tag" and "#tag" give the same URL; URLEncoder then
        // turns the # into %23.
        String tag = hashTag.startsWith("#") ? hashTag : "#" + hashTag;
        try {
            return TWEET_SEARCH_URL + URLEncoder.encode(tag, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this fallback, which would
            // put the tag in unencoded, is not expected to run.
            return TWEET_SEARCH_URL + tag;
        }
    }

    /**
     * HTMLタグを取り除きます。
     */
    public static String stripHtmlTags(String html) {
        if (html == null) {
            return null;
        }
        // Removes everything from a < to the next > without parsing, so entities such as &amp;
        // stay as they are and a lone < with no closing > is kept.
        return html.replaceAll("<[^>]*>", "");
    }

    /**
     * http または https のURLかどうか
     */
    public static boolean isNetworkUrl(String url) {
        if (nullOrEmpty(url)) {
            return false;
        }
        // Checks only the scheme, without case; the rest of the URL is not validated.
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * SHA-256 のハッシュ値（16進数の小文字）
     */
    public static String getSha256(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // Hashes the UTF-8 bytes; a null str throws NullPointerException here.
            byte[] digest = md.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, so each byte gives exactly two hex
                // digits and the result is 64 characters long.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 must be present on every Java platform, so this empty result is not expected
            // in practice.
            return "";
        }
    }

    /**
     * 文字列のQRコード画像（黒のコード、白の背景、size × size ピクセル）。作れなければ null。
     */
    public static Bitmap createQrcode(String contents, int size) {
        if (nullOrEmpty(contents)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Margin 0 leaves out the quiet zone, so the code itself fills the whole bitmap.
            hints.put(EncodeHintType.MARGIN, 0);
            // Throws WriterException for content too long for a QR code and
            // IllegalArgumentException for a negative size, both caught below; the matrix can come
            // out larger than size when size is smaller than the code needs, which is why width
            // and height are read back from it.
            BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Row-major layout: pixel (x, y) sits at y * width + x, and each module is set
                    // to black or white.
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
