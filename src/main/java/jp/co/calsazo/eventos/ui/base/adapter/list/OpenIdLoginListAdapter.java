/*
 * Renders one login button per OpenID method type. The types come from the login entity's base via
 * getIgnoreEventosMethodTypes, or an empty list when there is none. Each button is styled per
 * type, and its click handler is registered through the owning BaseLoginFragment's
 * exclusive-clickable methods. Because rows are recycled, init() resets the button and removes its
 * old registration before the per-type setup. Apple and Jid open a LoginWebOpenIdFragment
 * directly. Bnid first goes through checkBnidDescription, which shows a consent dialog when a
 * description exists and opens the login page only after the agreement box is ticked and Next is
 * pressed.
 */
package jp.co.calsazo.eventos.ui.base.adapter.list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.base.entity.LoginEntity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseLoginFragment;
import jp.co.calsazo.eventos.ui.base.fragment.LoginWebOpenIdFragment;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

public class OpenIdLoginListAdapter extends BaseAdapter {

    private static final String TAG = OpenIdLoginListAdapter.class.getSimpleName();

    // =========================================================================
    // PRIVATE INSTANCE VALUES
    // =========================================================================

    private List<LoginEntity.MethodType> types;

    private LayoutInflater inflater;

    private Context context;

    private int contentId;
    private View view;
    private LoginEntity loginEntity;
    private BaseLoginFragment fragment;

    // テーマカラー
    private ThemeColor themeColor;

    // =========================================================================
    // CONSTRUCTORS
    // =========================================================================

    public OpenIdLoginListAdapter(Context context, int contentId, LoginEntity loginEntity, BaseLoginFragment fragment, ThemeColor themeColor) {
        super();
        this.contentId = contentId;
        this.fragment = fragment;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null login entity or base gives an empty list, so getCount() is 0 and no rows are
        // built.
        this.types = loginEntity != null && loginEntity.base != null ? loginEntity.base.getIgnoreEventosMethodTypes() : new ArrayList<>();
        this.loginEntity = loginEntity;
        this.themeColor = themeColor;
    }

    // =========================================================================
    // OVERRIDE METHODS
    // =========================================================================

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public LoginEntity.MethodType getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        view = convertView;

        final LoginEntity.MethodType type = getItem(position);

        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The row layout is fixed to row_login_button; contentId is not a layout here and is
            // only passed on to LoginWebOpenIdFragment.newInstance.
            view = inflater.inflate(R.layout.row_login_button, parent, false);

            holder.login_button = (RoundButton)view.findViewById(R.id.login_button);
            holder.login_button_add_image = (ImageView)view.findViewById(R.id.login_button_add_image);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Runs for new and recycled rows alike, so the text, image, handler and enabled state left
        // over from another method type are cleared before this type's setup.
        init(holder);

