/*
 * Title bar for categories and lists: it sets the title text and hides the favorite area.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model;

import android.view.View;

import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.TitleToolBar;

/**
 * カテゴリ・一覧のタイトルバー (タイトルのみ、お気に入りなし)
 */
public class TopCategoryTitleBarViewModel extends TopTitleBarViewModel {

    private final String title;

    public TopCategoryTitleBarViewModel(String title) {
        this.title = title;
    }

    @Override
    public void layout(TitleToolBar titleToolBar) {
        titleToolBar.getTitleView().setText(title);
        // The area is hidden explicitly because TopFavoriteTitleBarViewModel.layout makes it
        // visible, so a toolbar laid out by both kinds would otherwise keep the button.
        titleToolBar.getFavoriteArea().setVisibility(View.GONE);
    }
}
