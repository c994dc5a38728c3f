/*
 * Draws a single text sticker as an Android view: wrapped text on a coloured rectangle, positioned
 * by its center, turned by an angle and enlarged by a per-gesture scale, with a border and delete
 * and resize handles while in edit mode. Touches drag the box, rotate and scale it from the
 * bottom-right handle, and detect single and double taps. On release, the gesture scale is folded
 * into the box size and font size. Sizes and the bound CanvasEntity use base units, and scaleRatio
 * converts them to screen pixels. restoreFromEntity reads the entity, and saveToEntity writes it
 * back through notifyDataChanged after each drag or resize step and on release.
 */
package com.example.abner.stickerdemo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

import com.example.abner.stickerdemo.CanvasEntity;
import com.zentato.stickerview.R;

import java.util.ArrayList;
import java.util.List;

public class BubbleTextView6 extends View {

    // ==================== 基础字段 ====================
    private TextPaint textPaint;
    private Paint backgroundPaint;
    private Paint borderPaint;
    private Bitmap deleteIcon;
    private Bitmap resizeIcon;    // 调整按钮图标
    /**
     * Multiplier from base units (boxWidth, boxHeight, fontSize, entity left/top) to screen
     * pixels. Drawing, layout and hit tests multiply by it and saveToEntity divides by it, so it
     * must not be zero.
     */
    private float scaleRatio = 1f;

    // ==================== 文字完整属性 ====================
    private String text = "";                    // 文字内容
    /**
     * Base-unit size; updatePaint sets the paint to fontSize * scaleRatio, while init applies it
     * unscaled.
     */
    private float fontSize = 40.0f;              // 字号
    private String fontLibPath;                  // 字体库路径
    /**
     * Held as an Android ARGB int; entity strings use #RRGGBBAA, which parseColor and saveToEntity
     * reorder.
     */
    private int fontColor = 0xFFFFFFFF;          // 字体颜色 (ARGB)
    private String fontBgColor = "#00000000";    // 背景色 (透明)
    /**
     * Any value above zero switches the text paint to stroke-only in the stroke colour, so the
     * fill colour is then not drawn.
     */
    private float fontStroke = 0f;               // 字体描边 (默认无描边)
    private String fontStrokeColor = "#ff000000"; // 字体描边颜色
    private String fontWeight = "normal";        // 字体粗细
    private String textAlign = "center";         // 文字对齐方式

    // ==================== 样式属性 ====================
    private int buttonSize = 40;                 // 按钮大小
    private boolean inEdit = false;

    // ==================== 坐标体系(屏幕像素) ====================
    private float centerX = 0;
    private float centerY = 0;
    /**
     * Base units. calculateTextLayout can rewrite boxHeight from the line count, but only
     * restoreFromEntity and the release step change boxWidth.
     */
    private float boxWidth = 400;                // 基准宽(与setText有关)
    private float boxHeight = 100;               // 基准高
    private float angle = 0;                     // 角度
    /**
     * Live multiplier applied about the center during a resize gesture; ACTION_UP folds it into
     * boxWidth, boxHeight and fontSize and resets it to 1.
     */
    private float scale = 1f;                    // 缩放倍率
    /**
     * Line count recorded by restoreFromEntity after wrapping.
     */
    private float targetLines = 1;               // 目标行数

    // ==================== 交互参数 ====================
    private float lastTouchX, lastTouchY;
    private boolean dragging = false;
    private boolean resizing = false;
    private boolean rotating = false;
    /**
     * Angle in degrees and distance from the center of the last touch point accepted during a
     * resize; each move compares against them and then updates them.
     */
    private float startAngle, startDistance;

    /**
     * Bounds for scale within one gesture. Because scale returns to 1 on release, they limit
     * growth relative to the size at the start of each gesture, not overall size.
     */
    private float minScale = 0.5f;
    private float maxScale = 3.0f;

    // ==================== 按钮区域 ====================
    private Rect deleteRect = new Rect();
    private Rect resizeRect = new Rect();

    // ==================== 行布局 ====================
    private List<String> textLines = new ArrayList<>();
    private float lineHeight = 0;

    // ==================== 双击检测 ====================
    private long lastClickTime = 0;
    private float downX = 0, downY = 0;
    private long downTime = 0;

    // ==================== 画布尺寸 ====================
    private float screenWidth, screenHeight;
    private DisplayMetrics displayMetrics;

