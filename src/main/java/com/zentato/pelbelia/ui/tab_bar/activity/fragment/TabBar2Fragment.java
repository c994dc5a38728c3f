/*
 * Shows a file list through TabBar2ViewModel, with a refresh layout whose pull-to-refresh and
 * load-more follow the view model's wide-area mode. initParam stores the search text and a
 * FileListItem from the arguments, and initData then reads them. initData sets the view model's
 * mode, base URL, key and path, starts the loads and wires the upload popup to the image view. A
 * "register_search_data" message re-reads the search text from the host TabBarActivity and reloads
 * the list. initViewObservable maps view-model events onto the refresh layout and spins the
 * toolbar's right icon while UploadManager reports an upload or download.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.fragment;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentTabBar2Binding;
import com.zentato.pelbelia.entity.FileListItem;
import com.zentato.pelbelia.ui.popup.UploadFilePopup;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar2ViewModel;
import com.zentato.pelbelia.utils.AnimationUtils;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.upload.UploadManager;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;

public class TabBar2Fragment extends BaseFragment<FragmentTabBar2Binding, TabBar2ViewModel> {

  /**
   * Filled from the "entity" argument in initParam; only when it is non-null does initData pass it
   * to the view model and install the toolbar as the action bar.
   */
  private FileListItem entity = null;
  /**
   * Holds the animator from the last start, so a later stop (state false, or onDestroy) acts on
   * that same animator; null until the state first turns true.
   */
  private ObjectAnimator rotateAnimator;
  /**
   * Filter passed to loadFileList; set in initParam only when the argument is non-empty, and
   * replaced on every "register_search_data" message, so it can still be null.
   */
  private String savedSearchText = null;

  /**
   * Opens the popup only when the base URL is non-empty, otherwise shows a toast. URL, key and
   * path are read at click time, and creating a folder re-runs requestNetWork so the listing shows
   * it.
   */
  private void showUploadFilePopup() {
    if (!TextUtils.isEmpty(viewModel.getPelbeliaBaseUrl())) {
      UploadFilePopup uploadFilePopup = new UploadFilePopup((AppCompatActivity) getActivity(),
              viewModel.getPelbeliaBaseUrl(), viewModel.getPelbeliaKey(), viewModel.getCurrentPath()
      );
      uploadFilePopup.setOnFolderCreatedListener(() -> {
        viewModel.requestNetWork();
      });

      // 创建 XPopup 对象并显示 popup
      new XPopup.Builder(getActivity())
              .asCustom(uploadFilePopup) // 设置 Dialog 内容
              .show();
    } else {
      ToastUtils.showShort("远程访问地址有误");
    }
  }


  /**
   * Returns nothing: it reloads the list with the current savedSearchText.
   */
  public void getSearchText() {

    viewModel.loadFileList(savedSearchText);

  }

  public TabBar2ViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return R.layout.fragment_tab_bar_2;
  }

  @Override
  public int initVariableId() {
    return 9;
  }


  @Override
  public void initData() {
    super.initData();
    ImmersionBar.with((AppCompatActivity) getActivity())
            .fitsSystemWindows(true)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init();
    // Registered against this fragment; the host must be a TabBarActivity for the cast, and a null
    // activity (fragment detached) skips the reload.
    Messenger.getDefault().register(this, "register_search_data", new BindingAction() {
      @Override
      public void call() {

        TabBarActivity activity = (TabBarActivity) TabBar2Fragment.this.getActivity();
        if (activity != null) {
          savedSearchText = activity.getSearchText();
          Log.i("savedSearchText", savedSearchText);
          getSearchText();
        }

      }
    });
    // First load uses the text from initParam, and runs before the mode, URL and path below are
    // set on the view model.
    getSearchText();


    viewModel.setActivity((AppCompatActivity) getActivity());
    Bundle bundle = getArguments();
    // Wide-area mode only when the flag is true; missing URL, key or path then default to "". No
    // arguments or a false flag turns both modes off and leaves the base URL as the view model
    // already holds it.
    if (bundle != null && bundle.getBoolean("isWideAreaNetwork", false)) {
      String pelbeliaBaseUrl = bundle.getString("pelbeliaBaseUrl", "");
      String currentPath = bundle.getString("currentPath", "");
      viewModel.setRemoteNetwork(true);
      viewModel.setWideAreaNetwork(true);
      viewModel.setPelbeliaBaseUrl(pelbeliaBaseUrl);
      viewModel.setPelbeliaKey(bundle.getString("pelbeliaKey", ""));
      viewModel.setCurrentPath(currentPath);

    } else {
      viewModel.setWideAreaNetwork(false);

      viewModel.setRemoteNetwork(false);
    }
    if (entity != null) {
      viewModel.setDemoEntity(entity);
      ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar.toolbar);
      viewModel.initToolbar();
    }

    // Runs after the mode fields are set, so this request sees them.
    viewModel.requestNetWork();

    binding.imageView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        showUploadFilePopup();
      }
    });

  }

  @Override
  public void initParam() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      String query = bundle.getString("searchText");
      if (!TextUtils.isEmpty(query)) {
        savedSearchText = query;
      }
      // API 33+ uses the typed getSerializable overload; older versions use the untyped call with
      // a cast.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        entity = bundle.getSerializable("entity", FileListItem.class);
      } else {
        entity = (FileListItem) bundle.getSerializable("entity");
      }

    }
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    viewModel.uiChangeObservable.finishLoading.observe(this, new Observer() {
      @Override
      public void onChanged(Object o) {
        binding.refreshLayout.finishLoadmore();
      }
    });
    // Ends the refresh animation; in wide-area mode it also re-enables load-more that an earlier
    // noMoreData event turned off.
    viewModel.uiChangeObservable.refreshLoadMore2.observe(this, new Observer() {
      @Override
      public void onChanged(Object o) {
        binding.refreshLayout.finishRefreshing();
        if (viewModel.isWideAreaNetwork()) {
          binding.refreshLayout.setEnableLoadmore(true);
        }
      }
    });
    // Load-more stays off until a refresh event or the listener below turns it back on.
    viewModel.uiChangeObservable.noMoreData.observe(this, new Observer() {
      @Override
      public void onChanged(Object o) {

        binding.refreshLayout.setEnableLoadmore(false);

      }
    });
    // Wide-area mode turns both gestures on; any other mode turns both off.
    viewModel.setRefreshLoadMoreListener(() -> {

      if (viewModel.isWideAreaNetwork()) {
        binding.refreshLayout.setEnableRefresh(true);//启用下拉刷新
        binding.refreshLayout.setEnableLoadmore(true);//启用加载
      } else {
        binding.refreshLayout.setEnableRefresh(false);//禁用下拉刷新
        binding.refreshLayout.setEnableLoadmore(false);//禁用加载
      }

    });

    // True starts the rotation with the queue icon and stores its animator, replacing any earlier
    // one; false stops it and restores the task icon.
    UploadManager.getInstance(getActivity()).getUploadingOrDownloadingState().observe(this, isLoading -> {

      if (isLoading) {

        rotateAnimator = AnimationUtils.startRotateAnimation(binding.toolbar.rightIcon, R.mipmap.task_queue);

      } else {
        AnimationUtils.stopRotateAnimation(binding.toolbar.rightIcon, rotateAnimator, R.mipmap.task);
      }
    });
  }

  @Override
  public void onDestroy() {
    // The rotation is also stopped here, so it does not outlive the fragment.
    super.onDestroy();
    // 停止动画
    AnimationUtils.stopRotateAnimation(binding.toolbar.rightIcon, rotateAnimator, R.mipmap.task);
  }


}
