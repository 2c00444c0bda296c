/*
 * Shows one schedule entry with its title, HTML detail, a favorite toggle and a button to its live
 * map spots. onCreate reads the content and schedule ids from the arguments. onCreateView sets up
 * the WebView, adds the favorite view to the title bar, loads the ScheduleDetailModel, collects
 * live map spots for the schedule's place and each linked booth, and then calls initView to apply
 * the model. Links tapped in the detail page never load inside the WebView: deep links open in-app
 * pages and other URLs go to the activity's external opener. Each resume posts a view history
 * insert for this schedule.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.common.push.SchedulePush;
import jp.co.calsazo.eventos.db.event.entity.ScheduleBoothRefEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.db.event.worker.ViewHistoryWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.LiveMapSpotPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

import xyz.hanks.library.bang.SmallBangView;

/**
 * スケジュール詳細フラグメント
 *
 */

public class ScheduleDetailFragment extends ContentsBaseFragment
{
    /**
     * Argument key for the schedule id; the content id uses the plain "content_id" key.
     */
    public static final String ARGS_KEY_SCHEDULE_ID = "ARGS_KEY_SCHEDULE_ID";

    private int scheduleId;
    private ScheduleDetailModel model;
    private WebView webView;
    private SmallBangView favoriteCheck;
    /**
     * Index into the live map list chosen in the chooser dialog. It is kept as a field so the OK
     * button can read it and the dialog reopens with the last choice checked.
     */
    private int liveMapSelected = 0;

    /**
     * インスタンス生成
     */
    public static ScheduleDetailFragment newInstance(SchedulePageInfo schedulePageInfo)
    {
        ScheduleDetailFragment fragment = new ScheduleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", schedulePageInfo.contentId);
        bundle.putInt(ARGS_KEY_SCHEDULE_ID, schedulePageInfo.scheduleId);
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

        Bundle bundle = getArguments();
        // Without arguments both ids keep their current values, which are zero on a new instance.
        if (bundle != null) {
            contentId = bundle.getInt("content_id");
            scheduleId = bundle.getInt(ARGS_KEY_SCHEDULE_ID);
        }
    }

