/*
 * Springs a view's X and Y scale toward a rest value of 1.0 with two AndroidX SpringAnimation
 * objects that share one stiffness and one damping ratio. Callers may call initValueAnimation
 * first to switch to a stiffer, bouncier spring. They then call initAnimation to build both
 * animations for a view, and startAnimation to run them together. The spring values are read only
 * while initAnimation builds the animations, so changing them later does not affect animations
 * already built.
 */
package jp.co.calsazo.eventos.common.animation;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public class ScaleAnimation {

    // Scale animation.
    SpringAnimation scaleXAnimation;
    /**
     * Both stay null until initAnimation runs, so startAnimation depends on that call having been
     * made first.
     */
    SpringAnimation scaleYAnimation;

    // Variable.
    float INITIAL_SCALE = 1.0f;
    float STIFFNESS = 300f; // バネ定数
    float DAMPING_RATIO = 0.5f; // 小さくすると躍動感アップ

    /**
     * Scale のアニメーション Variable を設定します.
     */
    public void initValueAnimation() {
        // Takes effect only if called before initAnimation. A stiffness of 1500 with a damping
        // ratio of 0.2 oscillates faster and longer than the defaults of 300 and 0.5.
        this.STIFFNESS = 1500f;
        this.DAMPING_RATIO = 0.2f;
    }

    /**
     * Scale のアニメーションを初期化します.
     *
     * @param target アニメーション対象View
     */
    public void initAnimation(View target) {
        this.scaleXAnimation = createSpringAnimation(target, SpringAnimation.SCALE_X,
                this.INITIAL_SCALE, this.STIFFNESS, this.DAMPING_RATIO);
        this.scaleYAnimation = createSpringAnimation(target, SpringAnimation.SCALE_Y,
                this.INITIAL_SCALE, this.STIFFNESS, this.DAMPING_RATIO);

        // animationリスナー
        scaleXAnimation.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
            @Override
            public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
                // 動くのに合わせて関数を実行できる。
            }
        });
    }

    /**
     * Scale のアニメーションを開始します.
     */
    public void startAnimation() {
        scaleXAnimation.start();
        scaleYAnimation.start();
    }

    /**
     * @param target        変更対象View
     * @param property      変更プロパティ名
     * @param targetPos     最終値
     * @param stiffness     swingバネ強さ
     * @param dampingRatio  リバウンド率
     * @return  SpringAnimation
     */
    SpringAnimation createSpringAnimation(View target,
                                          DynamicAnimation.ViewProperty property,
                                          Float targetPos,
                                          Float stiffness,
                                          Float dampingRatio) {

        SpringAnimation animation = new SpringAnimation(target, property);
        // The spring's final position is targetPos, so the property settles there from whatever
        // value the view has when the animation starts.
        SpringForce spring = new SpringForce(targetPos);

        // set spring effect.
        spring.setStiffness(stiffness);
        spring.setDampingRatio(dampingRatio);

        animation.setSpring(spring);

        return animation;
    }
}
