/*
 * Shows one stored or downloaded image in a black full-screen frame, which subclasses configure
 * through five getters for the file, title, opening zoom and opening position. onCreateView hides
 * the title bar and ads, builds the frame and starts loading the image. A layout listener then
 * calls setUpMatrix, which keeps retrying until both the view and the drawable have sizes, and
 * then sets the opening matrix once. After that a single Matrix is changed in place by pinch and
 * drag gestures, and pinch zoom is held between half and eight times the fit scale.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.util.ComponentSizeUtil;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

/**
 * ライブマップの画像ページ (誘導・ARヘルプ) の共通部分。
 * One image over the whole screen that can be dragged and pinched, with a title and a close button.
 * It opens at the given scale (times the fit-to-screen scale; 0 or less means fit) with the point at
 * (posX, posY) of the image (fractions of its width and height) in the middle of the screen.
 */
abstract class LiveMapImageFragment extends ContentsBaseFragment {

    /**
     * Pinch limits as multiples of baseScale: with a fit scale of 0.25, the zoom stays between
     * 0.125 and 2.0.
     */
    private static final float MIN_SCALE_RATIO = 0.5f;
    private static final float MAX_SCALE_RATIO = 8.0f;

    private ImageView imageView;
    /**
     * The one matrix shared by setUpMatrix and both gesture listeners; every change is applied
     * again with setImageMatrix.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Fit-to-screen scale. It stays 1 until setUpMatrix measures the view and the image, and the
     * pinch limits are relative to it.
     */
    private float baseScale = 1f;
    /**
     * Ensures the opening matrix is applied only once, so later layouts, such as the one when the
     * downloaded image arrives, leave the user's zoom and position alone.
     */
    private boolean isMatrixSet = false;

    @Override
    protected int getModuleId() {
        // Same module id as LiveMapFragment.
        return 46;
    }

    /** Image file (as stored for the event), or null. */
    protected abstract String getImageFile();

    /** Title shown over the image, or null. */
    protected abstract String getImageTitle();

    /** Zoom at opening relative to fit-to-screen. */
    protected abstract float getInitialScale();

    /** Fraction (0..1) of the image width shown in the middle at opening. */
    protected abstract float getInitialPosX();

    /** Fraction (0..1) of the image height shown in the middle at opening. */
    protected abstract float getInitialPosY();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (getContext() == null) {
            return v;
        }
        getTitleBar().setVisibility(View.GONE);
        setAdsDisplay(false);

        // The content fills contentsArea. loadImage runs after createContentView because it sets
        // the image on the imageView built there.
        contentsArea.addView(createContentView(getContext()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadImage();
        return v;
    }

    private View createContentView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.BLACK);
        frame.setClickable(true);

