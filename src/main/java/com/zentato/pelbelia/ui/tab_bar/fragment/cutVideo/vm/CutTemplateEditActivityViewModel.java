/*
 * Coordinates the three tabs of the template editor (base setting, edit style and canvas) around
 * one shared ClipTemplateInfoEntity. Each child ViewModel is attached through its setter, which
 * installs a change listener. A change from base setting is pushed to style and canvas. A change
 * from style goes back to base setting only. A change from canvas goes to both others. The
 * template detail may arrive before or after base setting is attached, and whichever comes second
 * forwards it. The tab, next-step and save commands move selectedTab, clear the style tab's
 * text-editing index and pull UI data into the entities.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;
import com.zentato.pelbelia.entity.ClipTemplateInfoEntity;
import com.zentato.pelbelia.entity.TemplateDetailEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Activity 级别的共享 ViewModel。
 * 持有基础配置、编辑样式、画布三个子 ViewModel，
 * 统筹它们之间的数据同步与保存。
 */
public class CutTemplateEditActivityViewModel extends ToolbarViewModel {

    /** 底部 Tab 当前选中索引：0=基础配置, 1=编辑样式, 2=画布样式 */
    public ObservableInt selectedTab = new ObservableInt(0);

    /** 原始模板 JSON，从 templateDetail.getTemplate() 中提取 */
    private String rawTemplateJson;

    /** 共享基础配置 ViewModel */
    private CutTemplateBaseSettingViewModel baseSettingViewModel;

    /** 共享编辑样式 ViewModel */
    private CutTemplateEditStyleViewModel styleViewModel;

    /** 共享画布 ViewModel */
    private CutTemplateCanvasViewModel canvasViewModel;

    /** 当前 AppCompatActivity */
    private AppCompatActivity activity;

    /** 持有的模板详情实体 */
    private TemplateDetailEntity templateDetail;

    /** 三个 Tab 共享的模板信息实体 */
    private ClipTemplateInfoEntity sharedInfoEntity;

    public CutTemplateEditActivityViewModel(Application application) {
        super(application);
    }

    /**
     * 设置 Activity 引用
     */
    public void setActivity(AppCompatActivity activity) {
        // backCommand and finish both call finish() on this stored activity, so this must be
        // called before either can fire.
        this.activity = activity;
    }

    /**
     * 初始化标题栏：标题为空，右侧图标隐藏
     */
    public void initToolbar() {
        setTitleText("");
        setRightIconVisible(View.GONE);
    }

    /**
     * 查询缓存
     */
    public void queryTemplateCache() {
        // Only the base setting's wait dialog is dismissed here, and nothing happens if that
        // ViewModel has not been attached yet.
        if (baseSettingViewModel != null) {
            baseSettingViewModel.dismissWaitDialog();
        }
    }

    /**
     * 发送广播，通知返回剪辑主界面
     */
    public void sendBackToMainBroadcast() {
        // Sent as an implicit broadcast through the application context, so only receivers
        // registered for this exact action string react.
        Intent intent = new Intent("com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN");
        getApplication().sendBroadcast(intent);
    }

    /**
     * 设置基础配置 ViewModel，并监听其 infoEntity 变化以同步共享实体
     */
    public void setBaseSettingViewModel(CutTemplateBaseSettingViewModel vm) {
        this.baseSettingViewModel = vm;
        // Base setting is treated as the origin: every change replaces sharedInfoEntity and is
        // pushed into whichever of the other two tabs are already attached.
        vm.setOnDataChangedListener(entity -> {
            // Each change is serialized with a new Gson instance purely for the log.
            Log.i("setBaseSettingViewModel",new Gson().toJson(entity));
            sharedInfoEntity = entity;
            if (styleViewModel != null) styleViewModel.setInfoEntity(entity);
            if (canvasViewModel != null) canvasViewModel.setInfoEntity(entity);
        });
        // 若已有模板数据，注册监听后立即分发一次
        if (templateDetail != null) {
            // The listener is installed first, so anything base setting reports while initializing
            // from the detail already reaches sharedInfoEntity and the other tabs.
            baseSettingViewModel.initTemplateDetail(templateDetail);
        }
    }

    /**
     * 设置编辑样式 ViewModel，并监听其 infoEntity 变化以同步共享实体
     */
    public void setEditStyleViewModel(CutTemplateEditStyleViewModel vm) {
        this.styleViewModel = vm;
        vm.setOnDataChangedListener(entity -> {
            // Style changes are forwarded to base setting only, not to canvas.
            sharedInfoEntity = entity;
            if (baseSettingViewModel != null) baseSettingViewModel.setInfoEntity(entity);
        });
        // 若共享实体已有数据，立即推入 ViewModel
        if (sharedInfoEntity != null) {
            // Attaching style after base setting has produced an entity still gives it that entity
            // at once, so attach order does not lose data.
            styleViewModel.setInfoEntity(sharedInfoEntity);
        }
    }

