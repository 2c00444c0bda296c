/*
 * Carries a single value, the title bar view model, in a public mutable field that a receiver can
 * read or replace directly.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event;

import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model.TopTitleBarViewModel;

/**
 * What a drawer tells the live map when it reaches the top: how to lay out the title bar that
 * then covers the search bar.
 */
public class DrawerEventContext {

    public TopTitleBarViewModel topTitleBarViewModel;

    public DrawerEventContext(TopTitleBarViewModel topTitleBarViewModel) {
        this.topTitleBarViewModel = topTitleBarViewModel;
    }
}
