/*
 * Connects one live-stream detail to a Firebase Realtime Database. The constructor builds two node
 * paths from the stored details and the preferences:
 * stream/{event}/{content}/{firebase_key}/{detail}, and the same path under comment. Every other
 * method works only when those references exist. Callers read or watch the stream node with value
 * listeners, page back through older comments with getOldData, follow new comments with
 * setOnAddedCommentListener, and write with pushComment. Comments are ordered by their created_at
 * string. The lasting listeners and their queries are kept in fields, so registering again
 * replaces the earlier listener and destroy can detach them.
 */
package jp.co.calsazo.eventos.db.event.firebase;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamDetailsEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveStreamWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;

public class LiveStreamFireBaseDB {

        private static final String TAG = LiveStreamFireBaseDB.class.getSimpleName();
        /**
         * Page size for getOldData. When a reference comment is given, the query asks for one
         * more, because that comment is returned as well and then dropped.
         */
        private static final int OLD_NUM = 100;
        public static final int INITIAL_NUM = 100;
        /**
         * Format of created_at. Its fields are zero-padded and run from year down to millisecond,
         * so comparing the strings as text gives the same order as comparing the times.
         * orderByChild, startAt and endAt on created_at rely on this. For instance, 09:05 sorts
         * before 10:00 because "09" is less than "10".
         */
        public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

        /**
         * Receives the stream node decoded as LiveStreamEntity, and is only called when decoding
         * gives a non-null entity.
         */
        public interface OnChangedStreamListener {

            public void onChangedStream(LiveStreamEntity entity);
        }

        /**
         * Receives a batch of past comments in ascending created_at order, or an empty list when
         * the read is cancelled.
         */
        public interface OnChangedCommentListener {

            public void onChangedComment(List<LiveStreamCommentEntity> commentList);
        }

    /**
     * Receives comments one at a time as Firebase reports them added. This includes already stored
     * comments that fall inside the query range.
     */
    public interface OnAddedCommentListener {

            public void onAdded(LiveStreamCommentEntity entity);
        }

        private static final String STREAM_DATABASE = "stream";
        private static final String COMMENT_DATABASE = "comment";

        /**
         * Used only to read the color array resource in createColor.
         */
        private Context context;
        /**
         * Both references stay null when the constructor returns early, and each public method
         * checks them first. A failed lookup therefore turns every later call into a no-op.
         */
        private DatabaseReference streamDatabaseReference;
        private DatabaseReference commentDatabaseReference;
        /**
         * The lasting listeners, and the queries they are attached to, are kept so they can be
         * swapped or removed in destroy. The one-shot stream listener is not stored.
         */
        private ValueEventListener streamValueEventListener;
        private ChildEventListener commentChildEventListener;
        private ValueEventListener commentValueEventListener;
        private Query commentChildEventQuery;
        private Query commentValueEventQuery;
        private String user_id;
        private PersonalProfileWorker worker = new PersonalProfileWorker();
        /**
         * Computed on the first pushComment and reused afterwards, so each instance computes the
         * color once.
         */
        private String color = null;

        // コンストラクタ
        public LiveStreamFireBaseDB(Context context, int content_id, int detail_id) {

            this.context = context;

            // 詳細情報の取得
            LiveStreamWorker worker = new LiveStreamWorker();
            // Only content_id selects the details. detail_id is used solely as the last path
            // segment.
            LiveStreamDetailsEntity entity = worker.getDetailsByContentId(content_id);
            // If there are no details or the firebase_key is empty, the constructor returns before
            // building the references, which leaves the object inert.
            if(entity == null) {
                return;
            }

            String firebase_key = entity.firebase_key;
            if(StringUtil.nullOrEmpty(firebase_key)) {
                return;
            }

            ApplicationController application = ApplicationController.getInstance();
            // Uses the secondary FirebaseApp registered under the name "event_database". That app
            // must already be initialized, or getInstance throws.
            FirebaseDatabase database = FirebaseDatabase.getInstance(
                    FirebaseApp.getInstance("event_database"),
                    "https://live-stream-db.example"
            );

            // event_id is read from the preference once, at construction. The paths keep pointing
            // at that event, so a different event needs a new instance.
            int event_id = TrayPreference.getCurrentEventId(application);
            streamDatabaseReference =
                    database.getReference()
                            .child(STREAM_DATABASE)
                            .child(Integer.toString(event_id))
                            .child(String.valueOf(content_id))
                            .child(firebase_key)
                            .child(String.valueOf(detail_id));
            // The comment node mirrors the stream path under a separate root, so stream state and
            // comments are listened to independently.
            commentDatabaseReference =
                    database.getReference()
                            .child(COMMENT_DATABASE)
                            .child(Integer.toString(event_id))
                            .child(String.valueOf(content_id))
                            .child(firebase_key)
                            .child(String.valueOf(detail_id));

            //user_idの取得
            user_id = String.valueOf(TrayPreference.getUserId(context));
        }

