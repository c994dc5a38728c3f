/*
 * Draws a movable text sticker as a custom View. Text is wrapped into lines and drawn centred on
 * centerX/centerY with an optional background, stroke and edit frame, and it is moved, turned and
 * resized by touch. Geometry is held in unscaled units (width, height, fontSize) and multiplied by
 * scaleRatio wherever it is drawn, hit-tested or wrapped. The live pinch factor scale stays
 * separate until the finger lifts; handleActionUp then folds it into the stored sizes. A bound
 * CanvasEntity is read by restoreFromEntity and written back by saveToEntity after each gesture,
 * converting between the entity's left/top and #RRGGBBAA form and the view's centre and ARGB form.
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

/**
 * Sticker state lives in fields shared by drawing, touch handling and entity sync. onDraw reads
 * textLines and lineHeight, so any change to text, font size or scaleRatio needs the layout
 * recomputed before the next draw.
 */
public class BubbleTextView extends View {
    // 缩放比例
    private float scaleRatio = 1.0f;
    // 画布尺寸
    private float canvasWidth, canvasHeight;
    // 画布实体类（用于存储/同步数据）
    private CanvasEntity canvasEntity;

    // 画笔相关
    private TextPaint textPaint;        // 文字画笔
    /**
     * Its colour is set in updatePaint from fontBackgroundColor. It fills the whole box at width
     * and height times scaleRatio.
     */
    private Paint backgroundPaint;      // 背景画笔
    /**
     * Drawn only while inEdit, as a 2px outline of the same box.
     */
    private Paint borderPaint;          // 边框画笔

    // 按钮相关
    private Bitmap deleteBitmap;        // 删除按钮图片
    private Bitmap resizeBitmap;        // 缩放按钮图片
    /**
     * Side length in pixels of both button squares. init replaces it with 80% of the delete icon's
     * width, so 40 remains only when that bitmap fails to decode.
     */
    private int buttonSize = 40;        // 按钮大小

    // 文字相关
    private String text = "";           // 文字内容
    /**
     * Unscaled size; the drawn size is fontSize × scaleRatio, e.g. 40 at ratio 0.5 gives 20px
     * text.
     */
    private float fontSize = 40f;       // 字体大小
    private int fontColor = Color.WHITE;// 字体颜色
    /**
     * parseColor reads nine-character values as #RRGGBBAA, not Android's #AARRGGBB.
     */
    private String fontBackgroundColor = "#00000000"; // 文字背景色
    private float fontStroke = 0f;      // 描边宽度
    private String fontStrokeColor = "#ff000000"; // 描边颜色
    /**
     * Recognised values are bold, italic and bold_italic; updatePaint maps any other value to a
     * normal style.
     */
    private String fontWeight = "normal"; // 字体粗细
    /**
     * left and right move the x anchor in onDraw; any other value centres the text.
     */
    private String textAlign = "center"; // 文字对齐方式
    private String fontPath;            // 字体库路径（fontLib）
    /**
     * This is the size written back to the entity. handleActionUp multiplies it by scale together
     * with fontSize, so the two stay in step.
     */
    private float savedFontSize;        // 保存原始字体大小
    private float savedFontStroke;      // 保存原始描边大小
    /**
     * Switches on the frame and the corner buttons in onDraw; the delete button only responds
     * while this is true.
     */
    private boolean inEdit = false;     // 编辑状态
    private boolean showDeleteButton = true; // 显示删除按钮
    private boolean showResizeButton = true; // 显示缩放按钮

    // 位置和变换
    private float centerX = 0f;         // 中心X坐标
    private float centerY = 0f;         // 中心Y坐标
    /**
     * Box width in unscaled units, padding included; multiply by scaleRatio for pixels.
     */
    private float width = 400f;         // 宽度（原始，未缩放）
    /**
     * The layout methods recompute this from the wrapped line count.
     */
    private float height = 100f;        // 高度（原始，未缩放）
    /**
     * Degrees, applied by Canvas.rotate about centerX/centerY.
     */
    private float angle = 0f;           // 旋转角度
    /**
     * Live pinch factor, applied only as a canvas transform during a resize gesture. On ACTION_UP
     * it is folded into width, height and fontSize and reset to 1.
     */
    private float scale = 1f;           // 缩放系数
    /**
     * Line count from the last layout; adjustFontSizeToTargetLines uses it as its target.
     */
    private float lineCount = 1;        // 行数

    // 交互状态
    private float lastDragX, lastDragY;  // 上次拖动位置
    /**
     * A down inside the box sets dragging. A down on the resize button sets rotating and scaling
     * together, and handleActionMove acts only when both are true.
     */
    private boolean dragging = false;    // 是否正在拖动
    private boolean rotating = false;    // 是否正在旋转
    private boolean scaling = false;     // 是否正在缩放
    /**
     * Bounds on scale. A move that would leave 0.5..3.0 is dropped and lastScaleDistance is kept,
     * so the next move is measured from the last accepted distance.
     */
    private float minScale = 0.5f;       // 最小缩放级别
    private float maxScale = 3.0f;       // 最大缩放级别
    /**
     * Finger direction from the centre, in degrees, at the last move (from calculateAngle).
     */
    private float lastRotateAngle;       // 上次旋转角度
    private float lastScaleDistance;     // 上次缩放距离

