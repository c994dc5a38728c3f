/*
 * A square keyboard key view that shows either an image or text, marks selection with a border,
 * and accepts function items dropped onto it. Binding a FunctionItem sets the key's image from the
 * item's selected icon. Long-pressing a key that has an image reveals a delete control. Clicking
 * that control notifies the delete listener with the item's id and then clears the key back to
 * text. Drag events over the key swap the border drawable, and a drop whose local state is a
 * FunctionListItem is passed with this key to the OnDragDropListener. Each state setter ends in
 * updateUI, which redraws the border, background and content together.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.model.FunctionItem;

/**
 * 按键项组件
 * 支持拖拽功能和功能项的显示
 */
public class KeyItem extends FrameLayout {
    
    // UI组件
    private FrameLayout selectionBorder;
    /**
     * keyContent always gets the same normal background, while only the selection border changes
     * with selection and drag state.
     */
    private FrameLayout keyContent;
    private TextView keyTextView;
    private ImageView keyImageView;
    private LinearLayout deleteContainer;
    private ImageView deleteButton;

    // 状态管理
    private String keyText;
    /**
     * A non-null keyImage marks the key as occupied. It takes priority over keyText on display,
     * and long-press and the delete control require it.
     */
    private Drawable keyImage;
    private boolean selected;
    /**
     * Kept in step with the delete container's visibility by showDeleteButton and
     * hideDeleteButton.
     */
    private boolean deleteMode; // 删除模式
    private int keyType; // 按键类型

    // 关联的功能项
    private FunctionItem functionItem; // 关联的功能项

    // 回调接口
    public interface OnKeyClickListener {
        void onKeyClick(KeyItem keyItem, String keyText);
    }

    public interface OnKeyLongClickListener {
        void onKeyLongClick(KeyItem keyItem);
    }

    public interface OnDeleteClickListener {
        /**
         * The id passed is that of the function item bound when the delete control was clicked.
         */
        void onDeleteClick(KeyItem keyItem,int id);
    }

    /**
     * The index is only stored and returned by getKeyIndex. It does not trigger a redraw.
     */
    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    private int keyIndex;

    private OnKeyClickListener keyClickListener;
    private OnKeyLongClickListener keyLongClickListener;
    private OnDeleteClickListener deleteClickListener;
    private OnDragDropListener dragDropListener;

    /**
     * Each constructor sets the defaults first; init then overrides them from XML attributes when
     * attrs is present.
     */
    public KeyItem(Context context) {
        super(context);
        selected = false;
        deleteMode = false;
        keyType = 0;
        keyIndex = 0; // 默认为0
        init(context, null);
    }

