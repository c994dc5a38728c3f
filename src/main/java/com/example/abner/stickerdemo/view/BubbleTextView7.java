/*
 * Draws an editable, rotatable text block and keeps it in sync with a CanvasEntity. Entity
 * positions and sizes are logical pixels: restoreFromEntity multiplies them by scaleRatio into
 * view pixels, and saveToEntity divides them back. updatePaint and the layout methods turn the
 * style fields into paints, wrapped lines and a box placed around centerX/centerY. Touch handling
 * drags the box, rotates and scales it from the resize button, and reports delete and taps. On
 * release it folds the gesture scale into the box and font sizes, writes the entity and notifies
 * the data listener. setScaleRatio has to be called before the entity is set or refreshed, because
 * restore reads it.
 */
package com.example.abner.stickerdemo.view;

import android.annotation.SuppressLint;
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

public class BubbleTextView7 extends View{
    private String text = "";


    private Bitmap deleteIcon;           // 删除按钮图标
    private Bitmap resizeIcon;           // 缩放/旋转按钮图标

    private CanvasEntity canvasEntity;   // 关联的数据实体对象
    /**
     * Factor from logical entity pixels to view pixels; box sizes are kept in logical units and
     * multiplied by this wherever they are drawn or hit-tested.
     */
    private float scaleRatio = 1.0f;     // 逻辑像素到视图像素的缩放比例

    private TextPaint textPaint;         // 文字绘制画笔（带抗锯齿）
    private Paint bgPaint;               // 背景填充画笔
    private Paint borderPaint;           // 边框绘制画笔

    private OnDataChangeListener dataChangeListener;     // 数据变化监听器
    private OnSingleClickListener singleClickListener;   // 单击事件监听器
    private OperationListener operationListener;         // 操作事件监听器（点击、删除、编辑、置顶）

    /**
     * 数据变化监听器接口
     */
    public interface OnDataChangeListener {
        /**
         * 当数据发生变化时回调（如拖拽、缩放、旋转结束）
         * @param view 触发变化的BubbleTextView对象
         */
        void onDataChanged(BubbleTextView7 view);
    }

    /**
     * 单击事件监听器接口
     */
    public interface OnSingleClickListener {
        /**
         * 当文字块被单击时回调
         * @param view 被单击的BubbleTextView对象
         */
        void onSingleClick(BubbleTextView7 view);
    }

    /**
     * 操作事件监听器接口
     */
    public interface OperationListener {
        /**
         * Called on the second tap inside the box when it comes within 300 ms of the first.
         */
        void onClick(BubbleTextView7 view);

        /**
         * Called on a press over the delete button while in edit mode; the view does not remove
         * itself.
         */
        void onDeleteClick();

        /**
         * Called at the end of every touch event this view receives, including each move.
         */
        void onEdit(BubbleTextView7 view);

        void onTop(BubbleTextView7 view);
    }

    // 文字样式参数
    private float fontSize = 40;                      // 字体大小（px）
    private int fontColor = Color.WHITE;              // 字体颜色
    /**
     * Colour strings of the form #RRGGBBAA are reordered by parseColor; other forms go straight to
     * Color.parseColor.
     */
    private String fontBg = "#00000000";              // 背景颜色（支持透明度）
    private float fontStroke = 0;                     // 描边宽度（px）
    private String fontStrokeColor = "#000000ff";     // 描边颜色
    private String fontWeight = "normal";             // 字体样式（normal/bold/italic/bold_italic）
    private String textAlign = "center";              // 对齐方式（left/center/right）
    private String fontLib;                           // 字体文件路径

    // 写入实体的基础数据
    private float baseFontSize;                       // 基础字体大小
    private float baseFontStroke;                     // 基础描边宽度

    // 尺寸相关参数
    private int buttonSize = 40;                      // 按钮尺寸（px）

    // 状态标志
    private boolean inEdit = false;                   // 是否处于编辑状态（显示按钮）

