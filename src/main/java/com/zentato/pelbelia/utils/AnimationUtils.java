package com.zentato.pelbelia.utils;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * 通用 View 旋转动画工具类
 *
 * <p>将旋转动画的启动/停止封装为静态方法。</p>
 */
public class AnimationUtils {

    /**
     * 启动 View 的旋转动画（0° → 360°，2秒一圈，无限循环）
     *
     * @param view           目标 View
     * @param drawableResId  动画期间显示的图标资源
     * @return ObjectAnimator 引用，用于后续 cancel
     */
    public static ObjectAnimator startRotateAnimation(ImageView view, int drawableResId) {
        view.setImageResource(drawableResId);
        // "rotation" is animated through View.setRotation; 0 to 360 degrees with linear timing and
        // infinite repeat gives a steady spin with no pause between turns.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(2000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        // The caller must keep this reference, because it is the only handle for cancelling the
        // endless animation.
        return animator;
    }

    /**
     * 停止旋转动画并恢复状态
     *
     * @param view           目标 View
     * @param animator       启动动画时返回的 ObjectAnimator（可为 null，安全处理）
     * @param drawableResId  恢复后显示的图标资源
     */
    public static void stopRotateAnimation(ImageView view, ObjectAnimator animator, int drawableResId) {
        // If either argument is null nothing happens, so the icon and the current angle stay as
        // they are.
        if (animator != null && view != null) {
            animator.cancel();
            view.setRotation(0f);
            view.setImageResource(drawableResId);
        }
    }
}
