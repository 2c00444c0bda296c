/*
 * Lists the schedules for a given set of schedule ids within one content. newInstance packs the
 * ids into one string with StringUtil, and onCreate unpacks them. onCreateView then loads the
 * ScheduleDetailModel rows with loadData and builds the adapter with updateView. Tapping a row
 * opens its detail page, while tapping its favorite saves the state and adds or removes its
 * schedule push. The list's scroll state is saved in onPause and put back in onResume.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.common.push.SchedulePush;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.ScheduleListListAdapter;

public class ScheduleListDayFragment extends BaseFragment
{
    public static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";
    public static final String ARGS_KEY_SCHEDULE_IDS = "ARGS_KEY_SCHEDULE_IDS";

    private int contentId;
    /**
     * Ids of the schedules to show, decoded in onCreate.
     */
    private int[] scheduleIds;

    private ScheduleListListAdapter adapter;
    private ListView                list;

    private List<ScheduleDetailModel> details;

    /**
     * List state saved on pause; it is null until the first pause.
     */
    private Parcelable liststate;

    /**
     * インスタンス生成
     */
    public static ScheduleListDayFragment newInstance(int contentId, int[] scheduleIds)
    {
        ScheduleListDayFragment fragment = new ScheduleListDayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_KEY_CONTENT_ID, contentId);
        // The int array travels as a single string and is decoded in onCreate by the matching
        // StringToIntArray.
        bundle.putString(ARGS_KEY_SCHEDULE_IDS, StringUtil.intArrayToString(scheduleIds));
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
        // Expects the arguments set by newInstance; both keys are read without a null check.
        contentId = bundle.getInt(ARGS_KEY_CONTENT_ID);
        scheduleIds = StringUtil.StringToIntArray(bundle.getString(ARGS_KEY_SCHEDULE_IDS));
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
        View layout = inflater.inflate(R.layout.content_schedule_list_day, null);
        layout.setBackgroundColor(getThemeColor().background.base);

        list = (ListView) layout.findViewById(R.id.schedule_list_day_list);

        // details must be loaded before updateView hands it to the adapter.
        loadData();

        updateView();

        return layout;
    }

    /**
     * Builds a new adapter from the current details on each call, so loadData must run first if
     * fresh rows are needed.
     */
    public void updateView()
    {
        final ScheduleListListAdapter.ScheduleListClickListener scheduleListClickListener = new ScheduleListListAdapter.ScheduleListClickListener()
        {
            @Override
            public void OnClickDetail( ScheduleDetailModel model )
            {
                SchedulePageInfo schedulePageInfo = new SchedulePageInfo(model);
                pageChange(schedulePageInfo);
            }

            @Override
            public void OnClickFavorite( ScheduleDetailModel model, boolean isFavorite )
            {
                Handler handler = new Handler();
                // Module id 9 is the value ScheduleDetailFragment.getModuleId returns, so
                // favorites saved from both screens share one module id.
                handler.post(new UpdateFavoriteHandler(9, contentId, model.scheduleId, model.title, isFavorite));
                // isFavorite comes from the adapter: true adds the schedule push and false deletes
                // it.
                if (isFavorite) SchedulePush.addSchedulePush(getActivity(), contentId, model.scheduleId);
                else SchedulePush.deleteSchedulePush(getActivity(), contentId, model.scheduleId);
            }
        };
        adapter = new ScheduleListListAdapter(getActivity(), details, getThemeColor(), scheduleListClickListener);
        list.setAdapter(adapter);
    }

    public void loadData()
    {
        details = new ScheduleWorker().getContentsByScheduleIds(contentId, scheduleIds);
    }

    /**
     * onPause
     */
    @Override
    public void onPause()
    {
        super.onPause();
        // Saves the scroll position so it survives the pause.
        liststate = list.onSaveInstanceState();
    }

    /**
     * onResume
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // Null on the first resume because nothing has been saved yet; later resumes restore onto
        // the adapter set in onCreateView.
        if (liststate != null) {
            list.onRestoreInstanceState(liststate);
        }
    }
}
