/*
 * Draws a map marker whose look is set by a static SettingValue placed before inflation.
 * onFinishInflate reads that value once and applies the marker colour, the icon and the icon
 * colour. It then shows the layer group for the value's type and clears the static field. The icon
 * comes from a resource id when one is set, or else from a cached file. Each setter applies its
 * value to both the normal and the selected image views, so the two states stay alike.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;

import lombok.Getter;
import lombok.Setter;

public class CustomMarkerView extends ConstraintLayout {


    @Getter
    @Setter
    protected static SettingValue settingValue;

    protected ImageView back_white, back_color, icon, selected_back_white, selected_back_color, selected_icon;
    protected ImageView icon_guide_square, icon_guide;

    public CustomMarkerView(@NonNull Context context) {
        this(context, null);
    }

    public CustomMarkerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMarkerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final CustomMarkerView.SettingValue settingValue = CustomMarkerView.getSettingValue();

        back_white = findViewById(R.id.back_white);
        back_white.setColorFilter(getResources().getColor(R.color.liveMapSpotBack));
        back_color = findViewById(R.id.back_color);
        icon = findViewById(R.id.icon);

        selected_back_white = findViewById(R.id.selected_back_white);
        selected_back_white.setColorFilter(getResources().getColor(R.color.liveMapSpotBack));
        selected_back_color = findViewById(R.id.selected_back_color);
        selected_icon = findViewById(R.id.selected_icon);

        icon_guide_square = findViewById(R.id.icon_guide_square);
        icon_guide = findViewById(R.id.icon_guide);

        // With no pending settings, only the lookups and the white tint above are applied.
        if (settingValue == null) return;
        setMarkerColor(settingValue.markerColorId);

        // 読み込み順
        // 1. icon id
        // 2. fileCache
        if (settingValue.iconResourceId != -1) {
            setImageResource(settingValue.iconResourceId);
        } else {
            setIconFilePath(settingValue.iconFilePath);
        }
        setIconColor(settingValue.iconColorId);

        // Only the views for the chosen type are made visible. The other groups keep whatever
        // visibility the layout gave them.
        switch (settingValue.type) {
            case UnSelected:
                back_white.setVisibility(View.VISIBLE);
                back_color.setVisibility(View.VISIBLE);
                icon.setVisibility(View.VISIBLE);
                break;
            case Selected:
                selected_back_white.setVisibility(View.VISIBLE);
                selected_back_color.setVisibility(View.VISIBLE);
                selected_icon.setVisibility(View.VISIBLE);
                break;
            case Guide:
                icon_guide_square.setVisibility(View.VISIBLE);
                icon_guide.setVisibility(View.VISIBLE);
                break;
        }
        CustomMarkerView.setSettingValue(null);
    }

    public void setImageResource(int resId) {
        icon.setImageResource(resId);
        selected_icon.setImageResource(resId);
    }

    /**
     * The int goes straight to setColorFilter as a colour, even though the SettingValue fields are
     * named ...Id.
     */
    public void setMarkerColor(int color) {
        back_color.setColorFilter(color);
        selected_back_color.setColorFilter(color);
    }

    public void setIconColor(int color) {
        selected_icon.setColorFilter(color);
        icon.setColorFilter(color);
    }

    public void setIconFilePath(String filePath) {
        // A null path or a missing file leaves both icons unchanged. The file is decoded once for
        // each image view.
        if (filePath == null) return;
        final File file = new EventFileLoader().targetFile(filePath);
        if (file.exists()) {
            icon.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            selected_icon.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    public static class SettingValue {
        public enum Type {
            Selected,
            UnSelected,
            Guide;
        }

        @Setter
        public Type type;

        /**
         * These are colour ints that default to 0. iconResourceId defaults to -1, the "no
         * resource" marker checked in onFinishInflate.
         */
        public int markerColorId = 0;
        public int iconColorId = 0;
        public int iconResourceId = -1;
        @Setter
        public String iconFilePath;

        public SettingValue() {
            // A SettingValue with no type set draws the unselected marker.
            type = Type.UnSelected;
        }

        public void setMarkerColorId(int color) {
            markerColorId = color;
        }

        public void setIconColorId(int color) {
            iconColorId = color;
        }

        public void setIconResourceId(int id) {
            iconResourceId = id;
        }
    }

}
