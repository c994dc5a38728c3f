/*
 * Hosts the template editor and switches among three child fragments: base settings, edit style
 * and canvas. initData does its setup in order. It pads the root for the navigation bar, sets up
 * the toolbar and status bar, and parses the templateDetail JSON from the Intent extras into the
 * ViewModel. It then adds the fragments, registers a receiver that finishes on
 * ACTION_BACK_TO_CUT_VIDEO_MAIN and starts listening on selectedTab. Each tab change calls
 * dispatchSwitchFragment, which hides and shows the stored fragments, so they must exist before
 * any change arrives. Child fragments reach this activity's ViewModel through
 * getActivityViewModel.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.ActivityCutTemplateEditBinding;
import com.zentato.pelbelia.entity.TemplateDetailEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditActivityViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 剪裁视频模板编辑 Activity
 * 仅作为容器 Activity，管理 CutTemplateBaseSettingFragment 和 CutTemplateCanvasFragment 的切换
 */
public class CutTemplateEditActivity extends BaseActivity<ActivityCutTemplateEditBinding, CutTemplateEditActivityViewModel> {

    /**
     * The three fragment fields are set in initChildFragments, either found by tag after
     * recreation or created fresh.
     */
    private CutTemplateBaseSettingFragment baseSettingFragment;
    private CutTemplateCanvasFragment canvasFragment;
    private CutTemplateEditStyleFragment styleFragment;
    private BroadcastReceiver backToMainReceiver;
    
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_cut_template_edit;
    }

    @Override
    public int initVariableId() {
        return 9;
    }
    
    @Override
    public void initData() {
        super.initData();
        
        // 处理导航栏内边距，使用 ViewCompat 统一处理
        View root = findViewById(R.id.root);
        // Replaces only the bottom padding with the navigation-bar inset and keeps the other sides
        // from the layout. For example, a 48 px bar gives 48 px of bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(
                v.getPaddingLeft(),
                v.getPaddingTop(),
                v.getPaddingRight(),
                navigationInsets.bottom
            );
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        
        viewModel.setActivity(this);
        viewModel.initToolbar();
        
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        
        // 从 Intent 获取模板详情数据
        Bundle bundle = getIntent().getExtras();
        // Without this extra the ViewModel gets no detail. When present, the string is parsed as
        // TemplateDetailEntity JSON.
        if (bundle != null && bundle.containsKey("templateDetail")) {
            Gson gson = new Gson();
            TemplateDetailEntity detail = gson.fromJson(bundle.getString("templateDetail"), TemplateDetailEntity.class);
            viewModel.initTemplateDetail(detail);
        }
        
        // 初始化 Fragment
        initChildFragments();
        
        // 注册广播接收
        registerBackToMainReceiver();
        
        // 监听 Tab 切换
        viewModel.selectedTab.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The value is read when the callback fires, so the latest selected index is used.
                dispatchSwitchFragment(viewModel.selectedTab.get());
            }
        });
    }
    
    /**
     * 初始化子 Fragment
     */
    private void initChildFragments() {
        // After recreation the FragmentManager restores fragments under their tags, and the lookup
        // picks them up.
        baseSettingFragment = (CutTemplateBaseSettingFragment) getSupportFragmentManager().findFragmentByTag("base_setting");
        canvasFragment = (CutTemplateCanvasFragment) getSupportFragmentManager().findFragmentByTag("canvas");
        styleFragment = (CutTemplateEditStyleFragment) getSupportFragmentManager().findFragmentByTag("edit_style");
        // Reuse happens only when all three tags are found; otherwise three new instances are
        // created and added.
        if (baseSettingFragment != null && canvasFragment != null && styleFragment != null) {
            return;
        }
        baseSettingFragment = CutTemplateBaseSettingFragment.newInstance();
        canvasFragment = CutTemplateCanvasFragment.newInstance();
        styleFragment = CutTemplateEditStyleFragment.newInstance();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, baseSettingFragment, "base_setting");
        transaction.add(R.id.fragment_container, canvasFragment, "canvas");
        transaction.add(R.id.fragment_container, styleFragment, "edit_style");
        // Base settings stays visible as the starting tab, which matches index 0.
        transaction.hide(canvasFragment); // 默认显示基本设置
        transaction.hide(styleFragment);
        // commit is asynchronous; the executePendingTransactions call that follows runs it at
        // once, so the fragments are attached before anything uses them.
        transaction.commit();

        // 立即执行 transaction，确保 Fragment 被添加
        getSupportFragmentManager().executePendingTransactions();
    }
    
    /**
     * 根据 Tab 切换 Fragment
     */
    private void dispatchSwitchFragment(int tabIndex) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The style fragment is hidden first and shown again only for index 1.
        transaction.hide(styleFragment);
        // Index 0 shows base settings, index 1 shows edit style and index 2 shows the canvas. Any
        // other index only hides the style fragment and leaves the other two as they were.
        if (tabIndex == 0) {
            transaction.hide(canvasFragment);
            transaction.show(baseSettingFragment);
        } else if (tabIndex == 1) {
            transaction.hide(baseSettingFragment).hide(canvasFragment).show(styleFragment);
        } else if(tabIndex == 2){
            transaction.hide(baseSettingFragment);
            transaction.show(canvasFragment);
            // 切换到画布Tab时，通知画布Fragment已显示并保存画布数据
            if (canvasFragment != null) {
                // Both calls run before the transaction commits, so the canvas is not yet shown
                // when they execute.
                canvasFragment.onFragmentVisible();
                canvasFragment.saveCanvasData();
            }
        }
        transaction.commit();
    }

    /**
     * 注册返回主页面的广播接收器
     */
    private void registerBackToMainReceiver() {
        backToMainReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN".equals(intent.getAction())) {
                    // 收到返回主页面的广播，销毁当前 Activity
                    finish();
                }
            }
        };
        
        IntentFilter filter = new IntentFilter("com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN");
        // Not exported, so only broadcasts from this app reach it.
        this.registerReceiver(backToMainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backToMainReceiver != null) {
            // Unregistered in onDestroy, which pairs with the registration in initData.
            unregisterReceiver(backToMainReceiver);
            backToMainReceiver = null;
        }
    }

    /**
     * Child fragments call this from their initData to link their ViewModels to this one.
     */
    public CutTemplateEditActivityViewModel getActivityViewModel() {
        return viewModel;
    }
}
