/*
 * Shows every streaming video of one content item in a paging main area and a strip of sub views,
 * with normal, fullscreen and multi layouts, a quality picker, and a switch between line5 and
 * line4 URLs. loadData reads qualities and videos through MatchViewerWorker, builds one URL per
 * video for each quality, and keeps the videos that are public and that the listener reports as
 * playable. initPlayer then makes one player per video and initPlayerView makes one view pair per
 * video. Players are indexed by position in streamingVideosEntityList and views by position in
 * publicStreamingVideosEntityList, and updatePlayerView maps between the two each time it rebinds
 * them. Lifecycle callbacks pause, resume and destroy the shared MatchViewerPlayerManager.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVNetwork5G;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayer;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayerManager;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingQualitiesEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerStreamingVideosEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.view.PagingScrollView;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerMainStreamLayout;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerMainStreamView;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerPlayerControllerView;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerSubStreamLayout;

public class MatchViewerStreamFragment extends BaseFragment implements MatchViewerPlayerControllerView.OnEventListener {

    /**
     * Stores the content id in the fragment arguments, so onCreate reads it back even when the
     * fragment is recreated from them.
     */
    public static MatchViewerStreamFragment newInstance(int contentId) {
        MatchViewerStreamFragment fragment = new MatchViewerStreamFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        fragment.setArguments(args);
        return fragment;
    }
    private static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";
    /**
     * Content whose qualities and videos are loaded; it is -1 when the argument is missing, and
     * stays 0 when there are no arguments at all.
     */
    private int contentId;
    public void setOnFullscreenSelectListener(OnFullscreenSelectListener listener) {
        this.onFullscreenSelectListener = listener;
    }
    /**
     * Told after every layout change in screenChange; may be null, in which case nothing is
     * notified.
     */
    private OnFullscreenSelectListener onFullscreenSelectListener;

    public interface OnFullscreenSelectListener {
        /**
         * expanded is true in fullscreen or multi mode, and fullscreen is true only in fullscreen
         * mode.
         */
        void onFullscreenSelect(boolean expanded, boolean fullscreen);
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        this.onUpdateListener = listener;
    }
    private OnUpdateListener onUpdateListener;

    public interface OnUpdateListener {
        /**
         * Decides, together with isPublic, which videos get a view; with no listener set,
         * updatePublic keeps no videos at all.
         */
        boolean isPlayableAtCurrentLocation(MatchViewerStreamingVideosEntity entity);
    }

    private ConstraintLayout subLayout;
    private MatchViewerMainStreamLayout mainStreamLayout;
    private MatchViewerSubStreamLayout subStreamLayout;
    private MatchViewerPlayerControllerView controlView;
    private MatchViewerPlayerManager playerManager;
    /**
     * Layout flags toggled by the fullscreen and multi buttons; when both are set, fullscreen
     * takes priority in screenChange and in back.
     */
    private boolean fullscreen = false;
    private boolean multi = false;
    /**
     * Position in qualityList shown as checked in the quality dialog; initPlayer resets it to 0 to
     * match the URLs it opens.
     */
    private int qualityIndex = 0;
    private List<MatchViewerStreamingQualitiesEntity> streamingQualitiesEntityList = new ArrayList<>();
    private List<MatchViewerStreamingVideosEntity> streamingVideosEntityList = new ArrayList<>();
    /**
     * Subset of streamingVideosEntityList that is public and playable here, in the same order and
     * holding the same objects; a position in it is a view index.
     */
    private List<MatchViewerStreamingVideosEntity> publicStreamingVideosEntityList = new ArrayList<>();

    private List<Quality> qualityList = new ArrayList<>();

    /**
     * When true, URLs come from line4 and the worker is asked for videos without 5G; when false,
     * line5 is used wherever it is available.
     */
    private boolean isHideVideo5G;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initial 5G state comes from EVNetwork5G; checkFlagLocalRefresh changes it later.
        isHideVideo5G = new EVNetwork5G(getContext()).isTimeExpired();
        Bundle args = getArguments();
        if(args != null) {
            contentId = args.getInt(ARGS_KEY_CONTENT_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_match_viewer_stream, null);
        view.setBackgroundColor(0xff000000);
        // loadData must run before initView so the quality button can be hidden when fewer than
        // two qualities exist. initView must run before initPlayer because initPlayer stores the
        // manager on controlView.
        loadData();
        initView(view);
        initPlayer();
        initPlayerView();
        return view;
    }

    /**
     * 5G状態変化イベント
     */
    public void checkFlagLocalRefresh(boolean flag) {
        // flag true means 5G may be used. Only a real change of state triggers the rebuild, so
        // repeated calls with the same flag do nothing.
        if((flag) && (isHideVideo5G)) {
            isHideVideo5G = false;
            updateData5GChange();
        } else if((!flag) && (!isHideVideo5G)) {
            isHideVideo5G = true;
            updateData5GChange();
        }
    }

    /**
     * The old players are paused, suspended and destroyed before initPlayer replaces
     * playerManager. screenChange runs again only for multi, to reapply that layout to the rebuilt
     * views.
     */
    private void updateData5GChange() {
        stopPlayer();
        loadData();
        initPlayer();
        initPlayerView();
        updatePlayerView();
        if(multi) {
            screenChange();
        }
    }

    private void stopPlayer() {
        if(playerManager != null) {
            playerManager.pause();
        }
        if(playerManager != null) {
            playerManager.suspend();
            playerManager.destroy();
        }
    }

    private void initView(View view) {
        controlView = view.findViewById(R.id.match_viewer_player_control);
        controlView.setType(MatchViewerPlayerControllerView.ControlType.LOCAL_TOP);
        controlView.setOnEventListener(this);
        // With one quality or none there is nothing to choose, so the quality button is hidden.
        if(qualityList.size() < 2) controlView.setQualityButtonHidden(true);
        ImageButton buttonMulti = view.findViewById(R.id.match_viewer_multi_button);
        buttonMulti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles multi mode; screenChange applies the new layout and rebinds the players.
                multi = !multi;
                screenChange();
            }
        });
        subLayout = view.findViewById(R.id.match_viewer_sub_layout);
        mainStreamLayout = view.findViewById(R.id.match_viewer_main_stream_layout);
        subStreamLayout = view.findViewById(R.id.match_viewer_sub_stream_layout);
    }

    private void loadData() {
        MatchViewerWorker worker = new MatchViewerWorker();
        streamingQualitiesEntityList = worker.getStreamingQualitiesByContentId(contentId);
        // The second argument asks for 5G videos only while they are not hidden.
        streamingVideosEntityList = worker.getStreamingVideosByContentId(contentId, !isHideVideo5G);

        // Cleared before rebuilding, because loadData also runs on each 5G change.
        qualityList.clear();
        createQualityList();

        updatePublic();
    }

    private void updatePublic() {
        publicStreamingVideosEntityList.clear();
        for(MatchViewerStreamingVideosEntity entity : streamingVideosEntityList) {
            if(entity.isPublic()) {
                // A public video is kept only when a listener is set and reports that it can play
                // here.
                if(onUpdateListener == null || !onUpdateListener.isPlayableAtCurrentLocation(entity)) continue;
                publicStreamingVideosEntityList.add(entity);
            }
        }
    }

    private void initPlayer() {
        // Always starts at the first quality, so the dialog's checked item matches the URLs opened
        // below.
        qualityIndex = 0;
        playerManager = new MatchViewerPlayerManager(getContext().getApplicationContext());
        controlView.manager = playerManager;

        List<String> urls = null;
        if(qualityIndex < qualityList.size()) {
            urls = qualityList.get(qualityIndex).urls;
        }
        // One player per video, public or not, so player index i matches position i in
        // streamingVideosEntityList and in each Quality's urls. A video without a URL at that
        // position gets an empty string.
        for(int i = 0; i < streamingVideosEntityList.size(); i++) {
            MatchViewerStreamingVideosEntity entity = streamingVideosEntityList.get(i);

            String url = "";
            if ((urls != null) && (i < urls.size())) {
                url = urls.get(i);
            }

            playerManager.addPlayer(url, new MatchViewerPlayer.PlayerEventListener() {
                @Override
                public void onError(MatchViewerPlayer player) {
                    // A player that reports an error is opened again from the error callback.
                    player.open();
                }
            });
        }
    }

    private void initPlayerView() {
        // One main view and one sub view per video; only the first
        // publicStreamingVideosEntityList.size() of them are ever shown.
        for(int i = 0; i < streamingVideosEntityList.size(); i++) {
            mainStreamLayout.createPlayerView();
            subStreamLayout.createPlayerView();
        }

        mainStreamLayout.setOnPageChangeListener(new PagingScrollView.OnPageChangeListener() {
            @Override
            public void onPageChanged(int page) {
                // Swiping pages only changes the main player; the views are rebound on the next
                // updatePlayerView.
                playerManager.setMainPlayer(playerIndexFromPlayerViewIndex(page));
            }
        });
        subStreamLayout.setOnSelectListener(new MatchViewerSubStreamLayout.OnSelectListener() {
            @Override
            public void onSelect(int index) {
                // Tapping a sub view promotes its video and rebinds everything, which also moves
                // the main page to that video.
                playerManager.setMainPlayer(playerIndexFromPlayerViewIndex(index));
                updatePlayerView();
            }
        });

        updatePlayerView();
    }

    private void updatePlayer() {
        for(int i = 0; i < streamingVideosEntityList.size(); i++) {
            MatchViewerStreamingVideosEntity entity = streamingVideosEntityList.get(i);
            // Closes the players of videos that are not public, or that the listener says can't
            // play here; with no listener set, public videos stay open.
            if (entity.isPublic() && (onUpdateListener == null || onUpdateListener.isPlayableAtCurrentLocation(entity))) {
                continue;
            }
            playerManager.close(i);
        }
    }

    /**
     * Rebinds players to views. Example: with full list [v0, v1, v2], public list [v0, v2] and
     * main player 2, mainIndex is 1. Main view 0 shows v0 without a player in normal mode, main
     * view 1 gets player 2, sub view 0 gets player 0, and sub views 1 and 2 are hidden.
     */
    private void updatePlayerView() {
        int publicNum = publicStreamingVideosEntityList.size();
        int mainIndex = getMainPlayerViewIndex();

        playerManager.resetView();

        for(int i = 0; i < mainStreamLayout.getPlayerViewNum(); i++) {
            if (i < publicStreamingVideosEntityList.size()) {
                mainStreamLayout.showPlayerView(i);
                MatchViewerStreamingVideosEntity entity = publicStreamingVideosEntityList.get(i);
                // indexOf uses equality, and the public list holds objects taken from the full
                // list, so this finds the player for the video.
                int playerIndex = streamingVideosEntityList.indexOf(entity);
                MatchViewerMainStreamView view = mainStreamLayout.getMainStreamView(i);
                view.setTitle(entity.name);
                final int playerViewIndex = i;
                view.setOnFullscreenClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainStreamLayout.setCurrentPage(playerViewIndex);
                        fullscreen = !fullscreen;
                        screenChange();
                    }
                });
                // In normal mode only the current page gets a player, whereas fullscreen and multi
                // bind every public video to its main view.
                if ((fullscreen)||(multi)||(mainIndex == i)) {
                    playerManager.setPlayerView(playerIndex, mainStreamLayout.getPlayerView(i));
                }
            } else {
                mainStreamLayout.hidePlayerView(i);
            }
        }

        for(int i = 0; i < subStreamLayout.getPlayerViewNum(); i++) {
            // Sub views show the public videos other than the main one, and none at all in
            // fullscreen or multi mode.
            if((i >= publicNum)||(i == mainIndex)||(fullscreen)||(multi)) {
                subStreamLayout.hidePlayerView(i);
            } else {
                subStreamLayout.showPlayerView(i);
                MatchViewerStreamingVideosEntity entity = publicStreamingVideosEntityList.get(i);
                int playerIndex = streamingVideosEntityList.indexOf(entity);
                subStreamLayout.getSubStreamView(i).setTitle(entity.name);
                playerManager.setPlayerView(playerIndex, subStreamLayout.getPlayerView(i));
            }
        }

        mainStreamLayout.setCurrentPage(mainIndex);
    }

    private int getMainPlayerViewIndex() {
        return playerViewIndexFromPlayerIndex(playerManager.getMainPlayerPosition());
    }

    /**
     * Maps a player index to its view index; an index past the list, or a video that isn't public,
     * falls back to view 0.
     */
    private int playerViewIndexFromPlayerIndex(int playerIndex) {
        int playerViewIndex = 0;
        if(playerIndex < streamingVideosEntityList.size()) {
            MatchViewerStreamingVideosEntity entity = streamingVideosEntityList.get(playerIndex);
            playerViewIndex = publicStreamingVideosEntityList.indexOf(entity);
        }
        if(playerViewIndex < 0) {
            playerViewIndex = 0;
        }
        return playerViewIndex;
    }

    /**
     * Maps a view index to its player index; an index past the public list falls back to player 0.
     */
    private int playerIndexFromPlayerViewIndex(int playerViewIndex) {
        int playerIndex = 0;
        if (playerViewIndex < publicStreamingVideosEntityList.size()) {
            MatchViewerStreamingVideosEntity entity = publicStreamingVideosEntityList.get(playerViewIndex);
            playerIndex = streamingVideosEntityList.indexOf(entity);
        }
        if(playerIndex < 0) {
            playerIndex = 0;
        }
        return playerIndex;
    }

    @Override
	public void onResume() {
		super.onResume();
        resume();
	}
	
	private void resume() {
        // Skipped until the fragment is resumed and while the root fragment is hidden, so showing
        // while paused, or resuming while hidden, leaves the players suspended.
        if(!isResumed()) return;
        if (isRootFragmentHidden()) return;

        // The null checks let this run before onCreateView has built the views and the manager.
        if(controlView != null) controlView.onResume();
        if(playerManager != null) playerManager.resume();
        if(mainStreamLayout != null) mainStreamLayout.setVisibility(View.VISIBLE);
        if(subStreamLayout != null) subStreamLayout.setVisibility(View.VISIBLE);

        // Re-checks which videos are public and playable, since that may have changed while
        // paused.
        update();
	}

    /**
     * Public so the host can request a re-check of isPublic and the listener's answer; it closes
     * players that are no longer allowed and rebinds the views.
     */
    public void update() {
        if(!isResumed()) return;
        if (isRootFragmentHidden()) return;
        updatePublic();
        updatePlayer();
        updatePlayerView();
    }

	@Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            pause();
        } else {
            resume();
        }
	}
	
	@Override
	public void onPause() {
		super.onPause();
        pause();
	}

	private void pause() {
        // Suspends the players and hides both layouts with GONE; resume makes them visible again.
        if(controlView != null) controlView.onPause();
        if(playerManager != null) playerManager.suspend();
        if(mainStreamLayout != null) mainStreamLayout.setVisibility(View.GONE);
        if(subStreamLayout != null) subStreamLayout.setVisibility(View.GONE);
	}

	@Override
	public void onDestroyView() {
		// Players are destroyed before the views they draw into are torn down.
		if(playerManager != null) playerManager.destroy();
		super.onDestroyView();
	}

    /**
     * Fullscreen button on the control bar; the per-view fullscreen button in updatePlayerView
     * also moves to its own page first.
     */
    @Override
    public void OnFullscreenClick() {
        fullscreen = !fullscreen;
        screenChange();
    }

    @Override
    public void OnQualityClick() {
        showSelectQualityDialog();
    }

    private void toggleControl() {
        if(controlView.getVisibility() == View.VISIBLE) {
            hideControl();
        } else {
            showControl();
        }
    }
    
    private void showControl() {
        controlView.setVisibility(View.VISIBLE);
    }
    
    private void hideControl() {
        controlView.setVisibility(View.GONE);
    }

    private void screenChange() {
        // The sub area disappears in either expanded mode.
        subLayout.setVisibility((fullscreen || multi) ? View.GONE : View.VISIBLE);
        subStreamLayout.setVisibility(fullscreen || multi ? View.GONE : View.VISIBLE);
        mainStreamLayout.updateLayout(fullscreen, multi);
        updatePlayerView();
        // When choosing the control type, fullscreen takes priority over multi.
        controlView.setType(fullscreen ? MatchViewerPlayerControllerView.ControlType.LOCAL_FULLSCREEN : (multi ? MatchViewerPlayerControllerView.ControlType.LOCAL_MULTI : MatchViewerPlayerControllerView.ControlType.LOCAL_TOP));

        if(onFullscreenSelectListener != null) {
            onFullscreenSelectListener.onFullscreenSelect(fullscreen | multi, fullscreen);
        }
    }
    
    public boolean back() {
        // Back leaves fullscreen first, then multi, one step per call. With both set, the first
        // call clears fullscreen, the second clears multi, and the third returns false so the
        // caller handles the press.
        if(fullscreen || multi) {
            if(fullscreen) {
                fullscreen = !fullscreen;
            } else {
                multi = !multi;
            }
            screenChange();
            return true;
        }
        return false;
    }

    private void showSelectQualityDialog() {
        List<String> labels = new ArrayList<>();
        for(Quality quality : qualityList) {
            labels.add(quality.label);
        }
        // Labels follow qualityList order, so the dialog's which is a qualityList index.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.match_viewer_quality_change)
                .setSingleChoiceItems(labels.toArray(new String[0]), qualityIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        qualityIndex = which;

                        List<String> urls = qualityList.get(qualityIndex).urls;
                        if(urls != null) {
                            // Passes this quality's URLs, one per player index, along with its
                            // priority, to the manager.
                            playerManager.changeSource(urls, qualityList.get(qualityIndex).priority);
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Activity activity = getActivity();
                        // After the dialog closes in fullscreen mode, the immersive fullscreen
                        // flags are applied again; this is skipped once the fragment is detached
                        // from its activity.
                        if(fullscreen && activity != null) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
                        }
                    }
                })
                .show();
    }

    /**
     * Builds one Quality per quality entry, with one URL per video in list order. A video lacking
     * that quality gets the nearest one from getUrlByNearlyQuality, and the quality is kept only
     * if at least one video has it exactly. Example: with two videos and qualities [HD, SD], where
     * video 0 has both and video 1 only SD, HD gets [hd0, sd1] and is kept, and SD gets [sd0,
     * sd1].
     */
    private void createQualityList() {
        for(int i = 0; i < streamingQualitiesEntityList.size(); i++) {
            MatchViewerStreamingQualitiesEntity qualityEntity = streamingQualitiesEntityList.get(i);
            Quality quality = new Quality();
            quality.label = qualityEntity.label;
            quality.priority = qualityEntity.priority;
            boolean isExist = false;
            for(MatchViewerStreamingVideosEntity videoEntity : streamingVideosEntityList) {
                String url = getUrlByQuality(i, videoEntity);
                if(!url.isEmpty()) {
                    isExist = true;
                } else {
                    url = getUrlByNearlyQuality(i, videoEntity);
                }
                quality.urls.add(url);
            }
            if(isExist) {
                qualityList.add(quality);
            }
        }
    }

    /**
     * Returns line5 when 5G isn't hidden and line5 is available, otherwise line4. Returns an empty
     * string when the index is out of range or the video has no entry with that quality id.
     */
    private String getUrlByQuality(int index, MatchViewerStreamingVideosEntity videoEntity) {
        if(index < streamingQualitiesEntityList.size()) {
            MatchViewerStreamingQualitiesEntity qualityEntity = streamingQualitiesEntityList.get(index);
            for(MatchViewerStreamingVideosEntity.Urls urls : videoEntity.urls) {
                if(urls.match_viewer_streaming_quality_id == qualityEntity.match_viewer_streaming_quality_id) {
                    return (((!isHideVideo5G) && urls.isLine5Available())? urls.line5 : urls.line4);
                }
            }
        }
        return "";
    }

    /**
     * Finds the closest quality with a non-empty URL, trying index and the qualities after it,
     * then those before it from index-1 down. Example: with qualities [A, B, C, D], index 1 and a
     * video having only A and D, B and C have nothing, so D is returned. With only A, the upward
     * scan fails and the downward scan returns A.
     */
    private String getUrlByNearlyQuality(int index, MatchViewerStreamingVideosEntity videoEntity) {
        String url = "";

        // Search higher indices first, then fall back to lower ones
        for(int i = index; i < streamingQualitiesEntityList.size(); i++) {
            MatchViewerStreamingQualitiesEntity qualityEntity = streamingQualitiesEntityList.get(i);
            for(MatchViewerStreamingVideosEntity.Urls urls : videoEntity.urls) {
                if(urls.match_viewer_streaming_quality_id == qualityEntity.match_viewer_streaming_quality_id) {
                    url = (((!isHideVideo5G) && urls.isLine5Available())? urls.line5 : urls.line4);
                    // This break leaves only the inner loop; the check below decides whether to
                    // stop scanning qualities.
                    break;
                }
            }
            if(!url.isEmpty()) {
                break;
            }
        }

        if (url.isEmpty()) {
            int start = index - 1;
            // Keeps the start inside the list when index is past its end.
            if (start >= streamingQualitiesEntityList.size()) {
                start = streamingQualitiesEntityList.size() - 1;
            }
            for (int i = start; i >= 0; i--) {
                MatchViewerStreamingQualitiesEntity qualityEntity = streamingQualitiesEntityList.get(i);
                for (MatchViewerStreamingVideosEntity.Urls urls : videoEntity.urls) {
                    if (urls.match_viewer_streaming_quality_id == qualityEntity.match_viewer_streaming_quality_id) {
                        url = (((!isHideVideo5G) && urls.isLine5Available()) ? urls.line5 : urls.line4);
                        break;
                    }
                }
                if (!url.isEmpty()) {
                    return url;
                }
            }
        }

        return url;
    }

    /**
     * One selectable quality: the label shown in the dialog, the priority passed to changeSource,
     * and one URL per video, aligned with streamingVideosEntityList.
     */
    private class Quality {
        String label;
        int priority;
        List<String> urls = new ArrayList<>();
    }
}
