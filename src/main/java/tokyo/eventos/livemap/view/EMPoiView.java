/*
 * Bottom sheet for one venue POI that slides between three positions: hidden below the screen, a
 * preview where only the top imageHeight pixels show, and fully visible. setPoiEntity fills in the
 * texts, image, favorite buttons and optional web content, and it must run before preview or show,
 * which read the entity. hide, preview and show each pick a start offset from the current
 * viewState, set the new state, and animate both the sheet and its image layout. Header taps and
 * vertical flings drive these moves. The favorite buttons flip the entity's flag, notify the
 * listener and push the flag to the venue model.
 */
package tokyo.eventos.livemap.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

import tokyo.eventos.livemap.R;
import tokyo.eventos.livemap.constant.EMConstants;
import tokyo.eventos.livemap.entity.venue.EMVenuePoiEntity;
import tokyo.eventos.livemap.model.EMSettingModel;
import tokyo.eventos.livemap.model.EMVenueModel;

// Poi詳細View
public class EMPoiView extends RelativeLayout implements GestureDetector.OnGestureListener {
    /**
     * Fling thresholds in pixels and pixels per second. A vertical fling counts only past 50 px of
     * travel and 2000 px/s, and any fling with more than 200 px of sideways travel is ignored.
     */
    private static final int SWIPE_MIN_DISTANCE = 50;
    private static final int SWIPE_THRESHOLD_VELOCITY = 2000;
    private static final int SWIPE_X_THRESHOLD = 200;

    private static final int ANIMATION_DURATION = 300;
    /**
     * Height of the image area in dp. It is converted to pixels once into imageHeight, which is
     * also the strip left visible in preview.
     */
    private static final float imageHeightDp = 180.0f;

    /**
     * HIDDEN places the sheet at translationY screenHeight, and PREVIEW at screenHeight minus
     * imageHeight. VISIBLE places it at imageHeight, or at 0 when the POI has URL or HTML content.
     */
    public enum PoiViewState {
        POI_VIEW_STATE_HIDDEN,
        POI_VIEW_STATE_PREVIEW,
        POI_VIEW_STATE_VISIBLE,
    }

    private PoiViewState viewState;
    private EMVenuePoiEntity entity;
    private int imageHeight;
    private int screenHeight;
    private GestureDetector gestureDetector;
    private Context context;
    private FavoriteListener favoriteListener;

    public EMPoiView(Context context) {
        this(context, null);
    }

