/*
 * Shows an event's RSS report as a tappable list. onCreateView adds the RSS layout to the
 * inherited contents area and calls initView, which colors the area, sets the content title and
 * then runs getRssXml. getRssXml draws the list at once when the stored entity already holds XML.
 * When the time since the last fetch exceeds the report_rss_renew resource, it also requests a new
 * feed and redraws only if the received XML differs from the stored XML. Each draw rebuilds the
 * adapter from the rows ReportRssWorker returns, and a tapped row opens its link through
 * pageChange.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.event.ReportRssApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.db.event.worker.ReportRssWorker;
import jp.co.calsazo.eventos.model.event.RssModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.RssListAdapter;

/**
 * RSSフラグメント
 *
 */

public class RssFragment extends ContentsBaseFragment
{
    private static final String TAG = RssFragment.class.getSimpleName();
    private static byte[] body = new byte[0];
    private static Map<String, String> header = new HashMap<>();
    private List<RssModel> rssModelList = new ArrayList<>();

    /**
     * インスタンス生成
     */
    public static RssFragment newInstance(int contentId)
    {
        RssFragment fragment = new RssFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * onCreate
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * 画面生成
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        final View layout = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent and added to contentsArea, so the super call must run first to
        // set that area up.
        View view = inflater.inflate(R.layout.content_report_rss, null);
        contentsArea.addView(view);

        //スタイル設定を呼び出す
        initView(layout);
        return layout;
    }

    /**
     * スタイル設定を行うメソッド
     *
     * @param view ActivityのViewの一番親のviewオブジェクト
     */
    protected void initView( final View view )
    {
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        attachEventContentInfoTitle(contentId);

        getRssXml(view);
    }

    private void getRssXml(final View rssView) {
        long diffAcquisitionTime = EVPreference.diffReportRssAcquisitionTime(getContext());
        // The entity is read once, before any request, so the success callback compares the reply
        // against this snapshot. Example: with report_rss_renew at 60 and a difference of 61, the
        // request is sent and the stored list is still drawn at once. If the reply equals
        // entity.xml, no second draw happens. With no stored entity, neither branch draws.
        final ReportRssEntity entity = new ReportRssWorker().getEntityById(contentId);
        if (diffAcquisitionTime > ApplicationController.getInstance().getIntegerResource(R.integer.report_rss_renew)) {
            ReportRssApi api = new ReportRssApi(contentId, new ReportRssApi.ReportRssApiListener()
            {
                @Override
                public void onSuccess(String xml)
                {
                    // The reply string is not parsed here; it only decides whether to redraw, and
                    // processDisplay reads the rows from ReportRssWorker.
                    if (entity != null && (entity.xml == null || !entity.xml.equals(xml))) {
                        processDisplay(rssView);
                    }
                }

                @Override
                public void onFailed()
                {
                }
            });
            api.send();
        }
        // Runs whether or not a request was sent, so stored data shows without waiting for the
        // network.
        if (entity != null && entity.xml != null) {
            processDisplay(rssView);
        }
    }

    /**
     * Each call sets a new adapter and a new listener on the same ListView, replacing the earlier
     * ones.
     */
    private void processDisplay(View view) {
        // The list belongs to this instance; the click listener reads it by position,
        // so it must hold the same list given to the adapter.
        rssModelList = new ReportRssWorker().getById(contentId);
        final RssListAdapter adapter = new RssListAdapter(getContext(), R.layout.row_report_rss, rssModelList);
        ListView listView = view.findViewById(R.id.rss_listview);
        listView.getDivider().setColorFilter(getThemeColor().main.subColor, PorterDuff.Mode.SRC_ATOP);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                PageInfo pageInfo = PageInfo.getUrlInstance(true, rssModelList.get(position).link);
                pageChange(pageInfo);
            }
        });
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
    }

    /**
     * getモジュールID
     *
     * @return RSSのモジュールID
     */
    @Override
    protected int getModuleId()
    {
        // Fixed module id for this screen, returned to the base class through this override.
        return 20;
    }
}
