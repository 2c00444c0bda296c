package jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model;

import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.TitleToolBar;

/**
 * タイトルバーの表示内容
 */
public abstract class TopTitleBarViewModel {

    /**
     * Lays the title bar out for this content.
     */
    public abstract void layout(TitleToolBar titleToolBar);
}