    // 按钮区域
    private Rect deleteButtonRect = new Rect();  // 删除按钮区域
    /**
     * Both rects are in unrotated view coordinates and are refreshed on each edit-mode draw. Hit
     * tests rotate the touch back before comparing against them.
     */
    private Rect resizeButtonRect = new Rect();  // 缩放按钮区域

    // 多行文本支持
    private List<String> textLines = new ArrayList<>(); // 文字分行列表
    /**
     * Distance between baselines, (descent − ascent) × lineSpacingMultiplier from the current
     * textPaint. It must be refreshed after every size change.
     */
    private float lineHeight = 0;             // 行高

    // 交互监听器
    private OperationListener operationListener;   // 操作监听器
    private OnDataChangeListener dataChangeListener; // 数据变化监听器
    private OnInteractionListener interactionListener; // 交互监听器
    private OnSingleClickListener singleClickListener; // 单击监听器
    /**
     * Used only by init, to default the canvas size to the screen.
     */
    private DisplayMetrics displayMetrics;

    // 按下事件标记
    private long pressTime = 0;          // 按下时间
    private float pressX = 0, pressY = 0; // 按下位置
    private long pressTimestamp = 0;     // 毫秒时间戳
    /**
     * Top-left corner in scaled pixels. calculateTextLayout derives centerX/centerY from
     * viewLeft/viewTop, so these need real values before that runs or the -1 default shifts the
     * box.
     */
    private float viewTop = -1;          // 文字左上角Y坐标
    private float viewLeft = -1;         // 文字左上角X坐标
    /**
     * Unscaled padding on each side; restoreFromEntity replaces it with 12.
     */
    private float textPadding = 15; // 文字内边距
    /**
     * restoreFromEntity replaces this with 0.95.
     */
    private float lineSpacingMultiplier = 1.0f; // 行间距倍数
    /**
     * Extra factor on stroke width: fontStroke 2 at scaleRatio 1 draws a 2.6px stroke.
     */
    private float strokeWidthMultiplier = 1.3f; // 描边宽度倍数

    /**
     * Only stores the ratio. updateFromCanvasEntity or setText must follow to re-wrap and
     * reposition at the new ratio.
     */
    public void setScaleRatio(float ratio) { this.scaleRatio = ratio; }

    /**
     * Canvas size is used only as the fallback wrap width when the box width minus padding is not
     * positive.
     */
    public void setCanvasSize(int width, int height) { this.canvasWidth = width; this.canvasHeight = height; }

