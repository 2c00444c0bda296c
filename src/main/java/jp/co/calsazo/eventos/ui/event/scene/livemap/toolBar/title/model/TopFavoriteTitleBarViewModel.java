/*
 * Lays out a detail title bar with a favorite toggle. layout sets the title, shows the favorite
 * area and draws the button from the stored favorite, looked up through FavoriteWorker by kind,
 * content id and model id. A click flips that stored state, redraws the button at once and posts a
 * LiveMapUpdateFavoriteHandler to a Handler on the current thread to do the write. Subclasses only
 * choose the kind and pass the ids and title.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.model;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import jp.co.calsazo.eventos.R;

import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.handler.LiveMapUpdateFavoriteHandler;
import jp.co.calsazo.eventos.ui.event.scene.livemap.toolBar.title.TitleToolBar;

import xyz.hanks.library.bang.SmallBangView;

/**
 * 詳細 (ブース・場所) のタイトルバー: タイトルとお気に入りボタン。
 * The favorite kind (8 booth, 32 place) keys the stored favorite, as in the drawer.
 */
abstract class TopFavoriteTitleBarViewModel extends TopTitleBarViewModel {

    private final int favoriteKind;
    private final int contentId;
    private final int modelId;
    private final String title;

    TopFavoriteTitleBarViewModel(int favoriteKind, int contentId, int modelId, String title) {
        this.favoriteKind = favoriteKind;
        this.contentId = contentId;
        this.modelId = modelId;
        this.title = title;
    }

    @Override
    public void layout(TitleToolBar titleToolBar) {
        titleToolBar.getTitleView().setText(title);
        titleToolBar.getFavoriteArea().setVisibility(View.VISIBLE);

        SmallBangView favoriteView = titleToolBar.getFavoriteView();
        // The initial state is read from the database, not from the view, so a reused toolbar
        // shows this model's favorite.
        setFavoriteState(favoriteView, isFavorited());
        favoriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of what is stored, read again on each click, not
                // the view's selected flag.
                final boolean isSelected = !isFavorited();
                // The view is updated before the posted write runs, so the icon changes
                // immediately.
                setFavoriteState((SmallBangView) v, isSelected);

                // Same deferred update as the drawer; the handler tells the drawer afterwards.
                new Handler().post(new LiveMapUpdateFavoriteHandler(favoriteKind, contentId, modelId, title, isSelected));

                // The like animation plays only when the favorite is turned on.
                if (isSelected) {
                    ((SmallBangView) v).likeAnimation();
                }
            }
        });
    }

    /**
     * Selected state of the favorite view, with its icon (the view's first child) on or off.
     */
    private static void setFavoriteState(SmallBangView favoriteView, boolean isFavorite) {
        favoriteView.setSelected(isFavorite);
        // The icon is swapped only when the first child is an ImageView; otherwise only the
        // selected flag changes.
        if (favoriteView.getChildCount() > 0 && favoriteView.getChildAt(0) instanceof ImageView) {
            ((ImageView) favoriteView.getChildAt(0)).setImageResource(isFavorite ? R.drawable.ic_favo_on : R.drawable.ic_favo_off);
        }
    }

    private boolean isFavorited() {
        // Counts as favorited when any stored favorite exists for this kind, content id and model
        // id.
        return new FavoriteWorker().getByDetailId(favoriteKind, contentId, modelId) != null;
    }
}
