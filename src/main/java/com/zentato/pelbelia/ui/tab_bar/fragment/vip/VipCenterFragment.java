/*
 * Fragment for the member center screen. It binds its layout to VipCenterViewModel and makes the
 * status bar transparent with dark icons. It then gives the view model the stored user, the device
 * passed in its arguments and the host activity, and only after that asks it to build the UI. The
 * order matters because initUI reads the activity to look up strings, show popups and own the row
 * click observers.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.databinding.FragmentVipCenterBinding;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.vip.vm.VipCenterViewModel;
import com.zentato.pelbelia.utils.DeviceTypeManager;

import me.goldze.mvvmhabit.base.BaseFragment;

public class VipCenterFragment extends BaseFragment<FragmentVipCenterBinding, VipCenterViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //页面布局
        return R.layout.fragment_vip_center;
    }
    @Override
    public void initData() {
        super.initData();
        // 沉浸式状态栏
        ImmersionBar.with((AppCompatActivity)getActivity()).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();

        // With no stored user the view model's user field is simply left empty.
        UserEntity user = LocalDataSourceImpl.getInstance().getUserInfo();
        if (user != null) {
            viewModel.setUserEntity(user);
        }

        Bundle arg = getArguments();
        if (arg != null) {
            // The cast yields null when no "entity" was put in the arguments. The null is still
            // passed on, and the view model checks the device before using it.
            DevicesBean.DataDTO dto= (DevicesBean.DataDTO)arg.getSerializable("entity");
            viewModel.setDevDto(dto);
            if (dto != null) {
               // The device type found from the uuid picks the icon. Any type other than
               // "yunbaogo", null included, gets the default product icon.
               String type = DeviceTypeManager.getDeviceType(dto.getDevice_uuid());
               if ("yunbaogo".equals(type)) {
                   binding.deviceIcon.setImageResource(R.mipmap.yunbaogo);
               } else {
                   binding.deviceIcon.setImageResource(R.mipmap.product_yb_smail);
               }
            }
        }
        viewModel.setActivity((AppCompatActivity)getActivity());
        viewModel.initUI();
    }

    @Override
    public int initVariableId() {
        // Data binding variable id under which the base fragment puts the view model into the
        // layout.
        return 9;
    }
}
