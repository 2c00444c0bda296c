/*
 * A coupon row that inflates its layout in init and is set up through chained setters, each
 * returning this. Title, date, colors and the divider go to the views at once. The visibility
 * flags, image URLs, used state and period flag are only stored until setUp() reads them, so setUp
 * must run after every setter that changes those. setUp dims the row when used, picks the image
 * URL, and decides which child views are VISIBLE, INVISIBLE or GONE. When neither image nor icon
 * is shown, the row switches to a compact mode that shows title_2 instead of title_1 and keeps
 * hidden text INVISIBLE so its space remains.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

/**
 * クーポンセル
 */

public class CouponAddtionalView extends LinearLayout {

    // XML
    protected LinearLayout layout;                              // レイアウト
    protected RoundClipFrameLayout round;                       // 角丸
    protected ImageCenterCropView image;                        // 画像
    protected ConstraintLayout text_area;                       // テキスト
    protected LinearLayout title_area;                          // タイトル領域
    protected Space space;                                      // スペース
    protected TextView title_1;                                 // タイトル1
    protected TextView title_2;                                 // タイトル2
    protected Space title_space;                                // タイトルスペース
    protected TextView date;                                    // 有効期間
    protected RelativeLayout icon_area;                         // アイコン領域
    protected ImageView circle_icon;                            // 背景アイコン
    protected ImageView start_icon;                             // アイコン
    protected ImageView end_icon;                               // 使用済みアイコン
    protected View divider;                                     // ディバイダー

    /**
     * Copied from the hosting BaseActivity in init and passed to the image loader; it stays false
     * when the context is not a BaseActivity.
     */
    protected boolean isPortal = false;                         // ポータルか

    // パラメータ
    protected boolean imageVisible = true;                      // 画像あり
    protected boolean titleVisible = true;                      // タイトルあり
    protected boolean dateVisible = true;                       // 期限あり
    protected boolean iconVisible = true;                       // アイコンあり
    protected String beforeImageUrl = "";                       // 使用前画像
    protected String afterImageUrl = "";                        // 使用後画像
    /**
     * Read only by setUp and setImage: it selects the after-use image, dims the row to 0.32 alpha
     * and swaps the start icon for the end icon.
     */
    protected boolean used;                                     // 使用済みか
    protected boolean visiblePeriod = true;                     // 使用期限表示

    /**
     * Every constructor calls init, so the child view fields are looked up as soon as the view
     * exists.
     */
    public CouponAddtionalView(Context context) {
        super(context);
        init();
    }

    public CouponAddtionalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CouponAddtionalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 初期化
    protected void init() {
        // Inflating with this as root must come before the findViewById calls below, which search
        // the inflated children.
        inflate(getContext(), R.layout.row_additional_coupon, this);

        if (getContext() instanceof BaseActivity) {
            isPortal = ((BaseActivity)getContext()).isPortal;
        }

        layout = findViewById(R.id.layout);
        round = findViewById(R.id.round);
        image = findViewById(R.id.image);
        text_area = findViewById(R.id.text_area);
        title_area = findViewById(R.id.title_area);
        space = findViewById(R.id.space);
        title_1 = findViewById(R.id.title_1);
        title_2 = findViewById(R.id.title_2);
        title_space = findViewById(R.id.title_space);
        date = findViewById(R.id.date);
        icon_area = findViewById(R.id.icon_area);
        circle_icon = findViewById(R.id.circle_icon);
        start_icon = findViewById(R.id.start_icon);
        end_icon = findViewById(R.id.end_icon);
        divider = findViewById(R.id.divider);
    }

    // getter/setter
    public CouponAddtionalView setTitle(String title) {
        title_1.setText(title);
        title_2.setText(title);

        return this;
    }

    public CouponAddtionalView setDate(String date) {
        this.date.setText(date);

        return this;
    }

    public CouponAddtionalView setBeforeImageUrl(String beforeImageUrl) {
        // Null is stored as an empty string so setImage can call isEmpty on both URLs without a
        // null check.
        if (beforeImageUrl == null) {
            beforeImageUrl = "";
        }

        this.beforeImageUrl = beforeImageUrl;

        return this;
    }

    public CouponAddtionalView setAfterImageUrl(String afterImageUrl) {
        if (afterImageUrl == null) {
            afterImageUrl = "";
        }

        this.afterImageUrl = afterImageUrl;

        return this;
    }

    public CouponAddtionalView setIsDivider(boolean isVisible) {
        if (isVisible) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
        }

