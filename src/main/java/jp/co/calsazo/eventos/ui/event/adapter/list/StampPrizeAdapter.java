/*
 * Lists the prizes of a stamp widget, one row per StampContentsEntity in the given list, and
 * reports each tapped row to IPrizeClick by position. The constructor looks up the widget by id
 * through StampWorker. It takes the theme from the hosting BaseActivity when there is one and
 * otherwise falls back to a default ThemeColor. onBindViewHolder uses the widget's visibility
 * flags to show or hide the description, image, name and needed-stamp count. Holders color their
 * text and icon once, when they are created.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;

public class StampPrizeAdapter extends RecyclerView.Adapter<StampPrizeAdapter.StampPrizeHolder> {

  private List<StampContentsEntity> arrContent;
  private IPrizeClick callback;
  /**
   * This default stays in use when the context is not a BaseActivity. It must be set before any
   * holder exists, because StampPrizeHolder reads it in its constructor.
   */
  private ThemeColor themeColor = new ThemeColor();
  private StampWidgetEntity stampWidget;

  public StampPrizeAdapter(Context context, int widgetId, List<StampContentsEntity> listPrize, IPrizeClick callback) {
    arrContent = listPrize;
    this.callback = callback;
    StampWorker worker = new StampWorker();
    stampWidget = worker.getWidgetContent(widgetId);
    if(context instanceof BaseActivity){
      themeColor = ((BaseActivity) context).getThemeColor();
    }
  }

  @NonNull
  @Override
  public StampPrizeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new StampPrizeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stamp_prize, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull StampPrizeHolder holder, int position) {
    StampContentsEntity data = arrContent.get(position);
    // The listener captures the position this row was bound at.
    holder.itemView.setOnClickListener(view -> callback.openPrizeDetail(position));
    // A fresh ImageObject is handed to the image view, carrying only the file when the prize has
    // one.
    ImageObject image = new ImageObject();
    if(data.image != null && data.image.file != null) {
      image.file = data.image.file;
    }
    // When no widget is found, no field is set or toggled, so each row keeps the texts and
    // visibility its layout defines.
    if(stampWidget != null) {
      if (!stampWidget.description_visible) {
        holder.tvDes.setVisibility(View.GONE);
      } else {
        holder.tvDes.setVisibility(View.VISIBLE);
        holder.tvDes.setText(data.description);
      }

      if (!stampWidget.image_visible) {
        holder.imgThumb.setVisibility(View.GONE);
      } else {
        holder.imgThumb.drawableImageObject(image, 16, 9, false);
        holder.imgThumb.setVisibility(View.VISIBLE);
      }

      if (!stampWidget.name_visiable) {
        holder.tvName.setVisibility(View.GONE);
      } else {
        holder.tvName.setVisibility(View.VISIBLE);
        holder.tvName.setText(data.name);
      }

      if (!stampWidget.voucher_need_stamp_number_visible) {
        holder.tvNeedStamp.setVisibility(View.GONE);
      } else {
        holder.tvNeedStamp.setVisibility(View.VISIBLE);
        // Shown as the count, a space, then the unit string, so a need of 5 gives "5 " followed by
        // the unit.
        holder.tvNeedStamp.setText(data.voucher_need_stamp_number + " " + holder.tvNeedStamp.getContext().getString(R.string.stamp_voucher_unit));
      }
    }
  }

  @Override
  public int getItemCount() {
    return arrContent.size();
  }

  public interface IPrizeClick {
    void openPrizeDetail(int position);
  }

  /**
   * Declared as an inner, non-static class so that it can read the adapter's themeColor.
   */
  class StampPrizeHolder extends RecyclerView.ViewHolder {

    ImageCenterCropView imgThumb;
    TextView tvName, tvDes, tvNeedStamp;

    public StampPrizeHolder(View view) {
      super(view);
      imgThumb = view.findViewById(R.id.image_thumb);
      tvName = view.findViewById(R.id.tv_prize_name);
      tvDes = view.findViewById(R.id.tv_prize_des);
      tvNeedStamp = view.findViewById(R.id.tv_stamp_number);

      tvName.setTextColor(themeColor.background.text);
      int subColor = Color.argb(125, Color.red(themeColor.background.text),
        Color.green(themeColor.background.text), Color.blue(themeColor.background.text));
      tvDes.setTextColor(themeColor.background.text);

      Drawable iconStamp = ContextCompat.getDrawable(view.getContext(), R.drawable.icon_compticket_exchange);
      // SRC_IN recolors the exchange icon's shape in the theme's main base color, matching the
      // count text beside it.
      iconStamp.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
      tvNeedStamp.setCompoundDrawablesWithIntrinsicBounds(iconStamp, null, null, null);
      tvNeedStamp.setTextColor(themeColor.main.base);

    }
  }

}
