/*
 * Adapts a list of information entries to a list widget, inflating the caller's row layout and
 * filling in the title, content, date and thumbnail for each position. Theme colors come from the
 * hosting BaseActivity when the context is one, and from a new ThemeColor otherwise. Those colors
 * are applied only when a row is first inflated; a ViewHolder kept in the row's tag lets recycled
 * rows skip the view lookups. The base entity's list flags decide whether the date and thumbnail
 * are shown, and with no base entity both are hidden.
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
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class InformationListAdapter extends BaseAdapter {

    private static final String TAG = InformationListAdapter.class.getSimpleName();

    // =========================================================================
    // PRIVATE INSTANCE VALUES
    // =========================================================================

    private List<InformationEntity> contents;
    private InformationBaseEntity baseEntity;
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

    public InformationListAdapter(Context context, int resourceId, List<InformationEntity> contents, InformationBaseEntity baseEntity, boolean isPortal) {
        super();
        this.resourceId = resourceId;
        this.inflater = LayoutInflater.from(context);
        this.contents = contents;
        this.context = context;
        this.baseEntity = baseEntity;
        this.isPortal = isPortal;
        this.fileLoader = isPortal ? new PortalFileLoader() : new EventFileLoader();
        // A new ThemeColor is the default; it is replaced by the activity's theme only when the
        // context is a BaseActivity.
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
        // A null list counts as empty, so the widget shows zero rows instead of failing.
        if (contents != null) {
            return contents.size();
        }
        return 0;
    }

    // indexやオブジェクトを返す
    @Override
    public InformationEntity getItem(int position) {
        // There is no null check here; the adapter's own getView calls this only for positions
        // below getCount(), which is 0 for a null list.
        return contents.get(position);
    }

    // indexやオブジェクトを一意に識別するIDを返す
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the ids do not tell rows apart.
        return 0;
    }

    // Viewを返す
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        view = convertView;

        image_width_dp = 120F; // 画像の幅をdpで指定
        image_margin_dp = 12F; // マージンをdpで指定
        // Recomputed on each call from 120 dp plus two 12 dp margins, so 144 dp is passed to
        // convertDp2Px.
        image_area_width_px = ConvertSizeUnit.convertDp2Px(image_width_dp + (image_margin_dp * 2), context);

        final InformationEntity entity = getItem(position);
        ViewHolder holder;
        // Child lookups and theme tinting happen only for a freshly inflated row; a recycled row
        // reuses the holder from its tag and keeps the colors set here.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(resourceId, parent, false);

            holder.title = (TextView) view.findViewById(R.id.info_row_title);
            holder.title.setTextColor(themeColor.background.text);

            holder.content = (TextView) view.findViewById(R.id.info_row_content);
            holder.content.setTextColor(themeColor.background.text);

            holder.date = (TextView) view.findViewById(R.id.info_row_date);
            holder.date.setTextColor(themeColor.background.text);

            holder.main_image = (ImageConstraintLayoutView)view.findViewById(R.id.info_row_icon);

            holder.divider = view.findViewById(R.id.divider);
            // The divider is tinted with the theme sub color in SRC_ATOP mode, which recolors the
            // drawable's visible pixels and keeps its transparency.
            holder.divider.setColorFilter(themeColor.main.subColor, PorterDuff.Mode.SRC_ATOP);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Title and content are set on every call, because a recycled row still holds the text of
        // its previous position.
        holder.title.setText(entity.title);
        holder.content.setText(entity.content);
        // The date is shown only when a base entity exists and its list.date_visible flag is set;
        // otherwise it is set to GONE and takes no layout space.
        if (baseEntity != null && baseEntity.list.date_visible != false) {
            holder.date.setVisibility(View.VISIBLE);
            // With no display_date the text is cleared, so a recycled row shows no date.
            if(entity.display_date != null){
                // 表示する日付のセット
                EVDate evDate = new EVDate(entity.display_date);
                // The raw display_date is wrapped in EVDate, and its displayDayString() result
                // becomes the row text.
                holder.date.setText(evDate.displayDayString());
            } else {
                holder.date.setText("");
            }
        } else {
            holder.date.setVisibility(View.GONE);
        }

        // The thumbnail follows the same rule using list.thumbnail_visible, and the view's
        // visibility is reset on every call so a reused row never keeps its old state.
        if (baseEntity != null && baseEntity.list.thumbnail_visible != false) {
            holder.main_image.setVisibility(View.VISIBLE);
            // The entry's main_image and the adapter's portal flag are both handed to the image
            // view.
            holder.main_image.drawableImageObject(entity.main_image, isPortal);
        } else {
            holder.main_image.setVisibility(View.GONE);
        }

        return view;
    }

    // =========================================================================
    // PRIVATE CLASS
    // =========================================================================

    private class ViewHolder {
        TextView title;
        TextView content;
        TextView date;
        ImageConstraintLayoutView main_image;
        ImageView divider;
    }
}