    // 位置和尺寸
    private float centerX = 0, centerY = 0;           // 文字块中心点坐标
    /**
     * Logical pixels. calculateTextLayout and restore overwrite boxHeight, and a finished scale
     * gesture overwrites both values.
     */
    private float boxWidth = 400, boxHeight = 100;    // 文字块宽度和高度
    private DisplayMetrics displayMetrics;
    private float screenWidth;
    private float screenHeight;
    // 变换参数
    private float rotation = 0;                       // 旋转角度（度）
    private float scale = 1.0f;                       // 缩放比例
    /**
     * Holds the line count of the last wrap, used as the target by adjustFontSizeToTargetLines.
     */
    private float lineCount = 1;                      // 目标行数（用于自适应字体大小）

    // 交互状态
    private boolean dragging = false;                 // 是否正在拖拽
    private boolean scaling = false;                  // 是否正在缩放
    private boolean rotating = false;                 // 是否正在旋转
    private float dragX, dragY;                       // 上次拖拽坐标
    /**
     * Angle in degrees and distance in view pixels from the box centre to the last touch on the
     * resize button.
     */
    private float lastAngle, lastDistance;            // 上次的角度和距离（用于缩放/旋转计算）

    // 缩放限制
    private float minScale = 0.5f;                    // 最小缩放比例
    private float maxScale = 3.0f;                    // 最大缩放比例

    // 按钮点击区域
    private Rect deleteRect = new Rect();             // 删除按钮点击区域
    private Rect resizeRect = new Rect();             // 缩放按钮点击区域

    private List<String> lines = new ArrayList<>();   // 文字换行列表
    /**
     * Height in view pixels of one line, taken from the font metrics as descent minus ascent.
     */
    private float lineHeight = 0;                     // 行高

    // 点击检测参数
    private long lastTapTime = 0;                     // 上次点击时间（用于检测双击）
    private float downX = 0, downY = 0;               // 按下坐标（用于判断滑动距离）
    private long downTime = 0;                        // 按下时间（用于判断点击时长）
    /**
     * Top-left corner that calculateTextLayout keeps fixed while the box height changes; restore
     * sets it and every touch release updates it.
     */
    private float originY = -1;                       // 原始左上角Y坐标（视图坐标系）
    private float originX = -1;                       // 原始左上角X坐标（视图坐标系）

    public BubbleTextView7(Context context) {
        super(context);
        init(context);
    }

    public BubbleTextView7(Context context, int width, int height) {
        super(context);
        init(context);
    }

    public BubbleTextView7(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BubbleTextView7(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * 从 CanvasEntity 数据初始化视图
     */
    public BubbleTextView7(Context context, CanvasEntity entity) {
        // init must run first because restoreFromEntity needs the paints, and scaleRatio is still
        // 1 at this point.
        super(context);
        init(context);
        setCanvasEntity(entity);
    }


    /**
     * 初始化操作：读取屏幕尺寸，创建画笔并加载按钮图标
     */
    private void init(Context context) {
        // 获取屏幕尺寸信息
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Screen size serves as the wrap width fallback when the box is too narrow to hold the
        // padding; setCanvasSize can replace it.
        displayMetrics = dm;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // 初始化文字画笔
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(fontColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 背景画笔
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);

        // 边框画笔
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(context.getResources().getColor(R.color.green_color));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);

        // 加载图标
        deleteIcon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.icon_deletes);
        resizeIcon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.icon_resize);

