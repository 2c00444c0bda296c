/*
 * Shows the link list of one content and opens the tapped link. initView loads the link model by
 * contentId, sets the title from it, and gives its contents to the adapter. Each row tap asks
 * PageInfo.getUrlInstance for a page built from the item's inside_link and uri. If that returns
 * null, a PageInfo with -1 is used instead, so every tap leads to a page change.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.worker.LinkWorker;
import jp.co.calsazo.eventos.model.LinkModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.LinkListAdapter;

public class LinkFragment extends ContentsBaseFragment {

    private static String TAG = LinkFragment.class.getSimpleName();

    /**
     * Loaded in initView and used straight away for the title and the adapter contents.
     */
    private LinkModel model;
    private LinkListAdapter adapter;
    private ListView listView;

    public static LinkFragment newInstance(final int contentId) {
        LinkFragment fragment = new LinkFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.content_link, null);
        // The background is applied to the inflated layout before it is added to contentsArea.
        v.setBackgroundColor(getThemeColor().background.base);
        contentsArea.addView(v);

        initView(ret);

        return ret;
    }

    @Override
    protected int getModuleId() {
        return 14;
    }

    protected void initView(final View v) {
        // contentId is inherited from the base fragment; the returned model is used without a null
        // check.
        model = new LinkWorker().getLinkById(contentId);
        getTitleBar().setTitle(model.title);

        adapter = new LinkListAdapter(getActivity(), getThemeColor(), model.contents);
        listView = (ListView) v.findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, so the tapped position and the data always
                // agree.
                LinkModel.Contents targetItem = adapter.getItem(position);
                PageInfo info = PageInfo.getUrlInstance(targetItem.items.inside_link, targetItem.items.uri);
                if (info == null) {
                    // The fallback page ensures pageChange is never called with null.
                    info = new PageInfo(-1);
                }
                pageChange(info);
            }
        });
        listView.setAdapter(adapter);
    }
}
