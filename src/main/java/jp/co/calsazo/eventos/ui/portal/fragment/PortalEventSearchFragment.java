/*
 * Shows portal events matching a keyword and lets the user search again from the same screen.
 * onCreate reads the keyword from the arguments and, from the search settings for the content id,
 * whether only inviting events count; onCreateView then builds the list from both. The same
 * settings entity decides which row parts the adapter shows and supplies the edit box hint.
 * Pressing Enter re-runs the query with the typed text, and the callback given to
 * RenewPortalEvents.renew runs it again with whatever text is then in the edit box.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.renew.RenewPortalEvents;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchListEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventSearchWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.SearchEditTextView;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventListAdapter;

/**
 * ＜PF側＞イベント検索結果一覧ページ フラグメント
 */

public class PortalEventSearchFragment extends ContentsBaseFragment {

  private static final String TAG = PortalEventSearchFragment.class.getSimpleName();
  public static final String ARGS_KEY_SEARCH_KEYWORD = "search_keyword";

  /**
   * Initial query text; the one-argument newInstance passes an empty string.
   */
  private String searchKeyWord = "";

  /**
   * Read once in onCreate and reused by every query on this screen, including the Enter and renew
   * paths.
   */
  private boolean isInvitingEventOnly;

  private PortalEventListAdapter adapter;

  public static PortalEventSearchFragment newInstance(int contentId, String searchKeyword) {
    PortalEventSearchFragment fragment = new PortalEventSearchFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("content_id", contentId);
    bundle.putString(ARGS_KEY_SEARCH_KEYWORD, searchKeyword);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static PortalEventSearchFragment newInstance(int contentId) {
    return newInstance(contentId, "");
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Bundle.getString returns the default both when the key is absent and when it holds null, so
    // newInstance(id, null) ends up as an empty keyword.
    this.searchKeyWord = getArguments().getString(ARGS_KEY_SEARCH_KEYWORD, "");
    this.isInvitingEventOnly = new PortalEventSearchWorker().isInvitingEventOnly(contentId);

    setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View convertView = super.onCreateView(inflater, container, savedInstanceState);
    // The search layout goes into contentsArea from the base view, and initView looks up its views
    // through convertView, which contains that area.
    View view = inflater.inflate(R.layout.content_portal_event_search, null);
    this.contentsArea.addView(view);
    initView(convertView);
    return convertView;
  }

  protected void initView(View convertView) {
    this.contentsArea.setBackgroundColor(getThemeColor().background.base);

    List<PortalEventEntity> events = new PortalEventWorker()
        .getEventSearchKeyword(searchKeyWord, this.isInvitingEventOnly);

    PortalEventSearchListEntity searchListEntity =
        new PortalEventSearchWorker().getListByContentId(contentId);

    adapter = new PortalEventListAdapter(getContext(), R.layout.row_portal_event_list, events)
        .setNameVisible(searchListEntity.name_visible)
        .setExplanationVisible(searchListEntity.explanation_visible)
        .setHoldingPeriodVisible(searchListEntity.holding_period_visible)
        .setThumbnailVisible(searchListEntity.thumbnail_visible);

    ListView listview = (ListView) convertView.findViewById(R.id.portal_event_listview);
    // The divider takes the theme's background text color at 20% alpha, giving a faint line in the
    // text color.
    listview.getDivider().setTint(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
    listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    listview.setAdapter(adapter);

    SearchEditTextView searchEditTextview =
        (SearchEditTextView) convertView.findViewById(R.id.search_edit_text);
    AppCompatEditText editText = searchEditTextview.getEditText();
    editText.setText(searchKeyWord);
    editText.setHint(searchListEntity.place_holder);
    editText.setOnKeyListener(new View.OnKeyListener() {
      // Only ACTION_DOWN counts, so one Enter press runs one query rather than a second on key up;
      // returning true consumes the key, and other keys return false so normal typing is
      // unaffected.
      @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-down event on the "enter" button
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
          List<PortalEventEntity> eventList = new PortalEventWorker().getEventSearchKeyword(
              editText.getText().toString(), isInvitingEventOnly);

          // The results replace the adapter's items in place, and the keyboard is hidden after the
          // new list is set.
          adapter.setItems(eventList);
          KeyboardUtil.hide(getContext(), editText);
          return true;
        }
        return false;
      }
    });

    RenewPortalEvents renew = new RenewPortalEvents();
    // The lambda reads the edit text when it runs, so a refresh keeps the user's latest search
    // rather than the original keyword.
    renew.renew(() -> {
      adapter.setItems(new PortalEventWorker().getEventSearchKeyword(editText.getText().toString(),
          this.isInvitingEventOnly));
    });
  }

  @Override protected int getModuleId() {
    return 17;
  }
}
