/*
 * Builds the keyboard panel's function sections and routes their item events. The constructor
 * creates the live-room and more-functions sections, keeps each section's list adapter in a field,
 * and adds both sections to the given container. Separate builders for video-signal and
 * picture-in-picture sections follow the same pattern. Each section's click callback logs the
 * click and forwards it to the outer OnItemClickListener; every section except live then runs its
 * own handler, which switches on the item id. The public methods act only on the live and more
 * adapters, and they rely on the constructor having filled those adapter fields.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.KeyboardDataEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.adapter.FunctionListAdapter;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.model.FunctionItem;

import java.util.List;

/**
 * 功能区域视图管理类
 * 负责管理功能面板的功能区块：直播间、更多功能（另有视频信号、画中画区块的创建方法）
 * 提供功能区块的创建、更新和事件处理
 */
public class FunctionView {
    /**
     * Used to create each FunctionTypeItem and to resolve section titles from string resources.
     */
    private Context context;
    /**
     * Receives the sections; the order of the addView calls fixes their order inside it.
     */
    private LinearLayout container;
    
    // 功能区块视图
    private FunctionTypeItem videoSignalSection;
    private FunctionTypeItem pipSection;
    private FunctionTypeItem moreSection;
    private FunctionTypeItem liveSection;
    
    // Adapter引用（包含选中状态管理）
    private FunctionListAdapter videoSignalAdapter;
    private FunctionListAdapter pipAdapter;
    private FunctionListAdapter moreAdapter;
    /**
     * Each adapter field is filled with the value returned by that section's
     * setRecyclerViewContent, so a section's adapter is null until its builder has run.
     */
    private FunctionListAdapter liveAdapter;

    // 功能项点击监听器
    private OnItemClickListener itemClickListener;
    
    /**
     * 功能项点击监听器接口
     */
    public interface OnItemClickListener {
        /**
         * Called for clicks from any section after the click is logged, so the same position value
         * can arrive from different sections; the item id is what tells them apart.
         */
        void onItemClick(FunctionItem item, int position);
    }
    
    /**
     * The sections are built and attached inside the constructor, so container must be ready on
     * entry. A null listener is allowed, and clicks are then only logged and handled locally.
     */
    public FunctionView(Context context, LinearLayout container, OnItemClickListener itemClickListener) {
        this.context = context;
        this.container = container;
        this.itemClickListener = itemClickListener;

        
        // 初始化功能区块
        initializeFunctionItems();
        
    }


    
    private void createLiveSection() {
        // 直播间功能区块
        liveSection = new FunctionTypeItem(context);
        liveSection.setTitle(context.getString(R.string.kb_type_live));
        liveSection.setExpanded(true);

        // 设置直播间功能列表
        liveAdapter = liveSection.setRecyclerViewContent(4, new FunctionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FunctionItem item, int position) {
                Log.d("FunctionView", "直播间项点击: " + item.getTitle() + ", 位置: " + position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            }
            
            @Override
            public void onItemSelectionChanged(FunctionItem item, int position, boolean isSelected) {
                Log.d("FunctionView", "直播间选择变化: " + item.getTitle() + ", 选中: " + isSelected + ", 位置: " + position);
            }
        });
        