    /**
     * 画面生成
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        final View layout = super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.content_schedule_detail, null);
        contentsArea.addView(view);

        webView = view.findViewById(R.id.detail_webview);
        webView.setWebViewClient(new ScheduleDetailFragment.ScheduleDetailWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The detail is loaded as inline data in initView, and the WebView's cache is cleared each
        // time the view is built.
        webView.clearCache(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Wide viewport with overview mode fits wide HTML to the screen, and built-in zoom lets
        // the user enlarge it.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);

        View titleBarView = inflater.inflate(R.layout.view_title_bar_favorite_check, null);
        favoriteCheck = titleBarView.findViewById(R.id.favorite_check);
        getTitleBar().addRightItem(titleBarView);

        // Must run here: model.placeId below and model.title and model.outputHtml in initView all
        // read the loaded model.
        loadData();

        ImageView btnShowLiveMapList = (ImageView) contentsArea.findViewById(R.id.btn_open_live_map);
        btnShowLiveMapList.setBackgroundColor(themeColor.main.base);
        btnShowLiveMapList.setColorFilter(themeColor.main.text);

        // Copied into a new list so booth spots can be appended after the place spots.
        final List<LiveMapDrawerContentViewEntity> allLiveMap = new ArrayList<>(new LiveMapWorker().getAllLiveMapPlaceContent(model.placeId));

        List<ScheduleBoothRefEntity> boothRef = new ScheduleWorker().getBoothRef(scheduleId);

        // Spots from every booth linked to the schedule are appended in the order getBoothRef
        // returns the links.
        for( ScheduleBoothRefEntity r : boothRef ) {
            allLiveMap.addAll(new LiveMapWorker().getAllLiveMapBoothContent(r.booth_id));
        }

        // With no spot at all, the button is hidden and gets no listener.
        if(allLiveMap.isEmpty()){
            btnShowLiveMapList.setVisibility(View.GONE);
        }else{
            btnShowLiveMapList.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // A single spot opens directly; two or more show the chooser dialog.
                    if(allLiveMap.size() == 1){
                        LiveMapSpotPageInfo liveMapSpotPageInfo = new LiveMapSpotPageInfo(allLiveMap.get(0).content_id, allLiveMap.get(0).live_map_spot_id);
                        pageChange(liveMapSpotPageInfo);
                    }else{
                        // The flag becomes true as soon as any spot has a different content id
                        // from the first. Example: content ids 5, 5, 7 give true, so dialog rows
                        // get content-title prefixes; 5, 5, 5 give false and show only names. At i
                        // = 0 the first entry is compared with itself and never sets the flag.
                        int baseContentId = allLiveMap.get(0).content_id;
                        boolean title = false;
                        for (int i = 0; i < allLiveMap.size(); i++) {
                            if (baseContentId != allLiveMap.get(i).content_id) {
                                title = true;
                                break;
                            }
                        }

                        showListLiveMap(allLiveMap, title);
                    }

                }
            });
        }


        //スタイル設定を呼び出す
        initView(layout);
        return layout;
    }

    /**
     * Row i of the dialog matches entry i of allLiveMap, which lets the OK handler index the list
     * with liveMapSelected.
     */
    private void showListLiveMap(final List<LiveMapDrawerContentViewEntity> allLiveMap, boolean isDifferentContents)
    {
        List<String> entityList = new ArrayList<>();

        for (int i = 0; i < allLiveMap.size(); i++) {

            if (isDifferentContents) {
                // Prefixes each spot name with its content title and two spaces; the title is
                // looked up once per row.
                entityList.add(new ContentsInfoWorker().getTitleById(allLiveMap.get(i).content_id) + "  " + allLiveMap.get(i).name);
            } else {
                entityList.add(allLiveMap.get(i).name);
            }

        }
        final AlertDialog alertDialog =
            new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(entityList.toArray(new CharSequence[entityList.size()]), liveMapSelected, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Only records the choice. Navigation waits for OK, and Cancel leaves the
                        // stored index as it is.
                        liveMapSelected = which;
                    }
                })
                .setTitle(R.string.live_map_transition_title)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        LiveMapSpotPageInfo liveMapSpotPageInfo = new LiveMapSpotPageInfo(allLiveMap.get(liveMapSelected).content_id, allLiveMap.get(liveMapSelected).live_map_spot_id);
                        pageChange(liveMapSpotPageInfo);
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create();

        alertDialog.getListView().setDivider(new ColorDrawable(Color.parseColor("#aaaaaaaa")));
        // Dialog rows are separated by one-pixel dividers.
        alertDialog.getListView().setDividerHeight(1);

        alertDialog.show();
    }

    /**
     * onResume
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // Posting to a Handler runs the history insert after onResume returns; each resume posts
        // one insert.
        Handler handler = new Handler();
        handler.post(new UpdateViewHistoryHandler(contentId, scheduleId));
    }

    /**
     * スタイル設定を行うメソッド
     *
     * @param view ActivityのViewの一番親のviewオブジェクト
     */
    protected void initView( final View view )
    {
        //タイトルバーの設定
        getTitleBar().setTitle(model.title);

        //お気に入りチェックボックスの設定
        favoriteCheck.setSelected(model.isFavorite);
        favoriteCheck.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The state is flipped first, so every later isSelected call in this handler reads
                // the new value.
                favoriteCheck.setSelected(!favoriteCheck.isSelected());
                Handler handler = new Handler();
                // Saves the new favorite state with this screen's module id, both ids and the
                // title. The post runs the save after the click handler returns.
                handler.post(new UpdateFavoriteHandler(getModuleId(), contentId, scheduleId, model.title, favoriteCheck.isSelected()));
                // Favoriting registers a schedule push, and unfavoriting deletes it.
                if (favoriteCheck.isSelected()) SchedulePush.addSchedulePush(getActivity(), contentId, scheduleId);
                else SchedulePush.deleteSchedulePush(getActivity(), contentId, scheduleId);

                // The animation plays only when the favorite is turned on.
                if (favoriteCheck.isSelected()) {
                    //ON時のアニメーション
                    favoriteCheck.likeAnimation();
                }
            }
        });

        //詳細の設定
        if (model.outputHtml != null) {
            // An XML declaration is prepended to the HTML. getBytes uses the platform charset,
            // which is UTF-8 on Android and matches the declared type. Base64 passing stops
            // characters such as # and % from being read as URL syntax by loadData. With null
            // outputHtml, the WebView stays empty.
            byte[] htmlData = ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" +  model.outputHtml).getBytes();
            String dataBase64 = Base64.encodeToString(htmlData, Base64.DEFAULT);
            webView.loadData(dataBase64, "text/html; charset=UTF-8", "base64");
        }
    }

    /**
     * Replaces model with a fresh read; onCreateView reads model right after this call.
     */
    private void loadData()
    {
        model = new ScheduleWorker().getContentsByScheduleId(contentId, scheduleId);
    }

    /**
     * getモジュールID
     *
     * @return スケジュールのモジュールID
     */
    @Override
    protected int getModuleId()
    {
        // Module id for schedules; ScheduleListDayFragment passes the same 9 when saving
        // favorites.
        return 9;
    }

    /**
     * ビュー履歴を更新するためのRunnable
     */
    private class UpdateViewHistoryHandler implements Runnable
    {
        /**
         * The ids are copied at construction, so the insert uses the values from the moment the
         * task was posted.
         */
        private int contentId;
        private int scheduleId;

        UpdateViewHistoryHandler(int contentId, int scheduleId)
        {
            this.contentId = contentId;
            this.scheduleId = scheduleId;
        }

        @Override
        public void run()
        {
            ViewHistoryWorker worker = new ViewHistoryWorker();
            worker.insert(getModuleId(), contentId, scheduleId);
        }
    }

    /**
     * Both overloads return true, so the WebView itself never navigates and every tapped link is
     * handed to the app.
     */
    public class ScheduleDetailWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Deep link URLs open an in-app page. Every other URL goes to the external opener, and
            // the cast assumes the host activity is a BaseActivity.
            if (PageInfo.isDeepLinkUrl(url)) {
                openDeepLink(url);
                return true;
            }

            ((BaseActivity) getActivity()).openUrlExternal(url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
        {
            String url = null;
            // The URL is read from the request only on Lollipop or newer; otherwise it stays null
            // and goes through the same routing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            }
            if (PageInfo.isDeepLinkUrl(url)) {
                openDeepLink(url);
                return true;
            }

            ((BaseActivity) getActivity()).openUrlExternal(url);
            return true;
        }

        private void openDeepLink(String url)
        {
            PageInfo pageInfo = PageInfo.fromDeepLinkUrl(url);
            if (pageInfo != null) {
                // Deep link pages open with SHOW_TYPE_MODAL; unparsed links are ignored.
                pageChange(pageInfo, ViewInfo.SHOW_TYPE_MODAL);
            }
        }
    }

}