        // デストロイ関数
        public void destroy() {

            // Each listener is removed from the same reference or query it was added to. Nulling
            // the references afterwards makes every later call on this instance return early, so
            // destroy must be the last call.
            if(streamDatabaseReference != null) {
                if(streamValueEventListener != null) {
                    streamDatabaseReference.removeEventListener(streamValueEventListener);
                    streamValueEventListener = null;
                }
                streamDatabaseReference = null;
            }

            if(commentDatabaseReference != null) {
                if(commentValueEventQuery != null) {
                    if(commentValueEventListener != null) {
                        commentValueEventQuery.removeEventListener(commentValueEventListener);
                        commentValueEventListener = null;
                    }
                    commentValueEventQuery = null;
                }
                if(commentChildEventQuery != null) {
                    if(commentChildEventListener != null) {
                        commentChildEventQuery.removeEventListener(commentChildEventListener);
                        commentChildEventListener = null;
                    }
                    commentChildEventQuery = null;
                }
                commentDatabaseReference = null;
            }
        }

        // コメント追加
        public void pushComment(String message) {

            if(commentDatabaseReference == null) {
                return;
            }

            if(color == null) {
                color = createColor(user_id);
            }

            // The nickname and avatar are read on every push, so profile changes appear in later
            // comments while the color stays fixed.
            String user_name = worker.getNickname(true);
            String avatar_image = worker.getAvatarImagePath(true);

            // コメント作成
            LiveStreamCommentEntity entity = new LiveStreamCommentEntity(
                    user_id,
                    user_name,
                    avatar_image,
                    color,
                    new EVDate().toString(DATE_FORMAT),
                    message
            );
            DebugLog.d(TAG, "pushComment : " + entity.toString());
            // push() creates a child with a new unique key, so comments never overwrite each
            // other. The write is not awaited and its result is not checked.
            commentDatabaseReference.push().setValue(entity);
        }

        // ユーザーIDのバイト値の合計から色を選ぶ
        private String createColor(String user_id) {

            List<Integer> color_list = new ArrayList<>();

            // Reads every entry of the palette resource, falling back to light gray for an entry
            // that cannot be read as a color.
            TypedArray array = context.getResources().obtainTypedArray(R.array.live_stream_comment_color_list);
            for( int i = 0; i < array.length(); i++ ) {
                color_list.add(array.getColor(i, Color.LTGRAY));
            }
            array.recycle();

            // Sums the bytes of user_id and takes the remainder by the palette size, so the same
            // user always gets the same color. For example, "12" gives 49 + 50 = 99, and with an
            // 8-color palette 99 % 8 = 3, which picks the fourth color.
            int sum = 0;
            byte[] bytes = user_id.getBytes();
            for(byte b : bytes) {
                sum += b;
            }

            // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six uppercase hex
            // digits, so opaque pure green becomes #00FF00.
            return String.format("#%06X", color_list.get(sum % color_list.size()) & 0xFFFFFF);
        }

        // 配信指定取得
        public void setOnSingleChangedStreamListener(final OnChangedStreamListener listener) {

            // A one-shot read. Firebase calls onDataChange once with the current value and then
            // drops the listener, which is why it is not kept for destroy.
            if(streamDatabaseReference == null) {
                return;
            }

            ValueEventListener vel = new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    DebugLog.d(TAG, "single changed stream : " + dataSnapshot.toString());
                    try {
                        // Decoding failures, such as a field of the wrong type, are logged and
                        // swallowed, and the caller's listener is simply not called.
                        LiveStreamEntity entity = dataSnapshot.getValue(LiveStreamEntity.class);
                        if (listener != null && entity != null) {
                            listener.onChangedStream(entity);
                        }
                    } catch (Exception e) {
                        DebugLog.d(TAG, "deserialize error", e);
                    }
                }