    /**
     * Every constructor runs init first, so the paints and bitmaps exist before anything else
     * touches them.
     */
    public BubbleTextView(Context context) {
        super(context);
        init(context);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BubbleTextView(Context context, CanvasEntity entity) {
        super(context);
        init(context);
        // Must follow init, because restoreFromEntity calls updatePaint and autoSplit on
        // textPaint.
        setCanvasEntity(entity); // 保留实体类绑定
    }

    public BubbleTextView(Context context, int width, int height) {
        super(context);
        init(context);
        // Overrides the screen-size default set in init.
        setCanvasSize(width, height);
    }

    // 初始化方法
    private void init(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
        canvasWidth = displayMetrics.widthPixels;
        canvasHeight = displayMetrics.heightPixels;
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

        // 初始化背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);

        // 初始化边框画笔
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(context.getResources().getColor(R.color.green_color)); // 使用绿色边框
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);

        // 加载按钮图片
        deleteBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_deletes);
        resizeBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_resize);
        // 设置按钮大小
        if (deleteBitmap != null) {
            // A 50px-wide icon, for example, gives buttonSize 40.
            buttonSize = (int) (deleteBitmap.getWidth() * 0.8f); // 缩小一点
        }
    }

    /**
     * 加载字体
     */
    private void loadFont() {
        // Sets a typeface on textPaint from fontPath; a failed load is printed and the previous
        // typeface stays. This must run before updatePaint, which derives the bold or italic style
        // from whatever typeface textPaint holds.
        if (fontPath != null && !fontPath.isEmpty()) {
            // 仅支持绝对路径或 file:// 路径
            if (fontPath.startsWith("/") || fontPath.startsWith("file://")) {
                try {
                    String path = fontPath.startsWith("file://") ? fontPath.substring("file://".length()) : fontPath;
                    Typeface typeface = Typeface.createFromFile(path);
                    textPaint.setTypeface(typeface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 更新画笔
     */
    private void updatePaint() {
        // Pushes the unscaled style fields into the paints at the current scaleRatio. The text is
        // not re-wrapped here, so a layout must follow any size change.
        textPaint.setTextSize(fontSize * scaleRatio);
        // 设置字体粗细
        if ("bold".equals(fontWeight)) {
            // Typeface.create keeps the family of the loaded font and switches only the style.
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.BOLD));
        } else if ("italic".equals(fontWeight)) {
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.ITALIC));
        } else if ("bold_italic".equals(fontWeight)) {
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.BOLD_ITALIC));
        } else {
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), Typeface.NORMAL));
        }

        // 设置描边宽度
        if (fontStroke > 0) {
            // When fontStroke is 0 the stroke width keeps its old value; onDraw draws a stroke
            // only when fontStroke > 0.
            textPaint.setStrokeWidth(fontStroke * scaleRatio * strokeWidthMultiplier);
        }

        // 设置文字填充样式，准备绘制主体
        textPaint.setStyle(Paint.Style.FILL);
        // Leaves the paint in fill state for measureText and drawing; onDraw switches it to STROKE
        // per line and back.
        textPaint.setColor(fontColor);

        // 设置文字对齐方式
        if ("left".equals(textAlign)) {
            textPaint.setTextAlign(Paint.Align.LEFT);
        } else if ("right".equals(textAlign)) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
        } else {
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        // 更新背景画笔
        backgroundPaint.setColor(parseColor(fontBackgroundColor, Color.TRANSPARENT));
    }

    /**
     * 自动分段（二分查找每行能容纳的最多字符）
     */
    private List<String> autoSplit(String content, Paint paint, float viewWidth) {
        // Greedy wrap by characters: for each line a binary search finds the largest end index
        // whose substring from start still fits viewWidth. Null or empty content gives an empty
        // list, and text that fits whole gives a single line.
        List<String> strings = new ArrayList<>();

        if (!TextUtils.isEmpty(content)) {
            int length = content.length();
            float measureWidth = paint.measureText(content);
            if (measureWidth <= viewWidth) {
                strings.add(content);
                return strings;
            }

            // Example: if 5 characters fit, a 12-character text becomes lines of 5, 5 and 2.
            int start = 0;
            while (start < length) {
                // The search range is reset to [start, length] for every line.
                int high = length;
                int end = high;
                int low = start;
                // Invariant: end is the largest index tested so far that fits; low moves past fits
                // and high drops below misses.
                while (low <= high) {
                    int mid = (low + high) / 2;
                    // measureText(start, mid) measures characters start..mid−1, so mid == start
                    // measures nothing and always fits.
                    if (paint.measureText(content, start, mid) <= viewWidth) {
                        low = mid + 1;
                        end = mid;
                    } else {
                        high = mid - 1;
                    }
                }
                // 至少取一个字符，避免死循环
                if (end == start) {
                    // A single character wider than viewWidth still becomes its own line, so start
                    // always advances.
                    end = start + 1;
                }
                strings.add(content.substring(start, end));
                start = end;
            }
        }
        return strings;
    }

    /**
     * 计算文字布局（自动换行和尺寸调整）
     */
    private void calculateTextLayout() {
        // 预留内边距（乘scaleRatio让换行更精准）
        float totalPadding = 2 * textPadding * scaleRatio;
        // Re-wraps text at the current box width and sets height to fit the lines; width is kept.
        // Example: width 400, scaleRatio 1, padding 15 gives a 370px wrap width, and three 50px
        // lines give height 3 × 50 + 30 = 180.
        float viewWidth = width * scaleRatio - totalPadding;

        // 安全兜底：避免宽度为负数
        if (viewWidth <= 0) viewWidth = canvasWidth - totalPadding;

        // === 1. 计算每行文字 + 总高度 ===
        this.textLines = autoSplit(text, textPaint, viewWidth);
        // Metrics come from textPaint, so updatePaint must already have set the scaled size.
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        this.lineHeight = (fm.descent - fm.ascent) * lineSpacingMultiplier;
        float totalTextHeight = textLines.size() * lineHeight; // 所有文字行的总高度

        // === 2. 根据实际行数调整高度 ===
        // 总高度 = 文字实际高度 + 上下内边距
        float totalHeight = totalTextHeight + totalPadding;
        // Divided back by scaleRatio so height stays in unscaled units like width.
        this.height = totalHeight / scaleRatio; // 还原未缩放前的高度

        // === 3. 更新中心点+行数 ===
        this.centerX = (viewLeft + width * scaleRatio / 2);
        // The centre is rebuilt from the top-left corner, so a taller box grows downward from
        // viewTop rather than around its old centre.
        this.centerY = (viewTop + height * scaleRatio / 2);
        this.lineCount = textLines.size();
    }

    /**
     * Shrinks width to the widest existing line plus padding and sets height from the line count
     * without re-wrapping, so textLines must already match the current paint.
     */
    private void calculateTextLayoutWithSavedSize() {
        // 单侧内边距（乘 scaleRatio 确保缩放后匹配）
        float padding = textPadding * scaleRatio;

        // 1. 算实际文字的最大行宽
        float actualMaxLineWidth = 0;
        for (String line : textLines) {
            float lineWidth = textPaint.measureText(line);
            if (lineWidth > actualMaxLineWidth) {
                actualMaxLineWidth = lineWidth;
            }
        }

        // 2. 算画布实际宽度：最大行宽 + 双侧内边距（确保文字不贴边）
        this.width = (actualMaxLineWidth + padding * 2) / scaleRatio;

        // 3. 算画布实际高度：行数 × 行高 + 上下内边距
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        this.lineHeight = (fm.descent - fm.ascent) * lineSpacingMultiplier;
        float totalTextHeight = textLines.size() * lineHeight + padding * 2;
        this.height = totalTextHeight / scaleRatio; // 还原未缩放前的高度
    }

    /**
     * 调整字号，直到行数回到当前行数
     */
    private void adjustFontSizeToTargetLines() {
        // Scales fontSize in 5% steps, re-wrapping after each step, until the line count equals
        // lineCount as it stood before the loop, or fontSize leaves 10..500. Example: target 2
        // with 3 lines now gives 40, 38, 36.1 and so on until 2 lines fit. Each step calls
        // calculateTextLayout, which also moves height and the centre.
        int targetLines = (int) lineCount;
        int size = textLines.size();
        while (size != targetLines) {
            if (size > targetLines) {
                fontSize *= 0.95f;
            } else {
                fontSize *= 1.05f;
            }
            updatePaint();
            calculateTextLayout();
            size = textLines.size();
            // 字号超出范围时停止
            if (fontSize < 10f || fontSize > 500f) {
                break;
            }
        }
    }

    /**
     * 解析颜色（#RRGGBBAA 转为 #AARRGGBB）
     */
    private int parseColor(String colorStr, int defaultColor) {
        // Null or empty input returns defaultColor, as does any string Color.parseColor rejects.
        if (colorStr == null || colorStr.isEmpty()) {
            return defaultColor;
        }
        try {
            // A nine-character value is read as #RRGGBBAA and reordered to #AARRGGBB, so #11223344
            // becomes #44112233. Other lengths, such as #RRGGBB or colour names, go straight to
            // Color.parseColor.
            if (colorStr.startsWith("#") && colorStr.length() == 9) {
                String a = colorStr.substring(7, 9);
                String r = colorStr.substring(1, 3);
                String g = colorStr.substring(3, 5);
                String b = colorStr.substring(5, 7);
                return Color.parseColor("#" + a + r + g + b);
            }
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws background, then stroke and fill per line, then the edit frame, all under rotate
        // and scale about the centre. The buttons come afterwards under rotation only, so the
        // icons keep a fixed size while the box is pinched.
        super.onDraw(canvas);

        // Empty or null text draws nothing, not even the frame or buttons, so the button rects are
        // not refreshed either.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // 按缩放比例调整后的画布尺寸
        float viewWidth = width * scaleRatio;
        float viewHeight = height * scaleRatio;

        // The box position here comes from the centre, not from viewLeft/viewTop.
        float left = centerX - viewWidth / 2;
        float top = centerY - viewHeight / 2;

        canvas.save();

        // 围绕中心点旋转和缩放
        canvas.rotate(angle, centerX, centerY);
        // scale acts only on the canvas during a gesture; width and height already hold the
        // committed size.
        canvas.scale(scale, scale, centerX, centerY);

        // 绘制背景
        canvas.drawRect(left, top, left + viewWidth, top + viewHeight, backgroundPaint);

        // 计算文字起始位置
        float padding = textPadding * scaleRatio;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so this baseline puts the first line's glyph tops at the padding
        // edge.
        float textY = top + padding - fm.ascent;

        // 计算文字x坐标（考虑对齐方式）
        float textX = centerX;
        // For left or right, the paint's matching alignment draws from these anchor points;
        // otherwise textX stays on the centre.
        if ("left".equals(textAlign)) {
            textX = left + padding;
        } else if ("right".equals(textAlign)) {
            textX = left + viewWidth - padding;
        }

        // 绘制每行文字
        for (String line : textLines) {
            // An empty line still advances textY below, so the spacing is kept.
            if (!TextUtils.isEmpty(line)) {
                // 绘制描边
                if (fontStroke > 0) {
                    // The stroke is drawn first so that the fill covers its inner half, leaving an
                    // outline outside the glyphs.
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setStrokeWidth(fontStroke * scaleRatio * strokeWidthMultiplier);
                    // Color.BLACK is used when fontStrokeColor does not parse.
                    textPaint.setColor(parseColor(fontStrokeColor, Color.BLACK));
                    canvas.drawText(line, textX, textY, textPaint);
                }

                // 绘制文字
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(fontColor);
                canvas.drawText(line, textX, textY, textPaint);
            }
            textY += lineHeight;
        }

        // 绘制边框（如果在编辑状态）
        if (inEdit) {
            canvas.drawRect(left, top, left + viewWidth, top + viewHeight, borderPaint);
        }

        canvas.restore();

        // 绘制按钮
        if (inEdit) {
            canvas.save();
            // Rotation without scale; the positions use the pinched box size instead, so the icons
            // stay buttonSize pixels.
            canvas.rotate(angle, centerX, centerY);

            // 按钮位置（按scale调整）
            float btnWidth = viewWidth * scale;
            float btnHeight = viewHeight * scale;
            // Rects are recomputed each draw in the unrotated frame; isInButton rotates touches
            // back to match.
            updateButtonRects(centerX - btnWidth / 2, centerY - btnHeight / 2, btnWidth, btnHeight);

            // 绘制删除按钮
            if (showDeleteButton && deleteBitmap != null) {
                canvas.drawBitmap(deleteBitmap, null, deleteButtonRect, null);
            }

            // 绘制缩放按钮
            if (showResizeButton && resizeBitmap != null) {
                canvas.drawBitmap(resizeBitmap, null, resizeButtonRect, null);
            }

            canvas.restore();
        }
    }

    /**
     * 处理触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first pointer is read, so a second finger does not pinch; rotating and resizing
        // both come from dragging the corner button.
        final int action = MotionEventCompat.getActionMasked(event);
        final float x = event.getX(0);
        final float y = event.getY(0);
        boolean handled = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handled = handleActionDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                handled = handleActionMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handled = handleActionUp(x, y);
                break;
            default:
                // Other actions, such as extra pointers going down or up, are consumed without
                // effect.
                handled = true;
                break;
        }

        // 通知编辑
        if (operationListener != null) {
            // onEdit fires for every event, moves included, whether or not the touch hit the
            // sticker.
            operationListener.onEdit(this);
        }

        // Returning false on ACTION_DOWN (a touch outside the box and buttons) makes Android stop
        // sending the rest of that gesture to this view.
        return handled;
    }

    private boolean handleActionUp(float x, float y) {
        // A single click is reported only when the press was inside the box, no resize was
        // running, the finger moved at most 10px and lifted within 300ms.
        if (isInside(pressX, pressY) && !rotating && !scaling) {
            // 计算移动距离检测
            float dx = x - pressX;
            float dy = y - pressY;
            float moveDistance = (float) Math.sqrt(dx * dx + dy * dy);

            // 时间阈值检测
            long duration = System.currentTimeMillis() - pressTimestamp;

            if (moveDistance <= 10 && duration <= 300) {
                if (singleClickListener != null) {
                    singleClickListener.onSingleClick(this);
                }
            }
        }
        dragging = false;

        // Commits a pinch by multiplying the live scale into width, height, font size and stroke
        // while the centre stays fixed. Example: width 400, height 100, scaleRatio 1, scale 1.5,
        // centre (300, 200) gives width 600, height 150, newLeft 0 and newTop 125, with the centre
        // unchanged.
        if (scale != 1.0f) {
            // 计算缩放后的左上角坐标（保证位置不变）
            float newLeft = centerX - (width * scaleRatio * scale) / 2;
            float newTop = centerY - (height * scaleRatio * scale) / 2;
            // 更新宽高
            width = width * scale;
            height = height * scale;
            // 按缩放比例调整字体大小、描边
            fontSize = fontSize * scale;
            savedFontSize = savedFontSize * scale;
            fontStroke = fontStroke * scale;
            savedFontStroke = savedFontStroke * scale;
            // 重置缩放系数
            scale = 1.0f;
            this.viewLeft = newLeft;
            this.viewTop = newTop;
            // 重新计算centerX/Y（基于最新的左上角坐标）
            this.centerX = newLeft + (width * scaleRatio) / 2;
            // The centre comes out equal to the old one, because both are computed from the same
            // scaled size.
            this.centerY = newTop + (height * scaleRatio) / 2;
            // 更新画笔参数
            updatePaint();
            // Only lineHeight is refreshed; textLines keep their old breaks because text and box
            // grew by the same factor.
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            this.lineHeight = (fm.descent - fm.ascent) * lineSpacingMultiplier;
            // 重绘
            invalidate();
        }

        // Clearing all three flags ends any gesture; notifyDataChanged then writes the final state
        // to the entity.
        dragging = false;
        rotating = false;
        scaling = false;

        // 通知数据变化
        notifyDataChanged();
        return true;
    }

    private boolean handleActionMove(float x, float y) {
        if (dragging) {
            // 拖动文字
            float dx = x - lastDragX;
            float dy = y - lastDragY;
            // Centre and corner move by the same delta, so later layouts based on viewLeft/viewTop
            // stay consistent.
            centerX += dx;
            centerY += dy;
            viewLeft += dx;
            viewTop += dy;
            lastDragX = x;
            lastDragY = y;
            invalidate();
            return true;
        }

        // 如果正在旋转或缩放
        if (rotating && scaling) {
            // 计算角度变化
            float angleDiff = calculateAngle(x, y) - lastRotateAngle;
            // The difference of two atan2 angles can jump by 360 across the ±180 boundary, adding
            // a full turn in one step.
            angle += angleDiff;
            lastRotateAngle = calculateAngle(x, y);

            // 计算距离变化（缩放）
            float currentDistance = calculateDistance(x, y);
            // Skipped when the press was exactly at the centre, where the distance is 0, so there
            // is no division by zero.
            if (lastScaleDistance > 0) {
                float scaleChange = currentDistance / lastScaleDistance;
                // Ratio of distances from the centre: moving the handle from 100px to 150px away
                // multiplies scale by 1.5.
                float newScale = scale * scaleChange;

                // 限制缩放范围
                if (newScale >= minScale && newScale <= maxScale) {
                    scale = newScale;
                    lastScaleDistance = currentDistance;
                }
            }
            invalidate();
            return true;
        }

        // Moves with no active gesture are still consumed.
        return true;
    }

    private boolean handleActionDown(float x, float y) {
        // 通知交互开始
        if (interactionListener != null) {
            // Fires before any hit test, for every down.
            interactionListener.onInteraction();
        }
        // 检查是否在按钮上
        if (inEdit && showDeleteButton && isInButton(x, y, deleteButtonRect)) {
            // The checks run in order: delete button (edit mode only), then resize button, then
            // the box body, and the first hit wins.
            if (operationListener != null) {
                operationListener.onDeleteClick();
            }
            return true;
        } else if (showResizeButton && isInButton(x, y, resizeButtonRect)) {
            // The resize test does not check inEdit; it uses the rects from the last edit-mode
            // draw.
            rotating = true;
            scaling = true;
            lastRotateAngle = calculateAngle(x, y);
            // Starting references for the incremental rotation and scaling in handleActionMove.
            lastScaleDistance = calculateDistance(x, y);
            return true;
        }

        // 检查是否在文字内部
        if (isInside(x, y)) {
            // 记录按下信息
            pressX = x;
            pressY = y;
            // Position and time feed the single-click test in handleActionUp.
            pressTimestamp = System.currentTimeMillis();

            dragging = true;
            lastDragX = x;
            lastDragY = y;
            return true;
        }

        // false here means the rest of this gesture is not delivered to this view.
        return false;
    }

    /**
     * 检查点击是否在按钮区域内
     */
    private boolean isInButton(float x, float y, Rect rect) {
        // Undoes only the rotation about the centre, matching onDraw, where the buttons are placed
        // without scale. It then tests the rect grown by 20px on each side, so the buttons are
        // easier to hit.
        float[] point = new float[2];
        float[] src = new float[2];
        src[0] = x;
        src[1] = y;

        Matrix matrix = new Matrix();
        Matrix rotationMatrix = new Matrix();
        rotationMatrix.postRotate(angle, centerX, centerY);
        // A rotation matrix is always invertible, so matrix receives the inverse rotation.
        rotationMatrix.invert(matrix);
        matrix.mapPoints(point, src);

        float px = point[0];
        float py = point[1];

        // 扩大点击区域
        int expand = 20;
        return px >= rect.left - expand && px <= rect.right + expand &&
                py >= rect.top - expand && py <= rect.bottom + expand;
    }

    /**
     * 检查点击是否在文字内
     */
    private boolean isInside(float x, float y) {
        // 按画布缩放比例调整后的尺寸
        float viewWidth = width * scaleRatio;
        // Maps the touch back through the inverse of rotation and scale about the centre into the
        // committed box, then tests it with a 20px margin. Example: with scale 2 and a 100px-wide
        // box, a touch 90px right of the centre maps to 45px, inside the 50px half width.
        float viewHeight = height * scaleRatio;

        float left = centerX - viewWidth / 2;
        float right = left + viewWidth;
        float top = centerY - viewHeight / 2;
        float bottom = top + viewHeight;

        // 将点击坐标转换到没有旋转的画布上
        float[] point = new float[2];
        float[] src = new float[2];
        src[0] = x;
        src[1] = y;

        Matrix matrix = new Matrix();
        Matrix rotationMatrix = new Matrix();
        rotationMatrix.postRotate(angle, centerX, centerY);
        // Uniform scale and rotation about the same point commute, so this order matches onDraw's
        // transform.
        rotationMatrix.postScale(scale, scale, centerX, centerY);
        rotationMatrix.invert(matrix);
        matrix.mapPoints(point, src);

        float px = point[0];
        float py = point[1];

        // 判断是否在原起始区域内（扩大一点点击区域）
        int expand = 20;
        return px >= left - expand && px <= right + expand &&
                py >= top - expand && py <= bottom + expand;
    }

    /**
     * 更新按钮区域
     */
    private void updateButtonRects(float left, float top, float width, float height) {
        // Places squares of buttonSize centred on the box's top-left corner (delete) and
        // bottom-right corner (resize); coordinates are truncated to int.
        float half = buttonSize / 2f;

        // 删除按钮（左上角）
        deleteButtonRect.left = (int) (left - half);
        deleteButtonRect.right = (int) (left + half);
        deleteButtonRect.top = (int) (top - half);
        deleteButtonRect.bottom = (int) (top + half);

        // 缩放按钮（右下角）
        resizeButtonRect.left = (int) (left + width - half);
        resizeButtonRect.right = (int) (left + width + half);
        resizeButtonRect.top = (int) (top + height - half);
        resizeButtonRect.bottom = (int) (top + height + half);
    }

    /**
     * 计算点击点的角度
     */
    private float calculateAngle(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        // Degrees in −180..180; with y pointing down, positive angles run clockwise, as
        // Canvas.rotate does.
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    /**
     * 计算点击点到中心的距离
     */
    private float calculateDistance(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        return (float) Math.hypot(dx, dy);
    }

    /**
     * 通知数据变化
     */
    private void notifyDataChanged() {
        // 每次变化后保存到实体类
        saveToEntity();

        // The entity is updated before the listener runs, so the listener already sees the current
        // state there.
        if (dataChangeListener != null) {
            dataChangeListener.onDataChanged(this);
        }
    }

    /**
     * 从实体类恢复状态
     */
    private void restoreFromEntity() {
        // Rebuilds view state from the entity. Sizes and left/top are taken as unscaled and
        // multiplied by scaleRatio to get the centre, then the text is re-wrapped at the entity
        // width. Height is kept as stored, not recomputed from the line count.
        if (canvasEntity == null) return;

        // 1. 基础属性映射（从CanvasEntity读值）
        this.text = canvasEntity.getContent() != null ? canvasEntity.getContent() : "";

        // -------------------------- 原始值接收 --------------------------
        this.fontSize = canvasEntity.getFontSize();         // 原始字号
        // The live size and the saved size both start from the entity value.
        this.savedFontSize = canvasEntity.getFontSize();    // 同步保存的原始字号
        this.fontPath = canvasEntity.getFontLib();
        // A colour that does not parse falls back to white.
        this.fontColor = parseColor(canvasEntity.getFontColor(), Color.WHITE);
        this.fontBackgroundColor = canvasEntity.getFontBg() != null ? canvasEntity.getFontBg() : "#00000000";
        this.fontStroke = canvasEntity.getFontStroke();     // 原始描边
        this.savedFontStroke = canvasEntity.getFontStroke();// 同步保存的原始描边
        this.fontStrokeColor = canvasEntity.getFontStrokeColor() != null ? canvasEntity.getFontStrokeColor() : "#000000ff";
        this.fontWeight = canvasEntity.getFontWeight() != null ? canvasEntity.getFontWeight() : "normal";
        this.textAlign = canvasEntity.getTextAlign() != null ? canvasEntity.getTextAlign() : "center";
        this.angle = (float) canvasEntity.getAngle();
        // Any pending pinch is discarded, since the entity sizes are already final.
        this.scale = 1.0f; // 强制缩放值为1

        // 内边距与行间距使用固定值
        this.textPadding = 12;
        // These fixed values override anything set earlier through setTextPadding or
        // setLineSpacingMultiplier, on every restore.
        this.lineSpacingMultiplier = 0.95f;

        // -------------------------- 尺寸/位置接收 --------------------------
        this.width = canvasEntity.getWidth();  // 原始宽
        this.height = canvasEntity.getHeight();// 原始高
        
        // 按缩放比例动态计算中心坐标
        // 这样可以确保画布缩放时，控件位置也按比例自动调整，保持相对位置不变
        float scaledLeft = canvasEntity.getLeft() * scaleRatio;  // 缩放后的left
        // Example: entity left 100, top 50, width 200 at scaleRatio 0.5 gives scaledLeft 50,
        // scaledWidth 100 and centerX 100.
        float scaledTop = canvasEntity.getTop() * scaleRatio;    // 缩放后的top
        float scaledWidth = this.width * scaleRatio;             // 缩放后的宽度
        float scaledHeight = this.height * scaleRatio;            // 缩放后的高度
        
        // 缩放后的中心坐标
        this.centerX = scaledLeft + scaledWidth / 2;   // 缩放后的中心X
        this.centerY = scaledTop + scaledHeight / 2;   // 缩放后的中心Y
        
        // 更新viewLeft和viewTop（用于后续计算）
        this.viewLeft = scaledLeft;
        this.viewTop = scaledTop;

        // 加载字体、更新画笔并重新计算布局
        loadFont();
        // Runs after loadFont, so the weight style is built on the loaded family.
        updatePaint();
        float totalPadding = 2 * textPadding * scaleRatio;
        float viewWidth = scaledWidth - totalPadding;
        // Same fallback as calculateTextLayout when the wrap width is not positive.
        if (viewWidth <= 0) viewWidth = canvasWidth - totalPadding;
        this.textLines = autoSplit(this.text, textPaint, viewWidth);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        this.lineHeight = (fm.descent - fm.ascent) * lineSpacingMultiplier;
        // lineCount becomes the target for adjustFontSizeToTargetLines.
        this.lineCount = textLines.size();

        // 重绘
        invalidate();
    }

    /**
     * 保存状态到实体类
     */
    public void saveToEntity() {
        // Converts the centre back to an unscaled top-left, the inverse of restoreFromEntity. Any
        // live pinch is included, so a save during a gesture records the visible position, while
        // width, height and font size are stored without it. Example: centerX 100, width 200,
        // ratio 0.5, scale 1 gives left (100 − 50) / 0.5 = 100.
        if (canvasEntity == null) return;

        // 计算缩放后的实际尺寸（仅用于计算左上角坐标）
        float scaledWidth = this.width * scaleRatio * scale;
        float scaledHeight = this.height * scaleRatio * scale;

        float saveLeft = (this.centerX - scaledWidth / 2) / scaleRatio;
        float saveTop = (this.centerY - scaledHeight / 2) / scaleRatio;

        // 更新实体类属性
        canvasEntity.setLeft(saveLeft);
        canvasEntity.setTop(saveTop);
        canvasEntity.setWidth(this.width);       // ONLY原始宽度，无缩放
        canvasEntity.setHeight(this.height);     // ONLY原始高度，无缩放
        // Truncated to whole degrees, so 45.9 becomes 45.
        canvasEntity.setAngle((int) this.angle);
        canvasEntity.setContent(this.text);
        // ONLY原始字体大小、描边大小，无任何缩放
        canvasEntity.setFontSize(savedFontSize);
        // Writes #RRGGBBAA, so ARGB 0xFF112233 becomes #112233FF, the form parseColor reads back.
        canvasEntity.setFontColor(String.format("#%02X%02X%02X%02X",
                (fontColor >> 16) & 0xFF,
                (fontColor >> 8) & 0xFF,
                fontColor & 0xFF,
                (fontColor >> 24) & 0xFF));
        // Same reordering for the background, with TRANSPARENT as the fallback when it does not
        // parse.
        canvasEntity.setFontBg(String.format("#%02X%02X%02X%02X",
                (parseColor(fontBackgroundColor, Color.TRANSPARENT) >> 16) & 0xFF,
                (parseColor(fontBackgroundColor, Color.TRANSPARENT) >> 8) & 0xFF,
                parseColor(fontBackgroundColor, Color.TRANSPARENT) & 0xFF,
                (parseColor(fontBackgroundColor, Color.TRANSPARENT) >> 24) & 0xFF));
        canvasEntity.setFontStrokeColor(this.fontStrokeColor);
        canvasEntity.setFontStroke(savedFontStroke);  // ONLY原始描边
        canvasEntity.setFontWeight(this.fontWeight);
        canvasEntity.setTextAlign(this.textAlign);

        // 内边距与行间距
        canvasEntity.setTextPadding(this.textPadding);
        canvasEntity.setLineSpacingMultiplier(this.lineSpacingMultiplier);
        // Marks the entity as a text item.
        canvasEntity.setIsText(true);

        // 类型标记
        canvasEntity.setType("text");
    }

    public void updateCanvasEntityFromView() {
        // Same as saveToEntity.
        saveToEntity();
    }

    /**
     * 从CanvasEntity更新当前View（全量同步）
     */
    public void updateFromCanvasEntity() {
        if (canvasEntity == null) return;
        // 复用restoreFromEntity
        restoreFromEntity();
        // 强制更新画笔和布局
        updatePaint();
        // After the restore, this re-wraps the text, recomputes height from the line count and
        // re-derives the centre from viewLeft/viewTop, so the stored height is replaced.
        calculateTextLayout();
        invalidate();
    }

    public void setCanvasEntity(CanvasEntity entity) {
        // Binding immediately copies the entity into the view; a null entity only unbinds and
        // leaves the current state.
        this.canvasEntity = entity;
        restoreFromEntity();
    }

    public CanvasEntity getCanvasEntity() {
        return canvasEntity;
    }

    public void setImageResource(int resId) {
        // 空实现
    }

    public void setShowDeleteButton(boolean show) {
        this.showDeleteButton = show;
        // handleActionDown also checks this flag, so a hidden button stops responding as well as
        // disappearing.
        invalidate();
    }

    public void setShowResizeButton(boolean show) {
        this.showResizeButton = show;
        invalidate();
    }

    public boolean isShowDeleteButton() {
        return showDeleteButton;
    }

    public boolean isShowResizeButton() {
        return showResizeButton;
    }

    public void setText(String text) {
        this.text = text;
        // The entity is updated too, so the next saveToEntity stores the same text.
        if (canvasEntity != null) {
            canvasEntity.setContent(text);
        }
        // Re-wraps at the current width and moves height and centre from viewLeft/viewTop; the
        // font size is unchanged.
        calculateTextLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    public void setOnInteractionListener(OnInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setOnSingleClickListener(OnSingleClickListener listener) {
        this.singleClickListener = listener;
    }

    public String getmStr() {
        // Returns the same value as getText.
        return text;
    }

    // 单击监听器接口
    public interface OnSingleClickListener {
        void onSingleClick(BubbleTextView textView);
    }

    // 操作监听器接口
    public interface OperationListener {
        /**
         * Called on a down over the delete button while in edit mode; the view does not remove
         * itself.
         */
        void onDeleteClick();

        /**
         * Called by onTouchEvent for every event this view receives.
         */
        void onEdit(BubbleTextView textView);

        void onClick(BubbleTextView textView);

        void onTop(BubbleTextView textView);
    }

    // 数据变化监听器
    public interface OnDataChangeListener {
        /**
         * Called after each ACTION_UP or ACTION_CANCEL, once the entity has been updated.
         */
        void onDataChanged(BubbleTextView textView);
    }

    // 交互监听器
    public interface OnInteractionListener {
        /**
         * Called at the start of each ACTION_DOWN, before any hit test.
         */
        void onInteraction();
    }

    // 获取行高倍数
    public float getLineSpacingMultiplier() {
        return lineSpacingMultiplier;
    }

    // 获取描边宽度倍数
    public float getStrokeWidthMultiplier() {
        return strokeWidthMultiplier;
    }

    // 设置行高倍数
    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        // Only lineHeight is refreshed; the wrap and the box height wait for the next layout.
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        this.lineHeight = (fm.descent - fm.ascent) * lineSpacingMultiplier;
        invalidate();
    }

    // 设置描边宽度倍数
    public void setStrokeWidthMultiplier(float multiplier) {
        this.strokeWidthMultiplier = multiplier;
        // Takes effect at the next draw, which recomputes the stroke width.
        invalidate();
    }

    // 获取文字内边距
    public float getTextPadding() {
        return textPadding;
    }

    // 设置文字内边距
    public void setTextPadding(float padding) {
        this.textPadding = padding;
        // The new padding moves the text offsets at the next draw; wrap width and height change
        // only at the next layout.
        invalidate();
    }
}
