/*
 * Lists the web links of one content and opens the tapped one. External links go through
 * BaseActivity's URL opener; internal links open as an in-app detail page. onCreate keeps the root
 * title bar visible, and onCreateView adds the list layout into contentsArea. initView then sets
 * the title and wires a ListView, whose adapter and click handler share one list loaded from
 * UnitedWebLinkWorker.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.page.event.UnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.adapter.list.UnitedWebLinkListAdapter;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

/**
 * イベントのリンク集一覧。外部リンクはブラウザ（確認ダイアログ設定があればダイアログ付き）で、
 * 内部リンクはリンク集の詳細ページで開く。
 */
public class UnitedWebLinkFragment extends ContentsBaseFragment {

    @SuppressWarnings({"UnusedDeclaration"})
    private static final String TAG = UnitedWebLinkFragment.class.getSimpleName();

    public static UnitedWebLinkFragment newInstance(int content_id) {
        UnitedWebLinkFragment fragment = new UnitedWebLinkFragment();
        Bundle args = new Bundle();
        // Stored under the literal key "content_id".
        args.putInt("content_id", content_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the visible mode for the root title bar, which initView later titles.
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.content_united_web_link, null);
        contentsArea.addView(view);

        // initView receives the root view, and findViewById searches its descendants for the list.
        initView(rootView);
        return rootView;
    }

    protected void initView(final View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        UnitedWebLinkWorker worker = new UnitedWebLinkWorker();
        // The base entity may be null; it supplies the list title and is also handed to the
        // adapter.
        UnitedWebLinkBaseEntity base = worker.getBaseByContentId(contentId);

        // 一覧タイトル、ダイジェストからはウィジェットのタイトル、それ以外はコンテンツのタイトル
        if (base != null && base.list != null && base.list.list_title != null && !base.list.list_title.isEmpty()) {
            // list_title wins whenever it is non-empty; isSourceDigest only decides between the
            // widget title and the content title when list_title is missing.
            this.getTitleBar().setTitle(base.list.list_title);
        } else if (isSourceDigest) {
            this.getTitleBar().setTitle(new ContentsInfoWorker().getWidgetTitleById(contentId));
        } else {
            this.getTitleBar().setTitle(new ContentsInfoWorker().getTitleById(contentId));
        }

        // The same list backs the adapter and the click handler, so a clicked position indexes the
        // entity shown in that row.
        final List<UnitedWebLinkEntity> contents = worker.getByContentId(contentId);

        final UnitedWebLinkListAdapter adapter = new UnitedWebLinkListAdapter(getContext(), R.layout.row_united_web_link, contents, false, base);

        final ListView listView = (ListView) view.findViewById(R.id.united_web_link_listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UnitedWebLinkEntity entity = contents.get(position);
                if (entity.items.external) {
                    // External links open only when the host activity is a BaseActivity, otherwise
                    // the tap does nothing; the dialog flag and message both come from the entity.
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).urlOpenAlsoWithDialog(entity.items.external_dialog_visible,
                                entity.items.url, entity.items.external_dialog_message);
                    }
                } else {
                    UnitedWebLinkPageInfo info = new UnitedWebLinkPageInfo(entity.content_id, entity.united_web_link_id);
                    // isSourceDigest is carried into the detail page info.
                    info.isSourceDigest = isSourceDigest;
                    pageChange(info);
                }
            }
        });
        // Single choice mode lets the list keep the tapped row checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getModuleId() {
        return 39;
    }
}
