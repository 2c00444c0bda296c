/*
 * Holds shared alpha constants and a WebView request header key.
 */
package jp.co.calsazo.eventos.common.util;

public class ConstUtil {

    public static final float WIDGET_DISABLE_ALPHA = 0.32f;
    public static final float WIDGET_ENABLE_ALPHA = 1.0f;
    public static final float WIDGET_DIVIDER_ALPHA = 0.2f;
    public static final float WIDGET_TICKET_IMAGE_ALPHA = 0.32f;
    /**
     * 51 out of 255 is the same 0.2 fraction as WIDGET_DIVIDER_ALPHA.
     */
    public static final int WIDGET_DIVIDER_DRAWABLE_ALPHA = 51;

    public static final String WEB_VIEW_REQUEST_HEADER_EVENTOS_APPLI_ID_KEY = "eventos-app-id";
}