    public KeyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        selected = false;
        deleteMode = false;
        keyType = 0;
        keyIndex = 0; // 默认为0
        init(context, attrs);
    }

    public KeyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selected = false;
        deleteMode = false;
        keyType = 0;
        keyIndex = 0; // 默认为0
        init(context, attrs);
    }

    /**
     * 初始化组件
     */
    private void init(Context context, AttributeSet attrs) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.layout_key_item, this, true);

        // 初始化UI组件
        selectionBorder = findViewById(R.id.fl_selection_border);
        // All child views are looked up before updateUI and the listener setup, because both use
        // these fields directly.
        keyContent = findViewById(R.id.fl_key_content);
        keyTextView = findViewById(R.id.tv_key_text);
        keyImageView = findViewById(R.id.iv_key_image);
        deleteContainer = findViewById(R.id.ll_delete);
        deleteButton = findViewById(R.id.iv_delete_button);

        // 处理自定义属性
        if (attrs != null) {
            // Values are read by position in the KeyItem styleable array, so these indices must
            // match that array's attribute order. Missing attributes fall back to null or the
            // given defaults, and recycle releases the TypedArray, so no read may follow it.
            TypedArray a = context.obtainStyledAttributes(attrs, com.zentato.pelbelia.R.styleable.KeyItem);
            keyText = a.getString(3);
            keyImage = a.getDrawable(0);
            selected = a.getBoolean(2, false);
            keyType = a.getInt(4, 0);
            keyIndex = a.getInt(1, 0);
            a.recycle();
        }

        // 初始化UI
        updateUI();

        // 设置点击监听器
        setupClickListener();
        
        // 设置拖放监听器
        setupDragAndDropListener();
    }



    /**
     * 设置点击监听器
     */
    private void setupClickListener() {
        // Without clickable and focusable the key would not receive clicks or keyboard focus.
        setClickable(true);
        setFocusable(true);

        // The current keyText is passed even when an image is showing instead of the text.
        setOnClickListener(v -> {
            if (keyClickListener != null) {
                keyClickListener.onKeyClick(this, keyText);
            }
        });

        // 添加长按监听器
        setOnLongClickListener(v -> {
            // 只有当按键有图片时才处理长按事件
            if (keyImage != null) {
                // Returning true consumes the long press, so the normal click listener does not
                // also fire. A key without an image returns false, and the press can then go on to
                // a click.
                showDeleteButton();
                if (keyLongClickListener != null) {
                    keyLongClickListener.onKeyLongClick(this);
                }
                return true; // 消费事件
            }
            return false; // 未消费事件
        });

        // 删除容器点击事件
        deleteContainer.setOnClickListener(v -> {
            // The listener runs before clearImageAndShowText, so it still receives this key and
            // the bound item's id; after clearing, functionItem is null. When no item is bound,
            // nothing is notified, but the image is still cleared.
            hideDeleteButton();
            if (deleteClickListener != null && functionItem != null) {  // 这里都传入了一个KeyItem对象，并且删除的id
                deleteClickListener.onDeleteClick(this, functionItem.getId());
            }

            // 清空图片并显示文字
            clearImageAndShowText();
        });

        // 删除按钮点击事件
        deleteButton.setOnClickListener(v -> {
            // Same sequence as the container click, so tapping either control has the same effect.
            hideDeleteButton();
            if (deleteClickListener != null && functionItem != null) {
                deleteClickListener.onDeleteClick(this, functionItem.getId());
            }

            // 清空图片并显示文字
            clearImageAndShowText();
        });
    }
    
    /**
     * 设置拖放监听器
     * 主要用于处理拖拽效果
     */
    private void setupDragAndDropListener() {
        setOnDragListener(new OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    // Returning true on DRAG_STARTED makes this view receive the later drag
                    // events; any action not listed returns false.
                    case DragEvent.ACTION_DRAG_STARTED:
                        // 接收拖拽事件
                        return true;
                    
                    case DragEvent.ACTION_DRAG_ENTERED:
                        // 拖拽进入时，显示选中效果
                        selectionBorder.setBackgroundResource(R.drawable.keyboard_key_selection_border);
                        return true;
                    
                    // The border is restored according to selected, so a selected key stays
                    // highlighted after the drag leaves it.
                    case DragEvent.ACTION_DRAG_EXITED:
                        // 拖拽退出时，移除选中效果
                        if (selected) {
                            selectionBorder.setBackgroundResource(R.drawable.keyboard_key_selection_border);
                        } else {
                            selectionBorder.setBackgroundResource(R.drawable.keyboard_key_image);
                        }
                        return true;
                    
                    case DragEvent.ACTION_DROP:
                        // 处理拖拽释放
                        handleDropEvent(event);
                        return true;
                    
                    // DRAG_ENDED reaches every view that accepted the drag, so borders reset even
                    // when the drop landed on another key.
                    case DragEvent.ACTION_DRAG_ENDED:
                        // 拖拽结束，恢复边框状态
                        if (selected) {
                            selectionBorder.setBackgroundResource(R.drawable.keyboard_key_selection_border);
                        } else {
                            selectionBorder.setBackgroundResource(R.drawable.keyboard_key_image);
                        }
                        return true;
                }
                return false;
            }
        });
    }
    
    /**
     * 处理拖拽释放事件
     * @param event 拖拽事件
     */
    private void handleDropEvent(DragEvent event) {
        // 获取拖拽的功能项
        Object localState = event.getLocalState();
        // Only a FunctionListItem carried as local state counts; drops with any other local state,
        // or none, are ignored.
        if (localState instanceof FunctionListItem) {
            FunctionListItem draggedFunctionItem = (FunctionListItem) localState;
            FunctionItem functionItem = draggedFunctionItem.getFunctionItem();
            
            // This key does not bind the dropped item itself. It hands the item and itself to the
            // listener, and any binding is left to that listener.
            if (functionItem != null && dragDropListener != null) {
                // 通知拖放监听器
                dragDropListener.onFunctionItemDropped(functionItem, this);
            }
        }
    }

    /**
     * 更新UI显示
     */
    private void updateUI() {
        // 根据选中状态只设置边框，不设置背景色
        if (selected) {
            // The selected border and the plain border are the only two states; drag enter and
            // exit switch between the same two drawables.
            selectionBorder.setBackgroundResource(R.drawable.keyboard_key_selection_border);
        } else {
            selectionBorder.setBackgroundResource(R.drawable.keyboard_key_image);
        }

        // 内容区域始终使用相同的背景，保持图片显示区域不变色
        keyContent.setBackgroundResource(R.drawable.keyboard_key_normal);

        // 更新内容显示
        updateContentViews(keyTextView, keyImageView);
    }

    /**
     * 更新图片和文本视图的显示状态
     * 根据图片是否为空来决定显示文本还是图片
     */
    private void updateContentViews(TextView keyTextView, ImageView keyImageView) {
        // 如果图片不为空，显示图片，隐藏文本（图片优先）
        if (keyImage != null) {
            // For example, with both an image and a text set, only the image shows; after the
            // image is cleared, the same text becomes visible.
            keyImageView.setImageDrawable(keyImage);
            keyImageView.setVisibility(VISIBLE);
            keyTextView.setVisibility(GONE);
        } 
        // 如果图片为空但文本不为空，显示文本，隐藏图片
        else if (keyText != null && !keyText.isEmpty()) {
            keyTextView.setText(keyText);
            keyTextView.setVisibility(VISIBLE);
            keyImageView.setVisibility(GONE);
        } 
        // 如果都为空，都隐藏
        else {
            keyTextView.setVisibility(GONE);
            keyImageView.setVisibility(GONE);
        }
    }

    /**
     * 设置按键文本
     */
    public void setKeyText(String text) {
        // The text is displayed only while keyImage is null.
        this.keyText = text;
        updateUI();
    }

    public void setKeyImage(int id) {
        // The resource id is resolved to a Drawable through the view's context and then shown like
        // any other image.
        this.keyImage = getContext().getDrawable(id);
        updateUI();
    }
    
    /**
     * 获取按键文本
     */
    public String getKeyText() {
        return keyText;
    }
    
    /**
     * 设置按键图标
     */
    public void setKeyImage(Drawable drawable) {
        this.keyImage = drawable;
        updateUI();
    }
    
    /**
     * 获取按键图标
     */
    public Drawable getKeyImage() {
        return keyImage;
    }
    
    /**
     * 设置选中状态
     */
    @Override
    public void setSelected(boolean selected) {
        // The state lives in the selected field, which drives the border in updateUI and in the
        // drag handlers.
        this.selected = selected;
        updateUI();
    }
    
    /**
     * 获取选中状态
     */
    @Override
    public boolean isSelected() {
        return selected;
    }
    

    
    /**
     * 显示删除按钮
     */
    public void showDeleteButton() {
        // 只有当按键有图片时才显示删除按钮
        if (keyImage != null) {
            // When no image is present, the call does nothing and deleteMode stays false.
            deleteMode = true;
            deleteContainer.setVisibility(VISIBLE);
        }
    }
    
    /**
     * 隐藏删除按钮
     */
    public void hideDeleteButton() {
        deleteMode = false;
        deleteContainer.setVisibility(GONE);
    }
    
    /**
     * 是否处于删除模式
     */
    public boolean isDeleteMode() {
        return deleteMode;
    }
    
    /**
     * 关联功能项
     */
    public void setFunctionItem(FunctionItem functionItem) {
        // Binding shows the item's selected icon, which makes hasImage true and enables the
        // long-press delete.
        this.functionItem = functionItem;

        setKeyImage(functionItem.getSelIconResId());
    }
    
    /**
     * 获取关联的功能项
     */
    public FunctionItem getFunctionItem() {
        return functionItem;
    }
    
    /**
     * 设置点击监听器
     */
    public void setOnKeyClickListener(OnKeyClickListener listener) {
        this.keyClickListener = listener;
    }
    
    /**
     * 设置长按监听器
     */
    public void setOnKeyLongClickListener(OnKeyLongClickListener listener) {
        this.keyLongClickListener = listener;
    }
    
    /**
     * 设置删除点击监听器
     */
    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.deleteClickListener = listener;
    }
    
    /**
     * 设置拖放监听器
     */
    public void setOnDragDropListener(OnDragDropListener listener) {
        this.dragDropListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度与宽度相同
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is forced to equal the width exactly; for example, a width of 120 px yields a
        // 120 px square whatever height was offered.
        int totalHeight = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, totalHeight);
    }

    /**
     * 清空图片并显示文字
     * 当用户点击删除按钮时调用，清除图片内容并恢复文本显示
     */
    public void clearImageAndShowText() {
        // Both the image and the item are cleared. The key falls back to its text, or shows
        // nothing if that text is empty, and a later delete click notifies no one.
        keyImage = null;
        functionItem = null;

        updateUI();
    }

    /**
     * True exactly while keyImage is non-null, which is the same condition that gates the long
     * press and the delete control.
     */
    public boolean hasImage() {
        return keyImage != null;
    }

    public int getKeyIndex() {
        return keyIndex;
    }
}
