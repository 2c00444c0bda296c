/*
 * Lists stamp prizes as full rows, each with an exchange button whose state depends on the user's
 * voucher balance in summaryEntity. When voucher_quantity covers a prize's needed stamp number,
 * the button is enabled and reports openPrizeExchange. Otherwise the button is disabled and shows
 * how many points remain. Tapping the row reports openPrizeDetail. Per-field visibility comes from
 * the StampListEntity fetched by id in the constructor, and theme colors come from the hosting
 * BaseActivity when there is one.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.StampListEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;

public class StampPrizeFullAdapter extends RecyclerView.Adapter<StampPrizeFullAdapter.StampPrizeHolder> {

  private List<StampContentsEntity> arrContent;
  private StampListEntity stampList;
  private IPrizeClick callback;
  /**
   * This default is used when the context is not a BaseActivity, and holders read it when they are
   * created.
   */
  private ThemeColor themeColor = new ThemeColor();
  private UserStampSummaryEntity summaryEntity;

  public StampPrizeFullAdapter(Context context, List<StampContentsEntity> listPrize, int stampListId, UserStampSummaryEntity summaryEntity ,IPrizeClick callback) {
    arrContent = listPrize;
    this.callback = callback;
    this.summaryEntity = summaryEntity;
    StampWorker worker = new StampWorker();
    stampList = worker.getStampList(stampListId);
    if(context instanceof BaseActivity){
      themeColor = ((BaseActivity) context).getThemeColor();
    }
  }

  @NonNull
  @Override
  public StampPrizeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new StampPrizeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stamp_prize_full, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull StampPrizeHolder holder, int position) {
    StampContentsEntity data = arrContent.get(position);
    holder.tvName.setText(data.name);
    holder.tvDes.setText(data.description);
    // Equality counts as enough, so a need of 5 with 5 vouchers enables the button. A null summary
    // always takes the disabled branch.
    if (summaryEntity != null && summaryEntity.voucher_quantity >= data.voucher_need_stamp_number) {
      holder.btnExchange.setText(holder.btnExchange.getContext().getString(R.string.stamp_gift_title));
      holder.btnExchange.setTextColor(themeColor.main.text);
      GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(holder.btnExchange.getContext(), R.drawable.bg_stamp_btn_enable);
      if (background != null){
        background.setColor(themeColor.main.base);
        holder.btnExchange.setBackground(background);
      }
      // getAdapterPosition is read at click time, so the callback gets the row's current position
      // even if items moved after binding.
      holder.btnExchange.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          callback.openPrizeExchange(holder.getAdapterPosition());
        }
      });
  
    }else {
      // Removing the listener matters because holders are reused: a row that was enabled before
      // would otherwise still open the exchange.
      holder.btnExchange.setOnClickListener(null);
      if (summaryEntity != null) {
        // Remaining points are the need minus the balance, so a need of 5 with 2 vouchers shows 3.
        holder.btnExchange.setText(String.format(holder.btnExchange.getContext().getString(R.string.stamp_list_remaining_point),
        		String.valueOf(data.voucher_need_stamp_number - summaryEntity.voucher_quantity)));
      }else {
        // Without a summary, the whole need is shown as remaining.
        holder.btnExchange.setText(String.format(holder.btnExchange.getContext().getString(R.string.stamp_list_remaining_point), String.valueOf(data.voucher_need_stamp_number)));
      }
      holder.btnExchange.setTextColor(themeColor.main.text);
      GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(holder.btnExchange.getContext(), R.drawable.bg_stamp_btn_disable);
      if (background != null){
        background.setColor(themeColor.main.subColor);
        holder.btnExchange.setBackground(background);
      }
    }

    holder.itemView.setOnClickListener(view -> callback.openPrizeDetail(holder.getAdapterPosition()));
    ImageObject image = new ImageObject();
    if (data.image != null && data.image.file != null){
      image.file = data.image.file;
    }
    // The thumbnail gets an ImageObject carrying only the prize's file, or one with no file when
    // the prize has none.
    holder.imgThumb.drawableImageObject(image, 16, 9, false);
    holder.tvNeedStamp.setText(data.voucher_need_stamp_number + " "+ holder.tvNeedStamp.getContext().getString(R.string.stamp_voucher_unit));

    // Fields are only hidden here and never made visible again. This holds up under view reuse
    // because the same stampList applies to every row. Without a stampList, every field stays as
    // the layout sets it.
    if (stampList != null) {
      if (!stampList.description_visible) {
        holder.tvDes.setVisibility(View.GONE);
      }
      if (!stampList.image_visible) {
        holder.imgThumb.setVisibility(View.GONE);
      }
      if (!stampList.name_visiable) {
        holder.tvName.setVisibility(View.GONE);
      }
      if (!stampList.voucher_need_stamp_number_visible) {
        holder.tvNeedStamp.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public int getItemCount() {
    return arrContent.size();
  }

  public interface IPrizeClick {
    void openPrizeDetail(int position);
    void openPrizeExchange(int position);
  }

  class StampPrizeHolder extends RecyclerView.ViewHolder {

    LinearLayout container;
    ImageCenterCropView imgThumb;
    TextView tvName, tvDes, tvNeedStamp, btnExchange;

    public StampPrizeHolder(View view) {
      super(view);
      imgThumb = view.findViewById(R.id.image_thumb);
      // Outline clipping is available from Lollipop on. The outline extends 20 pixels below the
      // view, so its bottom corners fall outside it and only the top corners are rounded, with
      // radius 20.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
        imgThumb.setOutlineProvider(new ViewOutlineProvider() {
          @Override
          public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + 20, 20);
          }
        });
        imgThumb.setClipToOutline(true);
      }
      tvName = view.findViewById(R.id.tv_prize_name);
      tvDes = view.findViewById(R.id.tv_prize_des);
      tvNeedStamp = view.findViewById(R.id.tv_stamp_number);
      btnExchange = view.findViewById(R.id.btn_stamp_exchange);
      container = view.findViewById(R.id.container);
      tvName.setTextColor(themeColor.background.text);
      tvDes.setTextColor(themeColor.background.text);
      // The container's existing background is recolored to the theme's background base and set
      // back on the view.
      GradientDrawable backgroundContainer = (GradientDrawable) container.getBackground();
      if (backgroundContainer != null){
        backgroundContainer.setColor(themeColor.background.base);
        container.setBackground(backgroundContainer);
      }

      Drawable iconStamp = ContextCompat.getDrawable(view.getContext(), R.drawable.icon_compticket_exchange);
      // SRC_IN paints the exchange icon's shape in the theme's main base color to match the count
      // text.
      iconStamp.setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);
      tvNeedStamp.setCompoundDrawablesWithIntrinsicBounds(iconStamp, null, null, null);
      tvNeedStamp.setTextColor(themeColor.main.base);
    }
  }

}
