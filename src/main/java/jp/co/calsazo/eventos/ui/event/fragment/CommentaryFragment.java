/*
 * Runs a live-commentary screen for one content item. Commentators and channel rows come from a
 * local worker, and comments, the last chat message and presence records come from Firebase
 * Realtime Database under a per-event, per-content path. Selecting a commentator, either the first
 * one in setupData or a tap in the strip, runs joinChannelSelected and then
 * updateChannelInfoSelected. That call re-points the Firebase listeners, stops the player and
 * re-classifies the broadcast window in checkBroadcastTime. checkRunLiveStreamAndAnimation then
 * plays or pauses the stream and bar animation from isBroadcastLive, network state and the
 * optional geofence. A countdown timer, a 60-second runnable, network callbacks and geofence
 * enter/exit all re-enter these checks through shared fields such as channelSelected and
 * isBroadcastLive, and onDestroyView tears them down.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.CommentaryChannelApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.ConnectivityReceiver;
import jp.co.calsazo.eventos.common.ConnectivityReceiverListener;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.manager.MatchViewerLocationManager;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.common.voosmp.MatchViewerPlayerManager;
import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryChannelContentEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;
import jp.co.calsazo.eventos.db.event.worker.CommentaryWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.model.event.CommentaryChannelModel;
import jp.co.calsazo.eventos.model.event.CommentatorChatModel;
import jp.co.calsazo.eventos.model.event.CommentatorCommentModel;
import jp.co.calsazo.eventos.model.event.CommentatorUserFirebaseModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragmentDataListener;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.CommentatorCommentAdapter;
import jp.co.calsazo.eventos.ui.event.adapter.list.CommentatorListAdapter;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerPlayerView;
import jp.co.calsazo.eventos.ui.event.view.MatchViewerPlayerWebView;

/**
 * Acts as the data listener for the commentator-list and chat fragments it opens, receiving their
 * results in fragmentResultData, and as the connectivity listener for the pre-N broadcast
 * receiver.
 */
public class CommentaryFragment extends ContentsBaseFragment implements BaseFragmentDataListener, ConnectivityReceiverListener {

    /**
     * Argument key read back in onCreate into isSourceDigest; the content id travels under the
     * separate "content_id" key.
     */
    private static final String ARGS_KEY_SOURCE_DIGEST = "isSourceDigest";
    /**
     * Loaded in onCreate only when arguments exist; its location_enable flag and coordinates
     * decide whether initLocation registers a geofence, so a null entity means no location gating.
     */
    private CommentaryBaseEntity baseEntity;

    /**
     * Assigned only when arguments are present; every Firebase read and write below hangs off
     * rootDatabase.child(commentaryKey).child(channelKey).
     */
    private DatabaseReference rootDatabase;
    /**
     * Kept as fields so the listener attached to the previous channel's query can be detached
     * before a new query replaces it, and again in onDestroyView.
     */
    private Query commentQuery, lastMessageQuery;
    /**
     * isBroadcastLive is true only while now lies inside the selected channel's broadcast window
     * and is rewritten by checkBroadcastTime; isFragmentVisible mirrors onHiddenChanged so
     * onResume does not start playback behind a hidden fragment; isCancelAnimation is polled by
     * the animator listeners on every frame.
     */
    private boolean isBroadcastLive = false, isLocationEnable = false, isFragmentVisible = true, isCancelAnimation = false;
    /**
     * commentatorSelected indexes arrContent and the strip adapter rows; heightViewAnimation is
     * the pixel value of 30dp and is both the animators' peak and the base for the idle bar
     * heights.
     */
    private int commentatorSelected = 0, heightViewAnimation = 0;
    /**
     * commentaryKey comes from the selected content row and channelKey from its first channel row;
     * together they form the Firebase sub-path for comments, chat and user presence.
     */
    private String channelKey, commentaryKey;
    /**
     * Time the last-message UI was last updated; while set, lastMessageListener ignores snapshots
     * arriving within 60 s of it, and null lets the next snapshot through at once.
     */
    private Calendar timeUpdateLastMessage;
    /**
     * Created lazily by playLiveStreaming, only suspended by pauseLiveStream so the next play can
     * resume it, and destroyed and nulled by stopLiveStream so the next play builds a fresh
     * player.
     */
    private MatchViewerPlayerManager playerManager;
    /**
     * First channel row of the selected commentary; null before any channel is found and after
     * onDestroyView, and most checks return early while it is null.
     */
    private CommentaryChannelContentEntity channelSelected;
    /**
     * checkNetWokChange creates only one of these two, depending on SDK level, and onDestroyView
     * releases whichever is non-null.
     */
    private ConnectivityReceiver connectivityReceiver;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Posts mRunableLastMessage every 60 s; onDestroyView removes it.
     */
    private Handler mHandler = new Handler();
    /**
     * One animator per bar view (4, 5 and 6); nulled by stopAnimationView so the next
     * animationView call rebuilds them.
     */
    private ValueAnimator animator1, animator2, animator3;
    /**
     * At most one pending timer; checkBroadcastTime cancels the previous one before it may start
     * another for the next window boundary.
     */
    private CountDownTimer countDownLive;
    /**
     * Elapsed-realtime stamp of the last accepted commentator tap, used for a 1000 ms debounce.
     */
    private long mLastClickTime = 0;
    /**
     * Newest chat message shown in the last-message block; the runnable reads it to refresh the
     * relative time label each minute.
     */
    private CommentatorChatModel lastMessage;
    /**
     * Geofence registration; its isEnter flag is what isGrantLocation reports when location gating
     * is on.
     */
    private MatchViewerLocationManager.MatchViewerLocationInfo locationInfo;

