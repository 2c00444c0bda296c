/*
 * Shows the replay videos for one content id, read from the local database through
 * MatchViewerWorker and filtered by an optional location area registered with
 * MatchViewerLocationManager. onCreate reads the id and the 5G flag, onCreateView loads the base
 * entity, and initView then wires the adapter, registers location tracking and does the first
 * loadData. Calling update() fetches rows from the API; if any row is new or changed, the stored
 * rows are replaced, the list reloads and the OnUpdateListener is notified. Tapping a row marks it
 * browsed and starts a player or touch-view activity.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.MatchViewerDataApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.manager.MatchViewerLocationManager;
import jp.co.calsazo.eventos.common.module.EVNetwork5G;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventFullscreenPlayerActivity;
import jp.co.calsazo.eventos.ui.event.activity.EventTouchViewActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.MatchViewerReplayListAdapter;

public class MatchViewerReplayFragment extends BaseFragment {

    private static final String TAG = MatchViewerReplayFragment.class.getSimpleName();

    private static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";

    /**
     * Created in initView, so it is null until onCreateView has run.
     */
    MatchViewerReplayListAdapter adapter;
    /**
     * The rows left after location filtering; each loadData replaces it wholesale, and
     * messageUpdate reads its size.
     */
    private List<MatchViewerContentsEntity> entities = new ArrayList<>();
    /**
     * Holds -1 when the arguments lack the key, and stays 0 when there are no arguments at all.
     */
    private int contentId;
    private MatchViewerBaseEntity baseEntity;
    /**
     * Non-null only when the base entity enables location for VOD; its isEnter flag decides
     * whether restricted rows are shown and played.
     */
    private MatchViewerLocationManager.MatchViewerLocationInfo locationInfo;
    private ListView listRelayVideo;
    private TextView messageTextView;
    /**
     * Passed to the adapter at creation and toggled later by checkFlagLocalRefresh, which pushes
     * each change to the adapter.
     */
    private boolean isHideVideo5G;

    /**
     * Fired only after saveDataIfNeeded has replaced the stored rows and reloaded the list.
     */
    private OnUpdateListener onUpdateListener;
    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public interface OnUpdateListener {
        void onUpdated();
    }

    public static MatchViewerReplayFragment newInstance(int contentId) {
        MatchViewerReplayFragment fragment = new MatchViewerReplayFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            contentId = bundle.getInt(ARGS_KEY_CONTENT_ID, -1);
        }
        // 5G通信可否
        EVNetwork5G module = new EVNetwork5G(getContext());
        // Read once at creation; checkFlagLocalRefresh brings it up to date afterwards.
        isHideVideo5G = module.isTimeExpired();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the location callbacks so the manager stops calling loadData once this view
        // is gone; when no location was registered, locationInfo is null here.
        MatchViewerLocationManager.getInstance().removeLocationInfo(locationInfo);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root.
        View view = inflater.inflate(R.layout.content_match_viewer_replay, null);

        view.setBackgroundColor(getThemeColor().header.base);

        MatchViewerWorker baseWorker = new MatchViewerWorker();
        // Must be loaded before initView, because initLocation and isEnabledLocationRestrictions
        // both read it.
        baseEntity = baseWorker.getBaseByContentId(contentId);

        initView(view);

        return view;
    }

    private void initView(View view) {
        adapter = new MatchViewerReplayListAdapter(getContext(), getThemeColor(), isHideVideo5G);
        listRelayVideo = view.findViewById(R.id.match_viewer_replay_list_view);
        listRelayVideo.setAdapter(adapter);

        adapter.setOnClickListener(new MatchViewerReplayListAdapter.OnClickListener() {
            @Override
            public void onMainPlayClick(MatchViewerContentsEntity entity) {
                // Each play handler clears this static flag before leaving for another activity.
                MatchViewerTopFragment.NEED_CHECK_5G = false;
                // highlight_video_display picks the highlight content type; otherwise the row
                // counts as a replay.
                ApplicationController.getInstance().selectContent(entity.title, entity.highlight_video_display ? ApplicationController.CONTENT_TYPE.highlight : ApplicationController.CONTENT_TYPE.replay);
                // The play types passed here must match the cases in updateBrowsed.
                startPlayer(EventFullscreenPlayerActivity.PLAY_TYPE_REPLAY, entity);
            }

            @Override
            public void onFreePlayClick(MatchViewerContentsEntity entity) {
                MatchViewerTopFragment.NEED_CHECK_5G = false;
                ApplicationController.getInstance().selectContent(entity.title, ApplicationController.CONTENT_TYPE.touch360);
                startTouchView(EventFullscreenPlayerActivity.PLAY_TYPE_FREE, entity);
            }

            @Override
            public void onEditPlayClick(MatchViewerContentsEntity entity) {
                MatchViewerTopFragment.NEED_CHECK_5G = false;
                ApplicationController.getInstance().selectContent(entity.title, ApplicationController.CONTENT_TYPE.watch360);
                startPlayer(EventFullscreenPlayerActivity.PLAY_TYPE_EDIT, entity);
            }

            @Override
            public void onShowErrorMessage() {
                displaySimpleDialog(null, getString(R.string.match_viewer_transparent_dialog));
            }

        });
        adapter.setOnSetupListener(new MatchViewerReplayListAdapter.OnSetupListener() {
            @Override
            public boolean isPlayableAtCurrentLocation() {
                // Playable when restrictions are off, when no location info exists, or when the
                // device is inside the area; for example, with VOD location enabled and isEnter
                // false, this returns false.
                return !isEnabledLocationRestrictions()
                        || locationInfo == null || locationInfo.isEnter;
            }
        });

        messageTextView = view.findViewById(R.id.match_viewer_replay_message_text_view);
        messageTextView.setBackgroundColor(Color.rgb(44, 40, 34));
        messageTextView.setTextColor(Color.WHITE);
        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 何もしない (メッセージ中タッチ時の透過動作を抑制するために無効化)
            }
        });

        // initLocation must come first so locationInfo exists when loadData filters; otherwise the
        // first load would see null and keep every restricted row.
        initLocation();
        loadData();
    }

    private void initLocation() {
        if (baseEntity == null) {
            // メッセージの出しわけ
            messageTextView.setText(R.string.common_data_acquisition_failed);
            messageTextView.setVisibility(View.VISIBLE);
        } else if (baseEntity.location_enable && baseEntity.location_contents.vod) {
            // メッセージの出しわけ
            messageTextView.setText(R.string.match_viewer_location_status_auth_without_range);
            messageTextView.setVisibility(View.VISIBLE);

            // Both enter and exit rerun loadData, so the filtered list and the message are
            // recomputed from the new isEnter value.
            locationInfo = new MatchViewerLocationManager.MatchViewerLocationInfo(new MatchViewerLocationManager.OnLocationCheckListener() {
                @Override
                public void onEnter() {
                    loadData();
                }

                @Override
                public void onExit() {
                    loadData();
                }
            }, baseEntity.location_latitude, baseEntity.location_longitude, baseEntity.location_distance);
            // The singleton manager keeps this until onDestroyView removes it.
            MatchViewerLocationManager.getInstance().addLocationInfo(locationInfo);

        } else {
            // メッセージの出しわけ
            messageTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when availability disagrees with the current flag, so repeated calls with the same
     * value do not refresh the adapter; for example, with isHideVideo5G true and is5gAvailable
     * true, the flag becomes false and the adapter is told.
     */
    public void checkFlagLocalRefresh(boolean is5gAvailable) {
        if (is5gAvailable && isHideVideo5G) {
            isHideVideo5G = false;
            adapter.refresh5GStatus(false);
        } else if (!is5gAvailable && !isHideVideo5G){
            isHideVideo5G = true;
            adapter.refresh5GStatus(true);
        }
    }

    private void loadData() {
        MatchViewerWorker worker = new MatchViewerWorker();
        // Reads the stored rows, not the network; downloadData is what refreshes them.
        List<MatchViewerContentsEntity> contents = worker.getContentsByContentId(contentId);

        // 位置情報制限を加味したエンティティの上書き
        entities = filteredEntitiesByLocationRestrictions(contents);

        // メッセージの出しわけ
        messageUpdate();
        adapter.update(entities);
    }

    private List<MatchViewerContentsEntity> filteredEntitiesByLocationRestrictions(List<MatchViewerContentsEntity> contents) {
        List<MatchViewerContentsEntity> entities = new ArrayList<>();
        for (MatchViewerContentsEntity entity : contents) {
            // Highlight rows use their highlight restriction flag and all others use the replay
            // flag.
            boolean needsCheckLocation = entity.isHighlightVideo() ? entity.highlight_video_location_restrictions : entity.replay_video_location_restrictions;
            if (needsCheckLocation && isEnabledLocationRestrictions()) {
                // A row is dropped only when the device is known to be outside the area; a null
                // locationInfo keeps it.
                if (locationInfo != null && !locationInfo.isEnter) {
                    continue;
                }
            }
            entities.add(entity);
        }
        return entities;
    }

    private void messageUpdate() {
        // Empty covers both no stored rows and every row hidden by location, and either case shows
        // the waiting message.
        if (entities.size() == 0) {
            // メッセージの出しわけ
            messageTextView.setText(R.string.match_viewer_wait_distribution);
            messageTextView.setVisibility(View.VISIBLE);
        } else {
            // メッセージの出しわけ
            messageTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each downloaded row by match_viewer_id; the first one missing from storage or with
     * a different updated_at triggers a full replace, and later rows are not checked.
     */
    private void saveDataIfNeeded(List<MatchViewerContentsEntity> entities) {
        boolean needUpdate = false;
        MatchViewerWorker worker = new MatchViewerWorker();
        for (MatchViewerContentsEntity entity : entities) {
            MatchViewerContentsEntity oldEntity = worker.getContentsByMatchViewerId(entity.match_viewer_id);
            if (oldEntity == null || !entity.updated_at.equals(oldEntity.updated_at)) {
                needUpdate = true;
                break;
            }
        }
        if (needUpdate) {
            // Deletes every stored row for the content before inserting, so rows absent from the
            // download disappear when a replace happens.
            worker.deleteContentsByContentId(contentId);
            worker.insert(entities.toArray(new MatchViewerContentsEntity[]{}));

            // Reloads from the database so the list shows the new rows before the listener runs.
            loadData();

            if (onUpdateListener != null) {
                onUpdateListener.onUpdated();
            }
        }
    }

    private void startPlayer(int playType, MatchViewerContentsEntity entity) {
        Context context = getContext();
        // When the fragment is detached it returns without marking the row browsed or starting
        // anything.
        if (context == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return;
        }

        // The browsed state is changed before the launch so the list redraw reflects it.
        updateBrowsed(playType, entity);

        Intent intent = new Intent(applicationContext, EventFullscreenPlayerActivity.class);
        intent.putExtra(EventFullscreenPlayerActivity.ARGS_KEY_PLAY_TYPE, playType);
        intent.putExtra(EventFullscreenPlayerActivity.ARGS_KEY_MATCH_VIEWER_ID, entity.match_viewer_id);
        startActivity(intent);
    }

    private void startTouchView(int playType, MatchViewerContentsEntity entity) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return;
        }

        updateBrowsed(playType, entity);

        Intent intent = new Intent(applicationContext, EventTouchViewActivity.class);
        intent.putExtra("ARGS_KEY_PLAY_TYPE", playType);
        intent.putExtra(EventTouchViewActivity.ARGS_KEY_MATCH_VIEWER_ID, entity.match_viewer_id);
        startActivity(intent);
    }

    /**
     * Marks the entity browsed according to the play type; for PLAY_TYPE_REPLAY,
     * highlight_video_display chooses between highlight and replay. Any other play type only
     * redraws the list. The change is made on the in-memory entity, and notifyDataSetChanged
     * redraws it.
     */
    private void updateBrowsed(int playType, MatchViewerContentsEntity entity) {
        switch (playType) {
            case EventFullscreenPlayerActivity.PLAY_TYPE_REPLAY:
                if (entity.highlight_video_display) {
                    entity.browsedHighlight();
                } else {
                    entity.browsedReplay();
                }
                break;
            case EventFullscreenPlayerActivity.PLAY_TYPE_FREE:
                entity.browsedFree();
                break;
            case EventFullscreenPlayerActivity.PLAY_TYPE_EDIT:
                entity.browsedEdit();
                break;
        }
        adapter.notifyDataSetChanged();
    }

    private void downloadData() {
        // Asynchronous request; the failure callback does nothing, so the stored rows stay as they
        // were.
        MatchViewerDataApi api = new MatchViewerDataApi(contentId);
        api.setSuccessListener(new ApiV2Manager.SuccessListener<List<MatchViewerContentsEntity>>() {
            @Override
            public void onSuccess(List<MatchViewerContentsEntity> subentities) {
                for (MatchViewerContentsEntity entity : subentities) {
                    // Stamps this content id on each downloaded row so that the id-based delete
                    // and read in saveDataIfNeeded and loadData find them.
                    entity.content_id = MatchViewerReplayFragment.this.contentId;
                }
                saveDataIfNeeded(subentities);
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
            }
        }).send();
    }

    /**
     * Public entry point for refreshing from the server; the result arrives later through the
     * success callback.
     */
    public void update() {
        downloadData();
    }

    private boolean isEnabledLocationRestrictions() {
        // Restrictions are on only when a base entity exists, location_enable is set and its
        // location_contents.vod is true.
        return baseEntity != null && baseEntity.location_enable && baseEntity.location_contents.vod;
    }

}
