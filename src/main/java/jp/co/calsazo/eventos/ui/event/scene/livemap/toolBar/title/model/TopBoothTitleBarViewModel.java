/*
 * Title bar for a booth detail: the favorite title bar with favorite kind 8 and the booth id as
 * the model id.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model;

/**
 * ブース詳細のタイトルバー
 */
public class TopBoothTitleBarViewModel extends TopFavoriteTitleBarViewModel {

    public TopBoothTitleBarViewModel(int contentId, int boothId, String title) {
        super(8, contentId, boothId, title);
    }
}
