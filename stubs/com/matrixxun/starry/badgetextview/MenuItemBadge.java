// Stand-in for MenuItemBadge (com.matrixxun.starry.badgetextview, not served): gives a menu item
// an action view made of its icon and a MaterialBadgeTextView in the top right corner; a tap
// on it selects the item as a tap on the plain icon would.
package com.matrixxun.starry.badgetextview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MenuItemBadge {

    private MenuItemBadge() {
    }

    public static class Builder {
        private Drawable iconDrawable;
        private Integer textBackgroundColor;
        private Integer textColor;

        public Builder iconDrawable(Drawable drawable) {
            this.iconDrawable = drawable;
            return this;
        }

        public Builder textBackgroundColor(int color) {
            this.textBackgroundColor = color;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }
    }

    /** The action view: the icon centred, the badge in the top right corner. */
    private static final class BadgeFrame extends FrameLayout {
        final ImageView icon;
        final MaterialBadgeTextView badge;

        BadgeFrame(Activity activity) {
            super(activity);
            float density = activity.getResources().getDisplayMetrics().density;
            int size = (int) (48 * density);
            setMinimumWidth(size);
            setMinimumHeight(size);
            icon = new ImageView(activity);
            int iconSize = (int) (24 * density);
            addView(icon, new LayoutParams(iconSize, iconSize, Gravity.CENTER));
            badge = new MaterialBadgeTextView(activity);
            LayoutParams badgeParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            badgeParams.topMargin = (int) (6 * density);
            badgeParams.rightMargin = (int) (6 * density);
            addView(badge, badgeParams);
        }
    }

    public static void update(final Activity activity, final MenuItem menuItem, Builder builder) {
        if (menuItem == null) return;
        View actionView = menuItem.getActionView();
        BadgeFrame frame;
        if (actionView instanceof BadgeFrame) {
            frame = (BadgeFrame) actionView;
        } else {
            frame = new BadgeFrame(activity);
            frame.setOnClickListener(v -> activity.onOptionsItemSelected(menuItem));
            menuItem.setActionView(frame);
        }
        Drawable drawable = builder.iconDrawable != null ? builder.iconDrawable : menuItem.getIcon();
        if (drawable != null) frame.icon.setImageDrawable(drawable);
        if (builder.textBackgroundColor != null) frame.badge.setBackgroundColor(builder.textBackgroundColor);
        if (builder.textColor != null) frame.badge.setTextColor(builder.textColor);
    }

    /** The badge of a menu item set up by update; null before that. */
    public static MaterialBadgeTextView getBadgeTextView(MenuItem menuItem) {
        if (menuItem == null || !(menuItem.getActionView() instanceof BadgeFrame)) return null;
        return ((BadgeFrame) menuItem.getActionView()).badge;
    }
}
