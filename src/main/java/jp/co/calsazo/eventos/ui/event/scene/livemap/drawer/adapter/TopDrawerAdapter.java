/*
 * Turns the flat list of DrawerListViewModel rows into the views of the live map's top drawer
 * list. getItemViewType maps each row's Type to a view-type id, so the list only hands back
 * recycled views of the same kind. getView inflates a row and caches its child views in a holder
 * the first time, then rebinds text and click handlers on every call. Title, category and place
 * rows report taps by posting DrawerEvent messages on the default EventBus. Purpose, recommend and
 * favorite rows embed a horizontal RecyclerView whose child adapter is built from the row's
 * sub-model when the row is first inflated.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.DrawerController;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.model.DrawerListViewModel;

import org.greenrobot.eventbus.EventBus;

public class TopDrawerAdapter extends BaseAdapter {

    /**
     * View-type ids returned by getItemViewType, one per row kind. Id 0 is left for a type outside
     * this set, so the seven slots reported by getViewTypeCount cover ids 0 through 6.
     */
    private static final int INT_PURPOSE   = 1;
    private static final int INT_TITLE     = 2;
    private static final int INT_CATEGORY  = 3;
    private static final int INT_PLACE     = 4;
    private static final int INT_RECOMMEND = 5;
    private static final int INT_FAVORITE  = 6;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Content id handed to the nested recycler adapters, so their items belong to the same content
     * as the drawer.
     */
    private int contentId;
    /**
     * Passed only to the purpose recycler adapter; the other rows report taps through the EventBus
     * instead.
     */
    private DrawerController drawerController;
    /**
     * Row source; its order and size define the list, and the adapter never changes it.
     */
    private List<DrawerListViewModel> drawerListViewModels;
    private View titleView;

    public TopDrawerAdapter(DrawerController drawerController, Context context, int contentId, List<DrawerListViewModel> drawerListViewModels) {
        this.drawerController = drawerController;
        this.context = context;
        this.contentId = contentId;
        this.drawerListViewModels = drawerListViewModels;
        // Cached once because getView inflates a new row each time the list has no view to
        // recycle.
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return drawerListViewModels.size();
    }

    @Override
    public DrawerListViewModel getItem(int position) {
        return drawerListViewModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the click lambda and the anonymous listeners below capture this row's
        // model.
        final DrawerListViewModel drawerListViewModel = drawerListViewModels.get(position);

        ViewHolder viewHolder;
        // A null convertView means there is nothing to recycle: inflate the layout for this row's
        // type, look up its child views once and keep them in a holder on the view's tag.
        if (null == convertView) {
            switch (drawerListViewModel.getType()) {
                case RecommendRecycler:
                case FavoriteRecycler:
                    viewHolder = new ContentRecyclerViewHolder();
                    convertView = inflater.inflate(R.layout.block_recycler_drawer_content, parent, false);
                    final ContentRecyclerViewHolder crrvh = (ContentRecyclerViewHolder) viewHolder;
                    crrvh.recycler_view = convertView.findViewById(R.id.recycler_view);
                    // The horizontal layout makes the embedded list scroll sideways inside the
                    // vertical drawer list.
                    crrvh.recycler_view.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    // The adapter is attached only here, at inflation, and the bind switch below
                    // leaves these rows alone, so a reused view keeps the items it was first built
                    // with. Recommend and favorite rows have separate view-type ids, so a favorite
                    // row never reuses a recommend row's view.
                    crrvh.recycler_view.setAdapter(new DrawerContentRecyclerAdapter(context, contentId, drawerListViewModel.getContentRecyclerModel()));
                    break;
                case Purpose:
                    viewHolder = new PurposeViewHolder();
                    convertView = inflater.inflate(R.layout.block_recycler_drawer_content, parent, false);
                    final PurposeViewHolder prvh = (PurposeViewHolder) viewHolder;
                    prvh.recycler_view = convertView.findViewById(R.id.recycler_view);
                    prvh.recycler_view.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    prvh.recycler_view.setAdapter(new DrawerPurposeRecyclerAdapter(drawerController, context, contentId, drawerListViewModel.getPurposeModel()));
                    break;
                case Title:
                    viewHolder = new TitleViewHolder();
                    convertView = inflater.inflate(R.layout.row_live_map_drawer_title, parent, false);
                    final TitleViewHolder tvh = (TitleViewHolder) viewHolder;
                    tvh.title = convertView.findViewById(R.id.title);
                    tvh.arrow = convertView.findViewById(R.id.arrow);
                    // The arrow is tinted once at inflation; its visibility is decided on every
                    // bind below.
                    tvh.arrow.setColorFilter(context.getResources().getColor(R.color.base_black));
                    break;
                case CategoryDetail:
                    viewHolder = new CategoryDetailViewHolder();
                    // Category and place rows share one layout but use distinct holder classes and
                    // view types; the circle colour set at bind time tells them apart.
                    convertView = inflater.inflate(R.layout.row_live_map_drawer_cateplace, parent, false);
                    final CategoryDetailViewHolder cdvh = (CategoryDetailViewHolder) viewHolder;
                    cdvh.title = convertView.findViewById(R.id.title);
                    cdvh.circle = convertView.findViewById(R.id.circle);
                    break;
                case PlaceDetail:
                    viewHolder = new PlaceDetailViewHolder();
                    convertView = inflater.inflate(R.layout.row_live_map_drawer_cateplace, parent, false);
                    final PlaceDetailViewHolder pdvh = (PlaceDetailViewHolder) viewHolder;
                    pdvh.title = convertView.findViewById(R.id.title);
                    pdvh.circle = convertView.findViewById(R.id.circle);
                    break;
                default:
                    viewHolder = new TitleViewHolder();
                    break;
            }
            convertView.setTag(viewHolder);
        } else {
            // The cast holds because the list only passes back a view created for the same
            // getItemViewType id, and each id maps to one holder class.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Binding runs on fresh and recycled views alike, so every text and listener that differs
        // between rows must be set here.
        switch (drawerListViewModel.getType()) {
            case Purpose:
                break;
            case Title:
                final TitleViewHolder tvh = (TitleViewHolder) viewHolder;
                tvh.title.setText(drawerListViewModel.getTitleModel().title);
                // Only recommend and favorite titles show the arrow and respond to taps. Their tap
                // event carries the title, its layout type and the entities DrawerListViewModel
                // copied from the matching recycler row.
                switch (drawerListViewModel.getTitleModel().type) {
                    case recommend:
                    case favorite:
                        tvh.arrow.setVisibility(View.VISIBLE);
                        convertView.setOnClickListener(view -> {
                            EventBus.getDefault().post(new DrawerEvent.OnTopDrawerTitleTap(drawerListViewModel.getTitleModel().title, drawerListViewModel.getTitleModel().type, drawerListViewModel.getTitleModel().entities));
                        });
                        break;
                    default:
                        tvh.arrow.setVisibility(View.GONE);
                        // Cleared explicitly because a recycled title view may still hold the
                        // listener of a recommend or favorite title.
                        convertView.setOnClickListener(null);
                        break;
                }
                break;
            case CategoryDetail:
                // A category without items shows an empty label rather than a name.
                if (drawerListViewModel.getCategoryDetailModel().entity.items == null) {
                    ((CategoryDetailViewHolder) viewHolder).title.setText("");
                } else {
                    ((CategoryDetailViewHolder) viewHolder).title.setText(drawerListViewModel.getCategoryDetailModel().entity.items.name);
                }
                ((CategoryDetailViewHolder) viewHolder).circle.setTextColor(context.getResources().getColor(R.color.base_black));
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id is read from the captured model when the tap happens, not when
                        // the row is bound.
                        EventBus.getDefault().post(new DrawerEvent.OnCategoryTap(drawerListViewModel.getCategoryDetailModel().entity.category_id));
                    }
                });

                break;
            case PlaceDetail:
                final PlaceDetailViewHolder pdvh = (PlaceDetailViewHolder) viewHolder;
                pdvh.title.setText(drawerListViewModel.getPlaceDetailModel().entity.name);
                // Place rows draw the circle in the spot-stage colour, while category rows draw it
                // in base black.
                pdvh.circle.setTextColor(context.getResources().getColor(R.color.liveMapSpotStage));
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final LiveMapDrawerContentViewEntity entity = drawerListViewModel.getPlaceDetailModel().entity;
                        // Posted with isVisibleOtherMarkers false, overriding the event's default
                        // of true. The place id comes from connection_id and the content id from
                        // connection_content_id.
                        EventBus.getDefault().post(new DrawerEvent.OnPlaceTap(entity.connection_content_id, entity.connection_id, entity.live_map_spot_id, entity.name, false));
                    }
                });
                break;
            case RecommendRecycler:
                break;
            case FavoriteRecycler:
                break;
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Must return the same id for a row as long as it stays in the list, because the list uses
        // this id to choose which recycled view to pass to getView.
        final DrawerListViewModel drawerListViewModel = drawerListViewModels.get(position);
        switch (drawerListViewModel.getType()) {
            case Purpose:
                return INT_PURPOSE;
            case Title:
                return INT_TITLE;
            case CategoryDetail:
                return INT_CATEGORY;
            case PlaceDetail:
                return INT_PLACE;
            case RecommendRecycler:
                return INT_RECOMMEND;
            case FavoriteRecycler:
                return INT_FAVORITE;
        }
        // Reached only for Unknown, which therefore shares id 0.
        return 0;
    }

    /**
     * Marker type that lets convertView's tag hold any of the holders below; getView casts the tag
     * according to the row type.
     */
    private interface ViewHolder {

    }

    private class PurposeViewHolder implements ViewHolder {
        RecyclerView recycler_view;
    }

    private class TitleViewHolder implements ViewHolder {
        TextView title;
        ImageView arrow;
    }

    private class CategoryDetailViewHolder implements ViewHolder {
        TextView title;
        TextView circle;
    }

    private class PlaceDetailViewHolder implements ViewHolder {
        TextView title;
        TextView circle;
    }

    private class ContentRecyclerViewHolder implements ViewHolder {
        RecyclerView recycler_view;
    }

}
