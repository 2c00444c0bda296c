/*
 * Fills a ListView with portal event rows. The row layout is inflated once per new view, and its
 * child views are cached in a ViewHolder stored as the view's tag. Four flags, set through
 * chainable setters, decide which of name, description, thumbnail and holding period are shown. A
 * text field appears only when its flag is on and its value is non-empty; the thumbnail depends on
 * its flag alone. Theme text colors are applied when a holder is created. Tapping a row passes the
 * event id to the hosting activity's moveEvent.
 */
package jp.co.calsazo.eventos.ui.portal.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

/**
 * イベント一覧の ListAdapter
 */
public class PortalEventListAdapter extends BaseAdapter {
    private static final String TAG = jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventListAdapter.class.getSimpleName();

    protected LayoutInflater      inflater;
    protected int                 resourceId;
    protected List<PortalEventEntity> contents;
    protected FileLoader fileLoader;
    protected ThemeColor themeColor;

    protected Context             context;

    /**
     * All flags start false, so a row shows nothing until the setters are called. The setters do
     * not refresh rows already on screen: call them before the list is shown, or call
     * notifyDataSetChanged afterwards.
     */
    protected boolean nameVisible; //イベント名
    protected boolean explanationVisible; //説明文
    protected boolean thumbnailVisible; //サムネイル画像
    protected boolean holdingPeriodVisible; //開催時期

    /**
     * コンストラクタ
     * @param context
     * @param resourceId
     * @param contents
     */
    public PortalEventListAdapter(Context context, int resourceId, List<PortalEventEntity> contents) {
        this.resourceId = resourceId;
        this.inflater   = LayoutInflater.from(context);
        this.contents   = contents;
        this.context    = context;

        this.fileLoader = new PortalFileLoader();

        // The default ThemeColor is replaced by the activity's theme only when the context is a
        // BaseActivity; the instanceof check already rules out null.
        this.themeColor = new ThemeColor();
        if (context != null && context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            themeColor = activity.getThemeColor();
        }
    }

    /**
     * イベント名表示を設定する。
     *
     * @param show
     * @return
     */
    public PortalEventListAdapter setNameVisible(boolean show) {
        nameVisible = show;
        return this;
    }

    /**
     * 説明文表示を設定する。
     *
     * @param show
     * @return
     */
    public PortalEventListAdapter setExplanationVisible(boolean show) {
        explanationVisible = show;
        return this;
    }

    /**
     * サムネイル画像表示を設定する。
     *
     * @param show
     * @return
     */
    public PortalEventListAdapter setThumbnailVisible(boolean show) {
        thumbnailVisible = show;
        return this;
    }

    /**
     * 開催時期表示を設定する。
     *
     * @param show
     * @return
     */
    public PortalEventListAdapter setHoldingPeriodVisible(boolean show) {
        holdingPeriodVisible = show;
        return this;
    }

