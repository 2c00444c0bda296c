/*
 * Shows the information list of one content and opens an entry's detail page when a row is tapped.
 * initView loads the base entity and the entries from InformationWorker. It sets the title, fills
 * the adapter, and wires the row click. Each click builds a detail page from the entry at that
 * position. Because the list kept in informationList is the one the adapter was given, positions
 * line up.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.InformationWorker;
import jp.co.calsazo.eventos.page.event.InformationPageInfo;
import jp.co.calsazo.eventos.ui.base.adapter.list.InformationListAdapter;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

public class InformationFragment extends ContentsBaseFragment {

	private static final String TAG = InformationFragment.class.getSimpleName();

	// Model
	List<InformationEntity> informationList;

	public static InformationFragment newInstance(final int contentId) {
		InformationFragment fragment = new InformationFragment();
		Bundle args = new Bundle();
		args.putInt("content_id", contentId);
		fragment.setArguments(args);

		return fragment;
	}

	// ラィフサイクル

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate, before onCreateView, so it is in place when the base view is built.
		this.setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View ret = super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.content_information, null);
		contentsArea.addView(v);

		initView(ret);

		return ret;
	}

	@Override
	protected int getModuleId() {
		return 38;
	}

	protected void initView(final View v) {

		// The theme background is applied to contentsArea itself rather than to the inflated
		// layout.
		contentsArea.setBackgroundColor(getThemeColor().background.base);

		// Model
		InformationWorker informationWorker = new InformationWorker();
		// The title comes from the base entity's list title. When the entity, its list or the
		// title is null, or the title is empty, it falls back to the widget title if
		// isSourceDigest is set, and to the content title otherwise.
		InformationBaseEntity informationBaseEntity = informationWorker.getBaseByContentId(contentId);

		// UIセット(タイトル)
		if(informationBaseEntity == null || informationBaseEntity.list == null || informationBaseEntity.list.title == null || informationBaseEntity.list.title.isEmpty() ) {
			if(isSourceDigest) {
				//ウィジェットより取得
				getTitleBar().setTitle(new ContentsInfoWorker().getWidgetTitleById(contentId));
			} else {
				//コンテンツ名(関連情報名)より取得
				getTitleBar().setTitle(new ContentsInfoWorker().getTitleById(contentId));
			}
		} else {
			getTitleBar().setTitle(informationBaseEntity.list.title);
		}

		// Kept in a field so that the click listener indexes the same list the adapter shows; a
		// tap at position 2 opens the third entry's information_id.
		this.informationList = informationWorker.getByContentId(contentId);
		InformationListAdapter adapter = new InformationListAdapter(getContext(),
			R.layout.row_information,
			this.informationList,
			informationBaseEntity,
			false
		);

		// UIセット(リスト)
		ListView listView  = (ListView) v.findViewById(R.id.information_listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// ページ遷移
				InformationPageInfo pageInfo = new InformationPageInfo(InformationPageInfo.InformationPageType.Detail);
				pageInfo.contentId     = contentId;
				pageInfo.informationId = informationList.get(position).information_id;
				// Passes the digest origin on, so the detail page knows where the list was opened
				// from.
				pageInfo.isSourceDigest = isSourceDigest;

                InformationFragment.this.pageChange(pageInfo);
			}
		});
		// CHOICE_MODE_SINGLE is a static constant, reached here through the instance.
		listView.setChoiceMode(listView.CHOICE_MODE_SINGLE);
		listView.setAdapter(adapter);
	}
}
