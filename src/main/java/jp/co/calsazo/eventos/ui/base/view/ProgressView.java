/*
 * A loading indicator. init stacks a background image and an animated image, both centred, in an
 * inner frame, places that frame at the bottom centre of this view with a bottom margin taken from
 * resources, and starts the animation at once. start and stop act on the same AnimationDrawable
 * kept in the field.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.co.calsazo.eventos.R;

public class ProgressView extends FrameLayout {

    private AnimationDrawable animationDrawable;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context ) {
        super(context);
        init();
    }

    private void init(){
        //背景
        ImageView backgroundView = new ImageView(getContext());
        backgroundView.setImageResource(R.drawable.bg_loadingani);

        //アニメーション
        ImageView animationView = new ImageView(getContext());

        // The cast requires progress_animation to resolve to an AnimationDrawable; any other
        // drawable type throws ClassCastException here.
        animationDrawable = (AnimationDrawable) getContext().getDrawable(R.drawable.progress_animation);
        animationView.setImageDrawable(animationDrawable);

        //View追加
        FrameLayout base = new FrameLayout(getContext());
        base.addView(backgroundView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT ,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added after the background image, so the animation draws on top of it.
        base.addView(animationView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT ,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        //Viewの自分に追加
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT ,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // Pixel size of the dimension resource, so the gap to the bottom edge scales with screen
        // density.
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.progress_margin);
        addView(base, params);

        //アニメーション開始
        animationDrawable.start();
    }

    public void start(){
        animationDrawable.start();
    }

    public void stop(){
        // The drawable stays assigned after stop, so start can resume it later.
        animationDrawable.stop();
    }


}