        // Each case calls setColor with three colors and registers its own listener; a type with
        // no case falls to default and keeps the blank button left by init().
        switch (type) {
            case Apple:
                holder.login_button.setColor(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.login_apple_color), ContextCompat.getColor(context, R.color.login_apple_color));
                // Apple shows an image instead of text: the extra image is made visible, while the
                // button text stays empty from init().
                holder.login_button_add_image.setImageResource(R.drawable.sign_in_with_apple);
                holder.login_button_add_image.setVisibility(View.VISIBLE);
                fragment.addExclusiveClickableView(holder.login_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type is final, so the listener captures this row's method type and
                        // passes it to the web login fragment.
                        fragment.addFragment(LoginWebOpenIdFragment.newInstance(contentId, type), true);
                    }
                });
                break;
            case Au:
                holder.login_button.setText(context.getString(R.string.login_open_register_au));
                holder.login_button.setColor(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.login_au_color), ContextCompat.getColor(context, R.color.login_au_color));
                fragment.addExclusiveClickableView(holder.login_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case Bnid:
                holder.login_button.setText(context.getString(R.string.login_open_sign_bnid));
                holder.login_button.setColor(ContextCompat.getColor(context, R.color.color_black), ContextCompat.getColor(context, R.color.login_bnid_color), ContextCompat.getColor(context, R.color.login_bnid_color));
                fragment.addExclusiveClickableView(holder.login_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A Bnid click goes through the description check, which may show a
                        // consent dialog before opening the login page.
                        checkBnidDescription();
                    }
                });
                break;
            case Jid:
                holder.login_button.setText(context.getString(R.string.login_open_sign_jid));
                holder.login_button.setColor(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.login_jid_color), ContextCompat.getColor(context, R.color.login_jid_color));
                fragment.addExclusiveClickableView(holder.login_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.addFragment(LoginWebOpenIdFragment.newInstance(contentId, type), true);
                    }
                });
                break;
            default:
        }

        return view;
    }

    // =========================================================================
    // PRIVATE METHODS
    // =========================================================================

    private void init(ViewHolder holder) {
        // INVISIBLE, rather than GONE, hides the extra image but keeps its space in the row
        // layout.
        holder.login_button_add_image.setVisibility(View.INVISIBLE);
        holder.login_button.setText("");
        // Removes the previous registration with the fragment before getView adds the listener for
        // the current type.
        fragment.removeExclusiveClickableView(holder.login_button);
        holder.login_button.setEnabled(true);
    }

    /**
     * Reads bnid_description from the entity's base; a null or empty description skips the dialog
     * and opens the Bnid login at once.
     */
    private void checkBnidDescription() {

        String description = loginEntity.base.bnid_description;
        if (description == null || description.isEmpty()) {
            openBnid();
            return;
        }

        // Inflated with no parent because the view becomes the dialog's content through setView.
        View dialogView = inflater.inflate(R.layout.dialog_login_confirm, null);
        //テーマカラーの適用
        dialogView.setBackgroundColor(themeColor.background.base);
        TextView descriptionView = (TextView) dialogView.findViewById(R.id.textView);
        CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.checkBox);
        RoundButton nextButton = (RoundButton) dialogView.findViewById(R.id.nextButton);
        RoundButton cancelButton = (RoundButton) dialogView.findViewById(R.id.cancelButton);

        descriptionView.setText(description);
        descriptionView.setTextColor(themeColor.background.text);
        // ScrollingMovementMethod lets a long description scroll inside the TextView instead of
        // being cut off.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        // The unchecked label uses the theme text color at 0.7 alpha through ColorUtil.addAlpha;
        // the listener below restores full color when the box is checked.
        checkBox.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7F));
        checkBox.setText(R.string.login_agree);
        // State lists are matched in order: the checked entry comes first, and the empty state set
        // matches every remaining state, so it must stay last.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        // チェックが入った時の色
                        themeColor.main.base,
                        // チェックが外れた時の色
                        ColorUtil.addAlpha(themeColor.background.text, 0.7F)
                }
        );
        checkBox.setButtonTintList(colorStateList);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    buttonView.setTextColor(themeColor.background.text);
                } else {
                    buttonView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.7F));
                }
                // Next is enabled exactly while the agreement box is checked.
                nextButton.setEnabled(isChecked);
            }
        });

        // Next starts disabled to match the unchecked box, so agreement is needed before Next can
        // be pressed.
        nextButton.setEnabled(false);
        nextButton.setThemeColor(themeColor);
        nextButton.setText(R.string.login_next);
        cancelButton.setThemeColor(themeColor);
        cancelButton.setText(R.string.common_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        // Back or an outside touch can dismiss the dialog, which leaves the user on the login list
        // without opening Bnid.
        builder.setCancelable(true);
        // show() builds and displays the dialog; the returned instance is kept so both button
        // handlers can dismiss it.
        final AlertDialog alertDialog = builder.show();
        // Handlers are registered after show() because they need alertDialog; Next dismisses the
        // dialog first and then opens the Bnid login.
        fragment.addExclusiveClickableView(nextButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                openBnid();
            }
        });

        fragment.addExclusiveClickableView(cancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Used both by the no-description path and by the dialog's Next button, so both routes open
     * the same page with the same contentId.
     */
    private void openBnid() {
        fragment.addFragment(LoginWebOpenIdFragment.newInstance(contentId, LoginEntity.MethodType.Bnid), true);
    }

    // =========================================================================
    // PRIVATE CLASS
    // =========================================================================

    private class ViewHolder {
        /**
         * Caches the button and its extra image so a recycled row skips the lookups.
         */
        RoundButton login_button;
        ImageView login_button_add_image;
    }
}
