/*
 * Adapts a list of united web link entries to a list widget, showing each entry's name plus an
 * optional description and banner, all read from the entry's items. As in the information list
 * adapter, theme colors come from a hosting BaseActivity, and child views are looked up and tinted
 * once per inflated row and cached in a ViewHolder tag. The base entity's list flags are read on
 * every getView with no null check, so a non-null base entity with a list is required.
 */
package jp.co.calsazo.eventos.ui.base.adapter.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ConvertSizeUnit;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class UnitedWebLinkListAdapter extends BaseAdapter {

    private static final String TAG = UnitedWebLinkListAdapter.class.getSimpleName();

    // =========================================================================
    // PRIVATE INSTANCE VALUES
    // =========================================================================

    private List<UnitedWebLinkEntity> contents;
    /**
     * Unlike the other fields, this one has package access, so classes in the same package can
     * read or replace it.
     */
    UnitedWebLinkBaseEntity baseEntity;
    private LayoutInflater inflater;
    private Context context;
    private int resourceId;
    private View view;
    private float width;
    private boolean isPortal;
    private FileLoader fileLoader;

    private float image_width_dp;
    private float image_margin_dp;
    private float image_area_width_px;

    // テーマカラー
    private ThemeColor themeColor;

    // =========================================================================
    // CONSTRUCTORS
    // =========================================================================

    public UnitedWebLinkListAdapter(Context context, int resourceId, List<UnitedWebLinkEntity> contents, boolean isPortal, UnitedWebLinkBaseEntity baseEntity) {
        super();
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
        this.contents = contents;
        this.context = context;
        this.isPortal = isPortal;
        this.baseEntity = baseEntity;
        this.fileLoader = isPortal ? new PortalFileLoader() : new EventFileLoader();
        // A new ThemeColor is the default, replaced by the activity's theme only when the context
        // is a BaseActivity.
        this.themeColor = new ThemeColor();
        if (context != null && context instanceof BaseActivity) {
            themeColor = ((BaseActivity)context).getThemeColor();
        }
    }

    // =========================================================================
    // OVERRIDE METHODS
    // =========================================================================

    // 要素の数を返す
    @Override
    public int getCount() {
        // A null list counts as empty, giving zero rows.
        if (contents != null) {
            return contents.size();
        }
        return 0;
    }

    // indexやオブジェクトを返す
    @Override
    public UnitedWebLinkEntity getItem(int position) {
        // Called only for positions below getCount(), so a null list is never reached here through
        // getView.
        return contents.get(position);
    }

    // indexやオブジェクトを一意に識別するIDを返す
    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    // Viewを返す
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        view = convertView;

        image_width_dp = 120F; // 画像の幅をdpで指定
        image_margin_dp = 12F; // マージンをdpで指定
        // Recomputed per call from 120 dp plus two 12 dp margins, so 144 dp is passed to
        // convertDp2Px.
        image_area_width_px = ConvertSizeUnit.convertDp2Px(image_width_dp + (image_margin_dp * 2), context);

        final UnitedWebLinkEntity entity = getItem(position);
        ViewHolder holder;
        // Lookups and theme tinting happen only for a newly inflated row; recycled rows take the
        // holder from their tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(resourceId, parent, false);

            holder.name = (TextView) view.findViewById(R.id.united_web_link_row_name);
            holder.name.setTextColor(themeColor.background.text);

            holder.description = (TextView) view.findViewById(R.id.united_web_link_row_description);
            holder.description.setTextColor(themeColor.background.text);

            holder.bannerImage = (ImageConstraintLayoutView)view.findViewById(R.id.united_web_link_row_banner_image);

            holder.divider = view.findViewById(R.id.divider);
            // SRC_ATOP recolors the divider's visible pixels with the theme sub color and keeps
            // its transparency.
            holder.divider.setColorFilter(themeColor.main.subColor, PorterDuff.Mode.SRC_ATOP);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The name comes from entry.items and is set on every call, so a recycled row shows the
        // current entry.
        holder.name.setText(entity.items.name);
        // The description text is refreshed only while list_description_visible is true; when the
        // flag is false the view is set to GONE and any old text stays hidden.
        if (baseEntity.list.list_description_visible) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(entity.items.description);
        } else {
            holder.description.setVisibility(View.GONE);
        }

        // The banner follows list_banner_visible the same way, and the entry's banner_image is
        // drawn with the adapter's portal flag.
        if (baseEntity.list.list_banner_visible) {
            holder.bannerImage.setVisibility(View.VISIBLE);
            holder.bannerImage.drawableImageObject(entity.items.banner_image, isPortal);
        } else {
            holder.bannerImage.setVisibility(View.GONE);
        }

        return view;
    }

    // =========================================================================
    // PRIVATE CLASS
    // =========================================================================

    private class ViewHolder {
        TextView name;
        ImageConstraintLayoutView bannerImage;
        TextView description;
        ImageView divider;
    }
}
