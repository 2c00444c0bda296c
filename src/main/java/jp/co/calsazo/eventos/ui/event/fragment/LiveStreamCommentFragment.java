/*
 * Shows the chat comments of a live stream in a list and lets the user post new ones, using the
 * Firebase-backed database held by the parent detail fragment. When the view is created it loads
 * the masked-word list, builds the views, and then asks the database for a first batch of
 * comments. A listener for newly added comments is registered only after that batch arrives,
 * anchored on the batch's last entity. Pulling the list down fetches older batches, using the
 * first adapter entry as the anchor. Sent text is trimmed and each listed word is masked with
 * asterisks before it is pushed. The input row is shown only while the stream status is Live or
 * Stop.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.NGWordsEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamCommentEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamFireBaseDB;
import jp.co.calsazo.eventos.db.event.worker.NGWordWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.adapter.list.LiveStreamCommentListAdapter;

public class LiveStreamCommentFragment extends BaseFragment {
  private static final String TAG = LiveStreamCommentFragment.class.getSimpleName();

  private LiveStreamFireBaseDB db;

  private SwipeRefreshLayout swipeRefreshLayout;
  private ListView listView;
  private LiveStreamCommentListAdapter adapter;
  private View oldCommentView;
  private View inputView;
  private EditText editText;
  private ImageButton sendButton;

  /**
   * When true, each newly added comment smooth-scrolls the list to its end. It is recomputed on
   * scroll only after the user has touched the list, and sending a comment sets it back to true.
   */
  private boolean autoScroll = true;

  // 一回点けただけではスクロールしないので、点けているフラグ
  private boolean detectAutoScroll = false;

  /**
   * Values passed to the adapter. setStreamEntity sets startDate only for archived streams, so it
   * is null otherwise, and it always passes 0 as startDelay.
   */
  private EVDate startDate;
  private int startDelay = 0;

  /**
   * Words masked in outgoing comments, reloaded each time the view is created.
   */
  private List<NGWordsEntity> ngWordsEntityList;

  public LiveStreamCommentFragment() {
  }

  public static LiveStreamCommentFragment newInstance() {
    return new LiveStreamCommentFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.content_live_stream_comment, null);

    view.setBackgroundColor(getThemeColor().window.base);

    // Loaded before initView, so checkNgWord has a list by the time the send button can be used.
    ngWordsEntityList = new NGWordWorker().getListWord();

    initView(view);
    // Must run after initView, because the database callbacks use adapter, listView,
    // oldCommentView and swipeRefreshLayout, which initView assigns.
    initFireBaseDB();
    return view;
  }

  private void initView(View view) {
    swipeRefreshLayout = view.findViewById(R.id.live_stream_comment_swipe_refresh_layout);
    swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getThemeColor().main.base);
    swipeRefreshLayout.setColorSchemeColors(getThemeColor().main.text);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        downloadOldData();
      }
    });
    // Stays disabled until the first batch suggests there are older comments to pull.
    swipeRefreshLayout.setEnabled(false);

    listView = view.findViewById(R.id.live_stream_comment_list_view);
    // Takes whatever setStreamEntity stored before the view existed; later changes reach the
    // adapter through setStartDate.
    adapter = new LiveStreamCommentListAdapter(getContext(), getThemeColor(), startDate, startDelay);
    listView.setAdapter(adapter);
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView absListView, int i) {
      }

      @Override
      public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (detectAutoScroll) {
          // True only when the last row is visible. For example, first 10 + visible 5 == total 15
          // keeps auto-scroll on; after scrolling up to first 8, 13 != 15 turns it off.
          autoScroll = (firstVisibleItem + visibleItemCount == totalItemCount);
        }
      }
    });
    listView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        detectAutoScroll = true;
        // Returning false leaves the touch to the list, so normal scrolling still works.
        return false;
      }
    });

    // キーボード表示などでレイアウトが変わったときに最下部へスクロールさせるため
    listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of the bottom edge, such as the keyboard shrinking the list, triggers the
        // jump to the last row.
        if (bottom != oldBottom) {
          // Posted so the selection runs after the current layout callback returns, not inside it.
          new Handler().post(new Runnable() {
            @Override
            public void run() {
              listView.setSelection(adapter.getCount());
            }
          });
        }
      }
    });

    // Header offering past comments. It is added as a non-selectable header only when older
    // comments may remain.
    oldCommentView = View.inflate(getContext(), R.layout.view_live_stream_old_comment, null);
    TextView oldCommentText = oldCommentView.findViewById(R.id.live_stream_comment_old_text);
    oldCommentText.setText(R.string.live_stream_show_past_comment);
    oldCommentText.setTextColor(getThemeColor().background.text);

    inputView = view.findViewById(R.id.live_stream_comment_input_view);
    inputView.setBackgroundColor(getThemeColor().background.base);

    editText = view.findViewById(R.id.live_stream_comment_edit_text);
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only input counts as empty, matching the trim in sendComment.
        boolean empty = TextUtils.isEmpty(editText.getText().toString().trim());
        if (empty) {
          sendButton.setEnabled(false);
          sendButton.setColorFilter(getThemeColor().main.subColor);
        } else {
          sendButton.setEnabled(true);
          sendButton.setColorFilter(getThemeColor().main.base);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // 編集時はタブバーを非表示にする
    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          if (getActivity() instanceof EventRootActivity) {
            // tabbarView is static on EventRootActivity, so it is reached through the class after
            // the instance check.
            EventRootActivity.tabbarView.setVisibility(View.GONE);
          }
        } else {
          KeyboardUtil.hide(getActivity(), editText);
        }
      }
    });
    editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles the keyboard's send key; any other action returns false and gets default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
          sendComment();
          return true;
        } else {
          return false;
        }
      }
    });
    editText.setBackground(LayoutUtil.getRoundDrawable(
            ColorUtil.addAlpha(getThemeColor().background.text, 0.08f),
            0,
            0,
            getResources().getDimensionPixelSize(R.dimen.live_stream_input_radius)
    ));
    editText.setTextColor(getThemeColor().background.text);
    editText.setHintTextColor(ColorUtil.addAlpha(getThemeColor().background.text, 0.4f));

    sendButton = view.findViewById(R.id.live_stream_comment_send_button);
    sendButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sendComment();
      }
    });
    // Starts disabled because the field starts empty; the text watcher toggles it after that.
    sendButton.setEnabled(false);
    sendButton.setColorFilter(getThemeColor().main.subColor);

    View separator = view.findViewById(R.id.live_stream_comment_separator);
    separator.setBackgroundColor(ColorUtil.addAlpha(getThemeColor().background.text, 0.1f));
  }

  /**
   * Passes keyboard state to a BaseActivity parent for its layout, and hides the tab bar while the
   * keyboard is open, showing it again when it closes.
   */
  public void onKeyboardVisibilityChanged(boolean opened) {
    FragmentActivity parent = getActivity();
    if (parent instanceof BaseActivity) {
      BaseActivity baseActivity = (BaseActivity)parent;
      baseActivity.keyboardDisplayLayout(opened);
    }

    // 編集時はタブバーを非表示にする
    if (getActivity() instanceof EventRootActivity) {
      EventRootActivity.tabbarView.setVisibility(opened ? View.GONE : View.VISIBLE);
    }
  }

  public void initFireBaseDB() {
    // Without a LiveStreamDetailFragment parent, db stays null, and loading, paging and sending
    // are all skipped.
    if (getParentFragment() instanceof LiveStreamDetailFragment) {
      db = ((LiveStreamDetailFragment)getParentFragment()).getFireBaseDB();
    }
    if (db == null) {
      return;
    }

    // Passes null as the anchor, unlike downloadOldData, which passes the first adapter entry.
    db.getOldData(null, new LiveStreamFireBaseDB.OnChangedCommentListener() {
      @Override
      public void onChangedComment(List<LiveStreamCommentEntity> entityList) {
        adapter.insertTop(entityList);
        listView.setSelection(adapter.getCount());
        // A full batch of 100 suggests older comments remain, so the header and pull-to-refresh
        // are enabled; a shorter batch leaves both off.
        if (entityList.size() == 100) {
          listView.addHeaderView(oldCommentView, null, false);
          swipeRefreshLayout.setEnabled(true);
        }

        // The batch's last entity, or null if the batch is empty, anchors the added-comment
        // listener. Because it is registered inside this callback, live comments are added only
        // after the first batch is in the adapter.
        LiveStreamCommentEntity oldestEntity = entityList.size() > 0 ? entityList.get(entityList.size() - 1) : null;
        db.setOnAddedCommentListener(oldestEntity, new LiveStreamFireBaseDB.OnAddedCommentListener() {
          @Override
          public void onAdded(LiveStreamCommentEntity entity) {
            adapter.add(entity);
            // The list follows new comments only when the user is at the bottom or has just sent a
            // comment.
            if (autoScroll) {
              listView.smoothScrollToPosition(adapter.getCount());
            }
          }
        });
      }
    });
  }

  // 古いデータをダウンロードする
  private void downloadOldData() {
    if (db == null) {
      return;
    }
    // The first adapter entry is the top of the list and serves as the anchor for the next older
    // page.
    LiveStreamCommentEntity oldestEntity = adapter.getEntity(0);
    // With no entries there is nothing to page from, so the header and refresh are removed and the
    // spinner is stopped.
    if (oldestEntity == null) {
      listView.removeHeaderView(oldCommentView);
      swipeRefreshLayout.setEnabled(false);
      swipeRefreshLayout.setRefreshing(false);
      return;
    }
    db.getOldData(oldestEntity, new LiveStreamFireBaseDB.OnChangedCommentListener() {
      @Override
      public void onChangedComment(List<LiveStreamCommentEntity> entityList) {
        // An empty page means no older comments are left.
        if (entityList.size() == 0) {
          listView.removeHeaderView(oldCommentView);
          swipeRefreshLayout.setEnabled(false);
        } else {
          adapter.insertTop(entityList);
          // Keeps the previous top comment in view: its new position is the inserted count plus
          // one for the header, offset by the header height. For example, 100 inserted puts the
          // old first comment at position 101.
          listView.setSelectionFromTop(entityList.size() + 1, oldCommentView.getHeight());
        }
        swipeRefreshLayout.setRefreshing(false);
      }
    });
  }


  private void sendComment() {
    if (db == null) {
      return;
    }

    // The keyboard is hidden and the field cleared before the empty check, so the send key always
    // dismisses the input.
    KeyboardUtil.hide(getActivity(), editText);
    String s = editText.getText().toString().trim();
    editText.getText().clear();
    String word = this.checkNgWord(s);
    if (StringUtil.nullOrEmpty(word)){
      return;
    }
    // Re-enables auto-scroll so the next added comment scrolls into view.
    autoScroll = true;
    db.pushComment(word);
  }

  public void setStreamEntity(LiveStreamEntity entity){
    // Only archived streams pass their start date to the adapter; every other status passes null.
    EVDate startDate = entity.getStatus() == LiveStreamEntity.Status.Archive ? entity.getStartDate() : null;
    int startDelay = 0;
    setStartDate(startDate, startDelay);

    // Live and Stop show the input row; any other status hides it and the keyboard.
    boolean addViewVisibility = entity.getStatus() == LiveStreamEntity.Status.Live || entity.getStatus() == LiveStreamEntity.Status.Stop;
    setInputVisibility(addViewVisibility);
  }

  private void setStartDate(EVDate startDate, int startDelay){
    this.startDate = startDate;
    this.startDelay = startDelay;
    // adapter is null before onCreateView. The stored values are used when initView creates it.
    if (adapter != null){
      adapter.setStartDate(startDate, startDelay);
    }
  }

  private void setInputVisibility(boolean visibility){
    // Relies on inputView, so this needs the view to have been created.
    inputView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    if (!visibility){
      KeyboardUtil.hide(getActivity(), editText);
    }
  }

 /**
  * Replaces every occurrence of each listed word with one asterisk per character. For example,
  * with "bad" listed, "so bad" becomes "so ***". Words are applied in list order, so an earlier
  * replacement can hide a later word. The unmasked input is returned only when the result is
  * empty.
  */
 private String checkNgWord(String word){
    /**
     * NGワードのチェック
     */
    String checkedWord = word;
    for ( NGWordsEntity ngWord : ngWordsEntityList ) {
      if ( checkedWord.contains( ngWord.word ) ) {
        String replaceWord = getStringWithCharacter( ngWord.word.length() );
        checkedWord = checkedWord.replace( ngWord.word, replaceWord );
      }
    }
    return !checkedWord.isEmpty() ? checkedWord : word;
  }

  /**
   * Builds a string of length asterisks; zero or a negative length gives an empty string.
   */
  private String getStringWithCharacter( int length ){
    StringBuilder resultString = new StringBuilder();
    if ( length > 0 ) {
      char[] chars = new char[length];
      Arrays.fill( chars, "*".charAt( 0 ) );
      resultString.append( chars );
    }
    return resultString.toString();
  }
}
