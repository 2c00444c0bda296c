/*
 * Draws a stamp card as a set of slots, one per stamp in stampBaseEntity.stamp_total_number, where
 * each slot is either collected or still empty. onBindViewHolder compares a slot's position with
 * current_stamp_point_quantity from summaryEntity. Positions below that count get the bordered
 * background and the after-image, and the rest get the tinted background and the before-image. A
 * preference flag makes the most recently collected slot animate once, and the flag is cleared
 * right after, so later binds do not repeat the animation.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;

public class StampImageAdapter extends RecyclerView.Adapter<StampImageAdapter.StampImageHolder>{

  private StampBaseEntity stampBaseEntity;
  private EventFileLoader fileLoader;
  private UserStampSummaryEntity summaryEntity;
  private ThemeColor themeColor;

  public StampImageAdapter(StampBaseEntity stamp, UserStampSummaryEntity summaryEntity, ThemeColor themeColor){
    this.stampBaseEntity = stamp;
    fileLoader = new EventFileLoader();
    this.summaryEntity = summaryEntity;
    this.themeColor = themeColor;
  }

  @NonNull
  @Override
  public StampImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new StampImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stamp_image, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull StampImageHolder holder, int position) {
    int index = position;
    // A null summary counts as zero collected stamps, so every slot shows as empty. With
    // current_stamp_point_quantity 3, positions 0 to 2 are collected and position 3 onward is
    // empty.
    if (summaryEntity == null || index >= summaryEntity.current_stamp_point_quantity) {
      Drawable bgStampImage = ContextCompat.getDrawable(holder.container.getContext(), R.drawable.ic_pic_stamp_bg);
      if (bgStampImage != null) {
        // SRC_IN keeps the drawable's shape but paints it entirely in the theme's background text
        // color.
        bgStampImage.setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_IN);
        holder.container.setBackground(bgStampImage);
      }
      if (stampBaseEntity.stamp_get_before_image != null && stampBaseEntity.stamp_get_before_image.file != null) {
        fileLoader.loadServiceImage(stampBaseEntity.stamp_get_before_image.file, holder.imgStamp);
      }
    }else {
      GradientDrawable bgStampImage = (GradientDrawable) ContextCompat.getDrawable(holder.container.getContext(), R.drawable.bg_stamp_image_border);
      if (bgStampImage != null) {
        bgStampImage.setStroke(2, themeColor.main.base);
        holder.container.setBackground(bgStampImage);
      }
      // Only the last collected slot animates, which is position 2 when 3 are collected. Clearing
      // the flag immediately means the animation plays on the first bind that reaches this slot,
      // not on every rebind.
      if (EVPreference.checkStampAnimation(holder.itemView.getContext()) && index == summaryEntity.current_stamp_point_quantity - 1) {
        setAnimation(holder.imgStamp);
        EVPreference.putStampAnimation(holder.itemView.getContext(), false);
      }

      if (stampBaseEntity.stamp_get_after_image != null && stampBaseEntity.stamp_get_after_image.file != null) {
        fileLoader.loadServiceImage(stampBaseEntity.stamp_get_after_image.file, holder.imgStamp);
      }
    }
  }


  /**
   * Builds an oval outline drawn with a 4-pixel stroke dashed 5 on, 5 off. The initial RectShape
   * is replaced by setShape before anything is drawn.
   */
  public static Drawable CreateDashedLined(int color){
    ShapeDrawable mDrawable = new ShapeDrawable(new RectShape());
    mDrawable.setShape(new OvalShape());
    Paint p = mDrawable.getPaint();
    p.setColor(color);
    p.setStyle(Paint.Style.STROKE);
    p.setStrokeWidth(4);
    p.setPathEffect(new DashPathEffect(new float[]{5,5},0));
    return mDrawable;
  }

  /**
   * Redraws every slot, then also reports a range change that starts at 0 and spans
   * stamp_total_number - 1 items.
   */
  public void notifyData(){
    notifyDataSetChanged();
    notifyItemRangeChanged(0, stampBaseEntity.stamp_total_number - 1);
  }

  private void setAnimation(View view){
    Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.stamp_animation);
    view.startAnimation(animation);
  }

  @Override
  public int getItemCount() {
    return stampBaseEntity.stamp_total_number;
  }

  /**
   * Caches the slot's container, whose background marks the slot as collected or empty, and the
   * image view that receives the loaded stamp picture.
   */
  class StampImageHolder extends RecyclerView.ViewHolder{

    LinearLayout container;
    ImageView imgStamp;

    public StampImageHolder(View view) {
      super(view);
      container = view.findViewById(R.id.container);
      imgStamp = view.findViewById(R.id.image_stamp);
    }
  }
}