    /**
     * getCount
     * @return
     */
    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView does not ask getItem for any position.
        return contents != null ? contents.size() : 0;
    }

    /**
     * getItem
     * @param position
     * @return
     */
    @Override
    public PortalEventEntity getItem(int position) {
        return contents.get(position);
    }

    /**
     * getItemId
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * getView
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PortalEventEntity content = getItem(position);

        ViewHolder viewHolder;
        // A new row is inflated and its child views are looked up and cached. A recycled row gets
        // its ViewHolder back from the tag, so each converted view must come from this adapter's
        // layout.
        if (convertView == null) {
            convertView = inflater.inflate(resourceId, parent, false);
            viewHolder  = createViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The listener is replaced on every bind, so a recycled row opens the event it now shows
        // rather than the one it held before. The context must be a BaseActivity, or the click
        // throws ClassCastException.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((BaseActivity) context).moveEvent(content.id);
            }
        });

        // イベント名
        setName(viewHolder, content);
        // 説明文
        setDescription(viewHolder, content);
        // サムネイル画像
        setThumbnailImage(viewHolder, content);
        // 開催時期
        setHoldingPeriod(viewHolder, content);

        return convertView;
    }

    /**
     * イベント名を設定します。
     *
     * @param viewHolder
     * @param content
     */
    protected void setName(ViewHolder viewHolder, PortalEventEntity content) {
        String name = content.getName();
        // The name is hidden when the flag is off or when the name is null or empty.
        if (nameVisible && !StringUtil.nullOrEmpty(name)) {
            viewHolder.name.setVisibility(View.VISIBLE);
            viewHolder.name.setText(content.getName());
        } else {
            viewHolder.name.setVisibility(View.GONE);
        }
        setTextVisible(viewHolder);
    }

    /**
     * 説明文を設定します。
     *
     * @param viewHolder
     * @param entity
     */
    protected void setDescription(ViewHolder viewHolder, PortalEventEntity entity) {
        String description = null;

        // The description lives in the optional information object. Without that object the
        // description stays null, and the view is hidden.
        if (entity.information != null) {
            description = entity.information.explanation;
        }

        if (explanationVisible && !StringUtil.nullOrEmpty(description)) {
            viewHolder.description.setVisibility(View.VISIBLE);
            viewHolder.description.setText(description);
        } else {
            viewHolder.description.setVisibility(View.GONE);
        }
        setTextVisible(viewHolder);
    }

    /**
     * サムネイル画像を設定します。
     *
     * @param viewHolder
     * @param content
     */
    protected void setThumbnailImage(ViewHolder viewHolder, PortalEventEntity content) {
        // resetImageView is called before anything is drawn, whether or not the thumbnail is
        // shown, so every bind starts from the reset state.
        viewHolder.thumbnailImage.resetImageView();
        if (thumbnailVisible) {
            viewHolder.thumbnailImageLayout.setVisibility(View.VISIBLE);
            // Without information, the image view is given null; otherwise the event's icon_url
            // object is passed as it is.
            if (content.information == null) {
                //サムネイルの設定がない場合は画像なし
                viewHolder.thumbnailImage.drawableImageObject(null, true);
            } else {
                viewHolder.thumbnailImage.drawableImageObject(content.information.icon_url, true);
            }
        } else {
            viewHolder.thumbnailImageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 開催時期を設定します。
     *
     * @param viewHolder
     * @param entity
     */
    protected void setHoldingPeriod(ViewHolder viewHolder, PortalEventEntity entity) {
        // The period string is built even when the flag is off. An empty result hides the view,
        // just as a disabled flag does.
        String date = DateUtils.displayPeriod(entity.hold_started_at, entity.hold_ended_at);
        if (holdingPeriodVisible && !StringUtil.nullOrEmpty(date)) {
            viewHolder.holdingPeriod.setVisibility(View.VISIBLE);
            viewHolder.holdingPeriod.setText(date);
        } else {
            viewHolder.holdingPeriod.setVisibility(View.GONE);
        }
        setTextVisible(viewHolder);
    }

    /**
     * 文字列表示のレイアウト設定をします。
     *
     * @param viewHolder
     */
    protected void setTextVisible(ViewHolder viewHolder) {
        // The result depends only on the flags, not on this row's values. With any text flag on,
        // the container stays visible even if every text field of the row turned out empty. It is
        // called after each text setter and gives the same result each time.
        if (nameVisible || explanationVisible || holdingPeriodVisible) {
            viewHolder.text.setVisibility(View.VISIBLE);
        } else {
            viewHolder.text.setVisibility(View.GONE);
        }
    }

    /**
     * ViewHolderを生成します。
     *
     * @param convertView
     * @return
     */
    protected ViewHolder createViewHolder(View convertView) {
        // Text colors are set here once per inflated row. themeColor is fixed in the constructor,
        // so recycled rows keep the correct colors.
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.text = convertView.findViewById(R.id.text);

        viewHolder.name = convertView.findViewById(R.id.row_name);
        viewHolder.name.setTextColor(themeColor.background.text);

        viewHolder.description = convertView.findViewById(R.id.row_description);
        viewHolder.description.setTextColor(themeColor.background.text);

        viewHolder.thumbnailImageLayout = convertView.findViewById(R.id.row_thumbnail_image_layout);
        viewHolder.thumbnailImage = (ImageConstraintLayoutView) convertView.findViewById(R.id.row_thumbnail_image);

        viewHolder.holdingPeriod = convertView.findViewById(R.id.row_holding_period);
        viewHolder.holdingPeriod.setTextColor(themeColor.background.text);

        return viewHolder;
    }

    /**
     * コンテンツを設定。
     *
     * @param contents
     */
    public void setItems(List<PortalEventEntity> contents) {
        // Replaces the backing list and redraws. A null list shows as empty through getCount.
        this.contents = contents;
        notifyDataSetChanged();
    }


    /**
     *　ViewHolder
     *
     */
    protected class ViewHolder {
        View                    text;
        TextView                name;
        TextView                description;
        View                    thumbnailImageLayout;
        ImageConstraintLayoutView thumbnailImage;
        TextView holdingPeriod;
    }
}
