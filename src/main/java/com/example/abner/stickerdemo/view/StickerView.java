/*
 * Draws one bitmap sticker through a single Matrix and lets the user move, rotate, scale and
 * stretch it by touch. The transform is kept in separate fields: translation, rotation, overall
 * scale and per-axis stretch. updateMatrix rebuilds the matrix from those fields. onDraw maps the
 * bitmap corners through that matrix and refreshes the hit rectangles for the delete icon, the
 * resize icon and the four edge handles, which onTouchEvent tests on the next gesture. Each touch
 * change is copied into the attached CanvasEntity, divided by scaleRatio, and reported to the
 * data-change listener. applyEntityToView does the reverse conversion when an entity or a bitmap
 * is set.
 */
package com.example.abner.stickerdemo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.MotionEventCompat;

import com.example.abner.stickerdemo.CanvasEntity;
import com.zentato.stickerview.R;

/**
 * Keeps its own transform fields and paints only the field bitmap in onDraw, which does not call
 * the superclass, so any drawable set on the ImageView itself is not shown.
 */
public class StickerView extends AppCompatImageView {
    private Bitmap bitmap;
    /**
     * Rebuilt from scratch by updateMatrix; onDraw, isInBitmap and the rotate and edge-drag math
     * all read it, so it must be refreshed after any transform field changes.
     */
    private Matrix matrix = new Matrix();
    /**
     * Gates only the drawing of the border, icons and handles and the delete hit test; the hit
     * rectangles are refreshed in onDraw either way.
     */
    private boolean editMode = false;
    private Bitmap deleteIcon;
    private Bitmap resizeIcon;
    private int deleteIconWidth;
    private int deleteIconHeight;
    private int resizeIconWidth;
    private int resizeIconHeight;
    /**
     * Starting limits only: initBitmaps replaces them with 0.2 and 3 as soon as a bitmap is set,
     * and pinch and resize steps that would leave the range are rejected.
     */
    private float minScale = 0.5f;
    private float maxScale = 1.5f;
    private Paint borderPaint;
    private Paint fillPaint;
    private Paint strokePaint;
    private float bitmapWidth = 0;
    private float bitmapHeight = 0;
    //原图的diagonal的一半
    private double halfDiagonal;
    /**
     * Screen-space hit boxes, written only in onDraw from the mapped corners, so touch tests use
     * the last drawn position.
     */
    private Rect deleteRect;
    private Rect resizeRect;

    private Rect leftHandleRect;
    private Rect rightHandleRect;
    private Rect topHandleRect;
    private Rect bottomHandleRect;
    /**
     * Half the long side of an edge bar in pixels, derived from density in init and reused as
     * touchPadding.
     */
    private int handleRadius;
    private int handleThickness;
    private float cornerRadius;
    /**
     * Half-size of each edge hit box; hitEdgeHandle adds it again, so a handle reacts within about
     * twice this distance of its edge midpoint.
     */
    private int touchPadding;
    private RectF edgeRect = new RectF();
    /**
     * Damps pinch scaling: only 9% of the relative change in finger spacing is applied on each
     * move event.
     */
    private final float pinchFactor = 0.09f;
    // minimum finger distance to allow scale
    private final float minPinchDistance = 20f;
    // state: pinching (two fingers down for scaling)
    private boolean pinching;
    //state: dragging (one finger down for moving)
    private boolean dragging;
    private boolean rotating = false;
    //正在拖拽的边缘手柄（0为无）
    private int activeHandle = 0;
    /**
     * Halfway between the sticker's mapped top-left corner and the first finger; the resize
     * gesture measures finger distance to this point.
     */
    private PointF midPoint = new PointF();
    /**
     * Finger spacing captured at ACTION_POINTER_DOWN; each pinch move is compared against this
     * value, which stays fixed during the gesture.
     */
    private float startSpacing;
    /**
     * Angle of the first finger around the top-left corner at the previous resize step; rotation
     * accumulates the difference between successive values.
     */
    private float startRotation;
    /**
     * Denominator of the resize ratio; it is replaced only when a scale step is accepted, so after
     * a rejected step the next move still compares against the older length.
     */
    private float initialDiagonal;

