/*
 * Collects static helpers that run view animations on a single View, and each helper first stops
 * any animation already running on it. startAnim plays an animation resource and then sets
 * visibility, while the other two build rotate or scale animations pivoted on the view's own
 * centre.
 */
package com.zentato.pelbelia.ui.publish.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

/**
 * Description:<描述动画工具类><br>
 */

public class AnimUtils {


    /**
     * 开启动画
     * @param mContext 上下文
     * @param showView 执行动画的View
     * @param anim 动画类
     * @param visibility 页面状态
     */
    public static void startAnim(Context mContext, View showView, int anim, int visibility) {
        // Clearing first means a new call replaces a running animation instead of stacking with
        // it.
        showView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, anim);
        showView.startAnimation(animation);
        // Visibility is applied as soon as the animation starts, so an animation meant to hide a
        // view runs over a view that is already marked hidden or gone.
        showView.setVisibility(visibility);
    }

    /**
     * 开启旋转动画
     * @param mView 执行动画的View
     * @param startRotate 开始的角度
     * @param endRotate 结束的角度
     * @param duration 动画执行的时间
     * @param isAnimStay 动画执行之后是否停留在动画执行的位置
     */
    public static void startRotateSelf(View mView, float startRotate, float endRotate, long duration, boolean isAnimStay) {
        mView.clearAnimation();
        // A pivot of 0.5 relative to the view itself rotates it around its centre; for example, 0
        // to 180 turns it upside down.
        RotateAnimation rotateAnimation = new RotateAnimation(
                startRotate, endRotate,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(duration);
        // Without fillAfter the view snaps back to its start state when the animation ends. These
        // view animations change only the drawing, not the layout bounds.
        rotateAnimation.setFillAfter(isAnimStay);
        mView.startAnimation(rotateAnimation);
    }

    /**
     * 开启缩放动画
     */
    public static void startScaleSelf(View mView, float startX, float endX, float startY, float endY, long duration, boolean isAnimStay) {
        mView.clearAnimation();
        // A scale factor of 1 is the original size, so 1 to 0 on both axes shrinks the view into
        // its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                startX, endX, startY, endY,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setFillAfter(isAnimStay);
        mView.startAnimation(scaleAnimation);
    }


}
