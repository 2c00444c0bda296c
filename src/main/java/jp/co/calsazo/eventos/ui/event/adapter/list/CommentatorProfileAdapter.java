/*
 * Builds a themed profile card for each commentary content entry: an avatar, a name and a stack of
 * label/value rows that are inflated on every bind from the entry's enabled profile info. Theme
 * colours come from the BaseActivity context when there is one. The card, name and avatar ring are
 * styled once, in the holder constructor, which reads the adapter's themeColor field because the
 * holder is an inner class. Rows also use the theme text colour, and the last entry in the list
 * gets extra outer margins.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class CommentatorProfileAdapter extends RecyclerView.Adapter<CommentatorProfileAdapter.CommentatorHolder>  {

    private List<CommentaryContentEntity> arrCommentaryProfile;
    private EventFileLoader fileLoader;
    private ThemeColor themeColor           = new ThemeColor();

    /**
     * The theme must be settled here, before any holder exists, because holders apply it only in
     * their constructor.
     */
    public CommentatorProfileAdapter(Context context, List<CommentaryContentEntity> arrCommentaryProfile) {
        this.arrCommentaryProfile = arrCommentaryProfile;
        fileLoader =  new EventFileLoader();
        if(context instanceof  BaseActivity){
            themeColor = ((BaseActivity) context).getThemeColor();
        }
    }

    @Override
    public CommentatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentator_profile, parent, false);
        return new CommentatorHolder(v);
    }

    @Override
    public void onBindViewHolder(CommentatorHolder holder, int position) {
        CommentaryContentEntity entity = arrCommentaryProfile.get(position);

        if (entity.icon != null && entity.icon.file != null) {
            fileLoader.loadServiceImage(entity.icon.file, holder.imgAvatar);
        } else {
            holder.imgAvatar.setImageResource(R.drawable.place_holder_empty);
        }

        holder.tvUserName.setText(entity.name);

        // Rows are cleared first, so a recycled card bound to an entity with no profile info
        // keeps none of the previous entity's rows.
        holder.containerValue.removeAllViews();
        holder.containerValue.invalidate();
        // A null or empty info list leaves the container empty.
        if (entity.arrProfileInfo != null && !entity.arrProfileInfo.isEmpty()) {

            for (int row = 0; row < entity.arrProfileInfo.size(); row++) {

                // Disabled rows are skipped, but they still count when the divider of the row
                // above them is decided.
                if(entity.arrProfileInfo.get(row).enable){
                    // Each row is inflated fresh with no parent, so it starts from the layout's
                    // default divider visibility and only GONE has to be set below.
                    View rowValue = View.inflate(holder.containerValue.getContext(), R.layout.row_commentator_info, null);

                    TextView tvLabel = rowValue.findViewById(R.id.tv_label);
                    TextView tvValue = rowValue.findViewById(R.id.tv_value);

                    tvLabel.setTextColor(themeColor.background.text);
                    tvValue.setTextColor(themeColor.background.text);

                    View dashLine = rowValue.findViewById(R.id.divider);
                    dashLine.setBackgroundColor(themeColor.background.text);
                    // The divider is hidden on the final list entry and on any row followed by a
                    // disabled entry. For example, with enabled flags [true, true, false], row 0
                    // keeps its divider, row 1 hides it because row 2 is disabled, and row 2 is
                    // never added.
                    if(row == entity.arrProfileInfo.size() - 1){
                        dashLine.setVisibility(View.GONE);
                    }else if(row <entity.arrProfileInfo.size() - 1 && !entity.arrProfileInfo.get(row + 1).enable){
                        dashLine.setVisibility(View.GONE);
                    }

                    tvLabel.setText(entity.arrProfileInfo.get(row).label);
                    tvValue.setText(entity.arrProfileInfo.get(row).value);

                    holder.containerValue.addView(rowValue);
                }
            }
        }

        // Only the last position gets these margins. setMargins takes pixels, so 16 and 40 are raw
        // pixel values on every screen density.
        if(position ==  arrCommentaryProfile.size() - 1){
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.parentView.getLayoutParams();
            marginLayoutParams.setMargins(16, 40, 16, 40);
            holder.parentView.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return arrCommentaryProfile.size();
    }

    /**
     * This class is non-static so its constructor can read the adapter's themeColor. The styling
     * done here is not repeated on each bind.
     */
    class CommentatorHolder extends RecyclerView.ViewHolder {

        CardView parentView;
        LinearLayout containerValue;
        ImageView imgAvatar;
        ImageView imgLock;
        TextView tvUserName;


        public CommentatorHolder(View itemView) {
            super(itemView);

            parentView      = itemView.findViewById(R.id.parent);
            containerValue  = itemView.findViewById(R.id.container_value);
            imgAvatar       = itemView.findViewById(R.id.image_commentator);
            imgLock         = itemView.findViewById(R.id.img_lock);
            tvUserName      = itemView.findViewById(R.id.tv_user_name);

            parentView.setCardBackgroundColor(themeColor.background.base);

            tvUserName.setTextColor(themeColor.background.text);

            // The cast expects bg_circle_white to be a GradientDrawable, and the null check only
            // covers a missing drawable. The stroke is 2 pixels wide and uses the theme text
            // colour.
            GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(imgAvatar.getContext(), R.drawable.bg_circle_white);
            if(shape != null){
                shape.setStroke(2, themeColor.background.text);
                imgAvatar.setBackground(shape);
            }
        }
    }
}