        imageView = new ImageView(context);
        // The MATRIX scale type is needed for setImageMatrix to take effect; with other scale
        // types the view ignores the matrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        frame.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Every layout change tries setUpMatrix, which does nothing once it has succeeded.
        imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                setUpMatrix();
            }
        });
        setUpGestures(context);

        // Padding for the title strip and close button. The title's right padding is five times
        // this, 60 against the close button's 48, so the text stops short of the close button.
        int padding = (int) ComponentSizeUtil.convertDpToPixel(12, context);
        String title = getImageTitle();
        if (title != null && !title.isEmpty()) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            // A half-transparent black strip (alpha 0x80 out of 0xFF) so the title reads over any
            // image.
            titleView.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
            titleView.setPadding(padding, padding, padding * 5, padding);
            frame.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }

        // Added after the title, so it is drawn above the title strip in the frame and receives
        // taps there.
        ImageView close = new ImageView(context);
        close.setId(R.id.close);
        close.setImageResource(R.drawable.btn_close);
        close.setPadding(padding, padding, padding, padding);
        int closeSize = (int) ComponentSizeUtil.convertDpToPixel(48, context);
        frame.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button leaves through goBack; it does not finish the activity.
                goBack();
            }
        });
        return frame;
    }

    private void loadImage() {
        String file = getImageFile();
        // With no file the frame stays black. setUpMatrix's posted retry then finds no drawable
        // and stops.
        if (file == null || file.isEmpty()) {
            return;
        }
        EventFileLoader fileLoader = new EventFileLoader();
        File target = fileLoader.targetFile(file);
        // A stored file is decoded at once, so its size is known at the first layout. A file that
        // fails to decode goes to the loader, the same as a missing one.
        Bitmap bitmap = target.exists() ? BitmapFactory.decodeFile(target.getPath()) : null;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // Not stored yet: downloaded in the background, the matrix follows on the next layout.
            fileLoader.loadImage(file, imageView);
        }
    }

    /**
     * Sets the opening zoom and position once the view and the image have sizes.
     */
    private void setUpMatrix() {
        if (isMatrixSet || imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();
        // Until the view and the image both have sizes, the method retries through the view's
        // message queue. The retry runs only when a drawable is present, so without an image the
        // retries stop until the next layout change tries again.
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    if (!isMatrixSet && imageView.getDrawable() != null) {
                        setUpMatrix();
                    }
                }
            });
            return;
        }
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();

        // Fit-to-screen keeps the whole image visible: a 2000x1000 image in a 1000x1500 view gives
        // min(0.5, 1.5) = 0.5.
        baseScale = Math.min((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
        // A scale of 0 or less means plain fit. For example, 2 with a baseScale of 0.5 gives a
        // scale of 1.0.
        float ratio = getInitialScale() > 0 ? getInitialScale() : 1f;
        float scale = baseScale * ratio;

        // A position of 0 or less means the centre (0.5), and values above 1 are held at 1.
        float posX = clamp(getInitialPosX() > 0 ? getInitialPosX() : 0.5f, 0f, 1f);
        float posY = clamp(getInitialPosY() > 0 ? getInitialPosY() : 0.5f, 0f, 1f);

        matrix.reset();
        matrix.postScale(scale, scale);
        // Moves the chosen image point to the view centre. With scale 0.5, posX 0.25, image width
        // 2000 and view width 1000, tx = 500 - 2000*0.25*0.5 = 250.
        matrix.postTranslate(viewWidth / 2f - imageWidth * posX * scale, viewHeight / 2f - imageHeight * posY * scale);
        imageView.setImageMatrix(matrix);
        isMatrixSet = true;
    }

    private void setUpGestures(Context context) {
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The current zoom is read back from the matrix because drags and earlier pinches
                // have changed it. Only translation and uniform scale are ever applied, so
                // MSCALE_X is the zoom.
                float[] values = new float[9];
                matrix.getValues(values);
                float current = values[Matrix.MSCALE_X];
                float factor = detector.getScaleFactor();
                float next = clamp(current * factor, baseScale * MIN_SCALE_RATIO, baseScale * MAX_SCALE_RATIO);
                // The factor is recomputed from the clamped target so the zoom stops exactly at
                // the limit. At 7.5 times base with a pinch of 1.2, next becomes 8 times base and
                // the factor becomes 8/7.5 ≈ 1.067.
                factor = next / current;
                // Scaling about the focus point between the fingers keeps that spot of the image
                // under the fingers.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances run from the previous scroll event to the current one, so negating
                // them moves the image along with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                imageView.setImageMatrix(matrix);
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown is needed for GestureDetector to report the scroll
                // events that follow.
                return true;
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The scale detector always sees the event, but the drag detector is skipped
                // during a pinch so two-finger movement does not also pan.
                scaleDetector.onTouchEvent(event);
                if (!scaleDetector.isInProgress()) {
                    gestureDetector.onTouchEvent(event);
                }
                // Always consumes the touch, so the frame behind the image never receives it.
                return true;
            }
        });
    }

    private static float clamp(float value, float min, float max) {
        // Expects min <= max; for example, clamp(1.3, 0, 1) = 1.
        return Math.max(min, Math.min(max, value));
    }
}
