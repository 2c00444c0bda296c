/*
 * Lists staff announcements for one content ID and opens the page of the one tapped. onCreateView
 * builds the base view, nests the announcement layout inside the inherited contentsArea and then
 * calls initView. initView loads the models from local storage by the inherited contentId, sets
 * the title and binds the list. A tap builds a StaffAnnouncementPageInfo from contentId and the
 * row's staff_announcement_id and hands it to pageChange.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.worker.StaffAnnouncementWorker;
import jp.co.calsazo.eventos.model.event.StaffAnnouncementModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.StaffAnnouncementPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.StaffAnnouncementListAdapter;

public class StaffAnnouncementFragment extends ContentsBaseFragment {

    private static String TAG = StaffAnnouncementFragment.class.getSimpleName();

    StaffAnnouncementListAdapter adapter;
    private StaffAnnouncementModel models;

    public static StaffAnnouncementFragment newInstance(int content_id) {
        StaffAnnouncementFragment fragment = new StaffAnnouncementFragment();
        Bundle args = new Bundle();
        // newInstance only puts the ID under the literal key "content_id" and does not set
        // contentId itself; StampDetailPrizeFragment reads the same key.
        args.putInt("content_id", content_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base view is built first, and initView then looks up the list through rootView, so
        // the nested layout must be reachable from it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with a null parent, so the root's XML layout params are not applied and addView
        // gives it default ones.
        View view = inflater.inflate(R.layout.content_staff_announcement, null);
        contentsArea.addView(view);
        view.setBackgroundColor(getThemeColor().background.base);

        this.initView(rootView);

        return rootView;
    }

    /**
     * ビュー初期化
     *
     * @param view ルートビュー
     */
    protected void initView(View view) {
        StaffAnnouncementWorker worker = new StaffAnnouncementWorker();
        models = worker.getByContentId(contentId);

        // title
        attachEventContentInfoTitle(contentId);

        // list view
        final ListView listView = (ListView) view.findViewById(R.id.content_staff_announcement_list);
        // SRC_ATOP keeps the divider's own shape and paints it in the theme's subColor.
        listView.getDivider().setColorFilter(getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);

        this.adapter = new StaffAnnouncementListAdapter(getActivity(), models.contents, getThemeColor());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position is used as-is as the adapter index, which holds only while the list
                // has no header views.
                StaffAnnouncementModel.Contents content = adapter.getItem(position);
                PageInfo pageInfo = new StaffAnnouncementPageInfo(contentId, content.staff_announcement_id);
                // The isSourceDigest flag is carried over to the next page, so it persists as the
                // user navigates.
                pageInfo.isSourceDigest = isSourceDigest;
                pageChange(pageInfo);
            }
        });

        listView.setAdapter(adapter);
    }

    /**
     * モジュールID取得
     */
    @Override
    protected int getModuleId() {
        // Fixed module ID reported to the base class.
        return 12;
    }
}