    private RecyclerView rcvListCommentator, rcvListComment;
    private TextView tvUserViewCount, tvLastMessage, tvAuthor, tvLastTime, tvNoMessage, tvLabelLive, tvLabelMessageCenter, tvLabelMessage;
    private ConstraintLayout containerLastMessage;
    private LinearLayout containerAnimation, containerStateHide;
    private View animationView1, animationView2, animationView3, animationView4, animationView5, animationView6;
    /**
     * Shared by reference with commentAdapter, so every clear or add must be followed by the
     * matching adapter notification.
     */
    private List<CommentatorCommentModel> arrCommentItem;
    /**
     * Commentator rows from the local worker; positions match the strip adapter, and
     * getChannelInfo writes viewer counts into these same objects.
     */
    private List<CommentaryContentEntity> arrContent;
    private CommentatorCommentAdapter commentAdapter;
    private MatchViewerPlayerView playerView;
    private MatchViewerPlayerWebView webView;
    private RelativeLayout headerView;
    private CommentatorListAdapter commentatorListAdapter;
    private CommentaryWorker commentaryWorker;

    /**
     * Packs the content id and digest flag into arguments so they survive fragment re-creation and
     * are read back in onCreate.
     */
    public static CommentaryFragment newInstance(int contentId, boolean isSourceDigest) {
        CommentaryFragment fragment = new CommentaryFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putBoolean(ARGS_KEY_SOURCE_DIGEST, isSourceDigest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Firebase instance comes from a named FirebaseApp; FirebaseApp.getInstance throws
        // IllegalStateException when no app with that name has been initialized.
        super.onCreate(savedInstanceState);
        commentaryWorker = new CommentaryWorker();
        arrCommentItem = new ArrayList<>();

        FirebaseDatabase mDatabase = FirebaseDatabase.getInstance(FirebaseApp.getInstance("event_database"));

        Bundle bundle = getArguments();
        if (bundle != null) {
            String eventId = String.valueOf(TrayPreference.getCurrentEventId(ApplicationController.getInstance()));
            contentId = bundle.getInt("content_id");
            isSourceDigest = bundle.getBoolean(ARGS_KEY_SOURCE_DIGEST);

            // Root path is a fixed segment, then the current event id, then the content id;
            // channel data sits two levels further down.
            rootDatabase = mDatabase.getReference()
                    .child("243")
                    .child(eventId)
                    .child(String.valueOf(contentId));

            baseEntity = commentaryWorker.getBase(contentId);
        }

        // If the user has no avatar yet, opens the profile page modally over this screen; setup of
        // this fragment continues regardless.
        PersonalProfileWorker personalProfileWorker = new PersonalProfileWorker();
        if (personalProfileWorker.isUnregisteredAvatar(true)) {
            ProfilePageInfo profilePageInfo = new ProfilePageInfo(true);
            pageChange(profilePageInfo, ViewInfo.SHOW_TYPE_MODAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Waits 1 s and pauses only if the application flag then says it is in the background, so
        // a pause that does not leave the app keeps playback running.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (ApplicationController.getInstance().isBackground) {
                pauseLiveStream();
            }
        }, 1000);

    }

    @Override
    public void onResume() {
        super.onResume();
        // playLiveStreaming applies its own live, location and foreground checks; this guard only
        // keeps a hidden fragment from starting playback.
        if (isFragmentVisible) {
            playLiveStreaming();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isFragmentVisible = !hidden;
        // Hiding pauses without destroying the player, so showing again resumes it, and the
        // comment list jumps to the newest entry.
        if (hidden) {
            pauseLiveStream();
        } else {
            playLiveStreaming();
            if (arrCommentItem != null && !arrCommentItem.isEmpty() && rcvListComment != null) {
                rcvListComment.scrollToPosition(arrCommentItem.size() - 1);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up on the base view returned by super, which contains contentsArea,
        // into which this layout is added.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_commentary, null);
        contentsArea.addView(rootView);

        TextView btnOpenListCommentator = view.findViewById(R.id.btn_open_list_commentator);
        // Reads the base entity from the worker again to label the button that opens the full
        // commentator list.
        btnOpenListCommentator.setText(commentaryWorker.getBase(contentId).commentator_screen_title);
        btnOpenListCommentator.setOnClickListener(view1 -> {
            CommentatorListFragment commentatorListFragment = CommentatorListFragment.newInstance(contentId);
            commentatorListFragment.setFragmentDataListener(this);
            // The list fragment reports back through fragmentResultData because this fragment is
            // set as its data listener.
            showFullFragment(commentatorListFragment, true);
        });

        btnOpenListCommentator.setTextColor(themeColor.main.text);
        GradientDrawable drawableMatch = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bg_comentary_btn_list);
        if (drawableMatch != null) {
            drawableMatch.setColor(themeColor.main.base);
            btnOpenListCommentator.setBackground(drawableMatch);
        }

        webView = view.findViewById(R.id.match_viewer_player_web_view);
        playerView = view.findViewById(R.id.match_viewer_player_view);

        headerView = view.findViewById(R.id.header);
        tvUserViewCount = view.findViewById(R.id.tv_view_count);
        containerLastMessage = view.findViewById(R.id.container_last_message);
        containerAnimation = view.findViewById(R.id.container_animation);
        containerStateHide = view.findViewById(R.id.container_state_hide);
        tvNoMessage = view.findViewById(R.id.tv_no_message);
        animationView1 = view.findViewById(R.id.view_1);
        animationView2 = view.findViewById(R.id.view_2);
        animationView3 = view.findViewById(R.id.view_3);
        tvLabelLive = view.findViewById(R.id.label_live);
        tvLastMessage = view.findViewById(R.id.tv_last_message);
        tvAuthor = view.findViewById(R.id.tv_author);
        tvLastTime = view.findViewById(R.id.tv_last_time);
        tvLabelMessage = view.findViewById(R.id.label_message);

        //theme color
        tvAuthor.setTextColor(themeColor.sub.text);
        tvLastTime.setTextColor(themeColor.sub.text);
        tvLastMessage.setTextColor(themeColor.sub.text);

        GradientDrawable drawableContainerLastMessage = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bg_round_grey_color);
        if (drawableContainerLastMessage != null) {
            drawableContainerLastMessage.setColor(themeColor.sub.base);
            containerLastMessage.setBackground(drawableContainerLastMessage);
        }

        Drawable chatDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_chat_kddi);
        if (chatDrawable != null) {
            chatDrawable.setColorFilter(themeColor.sub.text, PorterDuff.Mode.SRC_IN);
            ImageView imgMessage = view.findViewById(R.id.img_message);
            imgMessage.setImageDrawable(chatDrawable);
        }

        tvLabelMessage.setTextColor(themeColor.main.text);
        // Keeps the theme's RGB but forces alpha to 202 of 255, about 79% opaque; for example, a
        // base of 0xFF336699 becomes 0xCA336699.
        int color = Color.argb(202, Color.red(themeColor.main.base), Color.green(themeColor.main.base), Color.blue(themeColor.main.base));
        tvLabelMessage.setBackgroundColor(color);

        rcvListCommentator = view.findViewById(R.id.rcv_list_commentator);
        // Horizontal strip of commentators; setupData attaches its adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcvListCommentator.setLayoutManager(linearLayoutManager);
        rcvListCommentator.setHasFixedSize(true);

        rcvListComment = view.findViewById(R.id.rcv_list_comment);
        LinearLayoutManager linearLayoutManagerComment = new LinearLayoutManager(getActivity());
        rcvListComment.setLayoutManager(linearLayoutManagerComment);
        // The adapter is built on arrCommentItem itself, so the Firebase listener can append to
        // the list and notify inserted positions.
        commentAdapter = new CommentatorCommentAdapter(getActivity(), arrCommentItem);
        rcvListComment.setAdapter(commentAdapter);

        animationView4 = view.findViewById(R.id.view_4);
        animationView5 = view.findViewById(R.id.view_5);
        animationView6 = view.findViewById(R.id.view_6);
        tvLabelMessageCenter = view.findViewById(R.id.label_message_center);
        // Converts 30dp to pixels for the current screen; on a 3x-density display this gives 90.
        heightViewAnimation = (int) ComponentSizeUtil.convertDpToPixel(30, getActivity());

        // Must run after every view field above is bound, because it populates the strip and may
        // immediately reset labels and animation bars.
        setupData();

        return view;
    }