    /**
     * 设置画布 ViewModel，并监听其 infoEntity 变化以同步共享实体
     */
    public void setCanvasViewModel(CutTemplateCanvasViewModel vm) {
        this.canvasViewModel = vm;
        vm.setOnDataChangedListener(entity -> {
            // Canvas changes are forwarded to both other tabs.
            sharedInfoEntity = entity;
            if (baseSettingViewModel != null) baseSettingViewModel.setInfoEntity(entity);
            if (styleViewModel != null) styleViewModel.setInfoEntity(entity);
        });
        // 若共享实体已有数据，立即推入 ViewModel
        if (sharedInfoEntity != null) {
            canvasViewModel.setInfoEntity(sharedInfoEntity);
        }
    }

    /**
     * 初始化时接收 TemplateDetailEntity，缓存并分发给基础配置 ViewModel
     */
    public void initTemplateDetail(TemplateDetailEntity entity) {
        // The detail is stored even when null, and a later setBaseSettingViewModel then forwards
        // nothing.
        this.templateDetail = entity;
        if (entity != null) {
            // 1. 提取原始模板 JSON
            this.rawTemplateJson = entity.getTemplate();
            // 2. 分发给基础配置
            if (baseSettingViewModel != null) {
                baseSettingViewModel.initTemplateDetail(entity);
            }
        }
    }

    /**
     * 获取共享 InfoEntity（供外部检查数据状态）
     */
    public ClipTemplateInfoEntity getSharedInfoEntity() {
        // Stays null until some child reports a change through its listener.
        return sharedInfoEntity;
    }

    /**
     * 获取原始模板 JSON 字符串
     */
    public String getRawTemplateJson() {
        return rawTemplateJson;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * 基础配置 Tab 切换命令
     */
    public BindingCommand baseTabCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // 0 is base setting, 1 is edit style and 2 is canvas, matching the nextStep sequence.
            selectedTab.set(0);
            // 切换 Tab 时退出编辑状态
            if (styleViewModel != null) {
                styleViewModel.editingTextIndex.set(-1);
            }
        }
    });

    /**
     * 编辑样式 Tab 切换命令
     */
    public BindingCommand styleTabCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectedTab.set(1);
            // 切换 Tab 时退出编辑状态
            if (styleViewModel != null) {
                styleViewModel.editingTextIndex.set(-1);
            }
        }
    });

    /**
     * 画布样式 Tab 切换命令
     */
    public BindingCommand canvasTabCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectedTab.set(2);
            // 切换 Tab 时退出编辑状态
            if (styleViewModel != null) {
                styleViewModel.editingTextIndex.set(-1);
            }
        }
    });

    /**
     * 下一步命令
     */
    public BindingCommand nextStepCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // 收集当前 UI 数据
            if (baseSettingViewModel != null) {
                // Only base setting is collected on next step; style and canvas are collected only
                // by saveCommand.
                baseSettingViewModel.collectUiToInfo();
            }
            // 按当前 Tab 跳转到下一个 Tab
            int currentTab = selectedTab.get();
            // Tab 0 goes to 1 and tab 1 goes to 2; on tab 2 the index stays 2, so the command only
            // collects data and clears text editing.
            if (currentTab == 0) {
                // 基础配置 → 编辑样式
                selectedTab.set(1);
            } else if (currentTab == 1) {
                // 编辑样式 → 画布样式
                selectedTab.set(2);
            }
            // 切换 Tab 时退出文字编辑模式
            if (styleViewModel != null) {
                styleViewModel.editingTextIndex.set(-1);
            }
        }
    });

    /**
     * 保存按钮点击命令：收集各子页面数据到共享 InfoEntity 并保存模板缓存
     */
    public BindingCommand saveCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // 基础配置：收集 UI 数据
            if (baseSettingViewModel != null) {
                // Order matters: base and style write their UI into their entities, and canvas
                // saves its data, before base setting writes the template cache last.
                baseSettingViewModel.collectUiToInfo();
            }
            // 编辑样式：收集 Logo 和标题文字
            if (styleViewModel != null) {
                styleViewModel.collectUiToInfo();
            }
            // 画布样式：保存画布数据
            if (canvasViewModel != null) {
                canvasViewModel.saveCanvasData();
            }
            // 保存模板缓存
            if (baseSettingViewModel != null) {
                baseSettingViewModel.saveTemplateCache();
            }
        }
    });

    /**
     * 返回按钮点击命令
     */
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Closes the stored activity directly, so setActivity must have been called first.
            activity.finish();
        }
    });

    /**
     * 封装返回执行
     */
    @Override
    public void finish() {
        // Overrides the base finish so toolbar back handling closes the stored activity.
        activity.finish();
    }
}