                // A cancelled read is ignored, so the caller gets no callback at all.
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // nop
                }
            };
            streamDatabaseReference.addListenerForSingleValueEvent(vel);
        }

        // 配信状態変更
        public void setOnChangedStreamListener(final OnChangedStreamListener listener) {

            if(streamDatabaseReference == null) {
                return;
            }

            // Only one lasting stream listener is kept. The previous one is detached before the
            // field is replaced.
            if(streamValueEventListener != null) {
                streamDatabaseReference.removeEventListener(streamValueEventListener);
            }

            streamValueEventListener = new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    DebugLog.d(TAG, "changed stream : " + dataSnapshot.toString());
                    try {
                        LiveStreamEntity entity = dataSnapshot.getValue(LiveStreamEntity.class);
                        if (listener != null && entity != null) {
                            listener.onChangedStream(entity);
                        }
                    } catch (Exception e) {
                        DebugLog.d(TAG, "deserialize error", e);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // nop
                }
            };
            // A value listener fires once with the current data, then again on every change under
            // the node until it is removed.
            streamDatabaseReference.addValueEventListener(streamValueEventListener);
        }

        // コメント追加イベント
        public void setOnAddedCommentListener(
                final LiveStreamCommentEntity requestEntity,
                final LiveStreamFireBaseDB.OnAddedCommentListener listener
        ) {
            if(commentDatabaseReference == null) {
                return;
            }

            // Saved before the field is reassigned below, because the old listener is attached to
            // this older query.
            Query previousChildEventQuery = commentChildEventQuery;

            // クエリ作成
            if(requestEntity == null) {
                // With no reference comment the query has no bounds. Every existing comment is
                // reported through onChildAdded first, then each new one.
                commentChildEventQuery = commentDatabaseReference
                        .orderByChild("created_at")
                ;
            }
            else {
                // startAt is inclusive, so the reference comment itself comes back as a child.
                // onChildAdded filters it out.
                commentChildEventQuery =
                        commentDatabaseReference
                            .orderByChild("created_at")
                            .startAt(requestEntity.created_at)
                ;
            }

            // イベントリスナー削除
            if(commentChildEventListener != null) {
                // The old listener is removed from the query it was registered on.
                previousChildEventQuery.removeEventListener(commentChildEventListener);
            }

            // イベントリスナー
            commentChildEventListener = new ChildEventListener() {

                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                    DebugLog.d(TAG, "added comment : " + dataSnapshot.toString());
                    try {
                        LiveStreamCommentEntity entity =
                                dataSnapshot.getValue(LiveStreamCommentEntity.class);

                        // Skips the reference comment, recognized by matching user_id and
                        // created_at. Another user's comment with the identical timestamp still
                        // gets through.
                        if (requestEntity != null
                                && requestEntity.user_id.equals(entity.user_id)
                                && requestEntity.created_at.equals(entity.created_at)) {
                            return;
                        }

                        if (listener != null && entity != null) {
                            listener.onAdded(entity);
                        }
                    } catch (Exception e) {
                        DebugLog.d(TAG, "deserialize error", e);
                    }
                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                    // nop
                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {
                    // nop
                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String s) {
                    // nop
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // nop
                }
            };
            commentChildEventQuery.addChildEventListener(commentChildEventListener);
        }

        // 過去ログ取得
        public void getOldData(
                final LiveStreamCommentEntity requestEntity,
                final OnChangedCommentListener  listener) {

            if(commentDatabaseReference == null) {
                return;
            }

            // クエリ作成
            if(requestEntity != null) {
                // endAt is inclusive, so the reference comment falls inside the range. Asking for
                // OLD_NUM + 1 leaves 100 earlier comments once it is dropped.
                commentValueEventQuery = commentDatabaseReference
                        .orderByChild("created_at")
                        .endAt(requestEntity.created_at)
                        .limitToLast(OLD_NUM + 1) // 基準コメントの分を1件多く取得
                ;
            }
            else {
                // Without a reference, the newest OLD_NUM comments are read.
                commentValueEventQuery =
                        commentDatabaseReference
                            .orderByChild("created_at")
                            .limitToLast(OLD_NUM)
                ;
            }

            // イベントリスナー削除
            if(commentValueEventListener != null) {
                commentValueEventQuery.removeEventListener(commentValueEventListener);
            }

            // バリューイベントリスナー
            commentValueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    DebugLog.d(TAG, "changed comment : " + dataSnapshot.toString());
                    List<LiveStreamCommentEntity> list = new ArrayList<>();
                    Iterable<DataSnapshot> iterable = dataSnapshot.getChildren();
                    // Children arrive in ascending created_at order, so the reference comment sits
                    // at or near the end. Breaking there drops it and anything after it. For
                    // example, 101 children with the reference last yield 100 entries.
                    for (DataSnapshot data : iterable) {
                        try {
                            LiveStreamCommentEntity entity = data.getValue(LiveStreamCommentEntity.class);

                            if(requestEntity != null
                                    && requestEntity.user_id.equals(entity.user_id)
                                    && requestEntity.created_at.equals(entity.created_at)) {
                                break;
                            }

                            list.add(entity);
                        } catch (Exception e) {
                            // A child that fails to decode is skipped, and the rest of the page is
                            // kept.
                            DebugLog.d(TAG, "deserialize error", e);
                        }
                    }
                    if (listener != null) {
                        listener.onChangedComment(list);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // Delivering an empty list on cancel means the caller still gets a callback
                    // when the read is refused.
                    if(listener != null) {
                        listener.onChangedComment(new ArrayList<LiveStreamCommentEntity>());
                    }
                }
            };
            // Reads once. Passing the oldest comment received as requestEntity on the next call
            // fetches the page before it.
            commentValueEventQuery.addListenerForSingleValueEvent(commentValueEventListener);
        }
}