    public EMPoiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EMPoiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.view_poi, this, false);
        addView(layout);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // Fills size with the display dimensions. screenHeight below subtracts the status bar,
        // e.g. 1920 - 72 = 1848 px, and that value is the hidden offset.
        display.getSize(size);

        // 画面サイズ取得
        screenHeight = size.y - getStatusBarHeight();

        // ImageViewの高さをDPでpx変換
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Rounds to the nearest pixel: at density 3.0, 180 * 3.0 + 0.5 = 540.5, which truncates to
        // 540.
        imageHeight = (int) (imageHeightDp * metrics.density + 0.5f);

        // 初期状態
        viewState = PoiViewState.POI_VIEW_STATE_HIDDEN;

        // Starts one screenHeight down, off screen, to match the HIDDEN state set above.
        setY(screenHeight);

        // 上にはみ出す
        setClipChildren(false);
        // With clipping off, the image layout can still be drawn above the sheet's bounds when
        // show shifts it upward with a negative translationY.
        setClipToPadding(false);

        LinearLayout headerLayout = (LinearLayout) findViewById(R.id.header);
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A header tap toggles between PREVIEW and VISIBLE, and does nothing in HIDDEN.
                switch (viewState) {
                    case POI_VIEW_STATE_VISIBLE:
                        preview();
                        break;
                    case POI_VIEW_STATE_PREVIEW:
                        show();
                        break;
                }
            }
        });

        gestureDetector = new GestureDetector(context, this);
        setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // GestureDetectorのonTouchEventを呼ぶ
                if (gestureDetector.onTouchEvent(event)) {

                }
                // Reports each touch on the sheet as consumed, whatever the detector returned.
                return true;
            }
        });

        // お気に入りボタン設定
        ImageButton favoriteButton = (ImageButton) findViewById(R.id.favorite_button);
        // Both favorite buttons are shown only if the setting enables favorites, and that setting
        // is read once, at construction.
        favoriteButton.setVisibility(EMSettingModel.getInstance(context).isEnableFavorite() ? VISIBLE : GONE);
        // setPoiEntity must have run before a tap, since this handler flips entity.
        favoriteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 選択状態を反転させる
                entity.setFavorite(!entity.isFavorite());

                // コールバック
                if (favoriteListener != null) {
                    // The listener receives the entity already flipped. setFavoriteButton then
                    // redraws the icon and also pushes the flag to the venue model.
                    favoriteListener.onClickFavorite(EMPoiView.this, entity);
                }

                // お気に入りボタンのUI更新
                setFavoriteButton(entity.isFavorite());
            }
        });
        ImageButton webFavoriteButton = (ImageButton) findViewById(R.id.web_contents_favorite_button);
        webFavoriteButton.setVisibility(EMSettingModel.getInstance(context).isEnableFavorite() ? VISIBLE : GONE);
        // Same flow as the main button, but this redraws the web content header's button, and the
        // main button's icon is not redrawn here.
        webFavoriteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 選択状態を反転させる
                entity.setFavorite(!entity.isFavorite());

                // コールバック
                if (favoriteListener != null) {
                    favoriteListener.onClickFavorite(EMPoiView.this, entity);
                }

                // お気に入りボタンのUI更新
                setWebFavoriteButton(entity.isFavorite());
            }
        });

        // スクロール設定
        EMScrollView scrollView = (EMScrollView) findViewById(R.id.scroll_view);
        // Scrolling stays off except in VISIBLE: show enables it, and hide and preview turn it off
        // again.
        scrollView.setScrollable(false);
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen by name. When the resource id is not found it returns 0,
        // leaving screenHeight as the full display height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // 各パーツをセットする
    public void setPoiEntity(EMVenuePoiEntity entity) {
        this.entity = entity;

        // イメージ
        ImageView imageView = (ImageView) findViewById(R.id.main_image);
        Glide.with(context).load(entity.getImage())
                .apply(new RequestOptions().centerCrop())
                .into(imageView);


        // ブースラベル
        TextView boothTextView = (TextView) findViewById(R.id.booth_text);
        boothTextView.setText(entity.getBooth());

        // タグ
        TextView tagTextView = (TextView) findViewById(R.id.tag_text);
        // Only the first tag is shown. With no tags, the label is removed from the layout.
        if (entity.getTags().size() > 0) {
            tagTextView.setVisibility(VISIBLE);
            tagTextView.setText(entity.getTags().get(0).getName());
        } else {
            tagTextView.setVisibility(GONE);
        }

        // タイトル
        TextView nameTextView = (TextView) findViewById(R.id.name_text);
        nameTextView.setText(entity.getName());

        // 本文
        TextView contentTextView = (TextView) findViewById(R.id.content_text);
        contentTextView.setText(entity.getContentText());

        // お気に入り
        setFavoriteButton(entity.isFavorite());

        // setFavoriteButton above also calls setFavoriteAllSamePoisWithPoi on the venue model with
        // the current flag, even when nothing has changed.
        LinearLayout webContentsLayout = (LinearLayout) findViewById(R.id.web_contents);
        // Web content starts hidden and becomes visible only when the POI has a URL or HTML.
        webContentsLayout.setVisibility(GONE);

        // Fills a second header inside the web content with the same booth, tag, name and favorite
        // state.
        if (entity.hasUrl() || entity.hasHtml()) {
            TextView webContentsBoothTextView = (TextView) findViewById(R.id.web_contents_booth_text);
            webContentsBoothTextView.setText(entity.getBooth());

            TextView webContentsTagTextView = (TextView) findViewById(R.id.web_contents_tag_text);
            if (entity.getTags().size() > 0) {
                webContentsTagTextView.setVisibility(VISIBLE);
                webContentsTagTextView.setText(entity.getTags().get(0).getName());
            } else {
                webContentsTagTextView.setVisibility(GONE);
            }

            TextView webContentsNameTextView = (TextView) findViewById(R.id.web_contents_name_text);
            webContentsNameTextView.setText(entity.getName());

            setWebFavoriteButton(entity.isFavorite());

            Map<String, String> extraHeaders = new HashMap<>();
            // This header is sent only when loading a URL; HTML content is loaded directly without
            // it.
            extraHeaders.put("user-id", EMConstants.USER_UUID);

            // Setup WebView
            WebView myWebView = (WebView) findViewById(R.id.content_webview);
            myWebView.getSettings().setJavaScriptEnabled(true);
            // Returning true keeps the WebView from following links tapped in the page, so it
            // stays on the POI content.
            myWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return true;
                }
            });
            // HTML wins when both are present: it is loaded as a string with no base URL.
            // Otherwise the content URL is fetched.
            if (entity.hasHtml()) {
                myWebView.loadDataWithBaseURL(null, entity.getHtml(), "text/html", "utf-8", null);
            } else {
                myWebView.loadUrl(entity.getContentUrl(), extraHeaders);
            }

            webContentsLayout.setVisibility(VISIBLE);
        }
    }

    public void hide() {
        EMScrollView scrollView = (EMScrollView) findViewById(R.id.scroll_view);
        scrollView.setScrollable(false);

        // The defaults assume the sheet sits at imageHeight with the image layout raised by
        // imageHeight.
        int startY = imageHeight;
        int startImageY = -imageHeight;

        switch (viewState) {
            case POI_VIEW_STATE_PREVIEW:
                // From PREVIEW, the sheet starts at its preview offset and the image has no shift.
                startY = screenHeight - imageHeight;
                startImageY = 0;
                break;
            case POI_VIEW_STATE_HIDDEN:
            case POI_VIEW_STATE_VISIBLE:
            default:
                break;
        }

        viewState = PoiViewState.POI_VIEW_STATE_HIDDEN;

        // The sheet slides down to screenHeight while the image layout returns to 0, and both run
        // for 300 ms in parallel.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", startY, screenHeight);
        animator.setDuration(ANIMATION_DURATION);
        animator.start();

        ObjectAnimator imageAnimator = ObjectAnimator.ofFloat((RelativeLayout)findViewById(R.id.image_layout), "translationY", startImageY, 0);
        imageAnimator.setDuration(ANIMATION_DURATION);
        imageAnimator.start();
    }

    public void preview() {
        EMScrollView scrollView = (EMScrollView) findViewById(R.id.scroll_view);
        scrollView.setScrollable(false);

        // endImageY is the VISIBLE offset that show uses: imageHeight normally, or 0 when the POI
        // has URL or HTML content, e.g. 540 or 0.
        int endImageY = imageHeight;
        if (entity.hasUrl() || entity.hasHtml()) {
            endImageY = 0;
        }

        int startY = screenHeight;
        int startImageY = 0;

        switch (viewState) {
            case POI_VIEW_STATE_VISIBLE:
                // Coming down from VISIBLE, the animation starts where show left the sheet and the
                // image, e.g. the sheet at 540 and the image at -540.
                startY = endImageY;
                startImageY = -endImageY;
                break;
            case POI_VIEW_STATE_HIDDEN:
            case POI_VIEW_STATE_PREVIEW:
            default:
                break;
        }

        viewState = PoiViewState.POI_VIEW_STATE_PREVIEW;

        // Ends with only the top imageHeight pixels on screen, e.g. 1848 - 540 = 1308.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", startY, screenHeight - imageHeight);
        animator.setDuration(ANIMATION_DURATION);
        animator.start();

        ObjectAnimator imageAnimator = ObjectAnimator.ofFloat((RelativeLayout)findViewById(R.id.image_layout), "translationY", startImageY, 0);
        imageAnimator.setDuration(ANIMATION_DURATION);
        imageAnimator.start();
    }

    public void show() {
        EMScrollView scrollView = (EMScrollView) findViewById(R.id.scroll_view);
        scrollView.setScrollable(true);

        int endImageY = imageHeight;
        if (entity.hasUrl() || entity.hasHtml()) {
            endImageY = 0;
        }

        // From HIDDEN and from VISIBLE the sheet rises from screenHeight. From PREVIEW it starts
        // at the preview offset.
        int startY = screenHeight;

        switch (viewState) {
            case POI_VIEW_STATE_HIDDEN:
                break;
            case POI_VIEW_STATE_PREVIEW:
                startY = screenHeight - imageHeight;
                break;
            case POI_VIEW_STATE_VISIBLE:
            default:
                break;
        }

        viewState = PoiViewState.POI_VIEW_STATE_VISIBLE;

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", startY, endImageY);
        animator.setDuration(ANIMATION_DURATION);
        animator.start();

        // The image layout moves up by endImageY while the sheet settles at endImageY. For
        // example, with the sheet at 540 and the image at -540, the image sits at the top of the
        // screen.
        ObjectAnimator imageAnimator = ObjectAnimator.ofFloat((RelativeLayout)findViewById(R.id.image_layout), "translationY", 0, -endImageY);
        imageAnimator.setDuration(ANIMATION_DURATION);
        imageAnimator.start();

        TextView contentTextView = (TextView) findViewById(R.id.content_text);
        LinearLayout headerLayout = (LinearLayout) findViewById(R.id.header);
        // Sizes the body text to fill the rest of the screen: with screenHeight 1848, a 300 px
        // header and endImageY 540, the height is 2088. It uses the header's measured height,
        // which is 0 before the first layout.
        contentTextView.setHeight(screenHeight - headerLayout.getHeight() + endImageY);
    }

    /**
     * Besides setting the icon, this writes favo to the venue model for entity, so entity must be
     * set first.
     */
    public void setFavoriteButton(boolean favo) {
        ImageButton imageButton = (ImageButton) findViewById(R.id.favorite_button);
        if (favo) {
            imageButton.setImageResource(R.drawable.ic_favo_on);
        } else {
            imageButton.setImageResource(R.drawable.ic_favo_off);
        }

        EMVenueModel poiModel = EMVenueModel.getInstance(getContext());
        poiModel.setFavoriteAllSamePoisWithPoi(entity, favo);
    }

    public void setWebFavoriteButton(boolean favo) {
        ImageButton imageButton = (ImageButton) findViewById(R.id.web_contents_favorite_button);
        if (favo) {
            imageButton.setImageResource(R.drawable.ic_favo_on);
        } else {
            imageButton.setImageResource(R.drawable.ic_favo_off);
        }

        EMVenueModel poiModel = EMVenueModel.getInstance(getContext());
        poiModel.setFavoriteAllSamePoisWithPoi(entity, favo);
    }

    public PoiViewState getViewState() {
        return viewState;
    }

    public void setFavoriteListener(FavoriteListener listener) {
        this.favoriteListener =listener;
    }

    public interface FavoriteListener {
        void onClickFavorite(EMPoiView poiView, EMVenuePoiEntity entity);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children get the event first, then the detector sees it, and the detector's answer is
        // what gets returned. Because onDown returns true, each down event is reported as handled,
        // so the rest of the gesture keeps arriving here.
        super.dispatchTouchEvent(event);
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Exceptions raised while reading the events are printed, and the fling still counts as
        // handled.
        try {
            // 移動距離XY、移動速度XY
            float diffY = Math.abs(e2.getY() - e1.getY());
            float absVelocityY = Math.abs(velocityY);

            float diffX = Math.abs(e1.getX() - e2.getX());
            // Mostly sideways flings are ignored. For example, x going from 100 to 400 is 300 px,
            // which is over 200, so no state changes.
            if (diffX > SWIPE_X_THRESHOLD) {
                return true;
            }

            // 下方向へのスワイプ
            if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(absVelocityY) > SWIPE_THRESHOLD_VELOCITY) {
                // Example: y going from 300 to 600 at 2500 px/s is a downward fling, so PREVIEW
                // hides and VISIBLE drops to preview.
                switch (viewState) {
                    case POI_VIEW_STATE_HIDDEN:
                        break;
                    case POI_VIEW_STATE_PREVIEW:
                        hide();
                        break;
                    case POI_VIEW_STATE_VISIBLE:
                        preview();
                        break;
                }
            // 上方向へのスワイプ
            } else if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(absVelocityY) > SWIPE_THRESHOLD_VELOCITY) {
                // An upward fling only opens PREVIEW fully; HIDDEN and VISIBLE stay as they are.
                switch (viewState) {
                    case POI_VIEW_STATE_HIDDEN:
                        break;
                    case POI_VIEW_STATE_PREVIEW:
                        show();
                        break;
                    case POI_VIEW_STATE_VISIBLE:
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
