/*
 * Immutable pairing of a BaseFragment with a show-type code that says how the fragment is
 * displayed. The SHOW_TYPE_* constants are the intended codes, but the constructor stores any int
 * it is given without checking it.
 */
package jp.co.calsazo.eventos.model.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;

/**
 * 表示させたいViewの種類を指定できるクラス。<br>
 * 表示タイプ一覧は下記の通り<br>
 * <ul>
 * <li>{@link ViewInfo#SHOW_TYPE_ROOT_VIEW}</li>
 * <li>{@link ViewInfo#SHOW_TYPE_MODAL}</li>
 * <li>{@link ViewInfo#SHOW_TYPE_VIEW}</li>
 * <li>{@link ViewInfo#SHOW_TYPE_ADD_VIEW}</li>
 * <li>{@link ViewInfo#SHOW_TYPE_UNKNOWN}</li>
 * </ul>
 */
public class ViewInfo {
    /** 表示Viewのタイプ : ルートViewとして表示 */
    public static final int SHOW_TYPE_ROOT_VIEW = 101;
    /** 表示Viewのタイプ : 通常のView表示 */
    public static final int SHOW_TYPE_VIEW = 100;
    /** 表示Viewのタイプ : AddViewで表示 */
    public static final int SHOW_TYPE_ADD_VIEW = 104;
    /** 表示Viewのタイプ : モーダル表示 */
    public static final int SHOW_TYPE_MODAL = 102;
    /** 表示Viewのタイプ : 特になし */
    public static final int SHOW_TYPE_UNKNOWN = 103;

    private BaseFragment fragment;
    private int showType;

    @ShowType
    public int getShowType() {
        return showType;
    }

    public BaseFragment getFragment() {
        return this.fragment;
    }

    public ViewInfo(BaseFragment fragment, @ShowType int showType) {
        this.fragment = fragment;
        this.showType = showType;
    }

    /**
     * Kept only in source and declaring no values, so it marks ShowType parameters and return
     * values for readers without restricting them at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
    }
}
