/*
 * Shows a live chat for one commentary channel, backed by Firebase Realtime Database, and sends
 * new messages to it. onCreate reads the arguments and builds rootDatabase under a fixed child,
 * the current event id and the content id. initView wires the input bar and the list, then calls
 * fetchDataChat. fetchDataChat loads the channel from CommentaryWorker and listens for the 30
 * newest chat children ordered by updated_at, appending each one to arrChats. sendMessageChat
 * masks prohibited words and pushes a new CommentatorChatModel under the same chat path, so the
 * new child arrives through that listener like any other. onDestroyView detaches the listener and
 * hands the newest message back through sendFragmentData.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryChannelContentEntity;
import jp.co.calsazo.eventos.db.event.entity.NGWordsEntity;
import jp.co.calsazo.eventos.db.event.worker.CommentaryWorker;
import jp.co.calsazo.eventos.db.event.worker.NGWordWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.model.event.CommentatorChatModel;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.CommentaryChatAdapter;

public class CommentaryChatFragment extends ContentsBaseFragment {
    /**
     * Map key under which onDestroyView passes the last entry of arrChats back through
     * sendFragmentData.
     */
    public static final String KEY_NEW_MESSAGE = "keyNewMessage";

    /**
     * The content id goes under the literal key "content_id" instead, the same key the other
     * fragments here use.
     */
    private static final String ARGS_KEY_CHANNEL_ID = "channelId";
    private static final String ARGS_KEY_COMMENTARY_ID = "commentaryKey";

    //UI
    private ProgressBar progressBar;
    private EditText edtInputChat;
    private ImageButton btnSend;
    private RecyclerView rcvListChat;

    //Params
    private int channelId;
    /**
     * First child under rootDatabase for both the read query and the push in sendMessageChat.
     */
    private String commentaryKey;

    //Data
    private List<CommentatorChatModel> arrChats;
    /**
     * Null until fetchDataChat finds the channel; while it is null, sendMessageChat does nothing
     * and no listener is attached.
     */
    private CommentaryChannelContentEntity channelModel;

    //Worker
    private CommentaryWorker commentaryWorker;
    private PersonalProfileWorker profileWorker;

    //Adapter
    private CommentaryChatAdapter chatAdapter;

    //Firebase
    private DatabaseReference rootDatabase;
    /**
     * Held together with chatListener so onDestroyView can detach exactly the listener it added.
     */
    private Query chatQuery;
    private ChildEventListener chatListener;

    /**
     * Loaded once in onCreate and applied to every outgoing message by checkProhibitedWord.
     */
    private List<NGWordsEntity> arrProhibited;
    private LinearLayoutManager layoutManager;

    /**
     * Puts all three values into the arguments Bundle; onCreate reads them back, so a recreated
     * fragment gets the same ids.
     */
    public static CommentaryChatFragment newInstance(int contentId, String commentaryKey, int channelId) {
        CommentaryChatFragment f = new CommentaryChatFragment();

        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putInt(ARGS_KEY_CHANNEL_ID, channelId);
        args.putString(ARGS_KEY_COMMENTARY_ID, commentaryKey);

        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrChats = new ArrayList<>();
        commentaryWorker = new CommentaryWorker();
        profileWorker = new PersonalProfileWorker();
        // The prohibited word list is read synchronously here, before any view exists.
        arrProhibited = new NGWordWorker().getListWord();

        Bundle b = getArguments();

        if (b != null) {
            contentId = b.getInt("content_id");
            channelId = b.getInt(ARGS_KEY_CHANNEL_ID);
            commentaryKey = b.getString(ARGS_KEY_COMMENTARY_ID);

            // The current event id becomes the second path segment, so each event has its own chat
            // tree.
            String eventId = String.valueOf(TrayPreference.getCurrentEventId(ApplicationController.getInstance()));
            // The path is <fixed segment>/<eventId>/<contentId> in the FirebaseApp named
            // "event_database". It is only built when arguments exist; without them rootDatabase
            // stays null.
            rootDatabase = FirebaseDatabase.getInstance(FirebaseApp.getInstance("event_database")).getReference().child(String.valueOf(243)).child(eventId).child(String.valueOf(contentId));
        }
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input bar at the bottom
        // stays in view; onDestroyView switches back to ADJUST_PAN.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class builds the outer frame that contains contentsArea. The chat layout is
        // added into it, so initView can find every view from the outer root v.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        View contentView = inflater.inflate(R.layout.fragment_commentary_chat, null);

        contentsArea.addView(contentView);

        initView(v);

        return v;
    }

    protected void initView(View v) {
        getTitleBar().setCloseButtonVisible(false);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        edtInputChat = (EditText) v.findViewById(R.id.edt_input_message);
        btnSend = (ImageButton) v.findViewById(R.id.btn_send_message);
        RelativeLayout layoutSent = (RelativeLayout) v.findViewById(R.id.containerSent);
        layoutSent.setBackgroundColor(themeColor.tab.base);
        edtInputChat.setTextColor(themeColor.tab.text);
        // The hint uses the tab text color at alpha 37 of 255, the same faint tone as the disabled
        // send icon.
        edtInputChat.setHintTextColor(ColorStateList.valueOf(themeColor.tab.text).withAlpha(37));

        edtInputChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before the check, so input made only of spaces, such as "
                // ", leaves the button disabled.
                String strInput = edtInputChat.getText().toString().trim();
                //Check input is empty or not
                if (!TextUtils.isEmpty(strInput)) {
                    btnSend.setImageResource(R.drawable.icon_sent_on_kddi);
                    btnSend.setEnabled(true);
                    // The click reads the untrimmed current text, so leading and trailing spaces
                    // are sent as typed.
                    btnSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String strMessage = checkProhibitedWord(edtInputChat.getText().toString());
                            sendMessageChat(strMessage);
                        }
                    });
                } else {
                    // The disabled icon is tinted with SRC_IN to the tab text color at alpha 37.
                    // If the drawable cannot be loaded, the old icon stays but the button is still
                    // disabled.
                    Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.icon_sent_off_kddi);
                    if (icon != null) {
                        icon.setColorFilter(Color.argb(
                                37,
                                Color.red(themeColor.tab.text),
                                Color.green(themeColor.tab.text),
                                Color.blue(themeColor.tab.text)), PorterDuff.Mode.SRC_IN);
                        btnSend.setImageDrawable(icon);
                    }
                    btnSend.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rcvListChat = (RecyclerView) v.findViewById(R.id.rcv_list_chat);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        layoutManager = new LinearLayoutManager(getContext());
        rcvListChat.setLayoutManager(layoutManager);
        rcvListChat.setNestedScrollingEnabled(false);
        rcvListChat.setItemAnimator(new DefaultItemAnimator());

        // The screen title comes from the locally stored base entity for this content; the result
        // is used without a null check.
        CommentaryBaseEntity base = commentaryWorker.getBase(contentId);
        getTitleBar().setTitle(base.supporters_chat_screen_title);

        // The fragment instance and its arrChats can outlive a destroyed view; clearing stops the
        // listener's replayed messages from being added a second time.
        arrChats.clear();
        // The adapter also gets this user's Firebase id, the same id sendMessageChat writes as
        // user_id.
        chatAdapter = new CommentaryChatAdapter(getActivity(), arrChats, EVPreference.getFirebaseId(getActivity()));
        rcvListChat.setAdapter(chatAdapter);

        // Must run after chatAdapter and rcvListChat are set, because onChildAdded uses both of
        // them.
        fetchDataChat();
        edtInputChat.setOnFocusChangeListener((v1, hasFocus) -> {
            if (!hasFocus) {
                hideKeyBoard();
            } else {
                // Gaining focus jumps to the newest message; with an empty list there is no index
                // to scroll to.
                if (!arrChats.isEmpty()) {
                    rcvListChat.scrollToPosition(arrChats.size() - 1);
                }
            }
        });
    }

    /**
     * Replaces every literal, case-sensitive occurrence of each prohibited word with asterisks of
     * the same length, so "so bad, bad" with the word "bad" becomes "so ***, ***". Words are
     * checked in list order on the already-masked text. Masking keeps the length, so the result is
     * empty only when the input was empty.
     */
    private String checkProhibitedWord(String strInput) {
        String strContentMessage = strInput;
        for (NGWordsEntity item : arrProhibited) {
            if (strContentMessage.contains(item.word)) {
                strContentMessage = strContentMessage.replace(item.word, getStringWithCharacter(item.word.length()));
            }
        }
        return !strContentMessage.isEmpty() ? strContentMessage : strInput;
    }

    /**
     * Builds a run of count asterisks, for example 4 gives "****"; zero or a negative count gives
     * an empty string.
     */
    private String getStringWithCharacter(int count) {
        if (count > 0) {
            char[] charArr = new char[count];
            Arrays.fill(charArr, "*".charAt(0));
            return new String(charArr);
        }
        return "";
    }

    /**
     * Uses the input field's window token with HIDE_NOT_ALWAYS; it is called when the field loses
     * focus.
     */
    private void hideKeyBoard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(edtInputChat.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Writes nothing while channelModel is null, and the typed text then stays in the field.
     * Otherwise push() creates a child with a generated key, and setValue writes the model without
     * waiting for a result. The field is cleared straight away, whatever the write outcome.
     */
    private void sendMessageChat(String strInput) {
        if (channelModel != null) {
            String channelKeyRelease = channelModel.channel_key_release;

            DatabaseReference currentBaseMessage = rootDatabase.child(commentaryKey).child(channelKeyRelease).child("chat").push();

            CommentatorChatModel itemChat = new CommentatorChatModel();
            itemChat.setText(strInput);
            itemChat.setUser_id(EVPreference.getFirebaseId(getContext()));
            // The timestamp string from EVDate fills updated_at, the field the query in
            // fetchDataChat orders by.
            itemChat.setUpdated_at(new EVDate().jsonString());
            itemChat.setUser_name(profileWorker.getNickname(true));

            currentBaseMessage.setValue(itemChat);

            edtInputChat.getText().clear();
        }
    }

    private void fetchDataChat() {
        // The channel is looked up locally; its channel_key_release is the path segment between
        // commentaryKey and "chat".
        channelModel = commentaryWorker.getChannelDetail(channelId);

        if (channelModel == null) {
            return;
        }

        String channelKeyRelease = channelModel.channel_key_release;

        // limitToLast(30) delivers at most the 30 entries with the highest updated_at, first as an
        // initial batch and then as new children arrive.
        Query queryOrderWithUpdatedTime = rootDatabase.child(commentaryKey).child(channelKeyRelease).child("chat").orderByChild("updated_at").limitToLast(30);
        // Stored so onDestroyView can remove chatListener from this exact query.
        chatQuery = queryOrderWithUpdatedTime;
        chatListener = queryOrderWithUpdatedTime.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                DebugLog.d("DataSnapshot2", dataSnapshot.getValue().toString());
                CommentatorChatModel itemChat = dataSnapshot.getValue(CommentatorChatModel.class);
                // Each child is appended at the end and its previous-sibling key is ignored, so
                // the list keeps arrival order.
                arrChats.add(itemChat);
                chatAdapter.notifyItemInserted(arrChats.size() - 1);
                // Each arrival scrolls to the newest message, including every child in the initial
                // batch.
                rcvListChat.scrollToPosition(arrChats.size() - 1);
            }

            // Edits, removals and moves are ignored, so entries already in arrChats stay as first
            // received, including entries that drop out of the 30-item window.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled listener hides the progress bar; no later retry is made here.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getModuleId() {
        return 52;
    }

    @Override
    public void onDestroyView() {
        // Restores the pan mode replaced in onCreate before the view goes away.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Detaching here stops onChildAdded from touching the adapter and list after their view is
        // gone.
        if (chatQuery != null && chatListener != null) {
            chatQuery.removeEventListener(chatListener);
            chatQuery = null;
            chatListener = null;
        }

        // With no messages the receiver gets null; otherwise it gets a map holding only the newest
        // CommentatorChatModel under KEY_NEW_MESSAGE.
        if (arrChats == null || arrChats.isEmpty()) {
            sendFragmentData(null);
        } else {
            HashMap<String, Object> data = new HashMap<>();
            data.put(KEY_NEW_MESSAGE, arrChats.get(arrChats.size() - 1));
            sendFragmentData(data);
        }
        super.onDestroyView();
    }
}