    // ==================== 回调接口 ====================
    private OperationListener operationListener;
    private OnSingleClickListener singleClickListener;
    private OnDataChangeListener dataChangeListener;
    /**
     * When null, restoreFromEntity and saveToEntity return at once and the view keeps its state
     * only in its fields.
     */
    private CanvasEntity canvasEntity;

    /**
     * onEdit runs after every touch event this view processes, onDeleteClick on a press over the
     * delete handle, and onClick on a double tap; onTop is not called here.
     */
    public interface OperationListener {
        void onEdit(BubbleTextView6 bubbleTextView);
        void onDeleteClick();
        void onClick(BubbleTextView6 bubbleTextView);
        void onTop(BubbleTextView6 bubbleTextView);
    }

    /**
     * Fired on release after a short, nearly still tap inside the box.
     */
    public interface OnSingleClickListener {
        void onSingleClick(BubbleTextView6 bubbleTextView);
    }

    /**
     * 数据变化回调接口
     */
    public interface OnDataChangeListener {
        /**
         * Called from notifyDataChanged after the entity has been updated, so a listener reading
         * the entity sees the new values.
         */
        void onDataChanged(BubbleTextView6 bubbleTextView);
    }

    // ==================== 构造函数 ====================
    public BubbleTextView6(Context context) {
        super(context);
        init(context);
    }

    /**
     * Restores from the entity right away with scaleRatio still at 1, so a later setScaleRatio
     * alone does not reposition the box.
     */
    public BubbleTextView6(Context context, CanvasEntity canvasEntity) {
        super(context);
        init(context);

        if (canvasEntity != null) {
            setCanvasEntity(canvasEntity);
        }
    }

    /**
     * Runs after init so the given size replaces the display-metrics defaults.
     */
    public BubbleTextView6(Context context, int screenWidth, int screenHeight) {
        super(context);
        init(context);
        setCanvasSize(screenWidth, screenHeight);

    }

