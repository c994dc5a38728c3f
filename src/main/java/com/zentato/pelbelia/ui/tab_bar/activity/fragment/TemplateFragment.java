/*
 * Lists video templates and, on a tap, opens a template's detail screen; the "go" action instead
 * fetches the template's full detail and opens the album screen with it. initData asks the view
 * model to load templates, and initViewObservable turns the view model's click events into
 * navigation, passing the template in a Bundle under "entity". While the fragment is resumed,
 * pollTask asks the view model every five seconds to refresh download status.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentTemplateBinding;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.TemplateDetailEntity;
import com.zentato.pelbelia.entity.VideoTemplateEntity;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TemplateFragmentViewModel;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TemplateItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.AlbumTabFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.MyWorksFragment;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseFragment;

public class TemplateFragment extends BaseFragment<FragmentTemplateBinding, TemplateFragmentViewModel>{

    public static final String ACTION_TEMPLATE_DETAIL = "action_template_detail";

    /**
     * A main-thread handler, so pollTask runs the view model refresh on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reposts itself after each run, so it repeats until removeCallbacks in onPause or
     * onDestroyView stops it.
     */
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // 刷新下载状态
            viewModel.refreshDownloadStatus();

            // 5秒后再次执行
            handler.postDelayed(this, 5000);
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_template;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadTemplates();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiChangeObservable.itemClickEvent.observe(this, itemViewModel -> {
            if (itemViewModel != null) {
                VideoTemplateEntity entity = itemViewModel.getEntity();
                Bundle bundle = new Bundle();
                // This is the same "entity" key that TemplateDetailFragment reads in initData.
                bundle.putSerializable("entity", entity);
                startContainerActivity(TemplateDetailFragment.class.getCanonicalName(), bundle);
            }
        });

        viewModel.uiChangeObservable.goClickEvent.observe(this, itemViewModel -> {
            if(itemViewModel != null)
            {
                // The wait dialog is dismissed on both failure and success. A null result
                // dismisses it without navigating.
                WaitDialog.show("");
                VideoTemplateEntity entity = itemViewModel.getEntity();
                HashMap<String, String> params = new HashMap<>();
                // The template id is sent as a string form parameter.
                params.put("id", "" + entity.getId());
                OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/template/getTemplateByTid", params, new IResponse<TemplateDetailEntity>() {
                    @Override
                    public void onFailure(ApiResponse<TemplateDetailEntity> apiResponse) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(TemplateDetailEntity templateDetailEntity) {
                        if(templateDetailEntity != null){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("entity", templateDetailEntity);
                            startContainerActivity(AlbumTabFragment.class.getCanonicalName(), bundle);
                        }
                        WaitDialog.dismiss();
                    }
                });
            }
        });

        binding.myTextView.setOnClickListener(view -> {
            startContainerActivity(MyWorksFragment.class.getCanonicalName());
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the task here as well stops polling once the view is gone.
        handler.removeCallbacks(pollTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次延迟5秒
        handler.postDelayed(pollTask, 5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(pollTask);
    }
}