        // Both icons are drawn into rects of this size, so the icon bitmaps are scaled to it.
        if (deleteIcon != null) {
            buttonSize = (int)(deleteIcon.getWidth() * 0.8f);
        }
    }

    public void setImageResource(int resId) {

    }

    private void loadFont() {
        String fontPath = fontLib;
        if (fontPath == null || fontPath.isEmpty() ||
                (!fontPath.startsWith("/") && !fontPath.startsWith("file://"))) {
            return;
        }
        try {
            Typeface typeface = Typeface.createFromFile(fontPath.startsWith("file://") ? fontPath.substring(7) : fontPath);
            textPaint.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds on the current typeface, so it has to run after loadFont; otherwise the weight would
     * be applied to the default face.
     */
    private void updatePaint() {
        // 应用缩放后的字体大小
        textPaint.setTextSize(fontSize * scaleRatio);

        // The style is derived from the current typeface; "normal" restores the regular style and
        // an unknown value leaves it as is.
        if ("bold".equals(fontWeight)) {
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.BOLD));
        } else if ("italic".equals(fontWeight)) {
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.ITALIC));
        } else if ("bold_italic".equals(fontWeight)) {
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.BOLD_ITALIC));
        } else if ("normal".equals(fontWeight)) {
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.NORMAL));
        }
        // 不强制重置为Typeface.NORMAL，避免覆盖已加载的字体

        // 描边宽度也需要根据 scaleRatio 调整
        if (fontStroke > 0) {
            // A zero stroke leaves the old width on the paint; onDraw sets the width again before
            // each stroke pass.
            textPaint.setStrokeWidth(fontStroke * scaleRatio);
        }

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(fontColor);

        if ("left".equals(textAlign)) {
            textPaint.setTextAlign(Paint.Align.LEFT);
        } else if ("right".equals(textAlign)) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
        } else {
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        // An unparsable background falls back to 0, which is fully transparent.
        bgPaint.setColor(parseColor(fontBg, 0));
    }

    /**
     * Converts #RRGGBBAA into Android's #AARRGGBB order. For example, #FF000080 becomes #80FF0000,
     * half-transparent red. Any parse error returns defaultColor.
     */
    private int parseColor(String colorStr, int defaultColor) {
        if (colorStr == null || colorStr.isEmpty()) return defaultColor;
        try {
            if (colorStr.startsWith("#") && colorStr.length() == 9) {
                String r = colorStr.substring(1, 3);
                String g = colorStr.substring(3, 5);
                String b = colorStr.substring(5, 7);
                String a = colorStr.substring(7, 9);
                String rgba = "#" + a + r + g + b;
                return Color.parseColor(rgba);
            }
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * 自适应换行算法。
     * 将文字按指定宽度自动拆分为多行。
     *
     * @param text   要拆分的文字内容
     * @param paint  用于测量文字宽度的画笔
     * @param maxWidth 单行最大宽度（px）
     * @return 拆分后的行列表
     */
    private List<String> autoSplit(String text, Paint paint, float maxWidth) {
        // Breaks at any character rather than at spaces. A text that fits whole is returned as one
        // line without searching.
        List<String> lines = new ArrayList<>();
        if (TextUtils.isEmpty(text)) return lines;
        int len = text.length();
        if (paint.measureText(text) <= maxWidth) {
            lines.add(text);
            return lines;
        }
        // 使用二分查找确定每行最多容纳的字符数
        int start = 0;
        while (start < len) {
            // Binary search for pos, the largest end index whose slice from start fits maxWidth.
            // With 30 px characters and maxWidth 100, end 3 measures 90 and fits, end 4 measures
            // 120 and fails, so pos is 3.
            int left = start, right = len, pos = len;
            while (left <= right) {
                int mid = (left + right) / 2;
                if (paint.measureText(text, start, mid) <= maxWidth) {
                    pos = mid;
                    left = mid + 1;
                } else {
                    right = mid - 1;
                }
            }
            // When even one character is wider than maxWidth, it is still placed on its own line,
            // so start always advances.
            if (pos == start) pos = start + 1;  // 避免无限循环
            lines.add(text.substring(start, pos));
            start = pos;
        }
        return lines;
    }

    /**
     * Keeps boxWidth and recomputes boxHeight from the wrapped lines. With scaleRatio 2 and
     * boxWidth 400, the view width is 800, padding is 30 and lines wrap at 740. Three lines of
     * height 100 give 360 view pixels, so boxHeight becomes 180 logical.
     */
    private void calculateTextLayout() {
        // padding 需要根据 scaleRatio 调整（因为在视图坐标系中）
        float padding = 15f * scaleRatio;

        // 计算拆分宽度：boxWidth 是逻辑像素，乘以 scaleRatio 转换到视图坐标系
        float splitW = boxWidth * scaleRatio - padding * 2;

        // The fallback applies when the scaled box is no wider than both paddings.
        if (splitW <= 0) splitW = screenWidth - padding * 2;

        lines = autoSplit(text, textPaint, splitW);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        lineHeight = fm.descent - fm.ascent;

        float totalHeight = lineHeight * lines.size() + padding * 2;

        // 更新 boxHeight 为逻辑像素（视图像素 / scaleRatio）
        boxHeight = totalHeight / scaleRatio;

        // 重新计算中心位置（在视图坐标系中）
        centerX = originX + (boxWidth * scaleRatio) / 2;
        // The centre is derived from the fixed origin, so the box grows or shrinks downward from
        // its top-left corner.
        centerY = originY + (boxHeight * scaleRatio) / 2;

        // 更新目标行数
        lineCount = lines.size();
    }

    /**
     * 按当前行内容重新计算文字块宽度和高度（逻辑像素）。
     */
    private void calculateTextLayoutWithSavedSize() {
        // Sizes the box to the widest current line plus padding, without re-wrapping, and stores
        // the result in logical pixels.
        float padding = scaleRatio * 15f;
        float maxLineWidth = 0;
        for (String line : lines) {
            float lineWidth = textPaint.measureText(line);
            if (lineWidth > maxLineWidth) {
                maxLineWidth = lineWidth;
            }
        }
        boxWidth = (maxLineWidth + padding * 2) / scaleRatio;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        lineHeight = fm.descent - fm.ascent;
        boxHeight = (lineHeight * lines.size() + padding * 2) / scaleRatio;
    }

    /**
     * 自动调整字体大小，使文字行数接近目标行数 lineCount。
     * 每次调整 5%，字体大小超出 [10px, 500px] 时停止。
     */
    private void adjustFontSizeToTargetLines() {
        // Each pass scales fontSize by 5% and re-wraps. It stops when the line count matches, or
        // after a pass that leaves fontSize below 10 or above 500, so the final size may lie just
        // outside that range.
        int targetLines = (int)lineCount;
        int currentLines = lines.size();

        while (currentLines != targetLines) {
            if (currentLines > targetLines) {
                fontSize *= (1.0f - 0.05f);   // 行数过多，缩小字体
            } else {
                fontSize *= (1.0f + 0.05f);   // 行数不足，增大字体
            }

            updatePaint();
            calculateTextLayout();
            currentLines = lines.size();

            // 超出范围时停止
            if (fontSize < 10 || fontSize > 500) break;
        }
    }

    /**
     * Only stores the ratio; positions and paints pick it up at the next restore, updatePaint or
     * layout call.
     */
    public void setScaleRatio(float ratio) {
        this.scaleRatio = ratio;
    }

    public void setCanvasSize(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public void setOnSingleClickListener(OnSingleClickListener listener) {
        this.singleClickListener = listener;
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * Writes the content to the entity at once, then re-wraps at the current width with the
     * top-left corner fixed.
     */
    public void setText(String t) {
        this.text = t;
        if (canvasEntity != null) {
            canvasEntity.setContent(t);
        }
        calculateTextLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    public String getmStr() {
        return text;
    }

    /**
     * Unlike setCanvasEntity, this also recomputes the box height from the wrapped lines after
     * restoring.
     */
    public void updateFromCanvasEntity() {
        if (canvasEntity == null) return;
        restoreFromEntity();
        updatePaint();
        calculateTextLayout();
        invalidate();
    }

    /**
     * Reads the entity into the fields, converts its position to view pixels and wraps the text at
     * the stored width. Unlike calculateTextLayout, it keeps the entity's height.
     */
    private void restoreFromEntity() {
        if (canvasEntity == null) return;
        this.text = canvasEntity.getContent() != null ? canvasEntity.getContent() : "";
        this.fontSize = canvasEntity.getFontSize();
        this.baseFontSize = fontSize;
        this.fontLib = canvasEntity.getFontLib();
        // 颜色处理
        this.fontColor  = parseColor(canvasEntity.getFontColor(), Color.WHITE);
        // Missing strings fall back to the same defaults the fields start with.
        this.fontBg     = canvasEntity.getFontBg() != null ? canvasEntity.getFontBg() : "#00000000";
        this.fontStroke = canvasEntity.getFontStroke();
        this.baseFontStroke = fontStroke;
        this.fontStrokeColor = canvasEntity.getFontStrokeColor() != null ? canvasEntity.getFontStrokeColor() : "#000000ff";
        this.fontWeight = canvasEntity.getFontWeight() != null ? canvasEntity.getFontWeight() : "normal";
        this.textAlign  = canvasEntity.getTextAlign() != null ? canvasEntity.getTextAlign() : "center";

        // 旋转角度回显到 BubbleTextView7
        this.rotation = canvasEntity.getAngle();

        // 缩放系数重置为 1.0
        this.scale = 1.0f;

        // 实体中的逻辑像素乘以 scaleRatio 转换为视图像素
        float canvasLeft = canvasEntity.getLeft() * scaleRatio;
        float canvasTop = canvasEntity.getTop() * scaleRatio;
        // Width and height stay logical; only the local copies below are scaled.
        this.boxWidth = canvasEntity.getWidth();
        this.boxHeight = canvasEntity.getHeight();

        // 将逻辑像素尺寸转换为视图坐标系
        float left = canvasLeft;
        float top = canvasTop;
        float width = boxWidth * scaleRatio;
        float height = boxHeight * scaleRatio;

        // 根据位置和尺寸计算中心点
        centerX = left + width / 2;
        centerY = top + height / 2;

        // 保存原始 left/top
        this.originX = left;
        this.originY = top;

        // The font is loaded before updatePaint so that the weight style applies to the loaded
        // typeface.
        loadFont();
        updatePaint();

        // This already covers both sides, so the wrap width matches calculateTextLayout: width
        // minus twice 15 × scaleRatio.
        float padding = 15f * scaleRatio * 2;
        float splitW = width - padding;
        if (splitW <= 0) {
            splitW = screenWidth - padding;
        }

        // The text size used here comes from the updatePaint call above, so the wrap matches what
        // onDraw will draw.
        lines = autoSplit(text, textPaint, splitW);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        lineHeight = fm.descent - fm.ascent;

        // 更新目标行数
        lineCount = lines.size();

        invalidate();
    }

    /**
     * 保存到实体
     *
     * 计算变换后的位置和尺寸，转换为逻辑像素（视图像素 / scaleRatio）后写入实体
     */
    public void saveToEntity() {
        // Writes the current geometry and style to the entity in logical pixels. Any gesture scale
        // still pending is applied to the stored size and position.
        if (canvasEntity == null) return;

        float finalHeight = boxHeight * scaleRatio * scale;

        // left = (centerX - boxWidth * scaleRatio * scale / 2) / scaleRatio
        // top = (centerY - boxHeight * scaleRatio * scale / 2) / scaleRatio
        float finalLeft = (centerX - (this.boxWidth * scaleRatio * scale) / 2) / scaleRatio;
        float finalTop = (centerY - finalHeight / 2) / scaleRatio;

        // 更新实体坐标
        canvasEntity.setLeft(finalLeft);
        canvasEntity.setTop(finalTop);
        canvasEntity.setWidth(this.boxWidth * scale);
        canvasEntity.setHeight(boxHeight * scale);
        canvasEntity.setAngle((int)rotation);
        canvasEntity.setContent(text);
        // The base size is written here; it has already been scaled in step with fontSize on each
        // release.
        canvasEntity.setFontSize(baseFontSize);

        // Packs the ARGB int back into #RRGGBBAA, the inverse of parseColor. Opaque white
        // 0xFFFFFFFF becomes #FFFFFFFF.
        @SuppressLint("DefaultLocale") String colorHex = String.format("#%02X%02X%02X%02X",
                (fontColor >> 16) & 0xFF,
                (fontColor >> 8) & 0xFF,
                fontColor & 0xFF,
                (fontColor >> 24) & 0xFF);
        canvasEntity.setFontColor(colorHex);

        // The background string goes through parseColor first, so an unparsable value is saved as
        // #00000000.
        int bgColorInt = parseColor(fontBg, Color.TRANSPARENT);
        @SuppressLint("DefaultLocale") String bgHex = String.format("#%02X%02X%02X%02X",
                (bgColorInt >> 16) & 0xFF,
                (bgColorInt >> 8) & 0xFF,
                bgColorInt & 0xFF,
                (bgColorInt >> 24) & 0xFF);
        canvasEntity.setFontBg(bgHex);

        canvasEntity.setFontStrokeColor(fontStrokeColor);
        // The stroke width is truncated to a whole pixel, as the angle is above.
        canvasEntity.setFontStroke((int)baseFontStroke);
        canvasEntity.setFontWeight(fontWeight);
        canvasEntity.setTextAlign(textAlign);
        canvasEntity.setIsText(true);
        canvasEntity.setType("text");

    }

    public void updateCanvasEntityFromView() {
        saveToEntity();
    }

    public CanvasEntity getCanvasEntity() {
        return canvasEntity;
    }

    public void setCanvasEntity(CanvasEntity entity) {
        this.canvasEntity = entity;
        restoreFromEntity();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no text, nothing is drawn at all, not even the edit border or the buttons.
        if (TextUtils.isEmpty(text)) return;

        // textPaint 字体大小应该是基于视图坐标系的，不需要再乘 scaleRatio
        // updatePaint() 内部已经处理了 fontSize * scaleRatio
        // 注意：不应该在这里再乘一次 scaleRatio，这会导致重复缩放

        // padding 是基于视图坐标系的
        float padding = 15f * scaleRatio;

        // 计算文字块尺寸（基于视图坐标系）
        float width = boxWidth * scaleRatio;
        float height = boxHeight * scaleRatio;

        // 计算文字块的左上角坐标（基于视图坐标系）
        float left = centerX - width / 2;
        float top = centerY - height / 2;

        // The background, text and border share one rotate-then-scale transform about the centre,
        // so they turn and grow together.
        canvas.save();

        canvas.rotate(rotation, centerX, centerY);
        canvas.scale(scale, scale, centerX, centerY);

        canvas.drawRect(left, top, left + width, top + height, bgPaint);

        float textHeight = lineHeight * lines.size();
        // Centres the block of lines vertically inside the padding, then subtracts the negative
        // ascent to reach the first baseline. For a height of 200, padding 15 and two 50 px lines:
        // top + 15 + (200 − 30 − 100) / 2 = top + 50, plus the ascent.
        float startY = top + padding + (height - padding * 2 - textHeight) / 2 - textPaint.getFontMetrics().ascent;
        float startX = left + width / 2;

        // The x anchor matches the Paint.Align set in updatePaint: the left inner edge, the right
        // inner edge or the centre.
        if ("left".equals(textAlign)) startX = left + padding;
        else if ("right".equals(textAlign)) startX = left + width - padding;

        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                // 绘制描边
                if (fontStroke > 0) {
                    // The outline is drawn first, so the fill pass covers its inner half and the
                    // glyph interior stays in fontColor.
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setStrokeWidth(fontStroke * scaleRatio);
                    textPaint.setColor(parseColor(fontStrokeColor, Color.BLACK));
                    canvas.drawText(line, startX, startY, textPaint);
                }
                // 绘制填充
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(fontColor);
                canvas.drawText(line, startX, startY, textPaint);
            }
            // Empty lines are not drawn but still take up a line of height.
            startY += lineHeight;
        }

        if (inEdit) {
            canvas.drawRect(left, top, left + width, top + height, borderPaint);
        }

        canvas.restore();

        // Icons are drawn with rotation only; the box size is scaled by hand, so the icons stay
        // buttonSize wide while the box scales.
        if (inEdit) {
            canvas.save();
            canvas.rotate(rotation, centerX, centerY);

            float currentWidth = width * scale;
            float currentHeight = height * scale;
            float currentLeft = centerX - currentWidth / 2;
            float currentTop = centerY - currentHeight / 2;

            // The rects are refreshed only here, so hit tests use the positions from the last
            // edit-mode draw.
            updateButtonRects(currentLeft, currentTop, currentWidth, currentHeight);

            if (deleteIcon != null) {
                canvas.drawBitmap(deleteIcon, null, deleteRect, null);
            }
            if (resizeIcon != null) {
                canvas.drawBitmap(resizeIcon, null, resizeRect, null);
            }
            canvas.restore();
        }
    }

    /**
     * Maps the touch back through the inverse of the rotation and scale, then tests it against the
     * unscaled box with 20 px of slack on each side. Uniform scaling and rotation about the same
     * centre commute, so the matrix order matches the drawing.
     */
    private boolean isInside(float x, float y) {
        // 计算文字块尺寸（基于视图坐标系）
        float width = boxWidth * scaleRatio;
        float height = boxHeight * scaleRatio;

        // 计算文字块的左上角坐标（基于视图坐标系）
        float left = centerX - width / 2;
        float top = centerY - height / 2;

        float[] pts = {x, y};
        Matrix m = new Matrix();
        Matrix inv = new Matrix();
        m.postRotate(rotation, centerX, centerY);
        m.postScale(scale, scale, centerX, centerY);
        m.invert(inv);
        inv.mapPoints(pts);
        float px = pts[0], py = pts[1];

        return px >= left - 20 && px <= left + width + 20 &&
                py >= top - 20 && py <= top + height + 20;
    }

    /**
     * Only the rotation is undone, because the button rects were computed in the rotated but
     * unscaled space used to draw the icons. The same 20 px slack applies.
     */
    private boolean isInButton(float x, float y, Rect rect) {
        float px = x, py = y;
        float[] pts = {px, py};
        Matrix m = new Matrix();
        Matrix inv = new Matrix();
        m.postRotate(rotation, centerX, centerY);
        m.invert(inv);
        inv.mapPoints(pts);
        px = pts[0];
        py = pts[1];
        return px >= rect.left - 20 && px <= rect.right + 20 &&
                py >= rect.top - 20 && py <= rect.bottom + 20;
    }

    /**
     * 更新按钮矩形区域（基于视图坐标系）
     *
     * @param left        文字块左上角X坐标
     * @param top         文字块左上角Y坐标
     * @param width       文字块宽度
     * @param height      文字块高度
     */
    private void updateButtonRects(float left, float top, float width, float height) {
        // Each button is centred on a right-hand corner, so half of it hangs outside the box.
        float halfButton = buttonSize / 2.0f;

        // 删除按钮和缩放按钮放在右侧同一列
        float rightX = left + width;

        // 删除按钮：右上角（向外偏移）
        deleteRect.left = (int)(rightX - halfButton);
        deleteRect.right = (int)(rightX + halfButton);
        deleteRect.top = (int)(top - halfButton);
        deleteRect.bottom = (int)(top + halfButton);

        // 缩放按钮：右下角（向外偏移）
        resizeRect.left = (int)(rightX - halfButton);
        resizeRect.right = (int)(rightX + halfButton);
        resizeRect.top = (int)(top + height - halfButton);
        resizeRect.bottom = (int)(top + height + halfButton);
    }

    /**
     * Angle in degrees of the touch around the box centre, from atan2 in view coordinates.
     */
    private float calculateAngle(float x, float y) {
        return (float)Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    private float calculateDistance(float x, float y) {
        return (float)Math.hypot(x - centerX, y - centerY);
    }

    /**
     * The entity is saved before the listener runs, so the listener reads the updated values.
     */
    private void notifyDataChanged() {
        saveToEntity();
        if (dataChangeListener != null) {
            dataChangeListener.onDataChanged(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        // Only the first pointer is used; further fingers do not change the gesture.
        float x = event.getX(0);
        float y = event.getY(0);
        boolean handled = true;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Delete is tested before resize and body, so it wins where areas overlap. The
                // rects are refreshed only while drawing in edit mode, so the delete test applies
                // only in edit mode.
                if (inEdit && isInButton(x, y, deleteRect)) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                } else if (isInButton(x, y, resizeRect)) {
                    scaling = true;
                    rotating = true;
                    lastAngle = calculateAngle(x, y);
                    lastDistance = calculateDistance(x, y);
                } else if (isInside(x, y)) {
                    // 按下时记录时间和位置
                    long now = System.currentTimeMillis();
                    downX = x;
                    downY = y;
                    downTime = now;

                    // A press more than 300 ms after the last recorded tap starts a drag and
                    // records this tap. A quicker one counts as a double tap.
                    long tapTime = now - lastTapTime;
                    if (tapTime > 300) {
                        lastTapTime = now;
                        dragging = true;
                        dragX = x;
                        dragY = y;
                    } else {
                        // 第二次快速点击，触发 onClick
                        if (operationListener != null) {
                            operationListener.onClick(this);
                        }
                        // Clearing the tap time means a third quick press starts a drag again. It
                        // also stops the single-click callback on this press's release.
                        lastTapTime = 0;  // 重置
                    }
                } else {
                    handled = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float dx = x - dragX;
                    float dy = y - dragY;
                    centerX += dx;
                    centerY += dy;
                    dragX = x;
                    dragY = y;
                    invalidate();
                } else if (scaling && rotating) {
                    // Rotation follows the change in angle of the finger around the centre since
                    // the last move.
                    float currentAngle = calculateAngle(x, y);
                    float angleDelta = currentAngle - lastAngle;
                    rotation += angleDelta;
                    lastAngle = calculateAngle(x, y);

                    float currentDistance = calculateDistance(x, y);
                    // Scale follows the distance ratio. For example, a distance going from 100 to
                    // 150 turns scale 1 into 1.5.
                    float scaleFactor = currentDistance / lastDistance;
                    float newScale = scale * scaleFactor;
                    // Outside 0.5 to 3 the scale is left alone, and lastDistance is not updated
                    // either, so later moves are still measured from the last accepted distance.
                    if (newScale >= minScale && newScale <= maxScale) {
                        scale = newScale;
                        lastDistance = currentDistance;
                    }
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 只有点击且未移动超过一定距离时才触发单击
                if (isInside(downX, downY) && !scaling && !rotating) {
                    long up = System.currentTimeMillis();
                    float moveDist = (float)Math.sqrt(Math.pow(x - downX, 2) + Math.pow(y - downY, 2));
                    long tapDuration = up - downTime;

                    if (moveDist <= 10 && tapDuration <= 300 && lastTapTime != 0) {
                        // 时间和位移均满足点击条件
                        if (singleClickListener != null) {
                            singleClickListener.onSingleClick(this);
                        }
                    }
                }

                // Bakes the gesture scale into the stored sizes. Scale 1.5 turns boxWidth 400 into
                // 600 and fontSize 40 into 60, then resets scale to 1. The wrapped lines are kept
                // as they are.
                if (scale != 1.0f) {
                    boxWidth *= scale;
                    boxHeight *= scale;

                    fontSize *= scale;
                    baseFontSize *= scale;
                    fontStroke *= scale;
                    baseFontStroke *= scale;

                    scale = 1.0f;
                    updatePaint();
                }

                dragging = false;
                scaling = false;
                rotating = false;

                // The origin follows the moved or resized box, so the next re-layout anchors at
                // its current top-left corner.
                originX = centerX - (boxWidth * scaleRatio) / 2;
                originY = centerY - (boxHeight * scaleRatio) / 2;

                // Runs on every release or cancel, including the end of a plain tap, so the entity
                // is rewritten each time.
                notifyDataChanged();
                break;
        }

        if (operationListener != null) {
            operationListener.onEdit(this);
        }

        // Only a press that misses every button and the box returns false, which lets that touch
        // go to views underneath.
        return handled;
    }
}
