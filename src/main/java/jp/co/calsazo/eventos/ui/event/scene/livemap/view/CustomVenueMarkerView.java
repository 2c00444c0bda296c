/*
 * Draws a venue marker: a title, an image and a bubble. It is set up through the same static
 * hand-off as CustomMarkerView. Assign a SettingValue, then inflate, and onFinishInflate applies
 * the title and the image. It hides the bubble when map_screenshot is false and clears the static
 * value. An image path that is missing, empty or points to a missing file shows the empty
 * placeholder instead.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daasuu.bl.BubbleLayout;

import java.io.File;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;

import lombok.Getter;
import lombok.Setter;

public class CustomVenueMarkerView extends ConstraintLayout {


    @Getter
    @Setter
    protected static SettingValue settingValue;

    protected TextView title;
    protected ImageView image, arrow, back_color;
    protected BubbleLayout bubbleLayout;

    public CustomVenueMarkerView(@NonNull Context context) {
        this(context, null);
    }

    public CustomVenueMarkerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVenueMarkerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        image = findViewById(R.id.image);
        title = findViewById(R.id.title);
        arrow = findViewById(R.id.arrow);
        back_color = findViewById(R.id.back_color);
        bubbleLayout = findViewById(R.id.bubble);

        final SettingValue settingValue = CustomVenueMarkerView.getSettingValue();
        // Without pending settings, the title, image and bubble keep the layout's defaults.
        if (settingValue == null) return;
        setTitle(settingValue.title);
        setImageFilePath(settingValue.imageFilePath);

        // The bubble is hidden only when this is false. The flag defaults to true.
        if (!settingValue.map_screenshot) {
            bubbleLayout.setVisibility(View.GONE);
        }

        CustomVenueMarkerView.setSettingValue(null);
    }

    public void setTitle(String titleText) {
        // A null title is shown as empty text, not the literal "null".
        if (titleText == null) title.setText("");
        else title.setText(titleText);
    }

    public void setImageFilePath(String filePath) {
        // Every branch leaves the image visible. A null path, an empty path or a missing file all
        // fall back to place_holder_empty.
        if (filePath == null || filePath.isEmpty()) {
            image.setImageResource(R.drawable.place_holder_empty);
            image.setVisibility(View.VISIBLE);
        } else {
            final File file = new EventFileLoader().targetFile(filePath);
            if (file.exists()) {
                image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                image.setVisibility(View.VISIBLE);
            } else {
                image.setImageResource(R.drawable.place_holder_empty);
                image.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class SettingValue {
        public String title;

        public String imageFilePath;

        @Getter
        @Setter
        public boolean map_screenshot = true;

        public SettingValue() {
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageFilePath(String filePath) {
            this.imageFilePath = filePath;
        }
    }

}
