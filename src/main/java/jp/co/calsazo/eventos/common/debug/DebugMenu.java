/*
 * Supplies debug menu content for activities and for the portal; both methods return null, so any
 * caller gets no list and must handle null.
 */
package jp.co.calsazo.eventos.common.debug;

import java.util.List;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * デバッグメニュー
 */
public class DebugMenu {

    private static final String TAG = DebugMenu.class.getSimpleName();

    /**
     * アクティビティのデバッグメニューへのメニューの追加
     */
    public static List<ContentBlockModel> appendMenu() {

        return null;
    }

    public static List<ContentBlockModel> appendPortalMenu() {

        return null;
    }

}
