/*
 * Fragment for the Douyin screen that binds DouyinViewModel to its layout. initParam sets a white
 * status bar with dark icons. initData gives the hosting activity and toolbar to the view model
 * before it sets up the toolbar and the SDK. initViewObservable turns the view model's toast,
 * avatar URL and dialog events into a Toast, a Glide image load and an XPopup dialog.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.sdk.douyin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentDouyinBinding;
import com.zentato.pelbelia.ui.popup.SingleBtnTipsPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.sdk.vm.DouyinViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class DouyinFragment extends BaseFragment<FragmentDouyinBinding, DouyinViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_douyin;
    }

    @Override
    public void initData() {
        super.initData();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            // The toolbar must be the support action bar before initToolbar runs. The view model
            // gets the activity only when the fragment is attached, but initToolbar and initSdk
            // are called either way.
            activity.setSupportActionBar(binding.toolbarLayout.toolbar);
            viewModel.setActivity(activity);
        }
        
        // Initialize toolbar
        viewModel.initToolbar();
        
        // Initialize Douyin SDK
        viewModel.initSdk();
    }

    @Override
    public void initParam() {
        super.initParam();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int initVariableId() {
        // Data binding variable id of the view model
        return 9;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.toastEvent.observe(this, text -> {
            // Null or empty toast texts are ignored.
            if (text != null && !text.isEmpty()) {
                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.avatarUrl.observe(this, url -> {
            if (url != null && !url.isEmpty()) {
                // The default avatar is used as the placeholder, as the error image, and for a
                // null or empty URL.
                Glide.with(this).load(url).placeholder(R.mipmap.dyuserhead).error(R.mipmap.dyuserhead).into(binding.avatarImage);
            } else {
                binding.avatarImage.setImageResource(R.mipmap.dyuserhead);
            }
        });
        viewModel.dialogEvent.observe(this, params -> {
            // params must hold at least three entries, which are passed in order to the popup.
            // Tapping outside the popup does not close it.
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(new SingleBtnTipsPopup(getContext(), params[0], params[1], params[2]))
                    .show();
        });
    }
}
