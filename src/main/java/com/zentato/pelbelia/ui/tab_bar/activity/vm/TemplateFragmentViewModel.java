/*
 * Loads the template list from the connected device and mirrors it into item view models for a
 * bound list. Taps on an item and on its GO button are forwarded to the view through events.
 * loadTemplates fetches entries into templates, and refreshObservableList syncs items with them,
 * reusing the existing item models when the count is unchanged. downloadTemplate posts a download
 * request for one item, marking it downloaded before the reply and reverting on failure.
 * refreshDownloadStatus reloads without the loading mask.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.VideoTemplateEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.utils.ClipTemplateHelper;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.LanguageInjector;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TemplateFragmentViewModel extends BaseViewModel {

    public ObservableList<TemplateItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<TemplateItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_template_card);
    public ObservableBoolean isEmpty = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(true);

    /**
     * Latest fetched entities; items is rebuilt from this list or updated from it by index.
     */
    private List<VideoTemplateEntity> templates = new ArrayList<>();

    public class UIChangeObservable {
        /**
         * Each event carries the tapped item view model and is set by onTemplateClicked or
         * onGoClickClicked.
         */
        public SingleLiveEvent<TemplateItemViewModel> itemClickEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<TemplateItemViewModel> goClickEvent = new SingleLiveEvent<>();
    }
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    public BindingCommand reloadCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            loadTemplates();
        }
    });

    public TemplateFragmentViewModel(Application application) {
        super(application);
    }

    /**
     * 加载模板列表（含加载遮罩）
     */
    public void loadTemplates() {
        loadTemplates(true);
    }

    /**
     * 点击 GO 按钮事件
     */
    public void onGoClickClicked(TemplateItemViewModel item) {
        uiChangeObservable.goClickEvent.setValue(item);
    }

    public void onTemplateClicked(TemplateItemViewModel item) {
        uiChangeObservable.itemClickEvent.setValue(item);
    }

    private void refreshObservableList() {
        // When the sizes match, items and templates are paired by index and each item is updated
        // in place; any change in size rebuilds the whole list. Example: 4 items and 4 templates
        // give 4 updateData calls, while 4 items and 5 templates clear the list and create 5 new
        // item view models.
        if (items.size() == templates.size()) {
            // 数据量不变，更新已有项以刷新 DataBinding
            for (int i = 0; i < templates.size(); i++) {
                items.get(i).updateData(templates.get(i));
            }
        } else {
            items.clear();
            for (VideoTemplateEntity entity : templates) {
                items.add(new TemplateItemViewModel(this, entity));
            }
        }
        isEmpty.set(items.isEmpty());
    }

    /**
     * 向设备发送下载模板指令
     */
    public void downloadTemplate(TemplateItemViewModel item) {
        // Items already downloaded are skipped, so repeated taps send nothing.
        if (item.downloaded.get()) {
            return;
        }
        String prefix = OkHttpHelper.getPrefix();
        if (prefix == null) {
            ToastUtils.showShort(getApplication().getString(R.string.cut_video_device_not_connected));
            return;
        }

        // Marked before the request so that a second tap while it runs returns early; onFailure
        // sets it back.
        item.downloaded.set(true);
        WaitDialog.show(getApplication().getString(R.string.cut_video_downloading));

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", item.getEntity().getId());
        params.put("exist", item.getEntity().isExist());
        params.put("name", item.getEntity().getName());
        params.put("type", item.getEntity().getType());
        params.put("url", item.getEntity().getUrl());
        OkHttpHelper.getInstance().doPostAsync(
                prefix + "/api/template/download", params,
                new IResponse<String>() {
                    @Override
                    public void onSuccess(String response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        WaitDialog.dismiss();
                        item.downloaded.set(false);
                        // Falls back to the generic failure text when no response object is given.
                        ToastUtils.showShort(response != null ? response.getMessage() : getApplication().getString(R.string.cut_video_download_failed));
                    }
                });
    }

    /**
     * 刷新模板列表以更新下载状态（不显示加载遮罩）
     */
    public void refreshDownloadStatus() {
        // The same load, except that loading is not first set to true; both callbacks still set it
        // to false.
        loadTemplates(false);
    }

    /**
     * 加载模板列表
     */
    public void loadTemplates(boolean showLoading) {
        if (showLoading) loading.set(true);
        String prefix = OkHttpHelper.getPrefix();
        if (prefix == null) {
            // Without a device prefix nothing is fetched: the cached templates are dropped,
            // loading ends and isEmpty is set.
            templates.clear();
            loading.set(false);
            isEmpty.set(true);
            return;
        }
        OkHttpHelper.getInstance().doGetAsync(
                ClipTemplateHelper.buildTemplateListUrl(1, 17, LanguageInjector.isChinese() ? 1 : 2),
                new IResponse<List<VideoTemplateEntity>>() {
                    @Override
                    public void onSuccess(List<VideoTemplateEntity> response) {
                        loading.set(false);
                        templates.clear();
                        // A null list is treated as empty, and refreshObservableList then clears
                        // items and sets isEmpty to true.
                        if (response != null) {
                            templates.addAll(response);
                        }
                        refreshObservableList();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // On failure the current items are kept as they are, and isEmpty is set to
                        // true.
                        loading.set(false);
                        isEmpty.set(true);
                    }
                });
    }
}
