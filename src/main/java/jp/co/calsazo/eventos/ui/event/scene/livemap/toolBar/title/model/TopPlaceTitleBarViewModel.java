/*
 * Title bar for a place detail: the favorite title bar with favorite kind 32 and the place id as
 * the model id.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model;

/**
 * 場所詳細のタイトルバー
 */
public class TopPlaceTitleBarViewModel extends TopFavoriteTitleBarViewModel {

    public TopPlaceTitleBarViewModel(int contentId, int placeId, String name) {
        super(32, contentId, placeId, name);
    }
}
