/*
 * A settings screen. initData sets up its toolbar and status bar, and initViewObservable listens
 * for the view model's logoff event. Each event opens a confirmation popup, and confirming it
 * starts the user logoff screen inside the container activity.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentSystemSetBinding;
import com.zentato.pelbelia.ui.popup.LogoffPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.SystemSetViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class SystemSetFragment extends BaseFragment<FragmentSystemSetBinding, SystemSetViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_system_set;
    }

    @Override
    public int initVariableId() {
        return 9;

    }

    @Override
    public void initData() {
        super.initData();

        viewModel.setActivity(((AppCompatActivity) getActivity()));

        viewModel.initToolbar();

        ImmersionBar.with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)   //反色字体，默认白色
                .init();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The Boolean is ignored, so every emitted value, true or false, builds and shows a fresh
        // popup.
        viewModel.uiChangeObservable.logoffEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // 弹出确认
                LogoffPopup popup = new LogoffPopup((AppCompatActivity) getActivity(),new SureCallBack() {
                        @Override
                        public void call() {
                            //用户注销
                            startContainerActivity(UserLogoffFragment.class.getCanonicalName());

                        }
                    });
                // Shown through XPopup with a scale-and-fade animation from the center.
                new XPopup.Builder((AppCompatActivity) getActivity())
                        .dismissOnTouchOutside(Boolean.FALSE) // 点击外部不消失
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(popup)
                        .show();

            }
        });

    }


}
