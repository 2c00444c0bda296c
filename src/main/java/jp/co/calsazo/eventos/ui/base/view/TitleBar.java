/*
 * Builds an app header bar with left items, a centered title and right items, plus back and close
 * buttons that report to a listener. init picks the portal or the regular layout and palette from
 * the hosting BaseActivity. It then sets a fixed height and wires the click and layout listeners.
 * Each side group reports its content width on layout; once both sides have reported,
 * matchSideItemSize widens the spacer on the narrower side so both sides match and the title stays
 * centered. The width fields and the two calc flags are shared state between those listeners.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class TitleBar extends RelativeLayout {


    /**
     * Callbacks fire only while a listener is set; clicks with no listener just run the re-enable
     * timer.
     */
    public interface IDTTitleBarListener {

        abstract void onClickBackButton();

        abstract void onClickCloseButton();

    }

    public enum RootFragmentViewType {
        None,
        Visible,
        VisibleClose;
    }

    /**
     * Stays false unless the context is a BaseActivity, and then it copies that activity's
     * isPortal flag.
     */
    private boolean isPortal = false ;
    private ThemeColor themeColor;

    private ViewGroup leftLayout;
    private View leftSpace;
    private RelativeLayout titleLayout;
    private TextView titleTextView;
    private ViewGroup rightLayout;
    private View rightSpace;

    private ImageButton backButton;
    private ImageButton closeButton;

    private View diviver;

    private IDTTitleBarListener titleBarListener;

    /**
     * Each flag is set by its side's first layout pass and never cleared, so balancing starts only
     * after both sides have been laid out once.
     */
    private boolean leftCalc = false;
    private boolean rightCalc = false;

    private boolean resize = false;

    /**
     * Content width of each side with its own spacer width subtracted.
     */
    private int leftWidth;
    private int rightWidth;

    public TitleBar(Context context) {
        super(context);
        init();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Does nothing if the inflated layout had no view with the divider id, because findViewById
     * then returned null.
     */
    public void setIsDiviver(boolean visible) {
        if (diviver != null) {
            if (visible) {
                diviver.setVisibility(View.VISIBLE);
            } else {
                diviver.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inserts before the group's current last child, so that child stays at the end. On an empty
     * group the index is -1, which appends.
     */
    public void addLeftItem(View view) {
        if (view != null) {
            leftLayout.addView(view, leftLayout.getChildCount() - 1);
        }
    }

    /**
     * Index 1 keeps the group's first child in front. The group must already hold at least one
     * child, or addView rejects the index.
     */
    public void addRightItem(View view) {
        if (view != null) {
            rightLayout.addView(view, 1);
        }
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setTitleItem(View view) {
        titleLayout.removeAllViews();
        if (view != null) {
            titleLayout.addView(view);
        }
    }

    public void setTitleTextColor(int color) {
        titleTextView.setTextColor(color);
    }

    public void setTitleTextColorResource(@ColorRes int colorResource) {
        titleTextView.setTextColor(ContextCompat.getColor(getContext(), colorResource));
    }

    public void setBackButtonVisible(boolean visible) {
        int visibility = (visible) ? View.VISIBLE : View.GONE;
        backButton.setVisibility(visibility);
    }

    public boolean getBackButtonVisible() {
        return (backButton.getVisibility() == View.VISIBLE);
    }

    public void setCloseButtonVisible(boolean visible) {
        int visibility = (visible) ? View.VISIBLE : View.GONE;
        closeButton.setVisibility(visibility);
    }

    public boolean getCloseButtonVisible() {
        return (closeButton.getVisibility() == View.VISIBLE);
    }

    public void setTitleBarListener(IDTTitleBarListener listener) {
        this.titleBarListener = listener;
    }

    public TextView getTitleTextView() {
        return this.titleTextView;
    }

    /**
     * Layout inflation has to happen before the findViewById calls, and all listeners and colors
     * are applied after the views are found. A non-BaseActivity context always gets the regular
     * layout and the default ThemeColor.
     */
    private void init() {
        themeColor = new ThemeColor();
        isPortal = (getContext() instanceof BaseActivity) ? ((BaseActivity) getContext()).isPortal : false;

        if (getContext() instanceof BaseActivity) {
            themeColor = ((BaseActivity) getContext()).getThemeColor();
            if (isPortal) {
                View.inflate(getContext(), R.layout.view_portal_title_bar, this);
            } else {
                View.inflate(getContext(), R.layout.view_title_bar, this);
            }
        }else{
            View.inflate(getContext(), R.layout.view_title_bar, this);
        }

        this.leftLayout = findViewById(R.id.layout_left_item);
        this.leftSpace = findViewById(R.id.left_space);
        this.rightLayout = findViewById(R.id.layout_right_item);
        this.rightSpace = findViewById(R.id.right_space);
        this.titleLayout = findViewById(R.id.layout_title);
        this.titleTextView = findViewById(R.id.text_view_title);
        this.backButton = findViewById(R.id.button_back);
        this.closeButton = findViewById(R.id.button_close);
        this.diviver = findViewById(R.id.divider);

        rightLayout.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // The spacer's current width is subtracted so that a spacer set earlier is not
                // counted as content. Without this, a balanced bar would measure as equal on the
                // next pass, the spacer would drop back to 0, and the bar would keep flipping.
                ViewGroup.LayoutParams params = rightSpace.getLayoutParams();
                rightWidth = (right - left) - params.width;
                rightCalc = true;
                if (rightCalc && leftCalc) {
                    matchSideItemSize();
                }
            }
        });

        leftLayout.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                ViewGroup.LayoutParams params = leftSpace.getLayoutParams();
                leftWidth = (right - left) - params.width;
                leftCalc = true;
                if (rightCalc && leftCalc) {
                    matchSideItemSize();
                }
            }
        });

        // The button is disabled at once and re-enabled after the button_time_to_retry integer
        // resource delay, so rapid repeated taps produce one callback. The Handler is bound to the
        // looper of the thread running onClick.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                view.setEnabled( false );
                Handler handler = new Handler();
                handler.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled( true );
                    }
                }, ApplicationController.getInstance().getIntegerResource(R.integer.button_time_to_retry) );

                if (titleBarListener != null) {
                    titleBarListener.onClickBackButton();
                }
            }
        });

        // Same tap-debounce pattern as the back button, reporting onClickCloseButton instead.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                view.setEnabled( false );
                Handler handler = new Handler();
                handler.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled( true );
                    }
                }, ApplicationController.getInstance().getIntegerResource(R.integer.button_time_to_retry) );

                if (titleBarListener != null) {
                    titleBarListener.onClickCloseButton();
                }
            }
        });

        // Width always matches the parent, and the height is a fixed dimension that depends on the
        // layout variant.
        if (isPortal) {
            setLayoutParams( new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.portal_title_bar_height)) );
        }else{
            setLayoutParams( new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.title_bar_height)) );
        }

        setBackgroundColor(themeColor.header.base);
        titleTextView.setTextColor(themeColor.header.text);
        backButton.setColorFilter(themeColor.header.text);
        closeButton.setColorFilter(themeColor.header.text);
    }

    /**
     * Switches from the header palette set in init to the background palette for the bar, title
     * and both button tints.
     */
    public void applyBackGroundColor(){
        setBackgroundColor(themeColor.background.base);
        titleTextView.setTextColor(themeColor.background.text);
        backButton.setColorFilter(themeColor.background.text);
        closeButton.setColorFilter(themeColor.background.text);
    }

    /**
     * Example: left content 120 px and right content 40 px give maxWidth 120, so the right spacer
     * becomes 80 and the left spacer becomes 0. Each spacer's params are written only when the
     * target width differs, because setLayoutParams requests another layout; the layout listeners
     * would then fire again and repeat endlessly.
     */
    private void matchSideItemSize() {

        final int maxWidth = Math.max(leftWidth, rightWidth);

        ViewGroup.LayoutParams rightParams = rightSpace.getLayoutParams();
        ViewGroup.LayoutParams leftParams = leftSpace.getLayoutParams();

        // The wider side, or both sides when they are equal, gets a spacer width of 0.
        if (maxWidth > rightWidth) {
            if (rightParams.width != maxWidth - rightWidth) {
                rightParams.width = maxWidth - rightWidth;
                rightSpace.setLayoutParams(rightParams);
            }
        } else if (rightParams.width != 0) {
            rightParams.width = 0;
            rightSpace.setLayoutParams(rightParams);
        }

        if (maxWidth > leftWidth) {
            if (leftParams.width != maxWidth - leftWidth) {
                leftParams.width = maxWidth - leftWidth;
                leftSpace.setLayoutParams(leftParams);
            }
        } else if (leftParams.width != 0) {
            leftParams.width = 0;
            leftSpace.setLayoutParams(leftParams);
        }
    }

}