    public BubbleTextView6(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BubbleTextView6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // ==================== 初始化 ====================
    private void init(Context context) {
        // 初始化屏幕尺寸
        displayMetrics = context.getResources().getDisplayMetrics();
        // Defaults to the display size in pixels; setCanvasSize may override both values.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // 初始化文字画笔
        textPaint = new TextPaint();
        // Starts centred and unscaled; updatePaint later applies scaleRatio, style, colour and
        // alignment.
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(fontColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 初始化背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);

        // 初始化边框画笔
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(context.getResources().getColor(R.color.green_color));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);

        // 加载两个按钮图标
        deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_deletes);
        resizeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_resize);

        // 根据实际图标大小设置按钮尺寸
        if (deleteIcon != null) {
            // Example: a 50 px wide icon gives 40 px handles. If decoding returns null, the
            // initial 40 is kept.
            buttonSize = (int) (deleteIcon.getWidth() * 0.8f);
        }
    }

    // ==================== 核心功能方法 ====================

    /**
     * 获取当前的CanvasEntity
     */
    public CanvasEntity getCanvasEntity() {
        return canvasEntity;
    }

    public String getText() {
        return text;
    }

    public void setImageResource(int bubbleResource) {
    }

    /**
     * Returns the same value as getText.
     */
    public String getmStr() {
        return text;
    }

    /**
     * 设置文字
     */
    public void setText(String text) {
        // Writes the content to the entity, then rewraps at the current box width; the width stays
        // and only the height can change.
        this.text = text;
        // 同步到实体类
        if (canvasEntity != null) {
            canvasEntity.setContent(text);
        }
        calculateTextLayout();
        invalidate();
    }

    /**
     * 绘制组件（文字在中心，按钮在边框上）
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Empty or null text draws nothing, not even the border or handles, and the handle
        // rectangles are then not refreshed.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // 计算实际绘制尺寸（屏幕像素）
        float actualWidth = boxWidth * scaleRatio;
        float actualHeight = boxHeight * scaleRatio;

        float left = centerX - actualWidth / 2;
        float top = centerY - actualHeight / 2;

        // Rotation and scale share the center, so background, text and border turn and grow around
        // the same point. restore undoes both before the handles are drawn.
        canvas.save();
        canvas.rotate(angle, centerX, centerY);
        canvas.scale(scale, scale, centerX, centerY);

        // 绘制背景
        canvas.drawRect(left, top, left + actualWidth, top + actualHeight, backgroundPaint);

        // 绘制文字
        float padding = 15 * scaleRatio;
        // First baseline is the top padding plus half the spare vertical space, minus ascent
        // (negative). Example: height 130, padding 15, lineHeight 50 and two lines leave
        // (130-30-100)/2 = 0, so the baseline is at top + 15 - ascent.
        float textTop = top + padding + (actualHeight - padding * 2 - lineHeight * textLines.size()) / 2 - textPaint.getFontMetrics().ascent;

        // 根据文字对齐方式调整x坐标
        float textX = left + actualWidth / 2;
        if ("left".equals(textAlign)) {
            textX = left + padding;
        } else if ("right".equals(textAlign)) {
            textX = left + actualWidth - padding;
        }

        // Empty lines are not drawn but still advance the baseline.
        for (String line : textLines) {
            if (!TextUtils.isEmpty(line)) {
                canvas.drawText(line, textX, textTop, textPaint);
            }
            textTop += lineHeight;
        }

        // 绘制绿色选中框
        if (inEdit) {
            // Drawn inside the scaled canvas, so the 2 px stroke also grows with scale.
            canvas.drawRect(left, top, left + actualWidth, top + actualHeight, borderPaint);
        }

        canvas.restore();

        // 绘制两个按钮
        if (inEdit) {
            // Handles get rotation only, so the icons keep their pixel size. Their positions use
            // the box size multiplied by scale by hand, placing them on the corners of the scaled
            // border.
            canvas.save();
            canvas.rotate(angle, centerX, centerY);

            float scaledWidth = actualWidth * scale;
            float scaledHeight = actualHeight * scale;
            float buttonLeft = centerX - scaledWidth / 2;
            float buttonTop = centerY - scaledHeight / 2;
            // The only place the handle rectangles are assigned.
            updateButtonRects(buttonLeft, buttonTop, scaledWidth, scaledHeight);

            // 删除按钮（右上）
            if (deleteIcon != null) {
                canvas.drawBitmap(deleteIcon, null, deleteRect, null);
            }

            // 调整按钮（右下）
            if (resizeIcon != null) {
                canvas.drawBitmap(resizeIcon, null, resizeRect, null);
            }

            canvas.restore();
        }
    }

    /**
     * 事件处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        // Only the first pointer is read; pointer-down and pointer-up actions fall to default, so
        // gestures are single-finger.
        final float x = event.getX(0);
        final float y = event.getY(0);
        boolean bToNext = false;

        switch (action) {
            // Checks run in order: delete (only in edit mode), then resize (not gated by inEdit,
            // using the last drawn rectangles), then the box body, then outside.
            case MotionEvent.ACTION_DOWN:
                // 分别检测删除按钮和调整按钮的点击区域
                if (inEdit && isInButton(x, y, deleteRect)) {
                    // 删除按钮
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                } else if (isInButton(x, y, resizeRect)) {
                    // 调整按钮
                    resizing = true;
                    // Both flags are set together because the move branch needs both before it
                    // rotates and scales.
                    rotating = true;
                    startAngle = calculateAngle(x, y);
                    startDistance = calculateDistance(x, y);
                } else if (isInside(x, y)) {
                    // 检测单击/双击
                    long currentTime = System.currentTimeMillis();
                    downX = x;
                    downY = y;
                    downTime = currentTime;

                    // Second press inside the box within 300 ms of the first one. Example: presses
                    // at 1000 ms and 1250 ms differ by 250, so onClick fires, the pending time is
                    // cleared and no drag starts.
                    if (currentTime - lastClickTime <= 300) {
                        // 双击进入编辑
                        if (operationListener != null) {
                            operationListener.onClick(this);
                        }
                        lastClickTime = 0;
                    } else {
                        // 第一次点击，记录时间并开始拖动
                        lastClickTime = currentTime;
                        dragging = true;
                        lastTouchX = x;
                        lastTouchY = y;
                    }
                } else {
                    // Press misses the box and both handles; bToNext makes the method return false
                    // below.
                    bToNext = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves the center by the raw pointer delta in screen space, so dragging ignores
                // the angle and scale.
                if (dragging) {
                    // 拖动整个组件
                    float dx = x - lastTouchX;
                    float dy = y - lastTouchY;
                    centerX += dx;
                    centerY += dy;
                    lastTouchX = x;
                    lastTouchY = y;

                    invalidate();
                    notifyDataChanged();  // 数据变化通知
                } else if (resizing && rotating) {
                    // 调整大小和旋转
                    float currentAngle = calculateAngle(x, y);
                    // The angle change between successive pointer angles around the center is
                    // added to angle, and startAngle advances so each step is incremental.
                    float deltaAngle = currentAngle - startAngle;
                    angle += deltaAngle;
                    startAngle = currentAngle;

                    float currentDistance = calculateDistance(x, y);
                    // Ratio of distances from the center. Example: startDistance 100, current 150
                    // and scale 1 give 1.5, which is accepted, so startDistance becomes 150. An
                    // out-of-range result leaves scale and startDistance unchanged while rotation
                    // still applies.
                    float deltaScale = currentDistance / startDistance;
                    float newScale = scale * deltaScale;

                    if (newScale >= minScale && newScale <= maxScale) {
                        scale = newScale;
                        startDistance = currentDistance;
                    }

                    invalidate();
                    notifyDataChanged();  // 数据变化通知
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 检测单击
                if (isInside(downX, downY) && !resizing && !rotating) {
                    long upTime = System.currentTimeMillis();
                    float moveDistance = (float) Math.sqrt(Math.pow(x - downX, 2) + Math.pow(y - downY, 2));
                    long duration = upTime - downTime;

                    // 移动距离小于10像素，时长小于300ms，判定为单击
                    if (moveDistance <= 10 && duration <= 300) {
                        if (lastClickTime != 0 && singleClickListener != null) {
                            singleClickListener.onSingleClick(this);
                        }
                    }
                }

                // 固化缩放
                if (scale != 1.0f) {
                    // Example: boxWidth 400, boxHeight 100 and fontSize 40 with scale 1.5 become
                    // 600, 150 and 60 with scale 1. updatePaint and calculateTextLayout then
                    // rewrap at the new width and may replace boxHeight.
                    boxWidth = boxWidth * scale;
                    boxHeight = boxHeight * scale;
                    fontSize = fontSize * scale;
                    scale = 1.0f;
                    updatePaint();
                    calculateTextLayout();
                    invalidate();
                }

                // Cleared for both UP and CANCEL, ending any drag or resize.
                dragging = false;
                resizing = false;
                rotating = false;

                // 确保在最终状态下也通知数据变化
                notifyDataChanged();
                break;
            default:
                break;
        }

        // Both branches call onEdit; only the return value differs. False on a missed ACTION_DOWN
        // lets the press reach views beneath, and this view then gets no further events of that
        // gesture.
        if (bToNext) {
            if (operationListener != null) {
                operationListener.onEdit(this);
            }
            return false;
        } else {
            if (operationListener != null) {
                operationListener.onEdit(this);
            }
            return true;
        }
    }

    /**
     * 通知数据变化
     */
    private void notifyDataChanged() {
        // 在数据变化时立即保存到实体类
        saveToEntity();

        // saveToEntity ran just before, so the listener sees the entity already updated.
        if (dataChangeListener != null) {
            dataChangeListener.onDataChanged(this);
        }
    }

    // ==================== 私有辅助方法 ====================

    private float calculateAngle(float x, float y) {
        // Degrees in the range -180 to 180; screen y grows downward, so positive angles turn
        // clockwise, the same direction Canvas.rotate uses.
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    private float calculateDistance(float x, float y) {
        return (float) Math.hypot(x - centerX, y - centerY);
    }

    /**
     * Wraps to the pixel box width minus 15*scaleRatio on each side and sets lineHeight from the
     * current paint, so updatePaint must run first. boxHeight becomes lines plus padding in base
     * units, ignoring changes of 1 unit or less. Example: scaleRatio 1, lineHeight 50 and 3 lines
     * give 180.
     */
    private void calculateTextLayout() {

        float actualWidth = boxWidth * scaleRatio;
        // 计算可用文本宽度：左右各15像素内边距
        float padding = 15 * scaleRatio;
        float availableWidth = actualWidth  - padding * 2;

        // 拆分文字
        textLines = autoSplit(this.text, textPaint, availableWidth);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        lineHeight = fm.descent - fm.ascent + fm.leading;

        float heightPx = lineHeight * textLines.size() + padding * 2;
        float newBoxHeight = heightPx / scaleRatio;
        if (Math.abs(newBoxHeight - boxHeight) > 1) {
            boxHeight = newBoxHeight;
        }
    }

    /**
     * 使用保存的尺寸计算布局（从CanvasEntity恢复时使用）
     */
    private void calculateTextLayoutWithSavedSize() {
        // 计算内边距（像素）
        float padding = 15 * scaleRatio;

        // 计算文字最大宽度
        float maxTextWidth = 0;
        for (String line : textLines) {
            float lineWidth = textPaint.measureText(line);
            if (lineWidth > maxTextWidth) {
                maxTextWidth = lineWidth;
            }
        }

        // 设置框宽度 = 文字最大宽度 + 正常padding*2（作为内容区域）
        boxWidth = (maxTextWidth + padding * 2) / scaleRatio;

        // 计算行高
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        lineHeight = fm.descent - fm.ascent + fm.leading;

        // 计算框高度 = 所有行高度 + 正常上下padding*2
        float totalHeight = lineHeight * textLines.size() + padding * 2;
        boxHeight = totalHeight / scaleRatio;

    }

    /**
     * 逐步缩放字号，直到行数等于目标行数（字号超出10~500时停止）
     */
    private void adjustFontSizeToTargetLines() {
        int target = (int) targetLines;
        int lineCount = textLines.size();
        while (lineCount != target) {
            if (lineCount > target) {
                fontSize *= 0.95f;
            } else {
                fontSize *= 1.05f;
            }
            updatePaint();
            calculateTextLayout();
            lineCount = textLines.size();
            if (fontSize < 10 || fontSize > 500) {
                break;
            }
        }
    }

    private void updateButtonRects(float boxLeft, float boxTop, float boxWidth, float boxHeight) {
        // The parameters shadow the size fields and carry the scaled pixel size. Each handle
        // square is centred on a right-hand corner. Example: left 100, top 200, width 300, height
        // 120 and buttonSize 40 give delete (380,180)-(420,220) and resize (380,300)-(420,340).
        float half = buttonSize / 2f;

        // 删除按钮在右上角（绿框右上顶点）
        deleteRect.left = (int) (boxLeft + boxWidth - half);
        deleteRect.right = (int) (boxLeft + boxWidth + half);
        deleteRect.top = (int) (boxTop - half);
        deleteRect.bottom = (int) (boxTop + half);

        // 调整按钮在右下角（绿框右下顶点）
        resizeRect.left = (int) (boxLeft + boxWidth - half);
        resizeRect.right = (int) (boxLeft + boxWidth + half);
        resizeRect.top = (int) (boxTop + boxHeight - half);
        resizeRect.bottom = (int) (boxTop + boxHeight + half);
    }

    // ==================== 公共设置方法 ====================
    /**
     * 从CanvasEntity更新设置
     */
    public void updateFromCanvasEntity() {
        // Re-reads every property from the bound entity; after the first restore this keeps the
        // current box width and top-left corner.
        restoreFromEntity();
    }

    public void setInEdit(boolean isOuter) {
        // Only toggles the border and handles, redrawing at once.
        this.inEdit = isOuter;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    public void setOnSingleClickListener(OnSingleClickListener listener) {
        this.singleClickListener = listener;
    }

    /**
     * 设置数据变化回调监听器
     */
    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    public void setScaleRatio(float scaleRatio) {
        // Does not relayout or redraw. restoreFromEntity reads the current value, so set it before
        // binding or restoring an entity.
        this.scaleRatio = scaleRatio;
    }

    /**
     * Wraps by character, not by word, and treats newlines as ordinary characters. Null or empty
     * text gives an empty list. For each line a binary search finds the largest end index whose
     * measured width fits. Example: width 100 and 30 px per character split "abcdefg" into "abc",
     * "def", "g".
     */
    private List<String> autoSplit(String content, Paint p, float width) {
        List<String> lines = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            int len = content.length();
            float textWidth = p.measureText(content);
            if (textWidth <= width) {
                lines.add(content);
            } else {
                int pos = 0;
                while (pos < len) {
                    int start = pos;
                    int low = start;
                    int high = len;
                    // 二分查找能放下的最长结尾位置
                    int end = len;
                    int mid;
                    while (low <= high) {
                        mid = (low + high) / 2;
                        textWidth = p.measureText(content, start, mid);
                        if (textWidth <= width) {
                            low = mid + 1;
                            end = mid;
                        } else {
                            high = mid - 1;
                        }
                    }
                    // If not even one character fits (end == start), that character becomes its
                    // own line so the loop still advances.
                    pos = end == start ? start + 1 : end;
                    lines.add(content.substring(start, pos));
                }
            }
        }
        return lines;
    }

    /**
     * Rebuilds the paint from the stored properties. The weight is derived from the current
     * typeface, so a font loaded by loadFont keeps its family; the values "italic" and
     * "bold_italic" are also accepted here.
     */
    private void updatePaint() {
        // 更新文字画笔属性
        textPaint.setTextSize(fontSize * scaleRatio);

        // 设置字体粗细
        if ("bold".equals(fontWeight)) {
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.BOLD));
        } else if ("italic".equals(fontWeight)) {
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.ITALIC));
        } else if ("bold_italic".equals(fontWeight)) {
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.BOLD_ITALIC));
        } else {
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.NORMAL));
        }

        // 设置描边
        if (fontStroke > 0) {
            textPaint.setStrokeWidth(fontStroke);
            textPaint.setStyle(Paint.Style.STROKE);
            // Falls back to opaque black when the stroke colour string does not parse.
            int strokeColor = parseColor(fontStrokeColor, 0xFF000000);
            textPaint.setColor(strokeColor);
        } else {
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(fontColor);
        }

        // 设置文字对齐
        if ("left".equals(textAlign)) {
            textPaint.setTextAlign(Paint.Align.LEFT);
        } else if ("right".equals(textAlign)) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
        } else {
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        // 更新背景色
        int bgColor = parseColor(fontBgColor, 0x00000000);
        backgroundPaint.setColor(bgColor);
    }

    // ==================== CanvasEntity双向绑定 ====================

    /**
     * 设置CanvasEntity并从中恢复所有属性
     */
    public void setCanvasEntity(CanvasEntity entity) {
        this.canvasEntity = entity;
        // Restores at once, so the entity must already hold the values to show.
        restoreFromEntity();
    }

    /**
     * 从CanvasEntity恢复所有属性
     */
    private void restoreFromEntity() {
        // Restores text, font, colours, alignment and angle, resets scale, then loads the font
        // before updatePaint so the style applies to the loaded face. The first call (laidOut
        // false) takes size and position from the entity; later calls keep the current width and
        // top-left corner, rewrap and recompute height.
        if (canvasEntity == null) {
            return;
        }

        // 恢复文字内容
        this.text = canvasEntity.getContent() != null ? canvasEntity.getContent() : "";

        // 恢复基本文字属性
        this.fontSize = canvasEntity.getFontSize();
        // fontLibPath is applied only by loadFont, which this method calls next.
        this.fontLibPath = canvasEntity.getFontLib();
        // Unparsable or missing colour strings fall back to opaque white.
        this.fontColor = parseColor(canvasEntity.getFontColor(), 0xFFFFFFFF);

        // 恢复其他属性
        this.fontBgColor = canvasEntity.getFontBg() != null ? canvasEntity.getFontBg() : "#00000000";
        this.fontStroke = canvasEntity.getFontStroke();
        this.fontStrokeColor = canvasEntity.getFontStrokeColor() != null ?
                canvasEntity.getFontStrokeColor() : "#000000ff";
        this.fontWeight = canvasEntity.getFontWeight() != null ?
                canvasEntity.getFontWeight() : "normal";
        this.textAlign = canvasEntity.getTextAlign() != null ?
                canvasEntity.getTextAlign() : "center";

        // 恢复角度 - 直接从entity读取，不进行缩放
        this.angle = canvasEntity.getAngle();

        // 重置缩放因子，因为entity中的值已经是最终状态
        this.scale = 1.0f;

        // 加载字体
        loadFont();

        // 更新画笔
        updatePaint();

        // 计算布局
        if (!laidOut) {
            // 首次布局：从entity获取尺寸和位置
            this.boxWidth = canvasEntity.getWidth();
            // Entity width and height are taken as base units and kept as given, with no height
            // recomputation on this path.
            this.boxHeight = canvasEntity.getHeight();

            // 计算中心点坐标
            float centerXPx = canvasEntity.getLeft() * scaleRatio;
            // Entity left/top are the top-left corner in base units. Example: left 50, top 80,
            // size 400x100 and scaleRatio 2 give a pixel corner of (100,160), size 800x200 and
            // center (500,260).
            float centerYPx = canvasEntity.getTop() * scaleRatio;

            float boxWidthPx = boxWidth * scaleRatio;
            float boxHeightPx = boxHeight * scaleRatio;

            this.centerX = centerXPx + boxWidthPx / 2;
            this.centerY = centerYPx + boxHeightPx / 2;

            // 计算文字布局
            float padding = 15 * scaleRatio * 2;
            // This padding already covers both sides (2 × 15 × scaleRatio). When the box is no
            // wider than that, the text wraps to screenWidth minus the padding instead.
            float availableWidth = boxWidthPx - padding;
            if (availableWidth <= 0) {
                availableWidth = screenWidth - padding;
            }
            textLines = autoSplit(text, textPaint, availableWidth);

            Paint.FontMetrics fm = textPaint.getFontMetrics();
            lineHeight = fm.descent - fm.ascent + fm.leading;
            // Records the wrapped line count as the target for later fitting.
            targetLines = textLines.size();

            // Later restores take the else branch and keep the on-screen position.
            laidOut = true;
        } else {
            // The pixel top-left is captured before height changes so the box can be re-centred
            // and grow or shrink only downward.
            float leftPx = this.centerX - this.boxWidth * scaleRatio / 2; // 保留换行期望的现有左边
            float topPx  = this.centerY - this.boxHeight * scaleRatio / 2; // 保留换行期望的现有顶边
            float newBoxWidthPx = boxWidth * scaleRatio;

            float padding = 15 * scaleRatio * 2;
            float availableWidth = newBoxWidthPx - padding;
            if (availableWidth <= 0) {
                availableWidth = screenWidth - padding;
            }
            textLines = autoSplit(text, textPaint, availableWidth);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            lineHeight = fm.descent - fm.ascent + fm.leading;

            // Same height rule as calculateTextLayout, with the padding already doubled, but
            // applied without the 1-unit threshold.
            float heightPx = lineHeight * textLines.size() + padding;
            float newBoxHeight = heightPx / scaleRatio;
            boxHeight = newBoxHeight;
            float newBoxHeightPx = boxHeight * scaleRatio;

            this.centerX = leftPx + newBoxWidthPx / 2;
            this.centerY = topPx + newBoxHeightPx / 2;

            targetLines = textLines.size();
        }

        invalidate();
    }

    /**
     * 将当前属性保存到CanvasEntity
     */
    public void saveToEntity() {

        if (canvasEntity == null) {
            return;
        }

        // 计算实际尺寸
        float actualWidth = boxWidth * scaleRatio;
        float actualHeight = boxHeight * scaleRatio;

        // 计算左上角（屏幕像素）
        float centerXPx = centerX - (actualWidth) / 2;
        float centerYPx = centerY - actualHeight / 2;

        // 转换为本地坐标（除以scaleRatio）
        float localCenterX = centerXPx / scaleRatio;
        float localCenterY = centerYPx / scaleRatio;

        // 更新CanvasEntity的属性
        canvasEntity.setLeft(localCenterX);
        canvasEntity.setTop(localCenterY);
        // 尺寸使用基准值
        canvasEntity.setWidth(boxWidth);
        canvasEntity.setHeight(boxHeight);

        // 角度取整
        canvasEntity.setAngle((int) angle);

        // 更新文字内容
        canvasEntity.setContent(this.text);

        // 同步所有字体相关属性（格式 #RRGGBBAA）
        canvasEntity.setFontSize(this.fontSize);
        // Writes ARGB as #RRGGBBAA. Example: 0x80FF0000 becomes "#FF000080", which parseColor
        // turns back into the same int.
        canvasEntity.setFontColor(String.format("#%02X%02X%02X%02X",
                (fontColor >> 16) & 0xFF,
                (fontColor >> 8) & 0xFF,
                fontColor & 0xFF,
                (fontColor >> 24) & 0xFF));

        // 同步其他属性
        canvasEntity.setFontBg(String.format("#%02X%02X%02X%02X",
                (parseColor(fontBgColor, 0) >> 16) & 0xFF,
                (parseColor(fontBgColor, 0) >> 8) & 0xFF,
                parseColor(fontBgColor, 0) & 0xFF,
                (parseColor(fontBgColor, 0) >> 24) & 0xFF));
        // Stroke colour is written as stored without reformatting, and stroke width is truncated
        // to an int.
        canvasEntity.setFontStrokeColor(fontStrokeColor);
        canvasEntity.setFontStroke((int) fontStroke);
        canvasEntity.setFontWeight(fontWeight);
        canvasEntity.setTextAlign(textAlign);

        // 确保isText和type标识
        canvasEntity.setIsText(true);
        // Marks the entity as a text item each time it is saved.
        canvasEntity.setType("text");
    }

    /**
     * 同步属性到CanvasEntity
     */
    public void updateCanvasEntityFromView() {
        saveToEntity();
    }

    /**
     * A 9-character "#" string is always read as #RRGGBBAA and reordered to #AARRGGBB before
     * Color.parseColor; other forms go to Color.parseColor as given. Null, empty or unparsable
     * input returns defaultColor. Example: "#FF000080" becomes "#80FF0000".
     */
    private int parseColor(String colorStr, int defaultColor) {
        if (colorStr == null || colorStr.isEmpty()) {
            return defaultColor;
        }

        try {
            // 处理8位十六进制格式 #RRGGBBAA (需要转换为 #AARRGGBB)
            if (colorStr.startsWith("#") && colorStr.length() == 9) {
                // 提取各部分
                String r = colorStr.substring(1, 3);
                String g = colorStr.substring(3, 5);
                String b = colorStr.substring(5, 7);
                String alpha = colorStr.substring(7, 9);

                // 重新排列为 #AARRGGBB 格式
                String fixed = "#" + alpha + r + g + b;
                return Color.parseColor(fixed);
            }

            // 其他格式直接交给系统处理
            return Color.parseColor(colorStr);

        } catch (Exception e) {
            return defaultColor;
        }
    }

    private void loadFont() {
        if (fontLibPath != null && !fontLibPath.isEmpty()) {
            if (fontLibPath.startsWith("/") || fontLibPath.startsWith("file://")) {
                try {
                    Typeface typeface = Typeface.createFromFile(fontLibPath.startsWith("file://")
                            ? fontLibPath.substring("file://".length()) : fontLibPath);
                    textPaint.setTypeface(typeface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * False until the first restore from an entity; it selects which layout branch
     * restoreFromEntity takes.
     */
    private boolean laidOut;

    // 区域检测：检测单个按钮区域
    private boolean isInButton(float x, float y, Rect buttonRect) {
        // Maps the touch into the unrotated frame by inverting a rotation about the center,
        // matching how handles are drawn (rotation without scale), then tests the rectangle
        // widened by 20 px on each side.
        float[] points = {x, y};
        float[] inverse = new float[2];
        Matrix inverseMatrix = new Matrix();
        Matrix forwardMatrix = new Matrix();

        forwardMatrix.postRotate(angle, centerX, centerY);
        forwardMatrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(inverse, points);

        // 增加热区范围，提高按钮点击容错率
        return inverse[0] >= buttonRect.left - 20 && inverse[0] <= buttonRect.right + 20 &&
                inverse[1] >= buttonRect.top - 20 && inverse[1] <= buttonRect.bottom + 20;
    }

    /**
     * Undoes rotation and then scale about the center, and tests against the unscaled pixel box
     * widened by 20 px on each side. Example: angle 0, scale 2, center (500,500) and touch
     * (700,500) map to (600,500).
     */
    private boolean isInside(float x, float y) {
        float actualWidth = boxWidth * scaleRatio;
        float actualHeight = boxHeight * scaleRatio;

        float left = centerX - actualWidth / 2;
        float top = centerY - actualHeight / 2;

        float[] points = {x, y};
        float[] inverse = new float[2];
        Matrix inverseMatrix = new Matrix();
        Matrix forwardMatrix = new Matrix();

        forwardMatrix.postRotate(angle, centerX, centerY);
        forwardMatrix.postScale(scale, scale, centerX, centerY);
        forwardMatrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(inverse, points);

        return inverse[0] >= left - 20 && inverse[0] <= left + actualWidth + 20 &&
                inverse[1] >= top - 20 && inverse[1] <= top + actualHeight + 20;
    }

    /**
     * 设置画布尺寸（像素）
     */
    public void setCanvasSize(int width, int height) {
        // Replaces the sizes read from the display; only the width is used, as the fallback wrap
        // width.
        screenWidth = width;
        screenHeight = height;
    }
}
