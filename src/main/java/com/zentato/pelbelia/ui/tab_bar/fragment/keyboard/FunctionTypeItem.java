/*
 * A collapsible section. Tapping the title row flips expanded, swaps the arrow between up and
 * down, shows or removes the content container, and then tells the toggle listener the new state.
 * Callers can add content views directly, or use the two set methods, which empty the container
 * and return the FunctionListAdapter that FunctionTypeItemHelper builds from a list or a count. A
 * section whose title equals the kb_type_pip string has its content height fixed at 280 dp when
 * expanded.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentato.taotv.R;

import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.adapter.FunctionListAdapter;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.model.FunctionItem;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.utils.FunctionTypeItemHelper;
import com.zentato.pelbelia.utils.ScreenUtils;

import java.util.List;

// 功能类型 item
public class FunctionTypeItem extends LinearLayout {
    private LinearLayout titleLayout;      // 标题布局
    private View greenIndicator;           // 绿色竖条指示器
    private TextView titleView;           // 标题文本
    private ImageView arrowView;           // 下拉箭头图标
    private LinearLayout contentLayout;     // 内容布局（用于展开/收缩）
    
    private String title;                  // 标题
    /**
     * Also the default for the expanded attribute, so a section starts collapsed unless XML says
     * otherwise.
     */
    private boolean expanded = false;       // 是否展开
    private OnToggleListener toggleListener;  // 展开/收缩监听器
    
    /**
     * 展开/收缩监听器接口
     */
    public interface OnToggleListener {
        /**
         * 展开/收缩回调
         * @param item 当前组件实例
         * @param expanded 是否展开
         */
        void onToggle(FunctionTypeItem item, boolean expanded);
    }
    
    public FunctionTypeItem(Context context) {
        super(context);
        init(context, null);
    }

    public FunctionTypeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FunctionTypeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 设置整个组件为垂直布局
        setOrientation(VERTICAL);
        
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.layout_function_type_item, this, true);
        
        // 获取子视图
        titleLayout = findViewById(R.id.ll_title_layout);
        greenIndicator = findViewById(R.id.view_green_indicator);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);
        contentLayout = findViewById(R.id.ll_content_layout);
        
        // 解析自定义属性
        if (attrs != null) {
            // Index 1 is the title and index 0 the expanded flag, as positions in the
            // FunctionTypeItem styleable array. Without attrs the title stays null and the
            // layout's own text remains.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FunctionTypeItem);
            
            // 读取各个属性
            title = a.getString(1);
            expanded = a.getBoolean(0, false);
            
            a.recycle();
        }
        
        // 更新界面显示
        updateUI();
        
        // 设置点击监听器
        setupClickListener();
    }

    /**
     * 设置点击监听器
     */
    private void setupClickListener() {
        // Made clickable and focusable in code, so the title row takes taps and focus whatever the
        // layout sets.
        titleLayout.setClickable(true);
        titleLayout.setFocusable(true);
        titleLayout.setOnClickListener(v -> {
            // 切换展开/收缩状态
            toggle();
            
            // 触发回调
            if (toggleListener != null) {
                // toggle runs first, so the listener gets the state after the flip. Calling toggle
                // or setExpanded from code does not notify it.
                toggleListener.onToggle(this, expanded);
            }
        });
    }
    
    /**
     * 更新UI显示
     */
    private void updateUI() {
        // 设置标题
        if (title != null) {
            titleView.setText(title);
        }
        
        // 更新展开/收缩状态的UI
        if (expanded) {
            arrowView.setImageResource(R.drawable.ic_arrow_up);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            arrowView.setImageResource(R.drawable.ic_arrow_down);
            // GONE rather than INVISIBLE, so a collapsed section takes no space.
            contentLayout.setVisibility(View.GONE);
        }
    }
    
    // Getter and Setter methods
    
    /**
     * 获取标题
     */
    public String getTitle() {
        return title;
    }
    
    /**
     * 设置标题
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
        // setExpanded compares this title field with the kb_type_pip string, so renaming a section
        // changes whether its height gets fixed.
        titleView.setText(title);
    }
    
    /**
     * 是否展开
     */
    public boolean isExpanded() {
        return expanded;
    }
    
    /**
     * 设置展开/收缩状态
     * @param expanded 是否展开
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        updateUI();

        // The match uses the string resource for the current locale, and a null title never
        // matches.
        if(title != null && title.equals(this.getContext().getString(R.string.kb_type_pip))){
            if(this.expanded) {
                Log.i("FunctionTypeItem", "画中画区块 展开");
                // The cast needs contentLayout's params to be LinearLayout.LayoutParams, or it
                // throws ClassCastException. The height is set only on expanding and stays at 280
                // dp after collapsing, when GONE hides the container.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
                lp.height = ScreenUtils.dip2px(this.getContext(),280);
                contentLayout.setLayoutParams(lp);
            }
        }
    }
    
    /**
     * 设置展开/收缩监听器
     */
    public void setOnToggleListener(OnToggleListener listener) {
        this.toggleListener = listener;
    }
    
    /**
     * 切换展开/收缩状态
     */
    public void toggle() {
        setExpanded(!expanded);
    }
    
    /**
     * 获取内容布局容器
     * 用于添加自定义内容到展开区域
     */
    public LinearLayout getContentLayout() {
        // Hands callers the container itself; anything added here is shown and hidden with the
        // section.
        return contentLayout;
    }
    
    /**
     * 添加内容视图到展开区域
     * @param view 要添加的视图
     */
    public void addContentView(View view) {
        // Appends after any existing children, whereas the two set methods clear the container
        // first.
        contentLayout.addView(view);
    }
    
    /**
     * 清空展开区域的所有视图
     */
    public void clearContentViews() {
        // setCustomRecyclerViewContent and setRecyclerViewContent both call this before the
        // helper.
        contentLayout.removeAllViews();
    }
    
    /**
     * 设置自定义RecyclerView作为内容
     * 
     * @param items 功能项数据列表
     * @param isHorizontal 传给辅助类的布局标志
     * @param onItemClickListener 点击事件监听器
     * @return 返回辅助类创建的Adapter实例
     */
    public FunctionListAdapter setCustomRecyclerViewContent(
            List<FunctionItem> items, 
            boolean isHorizontal, 
            FunctionListAdapter.OnItemClickListener onItemClickListener) {
        // 清空现有内容
        clearContentViews();
        
        // 使用辅助类创建RecyclerView并添加到当前组件
        return FunctionTypeItemHelper.addCustomRecyclerViewContent(
                getContext(), 
                this, 
                items, 
                isHorizontal, 
                onItemClickListener);
    }
    
    /**
     * 设置RecyclerView作为内容（便捷方法）
     * 
     * @param dataCount 传给辅助类的整数参数
     * @param onItemClickListener 点击事件监听器
     * @return 返回辅助类创建的Adapter实例
     */
    public FunctionListAdapter setRecyclerViewContent(int dataCount, FunctionListAdapter.OnItemClickListener onItemClickListener) {
        // 清空现有内容
        clearContentViews();
        
        // 使用辅助类创建RecyclerView并添加到当前组件
        return FunctionTypeItemHelper.addRecyclerViewContent(
                getContext(), 
                this, 
                dataCount, 
                onItemClickListener);
    }
}
