/*
 * Backs a list with one header row followed by one row per match-viewer content entity, and wires
 * each row's play controls to a caller-supplied OnClickListener. getView sends position 0 to the
 * header holder and every other position to a ContentViewHolder. Each time a recycled row is
 * reused, its setup call rebinds visibility, alpha, text and click handlers from the entity. The
 * 5G flag from the constructor or refresh5GStatus applies to all rows: when it is set, controls
 * for 5G-only videos are dimmed and their clicks call onShowErrorMessage instead of starting
 * playback. Free and edit buttons also depend on the OnSetupListener location check, so that
 * listener should be set before the list is drawn.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.ui.base.view.NewView;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerReplayButton;

public class MatchViewerReplayListAdapter extends BaseAdapter {

    private static String TAG = TicketListAdapter.class.getSimpleName();

    /**
     * These view type ids must stay within 0 to VIEW_TYPE_NUM - 1, because the list uses them to
     * keep separate recycling pools, so a header view is never handed back for a content row.
     */
    private final static int HEADER_VIEW = 0;
    private final static int CONTENT_VIEW = 1;
    private final static int VIEW_TYPE_NUM = 2;

    /**
     * Only position 0 is a header; each content row maps to entity index position - 1.
     */
    private final static int HEADER_POSITION = 0;

    private Context context;
    private LayoutInflater inflater;
    private ThemeColor themeColor;

    private OnClickListener onClickListener;
    private OnSetupListener onSetupListener;

    /**
     * One loader is shared by all rows to fetch thumbnails.
     */
    private FileLoader fileLoader = new EventFileLoader();

    /**
     * Holds the data rows; update replaces the whole list with the caller's instance.
     */
    private List<MatchViewerContentsEntity> entities = new ArrayList<>();

    /**
     * When true, every video flagged visible_5g == 1 is drawn at half alpha, and tapping it opens
     * the error message instead of playing it.
     */
    private boolean isHideVideo5G = false;


    /**
     * Each play callback receives the entity tagged on the tapped view. onShowErrorMessage gets no
     * entity because it only fires for 5G-blocked controls.
     */
    public interface OnClickListener {
        void onMainPlayClick(MatchViewerContentsEntity entity);
        void onFreePlayClick(MatchViewerContentsEntity entity);
        void onEditPlayClick(MatchViewerContentsEntity entity);
        void onShowErrorMessage();
    }

    /**
     * Queried on every content-row bind for free and edit videos that have location restrictions;
     * if no listener is set, those videos count as not playable.
     */
    public interface OnSetupListener {
        boolean isPlayableAtCurrentLocation();
    }

    public MatchViewerReplayListAdapter(Context context, ThemeColor themeColor, boolean isHideVideo5g) {
        this.context = context;
        this.themeColor = themeColor;
        this.inflater = LayoutInflater.from(context);

        // Until update is called, the adapter holds five empty entities, so five placeholder rows
        // appear under the header.
        for (int i = 0; i < 5; i++) {
            this.entities.add(new MatchViewerContentsEntity());
        }

        this.isHideVideo5G = isHideVideo5g;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setOnSetupListener(OnSetupListener listener) {
        this.onSetupListener = listener;
    }

    /**
     * notifyDataSetChanged rebinds the visible rows so that dimming and click redirection follow
     * the new flag.
     */
    public void refresh5GStatus(boolean isHideVideo5G) {
        this.isHideVideo5G = isHideVideo5G;
        notifyDataSetChanged();
    }

    /**
     * The given list is kept as-is; later changes to it show only after another
     * notifyDataSetChanged.
     */
    public void update(List<MatchViewerContentsEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra row is the header, so an empty list still gives a count of 1.
        return this.entities.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position == HEADER_POSITION) {
            return null;
        }

        // Skips the header: position 3 gives entities index 2.
        return this.entities.get(position - HEADER_POSITION - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == HEADER_POSITION){
            return HEADER_VIEW;
        }
        return CONTENT_VIEW;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_NUM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Since getItemViewType keeps the two kinds apart, each helper only receives a convertView
        // that the same helper inflated earlier.
        if (getItemViewType(position) == HEADER_VIEW) {
            return this.getHeaderView(position, convertView, parent);
        }
        return this.getContentView(position, convertView, parent);
    }

    private View getHeaderView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // The header needs no data for its position, so a recycled header view is returned
        // unchanged.
        if (v == null) {
            v = inflater.inflate(R.layout.row_match_viewer_replay_list_header, parent, false);
            v.setTag(new HeaderViewHolder(v));
        }
        return v;
    }

    private View getContentView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            v = inflater.inflate(R.layout.row_match_viewer_replay_list_content, parent, false);
            // The holder is created once per inflated view and stored in its tag. Its constructor
            // sets the fixed colours, labels and default listeners.
            v.setTag(new ContentViewHolder(context, v));
        }

        ContentViewHolder holder = (ContentViewHolder) v.getTag();
        // Every bind goes through setup, which must reset each view it touches, because the row
        // may still carry the previous entity's state.
        holder.setup((MatchViewerContentsEntity) this.getItem(position));

        return v;
    }

    private class HeaderViewHolder {

        /**
         * Sets the title text and a separator colour (the header text colour at 30% alpha), then
         * hides both views, so the header row fills position 0 but shows neither.
         */
        public HeaderViewHolder(View v) {
            //ヘッダータイトル
            TextView headerTextView = v.findViewById(R.id.match_viewer_replay_header_text);
            headerTextView.setText(R.string.match_viewer_game_replay_header);
            headerTextView.setTextColor(themeColor.header.text);

            View headerSeparatorView = v.findViewById(R.id.match_viewer_replay_header_separator);
            headerSeparatorView.setBackgroundColor(ColorUtil.addAlpha(themeColor.header.text, 0.3f));

            headerTextView.setVisibility(View.GONE);
            headerSeparatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up a content row's views once and rebinds them for each entity in setup.
     */
    private class ContentViewHolder {

        //メイン画面
        private ConstraintLayout containerFree;
        private ConstraintLayout containerEdit;
        private TextView replayTitleTextView;
        private TextView highlightTitleTextView;
        private View mainVideoLayout;
        private ImageView thumbnail;
        private ImageView btnPlay;

        private View highlightLayout;
        private View replayLayout;

        //フリーパースペクティブ
        private TextView freePlayLabel;
        private ImageView freePlayIcon;
        private MatchViewerReplayButton freePlayButton;

        //編集動画
        private MatchViewerReplayButton editPlayButton;

        //new マーク
        private NewView mainNewView;
        private NewView freeNewView;
        private NewView editNewView;

        //5G
        private ImageView imgAu5gFree, imgAu5GEdit, imgAu5gMain;
        private FrameLayout replaySubLayout;
        private FrameLayout fakeButton;

        /**
         * Colours and labels set here stay the same across binds; setup only rebinds visibility,
         * alpha, tags, text and click listeners.
         */
        public ContentViewHolder(Context context, View v) {

            //背景
            View baseLayout = v.findViewById(R.id.match_viewer_replay_base_layout);
            baseLayout.setBackgroundColor(themeColor.background.base);

            containerFree = v.findViewById(R.id.containerFree);
            containerEdit = v.findViewById(R.id.containerEdit);

            //タイトル
            this.replayTitleTextView = v.findViewById(R.id.match_viewer_replay_title_text);
            this.replayTitleTextView.setTextColor(themeColor.background.text);

            // ハイライトタイトル
            this.highlightTitleTextView = v.findViewById(R.id.match_viewer_highlight_title_text);
            this.highlightTitleTextView.setTextColor(themeColor.background.text);

            //メイン画面
            this.mainVideoLayout = v.findViewById(R.id.match_viewer_replay_video_layout);
            // setup replaces this default listener according to the 5G state.
            mainVideoLayout.setOnClickListener(mainPlayOnClickListener);

            this.thumbnail = v.findViewById(R.id.match_viewer_replay_thumbnail);
            this.btnPlay = v.findViewById(R.id.btn_play);

            this.highlightLayout = v.findViewById(R.id.match_viewer_highlight_layout);
            TextView highlightLabel = v.findViewById(R.id.match_viewer_highlight_label);
            highlightLabel.setText(R.string.match_viewer_highlight_video);
            highlightLabel.setTextColor(Color.rgb(170, 134, 87));

            this.replayLayout = v.findViewById(R.id.match_viewer_replay_layout);

            //フリーパースペクティブ
            this.freePlayLabel = v.findViewById(R.id.match_viewer_touch_view_label);
            this.freePlayLabel.setText(R.string.match_viewer_free_perspective);
            this.freePlayLabel.setTextColor(Color.rgb(37, 180, 253));

            this.freePlayIcon = v.findViewById(R.id.match_viewer_free_play_icon);
            this.freePlayIcon.setColorFilter(Color.rgb(37, 180, 253));

            this.freePlayButton = v.findViewById(R.id.match_viewer_free_play_button);
            this.freePlayButton.setText("TouchView");
            this.freePlayButton.setColor(Color.rgb(32, 83, 110), Color.rgb(19, 53, 70));
            this.freePlayButton.setTextColor(Color.WHITE);
            this.freePlayButton.setOnClickListener(freePlayOnClickListener);

            //編集動画
            this.editPlayButton = v.findViewById(R.id.match_viewer_edit_play_button);
            this.editPlayButton.setText("AutoPlay");
            this.editPlayButton.setColor(Color.rgb(170, 134, 87), Color.rgb(105, 84, 57));
            this.editPlayButton.setTextColor(Color.WHITE);
            this.editPlayButton.setOnClickListener(editPlayOnClickListener);

            //new
            this.mainNewView = v.findViewById(R.id.match_viewer_main_new_view);
            this.freeNewView = v.findViewById(R.id.match_viewer_free_new_view);
            this.editNewView = v.findViewById(R.id.match_viewer_edit_new_view);

            //5G
            this.imgAu5gFree = v.findViewById(R.id.img_au_5g_free);
            this.imgAu5GEdit = v.findViewById(R.id.img_au_5g_edit);
            this.imgAu5gMain = v.findViewById(R.id.img_au_5g_main);

            this.replaySubLayout = v.findViewById(R.id.match_viewer_replay_sub_layout);
            this.fakeButton = v.findViewById(R.id.fake_button);
        }

        /**
         * Binds one entity. Highlight rows show the highlight layout and main video only, while
         * replay rows also decide whether the free-perspective and edit buttons appear.
         */
        public void setup(MatchViewerContentsEntity entity) {

            //参照用に値を設定
            mainVideoLayout.setTag(entity);
            // The shared click listeners read the entity back from the tapped view's tag, so the
            // tags must be refreshed on every bind before any click.
            freePlayButton.setTag(entity);
            editPlayButton.setTag(entity);

            // Reset here so it stays hidden unless the free or edit branch below shows it.
            fakeButton.setVisibility(View.GONE);

            if(entity.highlight_video_display) {

                replaySubLayout.setVisibility(View.VISIBLE);
                replayLayout.setVisibility(View.GONE);

                highlightLayout.setVisibility(View.VISIBLE);
                replayTitleTextView.setVisibility(View.GONE);
                highlightTitleTextView.setText(entity.title);

                // NEW表示設定
                if (entity.isBrowsedHighlight()) {
                    mainNewView.setVisibility(View.GONE);
                } else {
                    mainNewView.setVisibility(View.VISIBLE);
                }

                //5G
                if (entity.highlight_video_visible_5g == 1) {

                    if (!isHideVideo5G) {
                        mainVideoLayout.setOnClickListener(mainPlayOnClickListener);

                        btnPlay.setAlpha(1.0f);
                        thumbnail.setAlpha(1.0f);
                        replaySubLayout.setAlpha(1.0f);
                    } else {
                        //ボタンを無効化せずエラーダイアログを表示させる
                        mainVideoLayout.setOnClickListener(showErrorOnClickListener);

                        btnPlay.setAlpha(0.5f);
                        thumbnail.setAlpha(0.5f);
                        replaySubLayout.setAlpha(0.5f);
                    }

                    imgAu5gMain.setVisibility(View.VISIBLE);

                } else {
                    //ボタンを有効化
                    mainVideoLayout.setOnClickListener(mainPlayOnClickListener);
                    btnPlay.setAlpha(1.0f);
                    thumbnail.setAlpha(1.0f);
                    replaySubLayout.setAlpha(1.0f);

                    imgAu5gMain.setVisibility(View.GONE);
                }

            }else{

                replaySubLayout.setVisibility(View.GONE);
                // Restores full alpha on the play button, thumbnail and sub layout, since an
                // earlier highlight bind may have left them at 0.5.
                btnPlay.setAlpha(1.0f);
                thumbnail.setAlpha(1.0f);
                replaySubLayout.setAlpha(1.0f);

                highlightLayout.setVisibility(View.GONE);
                replayTitleTextView.setVisibility(View.VISIBLE);
                replayLayout.setVisibility(View.VISIBLE);

                //5G
                if (entity.replay_video_visible_5g == 1) {

                    //アイコン
                    imgAu5gMain.setVisibility(View.VISIBLE);

                    //ボタン
                    if (!isHideVideo5G) {
                        mainVideoLayout.setOnClickListener(mainPlayOnClickListener);
                        thumbnail.setAlpha(1.0f);
                        btnPlay.setAlpha(1.0f);

                    } else {
                        //ボタンを無効化せずエラーダイアログを表示させる
                        mainVideoLayout.setOnClickListener(showErrorOnClickListener);
                        thumbnail.setAlpha(0.5f);
                        btnPlay.setAlpha(0.5f);
                    }
                } else {
                    //ボタンを有効化
                    mainVideoLayout.setOnClickListener(mainPlayOnClickListener);
                    thumbnail.setAlpha(1.0f);
                    btnPlay.setAlpha(1.0f);

                    imgAu5gMain.setVisibility(View.GONE);
                }

                replayTitleTextView.setText(entity.title);

                // NEW表示設定
                if (entity.isBrowsedReplay()) {
                    mainNewView.setVisibility(View.GONE);
                } else {
                    mainNewView.setVisibility(View.VISIBLE);
                }

                // Free perspective shows only when it has a URL, its display flag is set and the
                // location check in isPlayableFreePlayVideo passes.
                if (entity.free_play_video_url != null && entity.free_play_video_display && isPlayableFreePlayVideo(entity)) {

                    containerFree.setVisibility(View.VISIBLE);
                    freePlayButton.setVisibility(View.VISIBLE);

                    freePlayLabel.setVisibility(View.VISIBLE);
                    freePlayIcon.setVisibility(View.VISIBLE);
                    freePlayButton.setStatus(entity.free_play_video_status);

                    // The NEW mark shows only for an available video that has not been browsed.
                    // INVISIBLE rather than GONE keeps the mark's space in the layout.
                    if (entity.free_play_video_status) {
                        if (entity.isBrowsedFree()) {
                            freeNewView.setVisibility(View.INVISIBLE);
                        } else {
                            freeNewView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        freeNewView.setVisibility(View.INVISIBLE);
                    }

                    //5G
                    if (entity.free_play_video_visible_5g == 1) {
                        imgAu5gFree.setVisibility(View.VISIBLE);

                        if (!isHideVideo5G) {
                            freePlayButton.setAlpha(1.0f);
                            freePlayButton.setOnClickListener(freePlayOnClickListener);
                        } else {
                            //ボタンを無効化せずエラーダイアログを表示させる
                            freePlayButton.setOnClickListener(showErrorOnClickListener);
                            freePlayButton.setAlpha(0.5f);
                        }
                    } else {
                        freePlayButton.setAlpha(1.0f);
                        freePlayButton.setEnabled(true);
                        freePlayButton.setOnClickListener(freePlayOnClickListener);

                        imgAu5gFree.setVisibility(View.GONE);
                    }
                } else {

                    // The fake button appears whenever either the free or the edit container is
                    // hidden.
                    fakeButton.setVisibility(View.VISIBLE);
                    containerFree.setVisibility(View.GONE);
                    freePlayButton.setAlpha(1.0f);
                    freePlayButton.setEnabled(true);

                }

                // Uses the same three conditions as the free button, with the edit fields and
                // isPlayableEditPlayVideo.
                if (entity.edit_play_video_url != null && entity.edit_play_video_display && isPlayableEditPlayVideo(entity)) {

                    containerEdit.setVisibility(View.VISIBLE);
                    editPlayButton.setVisibility(View.VISIBLE);
                    editPlayButton.setStatus(entity.edit_play_video_status);

                    if (entity.edit_play_video_status) {
                        if (entity.isBrowsedEdit()) {
                            editNewView.setVisibility(View.INVISIBLE);
                        } else {
                            editNewView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        editNewView.setVisibility(View.INVISIBLE);
                    }

                    //5G
                    if(entity.edit_play_video_visible_5g == 1) {

                        //アイコン
                        imgAu5GEdit.setVisibility(View.VISIBLE);

                        //ボタン
                        if (!isHideVideo5G) {
                            editPlayButton.setAlpha(1.0f);
                            editPlayButton.setOnClickListener(editPlayOnClickListener);
                        } else {
                            editPlayButton.setAlpha(0.5f);
                            editPlayButton.setOnClickListener(showErrorOnClickListener);
                        }
                    }else{

                        editPlayButton.setAlpha(1.0f);
                        editPlayButton.setOnClickListener(editPlayOnClickListener);
                        imgAu5GEdit.setVisibility(View.GONE);
                    }

                }else{

                    fakeButton.setVisibility(View.VISIBLE);
                    containerEdit.setVisibility(View.GONE);
                            editPlayButton.setAlpha(1.0f);
                            editPlayButton.setEnabled(true);
                }

            }

            //サムネイルロード
            thumbnail.setImageResource(R.drawable.place_holder_empty);

            if (entity.thumbnail_url != null) {
                fileLoader.loadImage(URLBuilder.getServiceImageUrl(entity.thumbnail_url), thumbnail);
            }
        }

    }

    /**
     * Videos without restrictions are always playable; restricted ones need a listener that
     * reports true. Example: with restrictions on and no listener set, the result is false, so the
     * free container is hidden and the fake button is shown.
     */
    private boolean isPlayableFreePlayVideo(MatchViewerContentsEntity entity) {

        if (entity.free_play_video_location_restrictions) {

            if (this.onSetupListener == null) {
                return false;
            }

            if (!this.onSetupListener.isPlayableAtCurrentLocation()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same rule as isPlayableFreePlayVideo, using the edit video's restriction flag.
     */
    private boolean isPlayableEditPlayVideo(MatchViewerContentsEntity entity) {

        if (entity.edit_play_video_location_restrictions) {

            if (this.onSetupListener == null) {
                return false;
            }

            if (!this.onSetupListener.isPlayableAtCurrentLocation()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Shared by every row's main video view. The entity comes from the view tag set in setup, and
     * clicks are dropped when no OnClickListener is set.
     */
    private View.OnClickListener mainPlayOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MatchViewerContentsEntity entity = (MatchViewerContentsEntity) v.getTag();
            if (onClickListener != null) {
                onClickListener.onMainPlayClick(entity);
            }
        }
    };

    private View.OnClickListener freePlayOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MatchViewerContentsEntity entity = (MatchViewerContentsEntity) v.getTag();
            if (onClickListener != null) {
                onClickListener.onFreePlayClick(entity);
            }
        }
    };

    private View.OnClickListener editPlayOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MatchViewerContentsEntity entity = (MatchViewerContentsEntity) v.getTag();
            if (onClickListener != null) {
                onClickListener.onEditPlayClick(entity);
            }
        }
    };

    /**
     * Replaces a play listener on 5G-only videos while isHideVideo5G is true; it ignores the view
     * tag.
     */
    private View.OnClickListener showErrorOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onClickListener != null) {
                onClickListener.onShowErrorMessage();
            }        }
    };
}
