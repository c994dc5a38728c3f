/*
 * Account tab: initData loads the stored user into the view model and shows the avatar. Each
 * expandEvent opens a logout confirmation popup. Confirming it clears stored preferences and marks
 * the app logged out. It then closes the websocket connections and Bluetooth, opens LoginActivity
 * and finishes the host activity.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.app.AppApplication;
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.databinding.FragmentTabBar4Binding;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.ui.login.LoginActivity;
import com.zentato.pelbelia.ui.popup.LogoutPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar4ViewModel;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.pelbelia.app.websocket.WebSocketHelper;
import com.pelbelia.app.websocket.WebSocketManager;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

public class TabBar4Fragment extends BaseFragment<FragmentTabBar4Binding, TabBar4ViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_bar_4;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        // The stored user can be null; then the view model gets no user and no avatar is loaded,
        // and the avatar is also skipped when its value is null.
        UserEntity userEntity = LocalDataSourceImpl.getInstance().getUserInfo();
        if (userEntity != null) {
            viewModel.setUserEntity(userEntity);
            if (userEntity.getAvatar() != null) {
                Glide.with(requireActivity()).load(userEntity.getAvatar()).into(binding.avatarImage);
            }
        }
        // The activity is handed to the view model whether or not a user was found.
        viewModel.setActivity((AppCompatActivity) getActivity());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every emission builds and shows a fresh popup; the Boolean value is not read.
        viewModel.uiChangeObservable.expandEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogoutPopup logoutPopup = new LogoutPopup((AppCompatActivity) getActivity(), new SureCallBack() {
                    @Override
                    public void call() {
                        SPUtils.getInstance().getString("UserName", "");
                        // clear wipes every key, so "isInstall" is written back afterwards as
                        // false; setLogin(false) then marks the session as logged out.
                        SPUtils.getInstance().clear();
                        SPUtils.getInstance().put("isInstall", false);
                        AppApplication.setLogin(false);

                        SPUtils.getInstance().remove("userInfo");
                        // Both websocket singletons are shut down, and the helper's listeners are
                        // removed before it disconnects.
                        WebSocketManager.getInstance().disconnect();
                        WebSocketHelper webSocketHelper = WebSocketHelper.getInstance();
                        webSocketHelper.removeAllListener();
                        webSocketHelper.disconnect(true);

                        // 断开蓝牙
                        BluetoothManager.getInstance(getActivity()).disconnect(true);
                        // With CLEAR_TOP and SINGLE_TOP, a LoginActivity already in the task has
                        // the screens above it removed and is reused, not stacked again.
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        // 设置Intent标志以清除其上的页面
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        // Finishing the host means Back from the login screen does not return to
                        // these tabs.
                        getActivity().finish();
                    }
                });

                // 配置并显示 popup
                new XPopup.Builder((AppCompatActivity) getActivity())
                    .dismissOnTouchOutside((Boolean.FALSE))
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(logoutPopup) // 设置 Dialog 内容
                        .show();
            }
        });
    }

}
