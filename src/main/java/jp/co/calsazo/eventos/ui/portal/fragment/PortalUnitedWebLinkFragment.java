/*
 * Shows the united web link list for one portal content id and routes taps on it. onCreateView
 * adds the link list layout to the inherited contentsArea and then calls initView. initView sets
 * the title, binds the stored links to a UnitedWebLinkListAdapter together with the base entity,
 * and installs a click handler. A tapped external link opens its URL, with or without a dialog,
 * and an internal one moves to that link's portal page.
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
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalContentsInfoWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.page.portal.PortalUnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.adapter.list.UnitedWebLinkListAdapter;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

public class PortalUnitedWebLinkFragment extends ContentsBaseFragment {

    @SuppressWarnings({"UnusedDeclaration"})
    private static final String TAG = PortalUnitedWebLinkFragment.class.getSimpleName();

    public static PortalUnitedWebLinkFragment newInstance(int content_id) {
        PortalUnitedWebLinkFragment fragment = new PortalUnitedWebLinkFragment();

        Bundle args = new Bundle();
        args.putInt("content_id", content_id);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.content_united_web_link, null);
        contentsArea.addView(view);

        // Has to follow contentsArea.addView, because initView finds the ListView by searching
        // from rootView.
        initView(rootView);
        return rootView;
    }

    protected void initView(final View view) {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        PortalUnitedWebLinkWorker worker = new PortalUnitedWebLinkWorker();
        // One worker instance serves both the base entity and the link rows for this content id.
        UnitedWebLinkBaseEntity base = worker.getBaseByContentId(contentId);

        // Title fallback: a non-empty list_title from the base wins; otherwise a digest source
        // uses the widget title and anything else uses the contents title. An empty string counts
        // as missing.
        if (base != null && base.list != null && base.list.list_title != null && !base.list.list_title.isEmpty()) {
            this.getTitleBar().setTitle(base.list.list_title);
        } else if(isSourceDigest) {
            // ダイジェストウィジェットフラグのレイアウトにタイトルをセットする。
            String title = new PortalContentsInfoWorker().getWidgetTitleById(contentId);
            this.getTitleBar().setTitle(title);
        } else {
            String title = new PortalContentsInfoWorker().getTitleById(contentId);
            this.getTitleBar().setTitle(title);
        }

        final List<UnitedWebLinkEntity> contents = worker.getByContentId(contentId);

        // The adapter also receives the base entity, which may be null when no base was found.
        final UnitedWebLinkListAdapter adapter = new UnitedWebLinkListAdapter(getContext(), R.layout.row_united_web_link, contents, true, base);

        final ListView listView = (ListView)view.findViewById(R.id.united_web_link_listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes contents directly, so the rows must stay in the same
                // order as this list, which is the same list the adapter was given.
                UnitedWebLinkEntity entity = contents.get(position);
                if (entity.items.external) {
                    // External links open only when the host activity is a BaseActivity; under any
                    // other activity the tap does nothing.
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity)getActivity()).urlOpenAlsoWithDialog(entity.items.external_dialog_visible,
                                entity.items.url, entity.items.external_dialog_message);
                    }
                } else {
                    // Internal links navigate by the entity's own content id and link id, not by
                    // this fragment's contentId.
                    PortalUnitedWebLinkPageInfo info = new PortalUnitedWebLinkPageInfo(entity.content_id, entity.united_web_link_id);
                    portalPageChange(info);
                }
            }
        });
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getModuleId() {
        return 9;
    }
}