    /**
     * Registers a geofence only when the base entity enables it; both enter and exit call
     * updateStreamDisplay, which re-reads the current isEnter through isGrantLocation rather than
     * relying on which callback fired.
     */
    private void initLocation() {
        if (baseEntity != null && baseEntity.location_enable) {
            isLocationEnable = true;
            locationInfo = new MatchViewerLocationManager.MatchViewerLocationInfo(
                    new MatchViewerLocationManager.OnLocationCheckListener() {
                        @Override
                        public void onEnter() {
                            DebugLog.d("initLocation", "onEnter");
                            updateStreamDisplay();
                        }

                        @Override
                        public void onExit() {
                            DebugLog.d("initLocation", "onExit");
                            updateStreamDisplay();
                        }
                    },
                    baseEntity.location_latitude,
                    baseEntity.location_longitude,
                    baseEntity.location_distance);
            MatchViewerLocationManager.getInstance().addLocationInfo(locationInfo);
        }
    }

    private void updateStreamDisplay() {
        // Skips re-evaluation while the root fragment is hidden; visibility changes are handled
        // separately by onHiddenChanged.
        if (!isRootFragmentHidden()) {
            checkRunLiveStreamAndAnimation();
            joinChannel();
        }
    }

    /**
     * Reuses the three animators when all exist and none is running, and otherwise builds new
     * ones. Each animates a bar height from 0 to heightViewAnimation and back, 350 ms per leg,
     * repeating forever. Start delays of 0, 200 and 400 ms put the bars out of phase.
     */
    private void animationView() {
        isCancelAnimation = false;

        // After stopAnimationView the fields are null, so this check fails and the else branch
        // builds fresh animators.
        if (animator1 != null && animator2 != null && animator3 != null
                && !animator1.isRunning() && !animator2.isRunning() && !animator3.isRunning()) {
            animator1.start();
            animator2.start();
            animator3.start();
        } else {
            animator1 = ValueAnimator.ofInt(0, heightViewAnimation);
            animator1.setRepeatCount(ValueAnimator.INFINITE);
            animator1.setRepeatMode(ValueAnimator.REVERSE);

            animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Once isCancelAnimation is set, the next frame cancels this animator instead
                    // of resizing the bar, so a cancel request takes effect even if an animator
                    // escaped stopAnimationView.
                    if (!isCancelAnimation) {
                        Integer value = (Integer) valueAnimator.getAnimatedValue();
                        animationView4.getLayoutParams().height = value;
                        animationView4.requestLayout();
                    } else {
                        if (animator1 != null) {
                            animator1.cancel();
                        }
                    }
                }
            });
            animator1.setDuration(350);

            animator2 = ValueAnimator.ofInt(0, heightViewAnimation);
            animator2.setRepeatCount(ValueAnimator.INFINITE);
            animator2.setRepeatMode(ValueAnimator.REVERSE);
            animator2.setStartDelay(200);
            animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (!isCancelAnimation) {
                        Integer value = (Integer) valueAnimator.getAnimatedValue();
                        animationView5.getLayoutParams().height = value;
                        animationView5.requestLayout();
                    } else {
                        if (animator2 != null) {
                            animator2.cancel();
                        }
                    }
                }
            });
            animator2.setDuration(350);

            animator3 = ValueAnimator.ofInt(0, heightViewAnimation);
            animator3.setRepeatCount(ValueAnimator.INFINITE);
            animator3.setRepeatMode(ValueAnimator.REVERSE);
            animator3.setStartDelay(400);
            animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (!isCancelAnimation) {
                        Integer value = (Integer) valueAnimator.getAnimatedValue();
                        animationView6.getLayoutParams().height = value;
                        animationView6.requestLayout();
                    } else {
                        if (animator3 != null) {
                            animator3.cancel();
                        }
                    }

                }
            });
            animator3.setDuration(350);

            animator1.start();
            animator2.start();
            animator3.start();
        }
    }

    private void stopAnimationView() {
        // Setting the flag before cancelling makes any frame still in flight cancel rather than
        // resize; nulling the fields forces animationView to rebuild next time.
        isCancelAnimation = true;
        if (animator1 != null) {
            animator1.cancel();
            animator1 = null;
        }
        if (animator2 != null) {
            animator2.cancel();
            animator2 = null;
        }
        if (animator3 != null) {
            animator3.cancel();
            animator3 = null;
        }
    }

    /**
     * Called once from setupData when commentators exist. On API 24 and above it listens to
     * default-network availability and loss; on older levels it registers a connectivity broadcast
     * receiver. Both paths end in onNetworkConnectionChanged.
     */
    private void checkNetWokChange() {
        if (getActivity() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        DebugLog.d("CheckNetWork", "onAvailable");
                        onNetworkConnectionChanged(true);
                    }

                    @Override
                    public void onLost(Network network) {
                        DebugLog.d("CheckNetWork", "onUnavailable");
                        onNetworkConnectionChanged(false);
                    }
                };
                // This callback is unregistered in onDestroyView.
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            } else {
                connectivityReceiver = new ConnectivityReceiver();
                connectivityReceiver.setListener(this);
                // Unregistered in onDestroyView, which checks the connectivityReceiver field.
                getActivity().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
    }

    /**
     * Classifies now against the selected channel's windows and sets the labels, isBroadcastLive
     * and a countdown to the next boundary. Each call starts from a reset state: message label
     * shown, viewer count hidden, not live. With is_visible 0, only the broadcast window counts.
     * Otherwise the visible window also applies. For example, with visible 10:00–14:00 and
     * broadcast 12:00–13:00, 11:00 shows waiting with a countdown to 12:00, 12:30 is live with a
     * countdown to 13:00, and 13:30 shows ended.
     */
    private void checkBroadcastTime() {
        DebugLog.d("checkBroadcastTime", "Checking");
        tvLabelMessage.setVisibility(View.VISIBLE);
        tvUserViewCount.setVisibility(View.GONE);
        isBroadcastLive = false;

        if (channelSelected != null) {
            tvLabelMessage.setText("");

            String broadcastStartTime = channelSelected.broadcast_start_date;
            String broadcastEndTime = channelSelected.broadcast_end_date;
            String visibleStartTime = channelSelected.visible_start_date;
            String visibleEndTime = channelSelected.visible_end_date;
            int isVisible = channelSelected.is_visible;

            if (countDownLive != null) {
                countDownLive.cancel();
            }

            // If either broadcast date is missing, the reset state stands: nothing is live and no
            // countdown starts.
            if (broadcastStartTime != null && broadcastEndTime != null) {
                EVDate eVBroadCastStart = EVDate.fromJsonString(broadcastStartTime);
                EVDate eVBroadCastEnd = EVDate.fromJsonString(broadcastEndTime);
                EVDate eVVisibleStart = EVDate.fromJsonString(visibleStartTime);
                EVDate eVVisibleEnd = EVDate.fromJsonString(visibleEndTime);
                EVDate eVNow = new EVDate();

                if (isVisible == 0) { // Disable in DB
                    if (eVNow.date().before(eVBroadCastStart.date())) {
                        tvLabelLive.setText(getString(R.string.commentary_live_waiting));
                        EVDate time = EVDate.fromJsonString(broadcastStartTime);
                        tvLabelMessage.setText(String.format(getString(R.string.commentary_live_start_at_time),
                                time.displayDayMiniteString()));
                        tvLabelMessage.setVisibility(View.VISIBLE);

                        startCountDownLive(eVBroadCastStart.date());
                    } else if (eVNow.date().before(eVBroadCastEnd.date())) {
                        tvLabelLive.setText(getString(R.string.commentary_live_running));
                        tvLabelMessage.setVisibility(View.GONE);
                        tvUserViewCount.setVisibility(View.VISIBLE);
                        startCountDownLive(eVBroadCastEnd.date());

                        isBroadcastLive = true;
                        // Entering the live window is where joining happens; joinChannel still
                        // also requires the location check and a not-yet-joined channel.
                        joinChannel(); //Neu da bat dau chay moi join!!!
                    } else {
                        tvLabelLive.setText(getString(R.string.commentary_live_ended));
                        tvLabelMessage.setText(getString(R.string.commentary_msg_live_end));
                        tvLabelMessage.setVisibility(View.VISIBLE);
                    }
                } else { // Enable
                    if (eVNow.date().before(eVVisibleStart.date())) {
                        tvLabelMessage.setText(getString(R.string.commentary_msg_no_channel));
                        tvLabelMessage.setVisibility(View.VISIBLE);
                    } else if (eVNow.date().before(eVBroadCastStart.date())) {
                        tvLabelLive.setText(getString(R.string.commentary_live_waiting));
                        EVDate time = EVDate.fromJsonString(broadcastStartTime);
                        tvLabelMessage.setText(String.format(getString(R.string.commentary_live_start_at_time),
                                time.displayDayMiniteString()));
                        tvLabelMessage.setVisibility(View.VISIBLE);
                        startCountDownLive(eVBroadCastStart.date());
                    } else if (eVNow.date().before(eVBroadCastEnd.date())) {
                        tvLabelLive.setText(getString(R.string.commentary_live_running));
                        tvUserViewCount.setVisibility(View.VISIBLE);
                        tvLabelMessage.setVisibility(View.GONE);
                        startCountDownLive(eVBroadCastEnd.date());

                        isBroadcastLive = true;
                        joinChannel(); //Neu da bat dau chay moi join!!!
                    } else if (eVBroadCastEnd.date().before(eVVisibleEnd.date())) {
                        tvLabelLive.setText(getString(R.string.commentary_live_ended));
                        tvLabelMessage.setText(getString(R.string.commentary_msg_live_end));
                        tvLabelMessage.setVisibility(View.VISIBLE);
                    } else {
                        tvLabelMessage.setText(getString(R.string.commentary_msg_no_channel));
                        tvLabelMessage.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Runs last so that, when offline, the no-internet text replaces whatever message the
        // window logic just set.
        checkShowLabelNoInternet();
    }

    /**
     * Decides playback from current state. Offline: pause, grey bars, stop animators and show
     * no-internet. Online, live and in range: red bars, play and animate. Otherwise: pause with
     * grey bars. It needs checkBroadcastTime to have set isBroadcastLive first.
     */
    private void checkRunLiveStreamAndAnimation() {
        if (getActivity() != null && channelSelected != null) {
            boolean isNetWork = NetUtils.isConnected(getActivity());
            DebugLog.d("checkRunLiveStream", "NetWork :" + isNetWork);
            if (isAdded() && !isNetWork) {
                pauseLiveStream(); // Khong co mang se ngung lai
                resetAnimationView(false);
                stopAnimationView();
                checkShowLabelNoInternet();
                return;
            }

            if (isBroadcastLive && isGrantLocation()) {//Chuong trinh dang live
                resetAnimationView(true);
                playLiveStreaming();
                animationView();
            } else { // Khong nam trong live
                pauseLiveStream();
                resetAnimationView(false);
            }
            // Whichever branch ran, the last-message block follows isBroadcastLive; the offline
            // branch returns before this and leaves the block as it was.
            checkBlockMessage();
        }
    }

    private void checkShowLabelNoInternet() {
        if (getActivity() != null && isAdded()) {
            if (!NetUtils.isConnected(getActivity())) {
                DebugLog.d("ShowLabelNoInternet", "true");
                tvLabelMessage.setText(getString(R.string.commentary_no_connect_internet));
                tvLabelMessage.setVisibility(View.VISIBLE);
                tvLabelMessageCenter.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * With true, only colours the bars red and shows the playing label; heights are left to the
     * animators. With false, it stops the animators and fixes the idle heights at h/1.5, h and
     * h/2.5; with h = 90 px this gives 60, 90 and 36. It then shows the out-of-range label if
     * location denies access and hides containerAnimation.
     */
    private void resetAnimationView(boolean isAudioPlaying) {
        if (isAudioPlaying) {
            animationView4.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.commentary_color_red));
            animationView5.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.commentary_color_red));
            animationView6.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.commentary_color_red));

            tvLabelMessageCenter.setText(getString(R.string.commentary_audio_playing));
            tvLabelMessageCenter.setVisibility(View.VISIBLE);
        } else {
            stopAnimationView();

            animationView4.getLayoutParams().height = (int) (heightViewAnimation / 1.5);
            animationView4.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.commentary_color_animation_off));
            animationView4.requestLayout();

            animationView5.getLayoutParams().height = heightViewAnimation;
            animationView5.requestLayout();
            animationView5.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.commentary_color_animation_off));

            animationView6.getLayoutParams().height = (int) (heightViewAnimation / 2.5);
            animationView6.requestLayout();
            animationView6.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.commentary_color_animation_off));

            if (!isGrantLocation()) {
                tvLabelMessageCenter.setVisibility(View.VISIBLE);
                tvLabelMessageCenter.setText(getString(R.string.commentary_content_not_in_range));
            } else {
                tvLabelMessageCenter.setVisibility(View.INVISIBLE);
            }

            containerAnimation.setVisibility(View.INVISIBLE);
        }
    }

    private void checkBlockMessage() {
        // The last-message block, which opens the chat, is visible only during the live window.
        if (isBroadcastLive) {
            containerLastMessage.setVisibility(View.VISIBLE);
        } else {
            containerLastMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Populates the commentator strip and selects the first entry. If no commentators exist, it
     * shows the no-channel state and sets up no geofence, network listener, timer or Firebase
     * listeners.
     */
    private void setupData() {
        //title
        attachEventContentInfoTitle(contentId);

        arrContent = commentaryWorker.getListContent(contentId);
        commentatorListAdapter = new CommentatorListAdapter(getActivity(), arrContent, (position, entity) -> {
            // Taps less than 1000 ms after the last accepted one are dropped. For example,
            // accepted at 5000 ms, a tap at 5600 is ignored and one at 6100 is accepted.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // Moves the joined highlight from the old row to the tapped row and refreshes both;
            // tapping the current row refreshes it and re-runs channel selection.
            arrContent.get(commentatorSelected).isJoinChannel = false;
            arrContent.get(position).isJoinChannel = true;

            commentatorListAdapter.notifyItemChanged(commentatorSelected);
            commentatorListAdapter.notifyItemChanged(position);

            commentatorSelected = position;
            joinChannelSelected(entity.commentary_key, entity.commentary_id, entity.viewCount);
        });
        rcvListCommentator.setAdapter(commentatorListAdapter);

        if (!arrContent.isEmpty()) {
            // The geofence must be registered before the first selection so isGrantLocation
            // already sees isLocationEnable during the initial checks.
            initLocation();

            // On first setup commentatorSelected is 0, so this row and arrContent.get(0) are the
            // same entry.
            CommentaryContentEntity entity = arrContent.get(commentatorSelected);
            arrContent.get(0).isJoinChannel = true;
            commentatorListAdapter.notifyItemChanged(commentatorSelected); // Update lai UI
            joinChannelSelected(entity.commentary_key, entity.commentary_id, entity.viewCount);

            if (arrContent.size() == 1) { // 1 commentator -> Hide list
                rcvListCommentator.setVisibility(View.GONE);
            }
            checkNetWokChange();

            // First periodic refresh after 60 s; the runnable then reschedules itself.
            mHandler.postDelayed(mRunableLastMessage, 60000);
        } else { //Không có comment nào!!!!
            // No commentators: hides the header, strip and last-message block, and shows the
            // no-channel message with idle bars.
            headerView.setVisibility(View.GONE);
            rcvListCommentator.setVisibility(View.GONE);
            containerLastMessage.setVisibility(View.GONE);

            tvLabelMessageCenter.setVisibility(View.INVISIBLE);
            tvLabelMessage.setVisibility(View.VISIBLE);
            resetAnimationView(false);
            tvLabelMessage.setText(getString(R.string.commentary_msg_no_channel));
        }
    }

    /**
     * Uses only the first channel row of the commentary. If none exists, channelSelected, the keys
     * and the UI keep their previous values.
     */
    private void joinChannelSelected(String keyService, int commentaryId, int viewCount) {
        List<CommentaryChannelContentEntity> list = commentaryWorker.getChannelInfo(commentaryId);

        if (list != null && !list.isEmpty()) {
            channelSelected = list.get(0);
            commentaryKey = keyService;
            channelKey = channelSelected.channel_key_release;

            updateChannelInfoSelected(viewCount);
        }
    }

    /**
     * Order matters. The listeners are re-pointed using the new keys. stopLiveStream destroys the
     * old player because playLiveStreaming builds one only when the manager is null.
     * checkBroadcastTime sets isBroadcastLive, which the run check reads. Viewer counts then
     * refresh asynchronously.
     */
    private void updateChannelInfoSelected(int viewCount) {
        tvUserViewCount.setText(String.format(getString(R.string.commentary_user_view_count), String.valueOf(viewCount)));
        getLastMessage();
        getListComment();
        stopLiveStream();
        checkBroadcastTime(); //Check Thời gian, check xem đã có thể vào được Live chưa? Neu vao dc update tvLiveLabel
        checkRunLiveStreamAndAnimation(); //Check install Live Stream
        getChannelInfo(); //Lay lai channel info
    }

    /**
     * Writes an active presence record (Firebase id, true, current time) under the channel's user
     * node, marks other joined channels as left, and stores the joined flag locally and on
     * channelSelected so later calls skip this. It runs only while live and in range.
     */
    private void joinChannel() {
        if (isBroadcastLive && isGrantLocation()) {
            if (!channelSelected.isJoinChannel) {
                DatabaseReference dbChannel = rootDatabase.child(commentaryKey).child(channelKey).child("user");
                CommentatorUserFirebaseModel userModel = new CommentatorUserFirebaseModel(
                        EVPreference.getFirebaseId(getActivity()),
                        true,
                        new EVDate().jsonString()
                );
                // The local joined flag is set right after this call, without waiting for the
                // write to finish; the listener only logs success.
                dbChannel.child(EVPreference.getFirebaseId(getActivity()))
                        .setValue(userModel)
                        .addOnSuccessListener(aVoid -> DebugLog.d("joinChannel", "Done!"));

                // Runs after channelSelected points at the new channel, so leaveOldChannel skips
                // that channel by id and marks only the others as left.
                leaveOldChannel();
                commentaryWorker.updateJoinChannel(channelSelected.id, true);
                channelSelected.isJoinChannel = true;
            }
        }
    }

    private boolean isGrantLocation() {
        // No gating when location is disabled; when enabled but not yet registered it also allows
        // access, otherwise it reports whether the device is inside the area.
        if (!isLocationEnable) return true;
        else {
            if (locationInfo != null) {
                return locationInfo.isEnter;
            }
        }

        return true;
    }

    /**
     * Rewrites this user's presence record with a fresh timestamp; the runnable calls it each
     * minute whenever online, in range and with a selected channel, whether or not the broadcast
     * is live.
     */
    private void updateLoginTime() {
        if (commentaryKey != null && channelKey != null) {
            DatabaseReference dbChannel = rootDatabase.child(commentaryKey).child(channelKey).child("user");
            CommentatorUserFirebaseModel userModel = new CommentatorUserFirebaseModel(
                    EVPreference.getFirebaseId(getActivity()),
                    true,
                    new EVDate().jsonString()
            );

            dbChannel.child(EVPreference.getFirebaseId(getActivity()))
                    .setValue(userModel)
                    .addOnSuccessListener(aVoid -> DebugLog.d("updateLoginTime", "Done"));
        }
    }

    /**
     * For each channel the local store marks as joined, other than the selected one, writes an
     * inactive record under that channel's own commentary key and clears its local flag. It does
     * nothing when channelSelected is null.
     */
    private void leaveOldChannel() {
        List<CommentaryChannelContentEntity> list = commentaryWorker.getChannelJoin(true);
        if (!list.isEmpty()) {
            if (channelSelected != null) {
                for (CommentaryChannelContentEntity entity : list) {
                    if (entity.id != channelSelected.id) {
                        String oldChannelKey = entity.channel_key_release;
                        CommentaryContentEntity contentEntity = commentaryWorker.getDetailContent(entity.commentary_id);
                        DatabaseReference oldChannel = rootDatabase.child(contentEntity.commentary_key).child(oldChannelKey).child("user");

                        CommentatorUserFirebaseModel userModel = new CommentatorUserFirebaseModel(
                                EVPreference.getFirebaseId(getActivity()),
                                false,
                                new EVDate().jsonString()
                        );

                        oldChannel.child(EVPreference.getFirebaseId(getActivity())).setValue(userModel);
                        commentaryWorker.updateJoinChannel(entity.id, false);
                    }
                }
            }
        }
    }

    private void playLiveStreaming() {
        DebugLog.d("playLiveStreaming", "Play");
        // Plays only if location allows, a channel is selected, the broadcast is live and the app
        // is in the foreground.
        if (isGrantLocation() && channelSelected != null && isBroadcastLive && !ApplicationController.getInstance().isBackground) { // Chuong trinh dang live -> URL
            String url = channelSelected.live_stream_url;
            if (url != null && !url.isEmpty()) {
                // The first play builds the manager for this channel's URL and binds playerView;
                // later plays resume the suspended player. A channel change goes through
                // stopLiveStream, so the new URL gets a new manager.
                if (playerManager == null) {
                    playerManager = new MatchViewerPlayerManager(getContext().getApplicationContext());

                    int id = playerManager.addPlayer(url);
                    playerManager.open(id);
                    playerManager.setPlayerView(0, playerView);
                } else {
                    playerManager.resume();
                }

            }

            // Keeps the screen on once the live conditions hold, even when the channel has no
            // stream URL.
            keepScreen(true);
        }
    }

    /**
     * Detaches the previous channel's listener, builds a query for the newest 30 comments by
     * updated_at and clears the shared list. Attaching the listener then delivers those comments
     * one by one, in ascending updated_at order, through onChildAdded.
     */
    private void getListComment() {
        if (commentQuery != null) {
            commentQuery.removeEventListener(commmentListener);
        }
        commentQuery = rootDatabase
                .child(commentaryKey)
                .child(channelKey)
                .child("comment")
                .orderByChild("updated_at")
                .limitToLast(30);

        commentQuery.removeEventListener(commmentListener); // Xoa cai cu
        arrCommentItem.clear();
        if (commentAdapter != null)
            commentAdapter.notifyDataSetChanged();

        commentQuery.addChildEventListener(commmentListener); // Load lai danh sach moi
    }

    private void getLastMessage() {
        // Clearing both fields lets the first snapshot from the new channel pass the 60 s throttle
        // immediately.
        lastMessage = null;
        timeUpdateLastMessage = null;

        if (lastMessageQuery != null) {
            lastMessageQuery.removeEventListener(lastMessageListener);
        }
        // Single newest chat entry by updated_at; a value listener receives it again on every
        // change.
        lastMessageQuery = rootDatabase
                .child(commentaryKey)
                .child(channelKey)
                .child("chat")
                .orderByChild("updated_at")
                .limitToLast(1);

        lastMessageQuery.removeEventListener(lastMessageListener); // Xoa cai cu
        lastMessageQuery.addValueEventListener(lastMessageListener); // Load lai danh sach moi
    }

    /**
     * Turns the age of a timestamp into a label. For example, a 150 000 ms gap is 2 minutes ("min
     * ago" with 2), a 7 200 000 ms gap is 120 minutes and shows 2 hours, and 1440 minutes or more
     * uses the month/day form. Any gap of zero or less also uses the month/day form, and gaps
     * under a minute use the seconds text.
     */
    private void updateTimeLastMessage(String str) {
        if (isAdded()) {
            EVDate eVNow = new EVDate();
            EVDate date = EVDate.fromJsonString(str);
            long timeNow = eVNow.getTime();
            long timeMessage = date.getTime();
            long success = timeNow - timeMessage;
            long miniute = (success / 1000) / 60;
            DebugLog.d("Check distance", miniute + "");
            String result;

            if (success > 0) {
                if (miniute < 1) {
                    result = getString(R.string.commentary_few_second_ago);
                } else {
                    if (miniute < 60) {
                        result = String.format(getString(R.string.commentary_few_min_ago), String.valueOf(miniute));
                    } else {
                        if (miniute < 1440) {
                            result = String.format(getString(R.string.commentary_few_hour_ago), String.valueOf(miniute / 60));
                        } else {
                            result = date.displayMonthDayAgo();
                        }
                    }
                }
            } else {
                result = date.displayMonthDayAgo();
            }
            tvLastTime.setText(result);
        }
    }

    /**
     * Fetches viewer counts for this content and matches each returned channel to commentator rows
     * by commentary_key. It writes viewer_count into those rows and updates the header count when
     * the match is the selected row, then redraws the whole strip.
     */
    private void getChannelInfo() {
        new CommentaryChannelApi(contentId).setSuccessListener(response -> {
                    List<CommentaryChannelModel> arrChannel = (List<CommentaryChannelModel>) response;
                    DebugLog.d("getChannelInfo", arrChannel.toString());

                    if (arrContent != null) {
                        for (CommentaryChannelModel item : arrChannel) {
                            for (int i = 0; i < arrContent.size(); i++) {
                                CommentaryContentEntity entity = arrContent.get(i);
                                if (item.commentary_key.equals(entity.commentary_key)) { // Update cho từng item
                                    arrContent.get(i).viewCount = item.viewer_count;
                                    DebugLog.d("getChannelInfo2", arrContent.toString());
                                    if (item.commentary_key.equals(arrContent.get(commentatorSelected).commentary_key) && isAdded()) {
                                        tvUserViewCount.setText(String.format(getString(R.string.commentary_user_view_count), String.valueOf(item.viewer_count)));
                                    }
                                }
                            }
                        }
                        commentatorListAdapter.notifyDataSetChanged();
                    }
                }
        ).send();
    }

    /**
     * Schedules a re-check at the given boundary only if it is more than 1 s ahead. For example,
     * 1500 ms out starts a timer, while 500 ms out starts none, and the state waits for the next
     * checkBroadcastTime call. On finish, if the live flag flipped, playback and animation are
     * re-evaluated.
     */
    private void startCountDownLive(Date date) {
        long timeNow = new EVDate().getTime();
        long result = date.getTime() - timeNow;
        if (result > 1000) { // Neu lon hon 1s thi moi co tac dung
            countDownLive = new CountDownTimer(result, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    DebugLog.d("startCountDownLive", "Finish");
                    boolean current = isBroadcastLive;
                    checkBroadcastTime(); //Xet lai xem co dung nua ko?

                    if (current != isBroadcastLive) {
                        checkRunLiveStreamAndAnimation();
                    }
                }
            }.start();
        }
    }

    @Override
    public void onDestroyView() {
        DebugLog.d("Check State", "onDestroyView");

        // Runs before super so the player and web view are stopped while the views still exist;
        // nulling channelSelected makes callbacks that arrive later skip their work.
        stopLiveStream();
        channelSelected = null;

        if (connectivityReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(connectivityReceiver);
        }

        if (networkCallback != null && getActivity() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }

        // Stops the minute loop; the geofence, countdown and both Firebase listeners are released
        // below so none of them touches views after this point.
        mHandler.removeCallbacks(mRunableLastMessage);

        if (locationInfo != null) {
            MatchViewerLocationManager.getInstance().removeLocationInfo(locationInfo);
        }

        if (countDownLive != null) {
            countDownLive.cancel();
        }

        if (lastMessageQuery != null) {
            lastMessageQuery.removeEventListener(lastMessageListener);
        }

        if (commentQuery != null) {
            commentQuery.removeEventListener(commmentListener);
        }

        super.onDestroyView();
    }

    /**
     * Removing before posting leaves exactly one pending run. Each minute it refreshes the
     * relative time of the shown message. When online, with a selected channel and in range, it
     * also refreshes viewer counts, rewrites the presence timestamp and retries joining.
     */
    private Runnable mRunableLastMessage = new Runnable() {
        @Override
        public void run() {
            DebugLog.d("mRunableLastMessage", "Update");
            mHandler.removeCallbacks(mRunableLastMessage);
            mHandler.postDelayed(mRunableLastMessage, 60000);

            if (getActivity() != null && isAdded()) {
                if (lastMessage != null) {
                    updateTimeLastMessage(lastMessage.getUpdated_at()); // Cap nhat lai UI cua Last Message check theo thoi gian
                }

                if (NetUtils.isConnected(getActivity()) && channelSelected != null && isGrantLocation()) {
                    getChannelInfo(); // Cap nhat lai UI cua view
                    updateLoginTime();  // Cap nhat lai gio login
                    joinChannel(); // Neu channel chua join
                }

            }
        }
    };

    /**
     * Appends each comment in arrival order and scrolls to it. Changes, removals and moves are
     * ignored, including removals that the 30-item window reports as newer comments push older
     * ones out, so the list keeps growing until getListComment clears it.
     */
    private ChildEventListener commmentListener = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            DebugLog.d("DataSnapshot2", dataSnapshot.getValue().toString());

            // Firebase maps the snapshot into the model by its bean properties.
            arrCommentItem.add(dataSnapshot.getValue(CommentatorCommentModel.class));
            commentAdapter.notifyItemInserted(arrCommentItem.size() - 1);
            rcvListComment.scrollToPosition(arrCommentItem.size() - 1);
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    };

    /**
     * Shows the newest chat entry in the last-message block. While the previous update is under 60
     * s old, a whole snapshot is dropped. For example, after a message shown at 10:00:00, one
     * arriving at 10:00:40 is ignored and one at 10:01:10 is shown.
     */
    private ValueEventListener lastMessageListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            DebugLog.d("lastMessageQuery", String.valueOf(dataSnapshot.exists()));
            if (!isAdded()) {
                return;
            }

            if (dataSnapshot.exists()) {
                tvNoMessage.setVisibility(View.INVISIBLE);

                for (DataSnapshot item : dataSnapshot.getChildren()) {
                    if (timeUpdateLastMessage != null) {
                        Calendar calendar = Calendar.getInstance();
                        long timeCheck = calendar.getTimeInMillis() - 60000;

                        if (timeCheck < timeUpdateLastMessage.getTimeInMillis()) { //Cứ 60s mới cho phép update 1 lần
                            DebugLog.d("lastMessageQuery", "None Last Message < 60s!!");
                            return;
                        }
                    }

                    DebugLog.d("lastMessageQuery", "Updated Last Message!!");
                    timeUpdateLastMessage = Calendar.getInstance();

                    lastMessage = item.getValue(CommentatorChatModel.class);
                    if (lastMessage != null) {
                        updateTimeLastMessage(lastMessage.getUpdated_at());

                        tvLastMessage.setText(lastMessage.getText());
                        if (lastMessage.getUser_name() != null && !lastMessage.getUser_name().trim().isEmpty()) {
                            tvAuthor.setText(lastMessage.getUser_name());
                        } else {
                            tvAuthor.setText(getString(R.string.commentary_anonymous_user));
                        }
                    }
                }
            } else {
                // No chat yet: blanks the block and shows the no-message label; the throttle stamp
                // is left as it was.
                tvNoMessage.setVisibility(View.VISIBLE);
                lastMessage = null;
                tvLastMessage.setText("");
                tvAuthor.setText("");
                tvLastTime.setText("");
            }

            // Re-attached on every snapshot. The click opens the chat for the current commentary
            // key and channel id, and new messages come back through fragmentResultData.
            containerLastMessage.setOnClickListener(view -> {
                if (arrContent.get(commentatorSelected) != null) { // Chac chan la phai ton tai
                    if (channelSelected != null) {
                        CommentaryChatFragment commentaryChatFragment = CommentaryChatFragment.newInstance(contentId, commentaryKey, channelSelected.id);
                        commentaryChatFragment.setFragmentDataListener(CommentaryFragment.this);
                        showFullFragment(commentaryChatFragment, true);
                    }
                }
            });
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            DebugLog.d("DataSnapshot", databaseError.getMessage());
        }
    };

    /**
     * Handles results from the list and chat fragments. It scrolls comments to the newest entry
     * and, when a "keyNewMessage" value is present, shows it as the last message at once. This
     * bypasses the listener's 60 s throttle and leaves its stamp unchanged.
     */
    @Override
    public void fragmentResultData(Map<String, ?> data) {
        if (getActivity() != null && isAdded()) {
            if (arrCommentItem != null && !arrCommentItem.isEmpty()) {
                rcvListComment.scrollToPosition(arrCommentItem.size() - 1);
            }

            if (data != null && data.containsKey("keyNewMessage")) {
                CommentatorChatModel lastMessage = (CommentatorChatModel) data.get("keyNewMessage");
                if (lastMessage != null) {
                    tvNoMessage.setVisibility(View.INVISIBLE);
                    this.lastMessage = lastMessage;
                    tvLastMessage.setText(lastMessage.getText());

                    // Unlike the Firebase listener, this check does not trim, so a name of only
                    // spaces is shown here as it is.
                    if (lastMessage.getUser_name() != null && !lastMessage.getUser_name().isEmpty()) {
                        tvAuthor.setText(lastMessage.getUser_name());
                    } else {
                        tvAuthor.setText(getString(R.string.commentary_anonymous_user));
                    }

                    updateTimeLastMessage(lastMessage.getUpdated_at());
                }
            }
        }
    }

    /**
     * Full stop: releases the player so the next play constructs a new one, stops the web view
     * stream and lets the screen turn off.
     */
    private void stopLiveStream() {
        if (playerManager != null) {
            playerManager.destroy();
            playerManager = null;
        }
        webView.stopLiveStreaming();
        keepScreen(false);
    }

    /**
     * Soft stop: suspends but keeps the manager, so playLiveStreaming can resume the same player.
     */
    private void pauseLiveStream() {
        if (playerManager != null) {
            playerManager.suspend();
        }
        webView.stopLiveStreaming();
        keepScreen(false);
    }

    @Override
    public void onNetworkConnectionChanged(Boolean isConnected) {
        // The boolean is ignored; both checks re-read current connectivity themselves. The work is
        // posted to the UI thread because network callbacks are not delivered on the main thread
        // and both checks touch views.
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkBroadcastTime();
                    checkRunLiveStreamAndAnimation();
                }
            });
        }
    }

    @Override
    protected int getModuleId() {
        return 52;
    }
}
