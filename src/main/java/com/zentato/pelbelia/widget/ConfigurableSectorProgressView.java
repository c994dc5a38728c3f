/*
 * Draws a ring with a filled inner disc and, while a countdown runs, a pie sector that grows
 * clockwise from the top as progress rises toward maxProgress. startTimerAnimation resets state
 * and runs a linear integer animator from 0 to the segment count, feeding each value into
 * setCurrentProgress. setCurrentProgress redraws and, on reaching the maximum, marks the view
 * completed and posts the finish callback. The animating and completed flags are shared by
 * drawing, progress updates and stopTimerAnimation, which cancels the animator and clears them.
 * Detaching from the window stops the timer and drops pending callbacks.
 */
package com.zentato.pelbelia.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zentato.pelbelia.R;

public class ConfigurableSectorProgressView extends View {
    /**
     * Set only from attributes; a view built without attrs keeps both at 0.
     */
    private float strokeWidth;
    private float gap;

    private float centerX;
    private float centerY;
    /**
     * outerRadius is the ring stroke's centerline; arcRadius is the radius of the inner disc and
     * of the progress sector.
     */
    private float outerRadius;
    private float arcRadius;

    private Paint ringPaint;
    private Paint innerPaint;
    private Paint progressPaint;

    private RectF arcRect;

    // 进度动画
    private ValueAnimator animator;
    /**
     * Replaced by the segment count on each start; progress is always clamped to 0..maxProgress.
     */
    private int maxProgress = 100;
    private int progress = 0;
    /**
     * True only between a start and either completion or a stop; the sector is drawn only while it
     * is true.
     */
    private boolean animating = false;
    private boolean completed = false;

    private int ringColor = Color.BLACK;
    private int innerBgColor = Color.parseColor("#9C27B0");
    private int progressColor = Color.BLACK;

    private static final int DEFAULT_COLOR = Color.parseColor("#9C27B0");
    /**
     * Bound to the main looper, so the finish callback runs on the UI thread after the current
     * animation frame.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // 倒计时结束回调
    public interface OnTimerFinishListener {
        void onTimerFinish(ConfigurableSectorProgressView view);
    }

    private OnTimerFinishListener finishListener;

    public ConfigurableSectorProgressView(Context context) {
        this(context, null);
    }

    public ConfigurableSectorProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfigurableSectorProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initPaints();
    }

    private float dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return dp * scale;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) return;

        // Read by index; color defaults match the field initializers, and the dimension defaults
        // are given in dp.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConfigurableSectorProgressView);
        ringColor = a.getColor(2, Color.BLACK);
        innerBgColor = a.getColor(0, DEFAULT_COLOR);
        progressColor = a.getColor(4, Color.BLACK);
        strokeWidth = a.getDimension(3, dp2px(6));
        gap = a.getDimension(1, dp2px(4));
        a.recycle();
    }

    private void initPaints() {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(ringColor);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);

        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setColor(innerBgColor);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 100 dp; resolveSize uses it when the spec leaves the size open, caps it under
        // AT_MOST and ignores it under EXACTLY.
        int defaultSize = (int) dp2px(100);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2f;
        centerY = h / 2f;
        // Insets by half the stroke so the ring stays inside the view. For example, a 300 px
        // square with an 18 px stroke and a 12 px gap gives outer 141 and arc 141 - 12 - 9 = 120.
        outerRadius = Math.min(w, h) / 2f - strokeWidth / 2f;
        arcRadius = outerRadius - gap - strokeWidth / 2f;

        // A large stroke or gap on a small view would make the radius negative; clamping keeps the
        // sector rect from inverting.
        if (arcRadius < 0) arcRadius = 0;

        arcRect = new RectF(
                centerX - arcRadius,
                centerY - arcRadius,
                centerX + arcRadius,
                centerY + arcRadius
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制外圈（环形）
        RectF outerRect = new RectF(
                centerX - outerRadius,
                centerY - outerRadius,
                centerX + outerRadius,
                centerY + outerRadius
        );
        // A 360 degree arc without the center traces the full ring.
        canvas.drawArc(outerRect, 0f, 360f, false, ringPaint);

        // 绘制内部填充
        canvas.drawCircle(centerX, centerY, arcRadius, innerPaint);

        // 绘制进度扇形（未完成且正在动画中时）
        if (animating && !completed && maxProgress > 0 && progress > 0) {
            // The fraction is capped at 1, and the arc starts at -90 degrees (the top) and sweeps
            // clockwise; 25 of 100 gives a 90 degree sector.
            float sweepAngle = Math.min(1f, progress / (float) maxProgress) * 360f;
            canvas.drawArc(arcRect, -90f, sweepAngle, true, progressPaint);
        }
    }

    /**
     * 开始倒计时动画
     * @param durationMs 总时长（毫秒）
     * @param totalSegments 将倒计时均分成多少份
     */
    public void startTimerAnimation(long durationMs, int totalSegments) {
        // Non-positive duration or segment count is ignored and leaves the current state
        // unchanged.
        if (durationMs <= 0 || totalSegments <= 0) return;

        // Cancels any running animator before a new one replaces it.
        stopTimerAnimation();

        this.maxProgress = totalSegments;
        this.progress = 0;
        this.animating = true;
        this.completed = false;

        // Integer values in linear time, so 10 s over 10 segments raises progress by one about
        // every second.
        animator = ValueAnimator.ofInt(0, totalSegments);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            setCurrentProgress(value);
        });
        animator.start();
    }

    /**
     * 停止动画并重置到初始状态
     */
    public void stopTimerAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        animating = false;
        completed = false;
        progress = 0;
        invalidate();
    }

    /**
     * 手动更新当前进度（0~maxProgress）
     */
    public void setCurrentProgress(int value) {
        // Ignored unless a timer is running and not yet finished, so calls made before start have
        // no effect.
        if (!animating || completed || maxProgress <= 0) return;

        int newProgress = Math.min(maxProgress, Math.max(0, value));
        // Animator frames often repeat the same integer; those skip the redraw and the completion
        // check.
        if (progress != newProgress) {
            progress = newProgress;
            invalidate();

            // Completion clears animating, so the sector disappears and later values are ignored
            // until the next start.
            if (progress >= maxProgress && !completed) {
                completed = true;
                animating = false;
                invalidate();
                notifyFinish();
            }
        }
    }

    private void notifyFinish() {
        if (finishListener != null) {
            // Posting rather than calling directly lets the callback run after the animator's
            // update has returned.
            handler.post(() -> finishListener.onTimerFinish(this));
        }
    }

    // ========== 属性设置方法 ==========

    public void setOnTimerFinishListener(OnTimerFinishListener listener) {
        this.finishListener = listener;
    }

    public void setInnerBgColor(int color) {
        this.innerBgColor = color;
        innerPaint.setColor(color);
        invalidate();
    }

    public boolean isAnimating() {
        return animating;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * Same effect as stopTimerAnimation: sector hidden, progress 0, flags cleared.
     */
    public void reset() {
        stopTimerAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimerAnimation();
        // Drops a posted finish callback that has not run yet, so it cannot fire after detachment.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
