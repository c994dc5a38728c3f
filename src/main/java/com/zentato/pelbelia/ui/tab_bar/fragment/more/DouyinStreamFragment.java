/*
 * Shows a screen whose logic lives in DouyinStreamViewModel. It hands the toolbar and activity to
 * the view model, starts the SDK setup, then reacts to three view model streams. Messages become
 * short toasts, and avatar URLs are loaded into the avatar view with Glide. Dialog requests become
 * a CommonPopup whose body ends in a grey tip with a highlighted version string. The popup's
 * cancel callback opens the device's web page in a browser when stored Wi-Fi info and a live
 * WebSocket connection are both present.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentDouyinStreamBinding;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.pelbelia.app.websocket.WebSocketHelper;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

public class DouyinStreamFragment extends BaseFragment<FragmentDouyinStreamBinding, DouyinStreamViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_douyin_stream;
    }

    @Override
    public int initVariableId() {
        // The base fragment binds the view model to the layout under this binding variable id.
        return 9;
    }
    
    @Override
    public void initData() {
        super.initData();
        // 初始化Toolbar
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbar.toolbar);
            viewModel.setActivity(activity);
        }
        viewModel.initToolbar();
        
        // 初始化抖音SDK
        viewModel.initSdk();
    }

    @Override
    public void initParam() {
        super.initParam();
        // 使用当前Fragment的ImmersionBar实例
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)//状态栏颜色
                .statusBarDarkFont(true)//状态栏字体是深色
                .init();
    }
    
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 监听提示消息
        viewModel.toastEvent.observe(this, msg -> {
            // Null or empty messages are ignored, so no blank toast appears.
            if (msg != null && !msg.isEmpty()) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
        
        // 监听头像URL变化，使用Glide加载头像
        viewModel.avatarUrl.observe(this, avatarUrl -> {
            // The same default image serves as placeholder and error image. An empty URL sets it
            // directly, so an earlier avatar does not remain.
            if (avatarUrl != null && !avatarUrl.isEmpty()) {
                // 使用Glide加载头像，添加占位符和错误占位符
                Glide.with(this)
                        .load(avatarUrl)
                        .placeholder(R.mipmap.dyuserhead) // 加载中显示
                        .error(R.mipmap.dyuserhead) // 加载失败显示
                        .into(binding.avatarView);
            } else {
                // 如果URL为空，设置占位图
                binding.avatarView.setImageResource(R.mipmap.dyuserhead);
            }
        });
        
        // 弹出确认框
        viewModel.dialogEvent.observe(this, data -> {
            // data must hold at least three entries: indexes 0 and 2 go to the popup constructor,
            // and index 1 is the body text. The context check skips the dialog when the fragment
            // is detached.
            if (data != null && getContext() != null) {
                String content = data[1]; // 弹窗内容
                String importantTextPrefix = getString(R.string.douyin_send_rtmp_version_tip);
                
                // 在内容后追加版本提示
                String contentText = content + "\n\n" + importantTextPrefix;
                
                // 查找重要文字的位置
                int importantTextStart = contentText.indexOf(importantTextPrefix);
                
                SpannableString spannableString = new SpannableString(contentText);
                if (importantTextStart >= 0) {
                    int greyColor = 0xFF999999; // 灰色
                    // 将提示部分设置为灰色
                    spannableString.setSpan(
                            new ForegroundColorSpan(greyColor),
                            importantTextStart,
                            contentText.length(),
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    
                    // 查找版本号的位置并设置颜色（支持多种语言）
                    int versionStart = -1;
                    int versionEnd = -1;
                    // 先尝试查找 "V3.0.6.3以上版本" 或 "V3.0.6.3 or above" 等格式
                    String[] versionPatterns = {
                        "V3.0.6.3以上版本",
                        "V3.0.6.3 or above",
                        "V3.0.6.3"
                    };
                    
                    for (String pattern : versionPatterns) {
                        int idx = contentText.indexOf(pattern, importantTextStart);
                        if (idx >= 0) {
                            versionStart = idx;
                            versionEnd = idx + pattern.length();
                            break;
                        }
                    }
                    
                    if (versionStart >= 0) {
                        // 将版本号设置为5AB546颜色
                        int versionColor = ContextCompat.getColor(requireContext(), R.color.RGB_5AB546);
                        // Covers exactly the matched pattern, which lies inside the grey range set
                        // above.
                        spannableString.setSpan(
                                new ForegroundColorSpan(versionColor),
                                versionStart,
                                versionEnd,
                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }
                }
                
                CommonPopup commonPopup = new CommonPopup(requireActivity(), new SureCancelCallBack() {
                    @Override
                    public void sure() {
                    }

                    @Override
                    public void cancel() {
                        // 跳转到浏览器
                        String wifiKey = DeviceTypeManager.getCurrentWifiInfoKey();
                        // Reads the Wi-Fi entry saved under the current device type's key and
                        // parses it from JSON.
                        WifiEntity wifiEntity = new Gson().fromJson(SPUtils.getInstance().getString(wifiKey, ""), WifiEntity.class);
                        // 检查WiFi连接状态
                        boolean wifiConnected = wifiEntity != null && !wifiEntity.getNet().isEmpty() 
                                && WebSocketHelper.getInstance().isConnected();
                        
                        // The browser opens only with a non-null entry, a non-empty address and a
                        // connected WebSocket; otherwise this callback does nothing.
                        if (wifiConnected) {
                            // Points at the stored device address, opening its login page with a
                            // redirect to Collect. FLAG_ACTIVITY_NEW_TASK lets the browser start
                            // in its own task.
                            String url = "http://" + wifiEntity.getNet() + "/#/login?redirect=Collect";
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getActivity().startActivity(intent);
                        }
                    }
                }, data[0], spannableString, getString(R.string.douyin_dialog_go_watach_btn), data[2]);
                
                // Touches outside the popup do not dismiss it.
                new XPopup.Builder(requireContext())
                        .dismissOnTouchOutside(false)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(commonPopup)
                        .show();
            }
        });
    }
}
