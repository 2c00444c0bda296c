/*
 * Shows one button per map link stored for a content id, optionally narrowed to one division, and
 * opens the livemap map activity at the tapped link's position. A tap writes connection values
 * into the static EMConstants fields. fetchSetting, fetchVenue and the venue image download then
 * run in that order through asynchronous callbacks, and only the last completion calls
 * startVenumap. startVenumap publishes a booth dictionary and a favorite listener through
 * EMConstants before launching EMMapActivity, so the map reads them from that shared static state.
 * The progress indicator is shown when the chain starts and hidden on a failure or after the
 * launch.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.api.event.FavoriteDeleteApi;
import jp.co.calsazo.eventos.api.event.FavoriteStoreApi;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.ContentModulesEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentModulesWorker;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.MapLinkWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.MapLinkModel;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.activity.EventRootActivity;
import jp.co.calsazo.eventos.ui.event.view.MapLinkButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tokyo.eventos.livemap.activity.EMMapActivity;
import tokyo.eventos.livemap.constant.EMConstants;
import tokyo.eventos.livemap.entity.setting.EMSettingEntity;
import tokyo.eventos.livemap.entity.venue.EMVenueEntity;
import tokyo.eventos.livemap.entity.venue.EMVenuePoiEntity;
import tokyo.eventos.livemap.model.EMSettingModel;
import tokyo.eventos.livemap.model.EMVenueModel;
import tokyo.eventos.livemap.util.EMDialogUtils;
import tokyo.eventos.livemap.view.EMPoiView;

public class MapLinkDivisionFragment extends BaseFragment {

    private static final String TAG = MapLinkDivisionFragment.class.getSimpleName();

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";
    private static final String ARGS_KEY_DIVISION_ID = "ARGS_KEY_DIVISION_ID";

    // livemap の接続先とユーザーは固定
    private static final String API_DOMAIN = URLBuilder.backendUrl("https://s3-ap-northeast-1.amazonaws.com/livemap");
    private static final String API_PATH = "/tgs2018/";
    private static final String USER_UUID = "00000000000000000000000000000001";

    /**
     * The ids travel in the arguments bundle rather than in fields, so they are still available
     * when the system re-creates the fragment.
     */
    public static MapLinkDivisionFragment newInstance(int contentId, int divisionId) {
        MapLinkDivisionFragment fragment = new MapLinkDivisionFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        args.putInt(ARGS_KEY_DIVISION_ID, divisionId);
        fragment.setArguments(args);
        return fragment;
    }

    private int contentId;
    private int divisionId;

    private LinearLayout btnBase;
    private MapLinkModel.Contents selectedLink;
    private List<MapLinkModel.Contents> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            // A missing key yields -1, and for divisionId that negative value makes initView load
            // the links of the whole content. With no arguments at all, both fields keep Java's
            // default 0, which initView treats as a real division id.
            this.contentId = args.getInt(ARGS_KEY_CONTENT_ID, -1);
            this.divisionId = args.getInt(ARGS_KEY_DIVISION_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // btnBase must be assigned before initView runs, because initView adds every link button
        // to it.
        View view = inflater.inflate(R.layout.content_map_link_division, null);
        this.btnBase = (LinearLayout)view.findViewById(R.id.btn_base);
        view.setBackgroundColor(getThemeColor().background.base);
        this.initView(view);
        return view;
    }

    protected void initView(View v) {

        MapLinkModel model;
        // A negative division id means no division filter, so the query uses the content id alone.
        if (this.divisionId < 0) {
            model = new MapLinkWorker().getByContentId(this.contentId);
        } else {
            model = new MapLinkWorker().getByContentIdAndDivisionId(this.contentId, this.divisionId);
        }

        // Each entry in model.contents becomes one button, in list order; an empty list leaves the
        // screen without buttons.
        this.items = model.contents;

        ThemeColor tc = getThemeColor();

        for (MapLinkModel.Contents item : this.items) {

            MapLinkButton btn = new MapLinkButton(getContext(), tc);
            btn.update(item);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapLinkButton button = (MapLinkButton)v;
                    // The link is read back from the clicked view's mapLink field rather than
                    // captured from the loop variable. startVenumap reads it only after the
                    // downloads finish, so a second tap before then replaces the position that is
                    // opened.
                    selectedLink = button.mapLink;

                    // livemap の接続先を設定
                    EMConstants.API_DOMAIN = API_DOMAIN;
                    EMConstants.API_PATH = API_PATH;
                    EMConstants.USER_UUID = USER_UUID;
                    EMConstants.LANGUAE_CODE = EVLanguage.getLanguageConfigurationWithTray(getActivity().getApplicationContext()).code;
                    // DIVISION_ID receives the fragment's own divisionId, which is -1 when the
                    // fragment was created without a division.
                    EMConstants.DIVISION_ID = divisionId;

                    // Starts the download chain: setting, then venue, then venue images, then
                    // startVenumap.
                    fetchSetting();
                }
            });

            this.btnBase.addView(btn);

        }

    }

    /**
     * Builds a map keyed by booth id covering the booths of every content registered under module
     * id 8; null lists are skipped. For example, booth 305 of content 12 with isFavorite true
     * gives key "305" mapped to moduleId "8", contentId "12", id "305", its html and favorite
     * "true". A booth id that repeats across contents keeps only the last one put.
     */
    private HashMap<String, HashMap<String, String>> loadBoothDictionary() {
        HashMap<String, HashMap<String, String>> dict = new HashMap<>();

        List<ContentModulesEntity> modulesEntitys = new ContentModulesWorker().getByModuleId(8);
        if (modulesEntitys != null) {
            for (ContentModulesEntity modulesEntity : modulesEntitys) {
                List<BoothDetailModel> boothDetailModels = new BoothWorker().getContents(modulesEntity.content_id);
                if (boothDetailModels != null) {
                    for (BoothDetailModel boothDetailModel : boothDetailModels) {

                        String moduleId = String.valueOf(8);
                        String contentId = String.valueOf(boothDetailModel.contentId);
                        String boothId = String.valueOf(boothDetailModel.boothId);
                        String html = boothDetailModel.outputHtml;
                        String isFavorite = String.valueOf(boothDetailModel.isFavorite);

                        HashMap<String, String> attr = new HashMap<>();
                        attr.put("moduleId", moduleId);
                        attr.put("contentId", contentId);
                        attr.put("id", boothId);
                        attr.put("html", html);
                        attr.put("favorite", isFavorite);
                        dict.put(boothId, attr);
                    }
                }
            }
        }
        return dict;
    }

    private void startVenumap() {
        // The downloads may end after the user has left this screen; then there is no map to open.
        if (!isAdded()) {
            return;
        }

        // Published before the activity starts so the map, and the favorite listener below, look
        // booths up by POI id.
        EMConstants.BOOTHS = this.loadBoothDictionary();

        EMConstants.favoriteListener = new EMPoiView.FavoriteListener() {
            @Override
            public void onClickFavorite(EMPoiView view, EMVenuePoiEntity poiEntity) {
                // The POI id must exist as a key in BOOTHS; it is the only way the listener finds
                // the booth's content id.
                int contentId = Integer.valueOf(EMConstants.BOOTHS.get(String.valueOf(poiEntity.getId())).get("contentId"));
                int boothId = poiEntity.getId();

                // The POI view has already flipped the flag, so isFavorite() holds the new state
                // here and decides whether to insert or delete.
                if (!poiEntity.isFavorite()) {
                    // The local favorite row is changed first and the server is told afterwards;
                    // the delete and the store follow the same order.
                    new FavoriteWorker().delete(8, contentId, boothId);
                    new FavoriteDeleteApi(contentId, boothId).send();
                } else {
                    new FavoriteWorker().insert(8, contentId, boothId);
                    // The store request needs the booth title, so it is sent only when the booth
                    // detail is found locally; otherwise only the local insert happens.
                    BoothDetailModel model = new BoothWorker().getContentsByBoothId(contentId, boothId);
                    if (model != null) {
                        new FavoriteStoreApi(contentId, boothId, model.title).send();
                    }
                }

                // Rebuilt so the "favorite" strings in BOOTHS reflect the change just written.
                EMConstants.BOOTHS = loadBoothDictionary();
                view.setFavoriteButton(poiEntity.isFavorite());
            }
        };

        //EMMapActivityを呼び出し
        Bundle args = new Bundle();
        // The selected link's coordinates are passed as strings inside the "startup-option"
        // bundle.
        args.putString("latitude", String.valueOf(this.selectedLink.items.latitude));
        args.putString("longitude", String.valueOf(this.selectedLink.items.longitude));
        args.putString("bearing", String.valueOf(this.selectedLink.items.bearing));
        args.putString("zoom", String.valueOf(this.selectedLink.items.zoom));

        Intent intent = new Intent(getActivity(), EMMapActivity.class);
        intent.putExtra("startup-option", args);
        startActivity(intent);
        // Hidden only after startActivity, so the indicator covers the whole download chain.
        setProgressVisibled(false);
    }

    private void fetchSetting() {
        // Shown here and hidden again on a failure or at the end of startVenumap.
        this.setProgressVisibled(true);
        EMSettingModel settingModel = EMSettingModel.getInstance(this.getActivity());
        settingModel.fetch(new Callback<EMSettingEntity>() {
            @Override
            public void onResponse(Call<EMSettingEntity> call, Response<EMSettingEntity> response) {
                // Retrofit calls onResponse for any HTTP reply, so the chain moves on to
                // fetchVenue without examining the response.
                fetchVenue();
            }

            @Override
            public void onFailure(Call<EMSettingEntity> call, Throwable t) {
                // The dialog button retries the same step; the progress indicator is hidden now
                // and shown again when fetchSetting reruns.
                EMDialogUtils.showNetworkErrorDialog(getActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fetchSetting();
                    }
                });
                setProgressVisibled(false);
            }
        });
    }

    private void fetchVenue() {
        // The setting may arrive after the user has left this screen; then the venue is not needed.
        if (!isAdded()) {
            return;
        }
        // Declared final so the response callback can start the image download on the same model.
        final EMVenueModel venueModel = EMVenueModel.getInstance(this.getActivity());
        venueModel.fetch(new Callback<EMVenueEntity>() {
            @Override
            public void onResponse(Call<EMVenueEntity> call, Response<EMVenueEntity> response) {
                venueModel.downloadVenueImages(new EMVenueModel.EMVenueImageDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // The map is opened only after the venue images have finished downloading.
                        startVenumap();
                    }
                });
            }

            @Override
            public void onFailure(Call<EMVenueEntity> call, Throwable t) {
                EMDialogUtils.showNetworkErrorDialog(getActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retrying repeats only the venue step, not the setting fetch that already
                        // succeeded.
                        fetchVenue();
                    }
                });
                setProgressVisibled(false);
            }
        });
    }

    /**
     * Only an EventRootActivity host has the indicator; any other host, or a null activity after
     * detaching, is ignored because instanceof is false for null.
     */
    private void setProgressVisibled(boolean progressVisibled) {
        FragmentActivity activity = getActivity();
        if (activity instanceof EventRootActivity) {
            ((EventRootActivity)activity).setProgressVisibled(progressVisibled);
        }
    }

}