    /**
     * Last finger positions for body drag and edge drag; each move applies the difference and then
     * overwrites them.
     */
    private float lastDragX, lastDragY;
    private float lastEdgeX, lastEdgeY;
    /*
       sticker参数
     */
    //缩放倍率
    private float scaleRatio = 1f;
    //整个sticker缩放大小
    private float scale = 1.0f;
    //水平/垂直方向缩放大小
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    /**
     * Degrees about the bitmap centre, clockwise on screen as Android canvas rotation is,
     * accumulated across resize gestures.
     */
    private float rotation = 0f;
    /**
     * Top-left of the scaled but unrotated box in view pixels; updateMatrix adds half the scaled
     * size to reach the centre, so rotation pivots on the centre without touching this value.
     */
    private float translateX = 0;
    private float translateY = 0;
    // 画布大小
    private int canvasWidth;
    private int canvasHeight;

    private final long createdTime = 0;
    /*
    尺寸显示器
     */
    private DisplayMetrics displayMetrics;

    /**
     * Model in canvas units; view pixels equal entity values times scaleRatio.
     */
    private CanvasEntity canvasEntity;
    private OperationListener operationListener;
    private OnInteractionListener interactionListener;
    private OnDataChangeListener dataChangeListener;

    public StickerView(Context context) {
        super(context);
        init();
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init runs first so the rectangles, paints and canvas size exist; with no bitmap yet,
     * applying the entity stores only its top-left as translation.
     */
    public StickerView(Context context, CanvasEntity canvasEntity) {
        super(context);
        init();
        if (canvasEntity != null) {
            setCanvasEntity(canvasEntity);
        }
    }

    /**
     * Fired at the start of every ACTION_DOWN, before any hit test and whether or not the touch
     * lands on the sticker.
     */
    public interface OnInteractionListener{
        void onInteraction();
    }

    /**
     * Called after the entity has been synced from the view: on accepted pinch steps, on every
     * other transforming move, and on every lift or cancel.
     */
    public interface OnDataChangeListener {
        void onDataChanged(StickerView stickerView);
    }
    /**
     * Runs on every setBitmap, before any default scale is derived from minScale and maxScale; it
     * decodes both icons again and sizes their drawn boxes at 70% of the decoded size, so a 60 px
     * icon is drawn 42 px wide.
     */
    private void initBitmaps() {
        minScale = 0.2f;
        maxScale = 3f;
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_deletes);
        resizeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_resize);
        deleteIconWidth = (int) (deleteIcon.getWidth() * 0.7f);
        deleteIconHeight = (int) (deleteIcon.getHeight() * 0.7f);
        resizeIconWidth = (int) (resizeIcon.getWidth() * 0.7f);
        resizeIconHeight = (int) (resizeIcon.getHeight() * 0.7f);
    }
    //判断触摸点是否在sticker内
    private boolean isInBitmap(MotionEvent event) {
        if (bitmap == null){
            return false;
        }
        // Maps the four bitmap corners to screen space; the two arrays start equal and only
        // pointsMap is overwritten.
        float[] pointsDst = new float[]{0, 0, bitmap.getWidth(), 0, 0, bitmap.getHeight(),
                bitmap.getWidth(), bitmap.getHeight()};
        float[] pointsMap = new float[]{0, 0, bitmap.getWidth(), 0, 0, bitmap.getHeight(),
                bitmap.getWidth(), bitmap.getHeight()};
        this.matrix.mapPoints(pointsMap, pointsDst);
        // Reorders corners to top-left, top-right, bottom-right, bottom-left so pointInRect gets
        // them in perimeter order; the mapped array stores bottom-left before bottom-right.
        float[] pXs = {pointsMap[0], pointsMap[2], pointsMap[6], pointsMap[4]};
        float[] pYs = {pointsMap[1], pointsMap[3], pointsMap[7], pointsMap[5]};
        // Only the first pointer is tested.
        return pointInRect(pXs, pYs, event.getX(0), event.getY(0));
    }
    private void setDiagonalLength() {
        // Half of the bitmap's own diagonal in bitmap pixels, ignoring any scale; a 300 by 400
        // bitmap gives 250.
        halfDiagonal = Math.hypot(bitmap.getWidth(), bitmap.getHeight()) / 2;
    }
    //判断是否点在删除图标上
    private boolean isInButton(MotionEvent event, Rect rect) {
        // Edges count as inside; only the first pointer is tested.
        return event.getX(0) >= rect.left && event.getX(0) <= rect.right
                && event.getY(0) >= rect.top && event.getY(0) <= rect.bottom;
    }

    //是否在resize区域内
    private boolean isInResize(MotionEvent event) {
        // Grows the resize icon's box by 20 pixels on every side, making the small icon easier to
        // hit.
        int l = resizeRect.left - 20;
        int t = resizeRect.top - 20;
        int r = resizeRect.right + 20;
        int b = resizeRect.bottom + 20;
        return event.getX(0) >= l && event.getX(0) <= r
                && event.getY(0) >= t && event.getY(0) <= b;
    }

    /*--------------------------数学计算--------------------------*/

    /*-------------------判断点是否在四边形内---------------------*/
    private boolean pointInRect(float[] xs, float[] ys, float x, float y) {
        // Corners are a, b, c, d in perimeter order; these are the side lengths, followed by the
        // distances from the touch point to each corner.
        double ab = Math.hypot(xs[0] - xs[1], ys[0] - ys[1]);
        double cd = Math.hypot(xs[2] - xs[3], ys[2] - ys[3]);
        double ad = Math.hypot(xs[0] - xs[3], ys[0] - ys[3]);
        double bc = Math.hypot(xs[1] - xs[2], ys[1] - ys[2]);
        double ap = Math.hypot(x - xs[0], y - ys[0]);
        double bp = Math.hypot(x - xs[1], y - ys[1]);
        double cp = Math.hypot(x - xs[2], y - ys[2]);
        double dp = Math.hypot(x - xs[3], y - ys[3]);
        // Heron's formula for each triangle that joins the point to one side, with p as the
        // half-perimeter. A point inside splits the rectangle into four triangles whose areas sum
        // to ab times bc, and a point outside gives a larger sum. For a 100 by 50 rectangle the
        // sum must come within 0.5 of 5000.
        double p1 = (ab + ap + bp) / 2;
        double s1 = Math.sqrt((p1 - ab) * p1 * (p1 - ap) * (p1 - bp));
        double p2 = (bc + bp + cp) / 2;
        double s2 = Math.sqrt((p2 - bc) * p2 * (p2 - bp) * (p2 - cp));
        double p3 = (cd + cp + dp) / 2;
        double s3 = Math.sqrt((p3 - cd) * p3 * (p3 - cp) * (p3 - dp));
        double p4 = (ad + dp + ap) / 2;
        double s4 = Math.sqrt((p4 - ad) * p4 * (p4 - dp) * (p4 - ap));
        // 矩形面积与四个三角形面积之和比较
        return Math.abs(ab * bc - (s1 + s2 + s3 + s4)) < 0.5;
    }

    /*--------------------------两个触点求距离--------------------------*/
    private float spacing(MotionEvent event) {
        // Returns 0 unless exactly two pointers are down, so with a third finger the spacing test
        // at ACTION_POINTER_DOWN fails and pinching is turned off.
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }

    private void midPointToStartPoint(MotionEvent event) {
        float[] tmp;
        tmp = new float[2];
        // Midpoint between the mapped top-left corner of the bitmap and the first finger, not
        // between two fingers; the pointer-down path computes it the same way.
        matrix.mapPoints(tmp, new float[]{0, 0});
        float midX = (tmp[0] + event.getX(0)) / 2;
        float midY = (tmp[1] + event.getY(0)) / 2;
        midPoint.set(midX, midY);
    }

    //求第一根手指和中点的距离
    private float diagonalLength(MotionEvent event) {
        // Equals half the corner-to-finger distance, so the ratio between two calls matches the
        // ratio of those distances: moving from 200 to 240 px away scales by 1.2.
        return (float) Math.hypot(event.getX(0) - midPoint.x, event.getY(0) - midPoint.y);
    }

    //注意圖片位置是以左上角为基点 计算的是第一根手指和该view的左上角顶点连线的角度
    private float rotationToStartPoint(MotionEvent event) {
        float[] tmp = {0, 0};
        matrix.mapPoints(tmp, new float[]{0, 0});
        // atan2 with y pointing down gives degrees from -180 to 180, increasing clockwise on
        // screen.
        double tan = Math.atan2(event.getY(0) - tmp[1], event.getX(0) - tmp[0]);
        return (float) Math.toDegrees(tan);
    }

    private void init() {
        deleteRect = new Rect();
        resizeRect = new Rect();
        leftHandleRect = new Rect();
        rightHandleRect = new Rect();
        topHandleRect = new Rect();
        bottomHandleRect = new Rect();
        // setup paints
        borderPaint = new Paint();
        borderPaint.setColor(getResources().getColor(R.color.green_color));
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);                 // 开启抗锯齿功能
        fillPaint.setStyle(Paint.Style.FILL);         // 设置样式为填充
        fillPaint.setColor(Color.WHITE);              // 设置填充颜色

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);                 // 开启抗锯齿功能
        strokePaint.setStyle(Paint.Style.STROKE);         // 设置样式为描边
        strokePaint.setStrokeWidth(2);                  // 设置描边宽度
        strokePaint.setColor(getResources().getColor(R.color.green_color)); // 设置描边颜色

        // 尺寸显示器
        displayMetrics = getResources().getDisplayMetrics();
        // The canvas defaults to the full display size until setCanvasSize overrides it; only the
        // entity-less setBitmap reads these values.
        canvasWidth = displayMetrics.widthPixels;
        canvasHeight = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        // At density 2 this gives handleRadius (int)18.5 = 18, handleThickness (int)6.5 = 6 and
        // cornerRadius 6.
        handleRadius = (int) (9 * density + 0.5f);
        handleThickness = (int) (3 * density + 0.5f);
        cornerRadius = 3 * density;
        touchPadding = handleRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(bitmap == null){
            return;
        }

        // Corners in order top-left, top-right, bottom-left, bottom-right, mapped into view space.
        float[] pointsDst = new float[]{0, 0, bitmap.getWidth(), 0, 0, bitmap.getHeight(),
                bitmap.getWidth(), bitmap.getHeight()};
        float[] pointsMap = new float[]{0, 0, bitmap.getWidth(), 0, 0, bitmap.getHeight(),
                bitmap.getWidth(), bitmap.getHeight()};
        matrix.mapPoints(pointsMap, pointsDst);
        float x0 = pointsMap[0];
        float y0 = pointsMap[1];
        float x1 = pointsMap[2];
        float y1 = pointsMap[3];
        float x2 = pointsMap[4];
        float y2 = pointsMap[5];
        float x3 = pointsMap[6];
        float y3 = pointsMap[7];

        // The hit rectangles below are refreshed on every draw, even outside edit mode, and are
        // read by onTouchEvent.
        canvas.save();
        canvas.drawBitmap(bitmap, matrix, null);

        // 更新删除图标的位置
        deleteRect.left = (int) (x0 - deleteIconWidth / 2);
        // The delete box is centred on the top-left corner and the resize box on the bottom-right;
        // integer division halves the icon size, so a 41 px icon spans 20 px on each side.
        deleteRect.right = (int) (x0 + deleteIconWidth / 2);
        deleteRect.top = (int) (y0 - deleteIconHeight / 2);
        deleteRect.bottom = (int) (y0 + deleteIconHeight / 2);

        // 更新resize图标位置
        resizeRect.left = (int) (x3 - resizeIconWidth / 2);
        resizeRect.right = (int) (x3 + resizeIconWidth / 2);
        resizeRect.top = (int) (y3 - resizeIconHeight / 2);
        resizeRect.bottom = (int) (y3 + resizeIconHeight / 2);

        // 更新四边拖拽点位置
        float topMX = (x0 + x1) / 2;
        float topMY = (y0 + y1) / 2;
        float bottomMX = (x2 + x3) / 2;
        float bottomMY = (y2 + y3) / 2;
        float leftMX = (x0 + x2) / 2;
        float leftMY = (y0 + y2) / 2;
        float rightMX = (x1 + x3) / 2;
        float rightMY = (y1 + y3) / 2;
        // Each hit box is an axis-aligned square of twice touchPadding around its edge midpoint,
        // even when the sticker is rotated.
        setEdgeHandleRect(topHandleRect, topMX, topMY);
        setEdgeHandleRect(bottomHandleRect, bottomMX, bottomMY);
        setEdgeHandleRect(leftHandleRect, leftMX, leftMY);
        setEdgeHandleRect(rightHandleRect, rightMX, rightMY);

        if (editMode) {
            // The border is traced top-left, top-right, bottom-right, bottom-left.
            canvas.drawLine(x0, y0, x1, y1, borderPaint);
            canvas.drawLine(x1, y1, x3, y3, borderPaint);
            canvas.drawLine(x3, y3, x2, y2, borderPaint);
            canvas.drawLine(x2, y2, x0, y0, borderPaint);
            canvas.drawBitmap(deleteIcon, null, deleteRect, null);
            canvas.drawBitmap(resizeIcon, null, resizeRect, null);

            // Before rotation, the left and right bars are tall and thin, and the top and bottom
            // bars are wide and flat.
            drawEdgeHandle(canvas, leftMX, leftMY, true);
            drawEdgeHandle(canvas, rightMX, rightMY, true);
            drawEdgeHandle(canvas, topMX, topMY, false);
            drawEdgeHandle(canvas, bottomMX, bottomMY, false);
        }
        canvas.restore();
    }

    private void setEdgeHandleRect(Rect rect, float x, float y) {
        rect.left = (int) (x - touchPadding);
        rect.top = (int) (y - touchPadding);
        rect.right = (int) (x + touchPadding);
        rect.bottom = (int) (y + touchPadding);
    }

    private void drawEdgeHandle(Canvas canvas, float x, float y, boolean vertical) {
        // Half-width and half-height of the bar; vertical decides which one is the long side.
        float hw = vertical ? handleThickness : handleRadius;
        float hh = vertical ? handleRadius : handleThickness;
        canvas.save();
        // Rotating the canvas about the midpoint lines the bar up with the rotated edge while
        // keeping its centre in place.
        canvas.rotate(rotation, x, y);
        edgeRect.set(x - hw, y - hh, x + hw, y + hh);
        // Filled white first and then outlined, so the outline stays on top.
        canvas.drawRoundRect(edgeRect, cornerRadius, cornerRadius, fillPaint);
        canvas.drawRoundRect(edgeRect, cornerRadius, cornerRadius, strokePaint);
        canvas.restore();
    }

    private int hitEdgeHandle(MotionEvent e) {
        // Codes 1 to 4 are left, right, top and bottom, and 0 means no handle; where boxes
        // overlap, as on a small sticker, the first match in this order wins.
        if (bitmap == null) return 0;
        float x = e.getX(0);
        float y = e.getY(0);
        int pad = touchPadding;
        if (isInRectWithPad(leftHandleRect, x, y, pad)) return 1;
        if (isInRectWithPad(rightHandleRect, x, y, pad)) return 2;
        if (isInRectWithPad(topHandleRect, x, y, pad)) return 3;
        if (isInRectWithPad(bottomHandleRect, x, y, pad)) return 4;
        return 0;
    }

    private boolean isInRectWithPad(Rect r, float x, float y, int pad) {
        // Inclusive test of the rectangle grown by pad on each side.
        return x >= r.left - pad && x <= r.right + pad
                && y >= r.top - pad && y <= r.bottom + pad;
    }

    private void dragEdgeHandle(float dx, float dy) {
        if (bitmap == null || activeHandle == 0) return;
        // The screen-space finger delta is converted into the sticker's local axes, so a rotated
        // sticker stretches along its own sides.
        double angleRad = Math.toRadians(rotation);
        float cos = (float) Math.cos(angleRad);
        float sin = (float) Math.sin(angleRad);
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float sw0 = w * scaleX * scale;
        float sh0 = h * scaleY * scale;

        // Midpoint of the edge opposite the dragged one, in bitmap coordinates; it is pinned in
        // place below.
        float[] localOpp;
        switch (activeHandle) {
            case 1:
                localOpp = new float[]{w, h / 2f};
                break;
            case 2:
                localOpp = new float[]{0f, h / 2f};
                break;
            case 3:
                localOpp = new float[]{w / 2f, h};
                break;
            case 4:
                localOpp = new float[]{w / 2f, 0f};
                break;
            default:
                localOpp = new float[]{w / 2f, 0f};
        }

        float[] oppBefore = new float[2];
        matrix.mapPoints(oppBefore, localOpp);

        if (activeHandle == 1 || activeHandle == 2) {
            // Projection onto the rotated x axis: at 90 degrees cos is 0 and sin is 1, so only
            // vertical finger movement changes the width. The left handle uses the negated delta,
            // because moving it in the positive direction narrows the sticker.
            float widthDelta = dx * cos + dy * sin;
            float newW = sw0 + (activeHandle == 2 ? widthDelta : -widthDelta);
            // Width may not fall below four times touchPadding in pixels, and scaleX absorbs the
            // change while scale stays fixed. Example: w 100, scale 1, right handle moved 20 px
            // along its axis gives scaleX 1.2.
            float minSize = touchPadding * 4f;
            if (newW < minSize) newW = minSize;
            scaleX = newW / (w * scale);
        } else {
            // Projection onto the rotated y axis; the top handle uses the negated delta.
            float heightDelta = -dx * sin + dy * cos;
            float newH = sh0 + (activeHandle == 4 ? heightDelta : -heightDelta);
            float minSize = touchPadding * 4f;
            if (newH < minSize) newH = minSize;
            scaleY = newH / (h * scale);
        }

        // The matrix is rebuilt here only to find where the pinned point has moved.
        updateMatrix();

        float[] oppAfter = new float[2];
        matrix.mapPoints(oppAfter, localOpp);

        // Shifts the translation by how far the opposite midpoint drifted; updateMatrix must run
        // again afterwards, as onTouchEvent does, before the shift shows.
        translateX += oppBefore[0] - oppAfter[0];
        translateY += oppBefore[1] - oppAfter[1];
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stays true unless ACTION_DOWN misses the delete icon, resize area, handles and body;
        // returning false on down makes Android stop sending the rest of that gesture to this
        // view.
        boolean interception = true;
        switch (MotionEventCompat.getActionMasked(event)) {
            // 触摸事件
            case MotionEvent.ACTION_DOWN:
                if(interactionListener != null){
                    interactionListener.onInteraction();
                }
                // Priority on first touch: delete icon (edit mode only), then the padded resize
                // box, then the edge handles, then the sticker body. A delete tap starts no
                // gesture.
                if (editMode && isInButton(event, deleteRect)) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                } else if (isInResize(event)) {
                    // Resize starts rotation and scaling together; the start angle and distance
                    // are measured from the current top-left corner.
                    rotating = true;
                    startRotation = rotationToStartPoint(event);
                    midPointToStartPoint(event);
                    initialDiagonal = diagonalLength(event);
                } else {
                    activeHandle = hitEdgeHandle(event);
                    if (activeHandle != 0) {
                        lastEdgeX = event.getX(0);
                        lastEdgeY = event.getY(0);
                    } else {
                        interception = isInBitmap(event);
                        if (interception) {
                            dragging = true;
                            // getX() reads the first pointer, the same as getX(0).
                            lastDragX = event.getX();
                            lastDragY = event.getY();
                        }
                    }
                }
                break;
            // 多点触摸(按下)
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger closer than 20 px does not start a pinch, and any drag, resize
                // or handle drag in progress is ended.
                if (spacing(event) > minPinchDistance) {
                    startSpacing = spacing(event);
                    pinching = true;
                    midPointToStartPoint(event);
                } else {
                    pinching = false;
                }
                dragging = false;
                rotating = false;
                activeHandle = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching) {
                    float sp = spacing(event);
                    // Spacing under 20 px, or anything other than two pointers, gives a factor of
                    // 1. Otherwise only 9% of the relative change is applied: from a starting
                    // spacing of 200 to 300 the factor is 1 + 0.09 × 0.5 = 1.045. A step that
                    // would leave the min-to-max range is dropped whole, not clamped.
                    float factor = sp == 0 || sp < minPinchDistance ? 1 :
                            (1 + pinchFactor * ((sp / startSpacing) - 1));
                    float targetScale = scale * factor;
                    if (targetScale >= minScale && targetScale <= maxScale) {
                        scale = targetScale;
                        updateMatrix();
                        invalidate();
                        notifyDataChanged();
                    }
                } else if (rotating) {
                    // This local shadows the field: it holds the angle change since the last move,
                    // which is added to this.rotation before the start angle is reset to the
                    // current one.
                    float rotation = rotationToStartPoint(event) - startRotation;
                    this.rotation += rotation;
                    startRotation = rotationToStartPoint(event);
                    // Scale follows the change in finger-to-corner distance; rotation is applied
                    // even when the scale step is rejected.
                    float ratio = diagonalLength(event) / initialDiagonal;
                    float targetScale = scale * ratio;
                    if (targetScale >= minScale && targetScale <= maxScale) {
                        scale = targetScale;
                        initialDiagonal = diagonalLength(event);
                    }
                    updateMatrix();
                    invalidate();
                    notifyDataChanged();
                } else if (activeHandle != 0) {
                    // The delta is taken from the last move; dragEdgeHandle updates scaleX or
                    // scaleY and the translation, and the updateMatrix call below makes that
                    // translation visible.
                    float ex = event.getX(0);
                    float ey = event.getY(0);
                    float dx = ex - lastEdgeX;
                    float dy = ey - lastEdgeY;
                    dragEdgeHandle(dx, dy);
                    lastEdgeX = ex;
                    lastEdgeY = ey;
                    updateMatrix();
                    invalidate();
                    notifyDataChanged();
                } else if (dragging) {
                    // Body drag adds the finger's movement straight to the translation.
                    float curX = event.getX();
                    float curY = event.getY();
                    float dx = curX - lastDragX;
                    float dy = curY - lastDragY;
                    translateX += dx;
                    translateY += dy;
                    lastDragX = curX;
                    lastDragY = curY;
                    updateMatrix();
                    invalidate();
                    notifyDataChanged();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling ends every mode and syncs the entity even if nothing
                // moved.
                rotating = false;
                dragging = false;
                pinching = false;
                activeHandle = 0;
                notifyDataChanged();
                break;
        }
        // 触控事件被处理 执行listener
        if (interception&&operationListener != null) {
            // onEdit fires for every event this view keeps, including each move and the final
            // lift.
            operationListener.onEdit(this);
        }
        return interception;
    }

    /**
     * Inverse of applyEntityToView: takes the mapped centre of the bitmap and the stretched size,
     * divides both by scaleRatio, and stores the unrotated box. The angle is cast to int, so 45.9
     * degrees is stored as 45 and reloaded that way.
     */
    public void updateCanvasEntityFromView() {
        if (canvasEntity == null) return;
        canvasEntity.setAngle((int) rotation);
        if (bitmap != null) {
            float[] pts = new float[]{bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
            float[] mapped = new float[2];
            matrix.mapPoints(mapped, pts);
            float centerX = mapped[0] / scaleRatio;
            float centerY = mapped[1] / scaleRatio;
            float viewW = bitmap.getWidth() * scaleX * scale / scaleRatio;
            float viewH = bitmap.getHeight() * scaleY * scale / scaleRatio;
            canvasEntity.setLeft(centerX - viewW / 2f);
            canvasEntity.setTop(centerY - viewH / 2f);
            canvasEntity.setWidth(viewW);
            canvasEntity.setHeight(viewH);
        }
    }

    private void applyEntityToView() {
        if (canvasEntity == null ) return;
        float left = canvasEntity.getLeft() ;
        float top = canvasEntity.getTop() ;
        float viewWidth = canvasEntity.getWidth() ;
        float viewHeight = canvasEntity.getHeight() ;
        // Rotation is applied even without a bitmap, so it is already in place when the bitmap
        // arrives.
        rotation = canvasEntity.getAngle();

        // 只有当bitmap已存在时才进行缩放计算
        if (bitmap != null) {
            float bmpWidth = bitmap.getWidth();
            float bmpHeight = bitmap.getHeight();
            float centerX = left + viewWidth / 2f;
            float centerY = top + viewHeight / 2f;
            // Scale is reset to 1, so all sizing from the entity goes into scaleX and scaleY.
            scale = 1;
            if (viewWidth > 0 && bmpWidth > 0) {
                // With scaleRatio 2, entity width 100 and a 400 px bitmap, scaleX is 0.5, so the
                // drawn width is 200 px, the entity width in view pixels.
                scaleX = scaleRatio * viewWidth / bmpWidth;
            } else {
                scaleX = 1;
            }
            if (viewHeight > 0 && bmpHeight > 0) {
                scaleY = scaleRatio * viewHeight / bmpHeight;
            } else {
                scaleY = 1;
            }
            // Places the unrotated box so its centre is the entity centre times scaleRatio; for
            // left 10 and width 100 at ratio 2 this gives 120 − 100 = 20, which is left times the
            // ratio.
            translateX = centerX * scaleRatio - bmpWidth * scaleX * scale / 2f;
            translateY = centerY * scaleRatio - bmpHeight * scaleY * scale / 2f;
            updateMatrix();
            invalidate();
        } else {
            // bitmap为空时只设置位移，不进行缩放
            // 这种情况下，真正的缩放会在setBitmap时进行
            translateX = left * scaleRatio;
            translateY = top * scaleRatio;
        }
    }
    /**
     * The entity is updated before the listener runs, so a listener reading getCanvasEntity sees
     * the new values.
     */
    private void notifyDataChanged() {
        updateCanvasEntityFromView();
        if (dataChangeListener != null) {
            dataChangeListener.onDataChanged(this);
        }
    }
    @Override
    public void setImageResource(int resId) {
        // Routes the resource into setBitmap, so the ImageView's own drawable is not set by this
        // call.
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * Without an entity, x and y become the unrotated top-left and scale replaces the overall
     * factor, while rotation, scaleX and scaleY keep their current values. With an entity, these
     * three arguments are ignored. A null bitmap clears the sticker and leaves every other field
     * as it was.
     */
    public void setBitmap(Bitmap bitmap, float x, float y, float scale) {

        if (bitmap == null) {
            this.bitmap = null;
            return;
        }

        this.bitmap = bitmap;
        bitmapWidth =  bitmap.getWidth();
        bitmapHeight =  bitmap.getHeight();
        setDiagonalLength();
        initBitmaps();

        if (canvasEntity != null) {
            applyEntityToView();
        } else {
            this.scale = scale;
            this.translateX = x;
            this.translateY = y;
            updateMatrix();
            invalidate();
        }
    }
    public void setBitmap(Bitmap newBitmap) {
        if(newBitmap == null){
            bitmap = null;
            return;
        }
        bitmap = newBitmap;
        bitmapWidth =  bitmap.getWidth();
        bitmapHeight =  bitmap.getHeight();
        setDiagonalLength();
        initBitmaps();

        if (canvasEntity != null) {
            applyEntityToView();
        } else {
            // No entity: center the bitmap with the default scale
            float initialScale = (minScale + maxScale) / 2f;
            this.scale = initialScale;
            float centerX = canvasWidth/ 2f;
            float centerY = canvasHeight/ 2f;

            this.translateX = centerX - (bitmapWidth * initialScale) / 2f;
            this.translateY = centerY - (bitmapHeight * initialScale) / 2f;

            updateMatrix();
            invalidate();
        }
    }

    private void updateMatrix() {
        // Steps in order: move the bitmap centre to the origin, stretch, rotate about it, then
        // move it to translateX plus half the scaled width. For a 100 by 50 bitmap with scaleX 2
        // and scale 1, the centre ends at translateX + 100. With no bitmap the matrix stays
        // identity.
        matrix.reset();
        if (bitmap == null) return;
        float cx = bitmap.getWidth() / 2f;
        float cy = bitmap.getHeight() / 2f;
        matrix.postTranslate(-cx, -cy);
        float sx = scaleX * scale;
        float sy = scaleY * scale;
        matrix.postScale(sx, sy);
        matrix.postRotate(rotation);
        matrix.postTranslate(translateX + cx * sx, translateY + cy * sy);
    }

    public void setScaleRatio(float scaleRatio) {
        // Read only when a conversion runs; set it before setCanvasEntity or setBitmap, because
        // changing it later does not re-place the sticker.
        this.scaleRatio = scaleRatio;
    }
    public CanvasEntity getCanvasEntity() {
        return canvasEntity;
    }
    public void setCanvasEntity(CanvasEntity canvasEntity) {
        // Applied at once; if no bitmap is set yet, only the entity's top-left is stored, and the
        // full placement happens in setBitmap.
        this.canvasEntity = canvasEntity;
        applyEntityToView();
    }

    public void setCanvasSize(int screenWidth, int screenHeight) {
        // Used only to centre a bitmap that is set without an entity, so call it before setBitmap.
        this.canvasWidth = screenWidth;
        this.canvasHeight = screenHeight;
    }

    public interface OperationListener {
        /**
         * 触摸选中
         *
         * @param show 被选中的sticker
         */
        void onEdit(StickerView show);

        /**
         * 点击删除按钮
         */
        void onDeleteClick();

        /**
         * 多层状态下操作顶部
         */
        void onTop(StickerView show);
    }
    public void setInEdit(boolean inEdit) {
        this.editMode = inEdit;
        // A redraw is needed because the border, icons and handles are painted only in edit mode.
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setOnInteractionListener(OnInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void setOnDataChangeListener(OnDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