        // 设置展开/收起监听器
        liveSection.setOnToggleListener((item, expanded) -> {
            Log.d("FunctionView", "直播间区块 " + (expanded ? "展开" : "收起"));
        });
    }

    /**
     * 创建视频信号功能区块
     */
    private void createVideoSignalSection() {
        // 视频信号功能区块
        videoSignalSection = new FunctionTypeItem(context);
        videoSignalSection.setTitle(context.getString(R.string.kb_type_video_signal));
        videoSignalSection.setExpanded(true);

        // 设置视频信号功能列表
        videoSignalAdapter = videoSignalSection.setRecyclerViewContent(1, new FunctionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FunctionItem item, int position) {
                Log.d("FunctionView", "视频信号项点击: " + item.getTitle() + ", 位置: " + position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
                // 在这里处理视频信号功能的点击逻辑
                handleVideoSignalClick(item, position);
            }
            
            @Override
            public void onItemSelectionChanged(FunctionItem item, int position, boolean isSelected) {
                Log.d("FunctionView", "视频信号选择变化: " + item.getTitle() + ", 选中: " + isSelected + ", 位置: " + position);
                // 处理视频信号选择状态变化
                handleVideoSignalSelectionChanged(item, position, isSelected);
            }
        });
        
        // 设置展开/收起监听器
        videoSignalSection.setOnToggleListener((item, expanded) -> {
            Log.d("FunctionView", "视频信号区块 " + (expanded ? "展开" : "收起"));
        });
    }

    /**
     * 创建画中画功能区块
     */
    private void createPipSection() {
        // 画中画功能区块
        pipSection = new FunctionTypeItem(context);
        pipSection.setTitle(context.getString(R.string.kb_type_pip));
        pipSection.setExpanded(true);

        // 设置画中画功能列表
        pipAdapter = pipSection.setRecyclerViewContent(2, new FunctionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FunctionItem item, int position) {
                Log.d("FunctionView", "画中画项点击: " + item.getTitle() + ", 位置: " + position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
                // 在这里处理画中画功能的点击逻辑
                handlePipClick(item, position);
            }
            
            @Override
            public void onItemSelectionChanged(FunctionItem item, int position, boolean isSelected) {
                Log.d("FunctionView", "画中画选择变化: " + item.getTitle() + ", 选中: " + isSelected + ", 位置: " + position);
                // 处理画中画选择状态变化
                handlePipSelectionChanged(item, position, isSelected);
            }
        });
        
        // 设置展开/收起监听器
        pipSection.setOnToggleListener((item, expanded) -> {
            Log.d("FunctionView", "画中画区块 " + (expanded ? "展开" : "收起"));
        });
    }

    /**
     * 创建更多功能区块
     */
    private void createMoreFunctionsSection() {
        // 更多功能区块
        moreSection = new FunctionTypeItem(context);
        moreSection.setTitle(context.getString(R.string.kb_type_more));
        moreSection.setExpanded(true);

        // 设置更多功能列表
        moreAdapter = moreSection.setRecyclerViewContent(3, new FunctionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FunctionItem item, int position) {
                Log.d("FunctionView", "更多功能项点击: " + item.getTitle() + ", 位置: " + position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
                // 在这里处理更多功能的点击逻辑
                handleMoreFunctionsClick(item, position);
            }
            
            @Override
            public void onItemSelectionChanged(FunctionItem item, int position, boolean isSelected) {
                Log.d("FunctionView", "更多功能选择变化: " + item.getTitle() + ", 选中: " + isSelected + ", 位置: " + position);
                // 处理更多功能选择状态变化
                handleMoreFunctionsSelectionChanged(item, position, isSelected);
            }
        });
        
        // 设置展开/收起监听器
        moreSection.setOnToggleListener((item, expanded) -> {
            Log.d("FunctionView", "更多功能区块 " + (expanded ? "展开" : "收起"));
        });
    }

    /**
     * 初始化功能区块
     */
    private void initializeFunctionItems() {
        // 创建直播间与更多功能区块
        createLiveSection();
        // Both sections are built before any addView, so each section already has its title, list
        // and listeners when it is attached.
        createMoreFunctionsSection();
        
        // 将区块添加到容器中
        container.addView(liveSection);
        container.addView(moreSection);
    }

    
    /**
     * 处理视频信号功能点击
     */
    private void handleVideoSignalClick(FunctionItem item, int position) {
        // 根据功能ID进行相应处理
        switch (item.getId()) {
            case 1: // HDMI输入
                Log.d("FunctionView", "切换到HDMI输入");
                break;
            case 2: // UVC输入1
                Log.d("FunctionView", "切换到UVC输入1");
                break;
            case 3: // UVC输入2
                Log.d("FunctionView", "切换到UVC输入2");
                break;
            case 4: // SDI输入
                Log.d("FunctionView", "切换到SDI输入");
                break;
            default:
                break;
        }
    }
    
    /**
     * 处理视频信号选择状态变化
     */
    private void handleVideoSignalSelectionChanged(FunctionItem item, int position, boolean isSelected) {
        // Only the transition to selected acts, passing the item id to switchVideoSignal.
        // Deselecting just logs, so no signal is switched off here.
        if (isSelected) {
            // 选中某个视频信号时的处理
            Log.d("FunctionView", "启用视频信号: " + item.getTitle());
            switchVideoSignal(item.getId());
        } else {
            // 取消选中某个视频信号时的处理
            Log.d("FunctionView", "禁用视频信号: " + item.getTitle());
        }
    }
    
    /**
     * 处理画中画功能点击
     */
    private void handlePipClick(FunctionItem item, int position) {
        // 根据功能ID进行相应处理
        switch (item.getId()) {
            case 11: // 画中画模式1
                Log.d("FunctionView", "启用画中画模式1");
                break;
            case 12: // 画中画模式2
                Log.d("FunctionView", "启用画中画模式2");
                break;
            case 13: // 分屏模式
                Log.d("FunctionView", "启用分屏模式");
                break;
            default:
                break;
        }
    }
    
    /**
     * 处理画中画选择状态变化
     */
    private void handlePipSelectionChanged(FunctionItem item, int position, boolean isSelected) {
        // Selected items enable and deselected items disable the pip mode with the same item id,
        // so the two calls stay paired per id.
        if (isSelected) {
            // 选中某个画中画功能时的处理
            Log.d("FunctionView", "启用画中画功能: " + item.getTitle());
            enablePipMode(item.getId());
        } else {
            // 取消选中某个画中画功能时的处理
            Log.d("FunctionView", "禁用画中画功能: " + item.getTitle());
            disablePipMode(item.getId());
        }
    }
    
    /**
     * 处理更多功能点击
     */
    private void handleMoreFunctionsClick(FunctionItem item, int position) {
        // 根据功能ID进行相应处理
        switch (item.getId()) {
            case 21: // 横竖屏切换
                Log.d("FunctionView", "执行横竖屏切换");
                toggleScreenOrientation();
                break;
            case 22: // 切换单画面
                Log.d("FunctionView", "切换到单画面");
                switchToSingleScreen();
                break;
            case 23: // 开始/停止录制
                Log.d("FunctionView", "开始/停止录制");
                toggleRecording(item.isSelected());
                break;
            case 24: // 开始/停止直播
                Log.d("FunctionView", "开始/停止直播");
                toggleLiveStreaming(item.isSelected());
                break;
            case 25: // 截图
                Log.d("FunctionView", "执行截图");
                takeScreenshot();
                break;
            case 26: // 设置
                Log.d("FunctionView", "打开设置");
                openSettings();
                break;
            default:
                break;
        }
    }
    
    /**
     * 处理更多功能选择状态变化
     */
    private void handleMoreFunctionsSelectionChanged(FunctionItem item, int position, boolean isSelected) {
        // 根据功能类型和选中状态进行相应处理
        Log.d("FunctionView", "更多功能状态变化: " + item.getTitle() + " -> " + (isSelected ? "启用" : "禁用"));
        
        // 根据功能ID进行相应处理
        switch (item.getId()) {
            case 23: // 录制功能
                if (isSelected) {
                    // 选中时的处理
                    startRecording();
                } else {
                    // 取消选中时的处理
                    stopRecording();
                }
                break;
            case 24: // 直播功能
                if (isSelected) {
                    // 选中时的处理
                    startLiveStreaming();
                } else {
                    // 取消选中时的处理
                    stopLiveStreaming();
                }
                break;
            default:
                // 其他功能不处理
                break;
        }
    }
    
    // 示例功能方法
    private void toggleScreenOrientation() {
        Log.d("FunctionView", "切换屏幕方向");
    }
    
    private void switchToSingleScreen() {
        Log.d("FunctionView", "切换到单画面模式");
    }
    
    /**
     * A true argument means the action is treated as running, so it stops; false starts it. For
     * example, toggleRecording(item.isSelected()) with a selected item calls stopRecording.
     */
    private void toggleRecording(boolean isRecording) {
        if (isRecording) {
            stopRecording();
        } else {
            startRecording();
        }
    }
    
    private void startRecording() {
        Log.d("FunctionView", "开始录制");
    }
    
    private void stopRecording() {
        Log.d("FunctionView", "停止录制");
    }
    
    /**
     * Same rule as toggleRecording: true stops live streaming and false starts it.
     */
    private void toggleLiveStreaming(boolean isLive) {
        if (isLive) {
            stopLiveStreaming();
        } else {
            startLiveStreaming();
        }
    }
    
    private void startLiveStreaming() {
        Log.d("FunctionView", "开始直播");
    }
    
    private void stopLiveStreaming() {
        Log.d("FunctionView", "停止直播");
    }
    
    private void takeScreenshot() {
        Log.d("FunctionView", "执行截图操作");
    }
    
    private void openSettings() {
        Log.d("FunctionView", "打开设置界面");
    }
    
    // ==================== 视频信号功能服务方法 ====================
    
    /**
     * 切换视频信号
     */
    private void switchVideoSignal(int signalId) {
        Log.d("FunctionView", "切换视频信号到ID: " + signalId);
    }
    
    // ==================== 画中画功能服务方法 ====================
    
    /**
     * 启用画中画模式
     */
    private void enablePipMode(int pipId) {
        Log.d("FunctionView", "启用画中画模式ID: " + pipId);
    }
    
    /**
     * 禁用画中画模式
     */
    private void disablePipMode(int pipId) {
        Log.d("FunctionView", "禁用画中画模式ID: " + pipId);
    }
    
    // ==================== 状态管理方法 ====================
    
    /**
     * 清空直播间与更多功能区域的选择状态
     */
    public void clearAllSelections() {
        // Resets selection only in the live and more lists; the video-signal and pip adapters are
        // not touched.
        liveAdapter.clearSelection();
        moreAdapter.clearSelection();
        Log.d("FunctionView", "已清空所有选择");
    }
    
    /**
     * 输出所有选中项的统计信息
     */
    public void logAllSelectedItems() {
        // Both lists are fetched first. The code then logs the two counts, and after them the
        // titles of each selected item, live titles first.
        List<FunctionItem> liveSelected = liveAdapter.getSelectedItems();
        List<FunctionItem> moreSelected = moreAdapter.getSelectedItems();
        
        Log.d("FunctionView", "=== 当前选中项统计 ===");
        Log.d("FunctionView", "直播间选中: " + liveSelected.size() + " 项");
        Log.d("FunctionView", "更多功能选中: " + moreSelected.size() + " 项");
        
        // 详细输出直播间选中项 - 可用于调试时查看
        for (FunctionItem item : liveSelected) {
            Log.d("FunctionView", "  直播间: " + item.getTitle());
        }
        
        // 详细输出更多功能选中项
        for (FunctionItem item : moreSelected) {
            Log.d("FunctionView", "  更多功能: " + item.getTitle());
        }
    }
    
    /**
     * 根据键盘数据设置功能项是否启用
     * @param dataList 键盘数据列表
     */
    public void setAllFunctionEnabled(List<KeyboardDataEntity.DataDTO> dataList) {
        // 更新所有适配器中功能项的启用状态
        liveAdapter.updateAllItemEnabled(dataList);
        moreAdapter.updateAllItemEnabled(dataList);
    }
    
    /**
     * 根据funcId设置对应功能项的启用状态
     * @param funcId 功能ID (10200-10206: 直播间功能, 10300-10500: 更多功能)
     * @param enabled 是否启用功能
     */
    public void setFunctionEnabledByFuncId(int funcId, boolean enabled) {
        // 根据funcId范围分配到对应的适配器
        if (funcId >= 10200 && funcId <= 10206) {
            // 直播间功能 (10200-10206)
            liveAdapter.updateItemEnabled(funcId, enabled);
        } else if (funcId >= 10300 && funcId <= 10500) {
            // 更多功能 (10300-10500)
            moreAdapter.updateItemEnabled(funcId, enabled);
        }
    }
}