        return this;
    }

    /**
     * Only stored here; the alpha, icon and image that depend on it change when setUp runs.
     */
    public CouponAddtionalView setUsed(boolean used) {
        this.used = used;

        return this;
    }

    /**
     * When false, setUp clears the date text, but the date view's visibility still follows
     * dateVisible.
     */
    public CouponAddtionalView setVisiblePeriod(boolean visiblePeriod) {
        this.visiblePeriod = visiblePeriod;

        return this;
    }

    public CouponAddtionalView setThemeColorOfTitle(@ColorInt int color) {
        title_1.setTextColor(color);
        title_2.setTextColor(color);

        return this;
    }

    public CouponAddtionalView setThemeColorOfDate(@ColorInt int color) {
        date.setTextColor(color);

        return this;
    }

    public CouponAddtionalView setThemeColorOfIconBase(@ColorInt int color) {
        circle_icon.setColorFilter(color);

        return this;
    }

    public CouponAddtionalView setThemeColorOfIcon(@ColorInt int color) {
        start_icon.setColorFilter(color);
        end_icon.setColorFilter(color);

        return this;
    }

    public CouponAddtionalView setThemeColorOfDivider(@ColorInt int color) {
        divider.setBackgroundColor(color);

        return this;
    }

    /**
     * This and the next three visibility flags take effect only when setUp runs.
     */
    public CouponAddtionalView setImageVisible(boolean imageVisible) {
        this.imageVisible = imageVisible;

        return this;
    }

    public CouponAddtionalView setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;

        return this;
    }

    public CouponAddtionalView setDateVisible(boolean dateVisible) {
        this.dateVisible = dateVisible;

        return this;
    }

    public CouponAddtionalView setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;

        return this;
    }

    // 画像の設定
    protected void setImage() {
        // Chooses one URL. With both set, used picks the after image and unused picks the before
        // image. With only one set, that one is taken whatever the used flag says: before="a",
        // after="", used=true gives "a". With neither set, the file field is left as ImageObject
        // creates it.
        ImageObject image = new ImageObject();

        if (!beforeImageUrl.isEmpty() && !afterImageUrl.isEmpty()) {
            if (used) {
                image.file = afterImageUrl;
            } else {
                image.file = beforeImageUrl;
            }
        } else if (!beforeImageUrl.isEmpty()) {
            image.file = beforeImageUrl;
        } else if (!afterImageUrl.isEmpty()) {
            image.file = afterImageUrl;
        }

        this.image.drawableImageObject(image, 16, 9, isPortal);
    }

    /**
     * The listener is registered on the inflated inner layout, not on this view, so taps are
     * caught by that child.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.layout.setOnClickListener(listener);
    }

    /**
     * Overrides View.setAlpha without calling super, so this view's own alpha never changes and
     * each child is faded instead. The date always gets 0.32 of the given value: 1.0 gives 0.32,
     * and the used value 0.32 gives about 0.10.
     */
    public void setAlpha(float alpha) {
        image.setAlpha(alpha);
        title_1.setAlpha(alpha);
        title_2.setAlpha(alpha);
        date.setAlpha(0.32f*alpha);
        icon_area.setAlpha(alpha);
        circle_icon.setAlpha(alpha);
        start_icon.setAlpha(alpha);
        end_icon.setAlpha(alpha);
    }

    // ロード
    public CouponAddtionalView setUp() {
        // Compact mode is true only when both image and icon are hidden; it changes how the title
        // and date are hidden below.
        boolean sub = (!imageVisible && !iconVisible);

        if (used) {
            setAlpha(0.32f);
        } else {
            setAlpha(1.0f);
        }

        // Clearing the text does not hide the view, so an empty date line can still take space
        // when dateVisible is true.
        if (!visiblePeriod) {
            date.setText("");
        }

        // 画像
        if (imageVisible) {
            new ImageObject();

            setImage();

            // With the image shown but no title, date or icon, both the gap and the whole text
            // area are removed so the image stands alone.
            if (iconVisible || titleVisible || dateVisible) {
                space.setVisibility(VISIBLE);
            } else {
                space.setVisibility(GONE);
                text_area.setVisibility(GONE);
            }
        } else {
            // This method may hide round and text_area but never sets them visible, so otherwise
            // they keep the state from the inflated layout.
            round.setVisibility(GONE);
            space.setVisibility(GONE);
        }

        // In compact mode title_2 is the title view, and a hidden title there is INVISIBLE so the
        // row keeps its height; in normal mode a hidden title makes both views GONE.
        if (titleVisible) {
            if (sub) {
                title_2.setVisibility(VISIBLE);
                title_1.setVisibility(GONE);
            } else {
                title_1.setVisibility(VISIBLE);
                title_2.setVisibility(GONE);
            }
        } else {
            if (sub) {
                title_2.setVisibility(INVISIBLE);
                title_1.setVisibility(GONE);
            } else {
                title_1.setVisibility(GONE);
                title_2.setVisibility(GONE);
            }
        }

        if (dateVisible) {
            date.setVisibility(VISIBLE);
        } else {
            // Same rule as the title: in compact mode a hidden date keeps its space through
            // INVISIBLE.
            if (sub) {
                date.setVisibility(INVISIBLE);
            } else {
                date.setVisibility(GONE);
            }
        }

        if (iconVisible) {
            icon_area.setVisibility(VISIBLE);
            circle_icon.setVisibility(VISIBLE);

            // The used state swaps the start icon for the end icon, and the circle behind them is
            // shown either way.
            if (used) {
                start_icon.setVisibility(GONE);
                end_icon.setVisibility(VISIBLE);
            } else {
                start_icon.setVisibility(VISIBLE);
                end_icon.setVisibility(GONE);
            }
        } else {
            icon_area.setVisibility(GONE);
        }

        // The gap under the title stays when the image or icon is shown, or when both title and
        // date are shown; for example, a title alone gives GONE.
        if (imageVisible || iconVisible || (titleVisible && dateVisible)) {
            title_space.setVisibility(VISIBLE);
        } else {
            title_space.setVisibility(GONE);
        }

        return this;
    }
}
