/*
 * An icon-and-label tile that a tap toggles between selected and unselected, and that a
 * press-and-move hands to Android drag-and-drop with itself as the local state. Setup inflates the
 * layout, reads XML attributes and paints the view. It then puts a click listener and a touch
 * listener on the same inner ll_item view, and both share the itemEnabled, itemSelected and
 * dragging flags. The enabled flag decides the icon and label colour, while the selected flag only
 * sets the views' selected state.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentato.taotv.R;

import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.model.FunctionItem;

public class FunctionListItem extends LinearLayout {
    
    private ImageView iconImage;
    private TextView labelView;
    private int icon;
    private int selIcon;
    private String text;
    /**
     * Both flags stay false when the item is built in code without attributes, but each defaults
     * to true when attributes are present.
     */
    private boolean itemEnabled = false;
    private boolean itemSelected = false;
    private OnItemClickListener onItemClickListener;
    private FunctionItem functionItem;
    private float downX;
    private float downY;
    /**
     * Set once a move passes the threshold on an enabled item, and cleared on the next down, up or
     * cancel; the click listener checks it.
     */
    private boolean dragging = false;
    
    /**
     * 点击事件监听器接口
     */
    public interface OnItemClickListener {
        /**
         * 点击事件回调
         * @param item 被点击的菜单项
         * @param isSelected 是否被选中
         */
        void onItemClick(FunctionListItem item, boolean isSelected);
    }
    
    public FunctionListItem(Context context) {
        super(context);
        init(context, null);
    }

    public FunctionListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FunctionListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs from every constructor. With null attrs, icon and selIcon are 0 and text is null, so
     * updateUI keeps the layout's image and text but still applies the disabled grey label colour.
     */
    private void init(Context context, AttributeSet attrs) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.layout_function_list_item, this, true);
        
        // 获取子视图
        iconImage = findViewById(R.id.iv_icon);
        labelView = findViewById(R.id.tv_label);
        
        // 解析自定义属性
        if (attrs != null) {
            // Each index is a position in the FunctionListItem styleable array. A missing
            // attribute falls back to the kb_hdmi_1 mipmap pair, a null text, or true for either
            // flag.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FunctionListItem);
            
            // 读取各个属性
            icon = a.getResourceId(1, R.mipmap.kb_hdmi_1);
            selIcon = a.getResourceId(4, R.mipmap.kb_hdmi_1_sel);
            text = a.getString(3);
            itemEnabled = a.getBoolean(0, true);
            itemSelected = a.getBoolean(2, true);
            // Recycled only after every read, since a TypedArray must not be used once it is
            // returned.
            a.recycle();
        }
        
        // 更新界面显示
        updateUI();
        
        // 设置点击监听器
        setupClickListener();
        
        // 设置拖拽监听器
        setupDragListener();
    }
    
    /**
     * 执行点击动画效果
     *
     * 先将 X、Y 轴同时缩小到 0.95，再同时恢复到 1.0，每段动画 75ms。
     */
    private void performClickAnimation() {
        // 缩小动画（缩放到 0.95）
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.95f);
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.95f);
        
        // 放大动画（恢复到 1.0）
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(this, "scaleX", 0.95f, 1f);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(this, "scaleY", 0.95f, 1f);
        
        // 设置动画时长
        scaleXDown.setDuration(75);
        scaleYDown.setDuration(75);
        scaleXUp.setDuration(75);
        scaleYUp.setDuration(75);
        
        // 创建动画集合：缩小和放大
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleXDown).with(scaleYDown);
        
        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.play(scaleXUp).with(scaleYUp);
        
        // 顺序执行：先缩小再放大
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleDown).before(scaleUp);
        // Animates the whole FunctionListItem, not just ll_item, over 150 ms in total. Each click
        // builds a new set without cancelling a running one.
        animatorSet.start();
    }
    
    /**
     * 设置点击监听器
     */
    private void setupClickListener() {
        // Bound to the inner ll_item, so setEnabled on this outer layout does not block clicks;
        // the itemEnabled check inside the listener does.
        View linearLayout = findViewById(R.id.ll_item);
        linearLayout.setOnClickListener(v -> {
            // 只有启用状态且非拖拽中的 item 才能响应点击事件
            if (itemEnabled && !dragging) {
                // 执行点击动画
                performClickAnimation();
                
                // 切换选中状态
                setItemSelected(!itemSelected);
                
                // 触发点击回调
                if (onItemClickListener != null) {
                    // setItemSelected has already flipped itemSelected, so the callback gets the
                    // new state; for example, an unselected item reports true.
                    onItemClickListener.onItemClick(FunctionListItem.this, itemSelected);
                }
            }
        });
    }
    
    /**
     * 设置拖拽监听器
     */
    private void setupDragListener() {
        View linearLayout = findViewById(R.id.ll_item);
        // An OnTouchListener runs before the view's own touch handling, and that handling is what
        // turns a release into a click.
        linearLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        dragging = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float deltaX = Math.abs(event.getX() - downX);
                        float deltaY = Math.abs(event.getY() - downY);
                        // The threshold is 10 px on either axis from the down point. A move from
                        // (100, 50) to (105, 62) gives deltas of 5 and 12, so a drag starts. The
                        // !dragging guard stops later moves in the same gesture from starting
                        // another drag.
                        if (!dragging && (deltaX > 10 || deltaY > 10)) {
                            if (itemEnabled) {
                                // ClipData is null and this item is the local state, so a drop
                                // listener reads it back with DragEvent.getLocalState(). The
                                // shadow is drawn from the touched ll_item.
                                dragging = true;

                                // 创建Shadow,控制拖动时哪个View作为影子
                                DragShadowBuilder shadow = new DragShadowBuilder(v);

                                // 启动拖拽，将当前的 FunctionListItem 作为本地对象传递
                                v.startDragAndDrop(null, shadow, FunctionListItem.this, 0);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        dragging = false;
                        break;
                }
                // Returning false leaves the event unconsumed, so ll_item's own handling still
                // runs and taps still reach the click listener.
                return false;
            }
        });
    }

    /**
     * 更新UI显示
     */
    private void updateUI() {
        // 设置图标
        if (icon != 0) {
            // updateEnabledState overwrites this image when the item is enabled and selIcon is
            // non-zero.
            iconImage.setImageResource(icon);
        }
        
        // 设置文本
        if (text != null) {
            labelView.setText(text);
        }
        
        // 更新选中状态
        updateSelectedState();
        
        // 更新启用/禁用状态
        updateEnabledState();
    }
    
    /**
     * 更新选中状态
     */
    private void updateSelectedState() {
        // 设置选中状态
        setSelected(itemSelected);
    }
    
    /**
     * 更新启用/禁用状态
     *
     * - 当 itemEnabled = true（启用状态）时：
     *   - 标签文字颜色：RGB_54B240
     *   - 图标显示：selIcon（资源 ID 有效时才设置）
     *
     * - 当 itemEnabled = false（禁用状态）时：
     *   - 标签文字颜色：RGB_333333
     *   - 图标显示：icon（资源 ID 有效时才设置）
     */
    private void updateEnabledState() {
        // The image follows itemEnabled, not itemSelected, so toggling selection with a click does
        // not swap the icon.
        setEnabled(itemEnabled);
        if (itemEnabled) {
            // 启用状态：绿色字体 #54B240
            labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.RGB_54B240));
            
            // 显示选中状态的图标
            if (selIcon != 0) {
                iconImage.setImageResource(selIcon);
            }
        } else {
            // 禁用状态：深灰色字体 #333333
            labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.RGB_333333));
            
            // 显示默认状态的图标
            if (icon != 0) {
                iconImage.setImageResource(icon);
            }
        }
    }
    
    // Getter and Setter methods
    public int getIcon() {
        return icon;
    }
    
    public void setIcon(int icon) {
        this.icon = icon;
        // The new image shows at once, whatever the enabled state, until the next setItemEnabled
        // reapplies the icon chosen by that state.
        iconImage.setImageResource(icon);
    }
    
    public int getSelIcon() {
        return selIcon;
    }
    
    public void setSelIcon(int selIcon) {
        this.selIcon = selIcon;
        iconImage.setImageResource(selIcon);
    }
    
    public String getText() {
        return text;
    }
    
    public void setText(String text) {
        this.text = text;
        labelView.setText(text);
    }
    
    public boolean isItemEnabled() {
        return itemEnabled;
    }
    
    public void setItemEnabled(boolean itemEnabled) {
        this.itemEnabled = itemEnabled;
        // Reapplies colour and image, which replaces any colour set through setTextColor and any
        // image set through setIcon or setSelIcon.
        updateEnabledState();
    }
    
    public boolean isItemSelected() {
        return itemSelected;
    }
    
    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        // Selection passes down to child views through View.setSelected; no listener is notified,
        // unlike a click.
        updateSelectedState();
    }
    
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public FunctionItem getFunctionItem() {
        return functionItem;
    }

    public void setFunctionItem(FunctionItem functionItem) {
        this.functionItem = functionItem;
    }

    /**
     * 外部可调用的方法：设置标签字体颜色
     */
    public void setTextColor(int color) {
        labelView.setTextColor(color);
    }

    /**
     * 外部可调用的方法：设置标签字体大小
     */
    public void setTextSize(float size) {
        // TextView.setTextSize reads the value as sp.
        labelView.setTextSize(size);
    }
}
