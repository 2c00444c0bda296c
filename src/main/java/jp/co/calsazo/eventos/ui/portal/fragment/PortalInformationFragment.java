/*
 * Lists the information items for a content id and opens the detail page for a tapped row. The
 * title comes from the information base's list title when it is non-empty, otherwise from the
 * widget title when reached from a digest, otherwise from the content's own title. informationList
 * feeds both the adapter and the click listener, so a row position picks the same item in each.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalInformationWorker;
import jp.co.calsazo.eventos.page.portal.PortalInformationPageInfo;
import jp.co.calsazo.eventos.ui.base.adapter.list.InformationListAdapter;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

/**
 * ＜PF側＞インフォメーションページ フラグメント
 */

public class PortalInformationFragment extends ContentsBaseFragment {

  private static final String TAG = PortalInformationFragment.class.getSimpleName();

  /**
   * Set in initView; the click listener indexes it by list position, so it must be the same list
   * handed to the adapter.
   */
  List<InformationEntity> informationList;

  public static PortalInformationFragment newInstance(int contentId) {
    PortalInformationFragment fragment = new PortalInformationFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("content_id", contentId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Rootタイトルを設定する
    setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View convertView = super.onCreateView(inflater, container, savedInstanceState);
    // コンテンツ領域に一覧ブロックを追加する
    View view = inflater.inflate(R.layout.content_information, null);
    this.contentsArea.addView(view);

    initView(convertView);
    return convertView;
  }

  protected void initView(View convertView) {
    this.contentsArea.setBackgroundColor(getThemeColor().background.base);

    PortalInformationWorker informationWorker = new PortalInformationWorker();

    // May be null; the title check below allows for that, and the value is passed on to the
    // adapter unchanged.
    InformationBaseEntity infoBaseEntity = informationWorker.getBaseByContentId(contentId);

    // タイトルの設定
    if (infoBaseEntity != null && infoBaseEntity.list != null && infoBaseEntity.list.title != null
        && !infoBaseEntity.list.title.isEmpty()) {
      getTitleBar().setTitle(infoBaseEntity.list.title);
    } else {
      // isSourceDigest comes from the base fragment and is also copied into the detail page info
      // on tap.
      if (isSourceDigest) {
        // ウィジットからの遷移の場合、ウィジットのタイトルを使用
        PortalContentsInfoWorker contentsInfoWorker = new PortalContentsInfoWorker();
        getTitleBar().setTitle(contentsInfoWorker.getWidgetTitleById(contentId));
      } else {
        PortalContentsInfoWorker contentsInfoWorker = new PortalContentsInfoWorker();
        getTitleBar().setTitle(contentsInfoWorker.getTitleById(contentId));
      }
    }

    informationList = informationWorker.getByContentId(contentId);

    InformationListAdapter adapter =
        new InformationListAdapter(getContext(), R.layout.row_information, informationList,
            infoBaseEntity, true);

    ListView listview = (ListView) convertView.findViewById(R.id.information_listview);
    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The detail page is identified by the content id plus the tapped item's information_id,
        // and the digest flag is carried along so the detail page knows the same origin.
        PortalInformationPageInfo pageInfo =
            new PortalInformationPageInfo(PortalInformationPageInfo.PortalInformationPageType.Detail);
        pageInfo.contentId = contentId;
        pageInfo.informationId = informationList.get(position).information_id;
        pageInfo.isSourceDigest = isSourceDigest; // ダイジェストからの場合、フラグをセット

        // インフォメーション詳細画面に遷移
        portalPageChange(pageInfo);
      }
    });

    listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    listview.setAdapter(adapter);
  }

  @Override protected int getModuleId() {
    return 8;
  }
}
