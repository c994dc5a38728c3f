/*
 * Drives a two-column grid for choosing a video-cut template from either a recommended list or the
 * user's own list, both fetched asynchronously from the connected device's HTTP prefix. Each
 * successful load replaces the shared templates list. The keyword and mode filters then either
 * update the bound items in place or rebuild them, and empty mirrors whether any remain. The
 * chosen id lives in selectedTemplateId and is reset whenever the tab changes. Confirm hands that
 * id to ClipTemplateHelper and broadcasts a return action. The edit command builds or fetches a
 * TemplateDetailEntity and opens CutTemplateEditActivity with it as JSON. setActivity must run
 * first, because the grid manager, toolbar title and most messages use the activity.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.TemplateDetailEntity;
import com.zentato.pelbelia.entity.VideoTemplateEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.CutTemplateEditActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.utils.ClipTemplateHelper;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.LanguageInjector;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 视频模板选择 ViewModel。
 *
 * <p>我的模板来自 /api/template/vlogTemplateList。
 */
public class CutTemplateSelectViewModel extends ToolbarViewModel {
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableList<CutTemplateSelectItemViewModel> items = new ObservableArrayList<>();
    // 9: data binding variable id used by the item layout
    public ItemBinding<CutTemplateSelectItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_cut_template_select);
    /**
     * Stays null until setActivity creates it, so a binding that reads it earlier gets no layout
     * manager.
     */
    public GridLayoutManager layoutManager;
    public ObservableField<String> keyword = new ObservableField<>("");
    public ObservableBoolean empty = new ObservableBoolean(true);
    /**
     * 0 selects the recommended list and 1 selects the user's templates; the value decides the
     * sign used on confirm and which edit path runs.
     */
    public ObservableInt sourceTab = new ObservableInt(0);
    /**
     * Compared with each entity's mode; 0 or less turns the mode filter off, while the default of
     * 1 keeps only mode-1 entries.
     */
    public ObservableInt filterMode = new ObservableInt(1);

    /**
     * Unfiltered result of the last successful load from either tab; both filters read it and
     * findSelectedTemplate searches it.
     */
    private List<VideoTemplateEntity> templates = new ArrayList<>();
    private AppCompatActivity activity;
    /**
     * -1 means nothing is selected; confirm needs a value above 0 while edit only rejects
     * negatives, so an id of 0 passes edit but fails confirm.
     */
    private int selectedTemplateId = -1;

    /**
     * Stores the raw text; trimming and lowercasing happen inside the filter.
     */
    public BindingCommand<String> searchCommand = new BindingCommand<>((value) -> {
        keyword.set(value);
        filterTemplates();
    });

    public BindingCommand recommendTabCommand = new BindingCommand(() -> {
        // Selection is cleared before reloading so an id picked in the other list is not carried
        // over.
        selectedTemplateId = -1;
        sourceTab.set(0);
        loadTemplates();
    });

    public BindingCommand myTabCommand = new BindingCommand(() -> {
        selectedTemplateId = -1;
        sourceTab.set(1);
        loadMyTemplates();
    });

    public BindingCommand filterModeOneCommand = new BindingCommand(() -> {
        filterMode.set(1);
        filterTemplates();
    });

    public BindingCommand filterModeTwoCommand = new BindingCommand(() -> {
        filterMode.set(2);
        filterTemplates();
    });

    public BindingCommand openEditCommand = new BindingCommand(() -> openTemplateEdit());

    public BindingCommand confirmCommand = new BindingCommand(() -> {
        if (selectedTemplateId > 0) {
            // A template from the user's tab is stored negated, so id 7 becomes -7 and the sign
            // records which tab it came from.
            if (sourceTab.get() == 1) {
                ClipTemplateHelper.setSelectedTemplateId(-selectedTemplateId);
            } else {
                ClipTemplateHelper.setSelectedTemplateId(selectedTemplateId);
            }

            // 发送返回广播
            Intent intent = new Intent("ACTION_BACK_TO_CUTVIDEOCHENCKINFRAGMENT");
            // The broadcast goes out before finish closes this screen.
            getApplication().sendBroadcast(intent);
            finish();
        } else {
            // Reached for both -1 and 0.
            ToastUtils.showShort(getApplication().getString(R.string.select_template));
        }
    });

    public CutTemplateSelectViewModel(Application application) {
        super(application);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
        // Fixed at two columns; it is recreated on every call.
        layoutManager = new GridLayoutManager(activity, 2);
    }

    public void setSelectedTemplateId(int templateId) {
        selectedTemplateId = templateId;
    }

    public int getSelectedTemplateId() {
        return selectedTemplateId;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void initToolbar() {
        // Depends on setActivity having run, otherwise getActivity returns null.
        setTitleText(getActivity().getString(R.string.cut_video_template_recommend));
        setRightIconVisible(View.GONE);
    }

    public void loadTemplates() {
        loadTemplates(true);
    }

    public void loadTemplates(boolean showWaitDialog) {
        // A null prefix means no device is connected; returning here, before the dialog is shown,
        // leaves nothing to dismiss.
        if (OkHttpHelper.getPrefix() == null) {
            ToastUtils.showShort(getActivity().getString(R.string.cut_video_device_not_connected));
            return;
        }
        if (showWaitDialog) {
            WaitDialog.show("");
        }
        // Passes 1 and 16, plus a language code of 1 when LanguageInjector reports Chinese and 2
        // otherwise.
        String url = ClipTemplateHelper.buildTemplateListUrl(1, 16,
                LanguageInjector.isChinese() ? 1 : 2);
        OkHttpHelper.getInstance().doGetAsync(url, new IResponse<List<VideoTemplateEntity>>() {
            @Override
            public void onFailure(ApiResponse error) {
                // Dismisses only when this call showed the dialog, so a silent refresh leaves any
                // other dialog alone.
                if (showWaitDialog) {
                    WaitDialog.dismiss();
                }
                // Shows the server message when an error object exists and falls back to a local
                // string when it is null.
                ToastUtils.showShort(error != null
                        ? error.getMessage()
                        : getActivity().getString(R.string.cut_video_load_failed));
            }

            @Override
            public void onSuccess(List<VideoTemplateEntity> response) {
                if (showWaitDialog) {
                    WaitDialog.dismiss();
                }
                // Cleared even when the response is null, so an empty reply leaves the grid empty
                // and sets empty to true.
                templates.clear();
                if (response != null) {
                    for (int i = 0; i < response.size(); i++) {
                        // Tags every recommended entry as template type 0.
                        response.get(i).setTemplateType(0);
                    }
                    templates.addAll(response);
                }
                filterTemplatesIncremental();
            }
        });
    }

    public void loadMyTemplates() {
        loadMyTemplates(true);
    }

    public void loadMyTemplates(boolean showWaitDialog) {
        if (OkHttpHelper.getPrefix() == null) {
            ToastUtils.showShort(getActivity().getString(R.string.cut_video_device_not_connected));
            return;
        }
        if (showWaitDialog) {
            WaitDialog.show("");
        }
        // Posts an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        OkHttpHelper.getInstance().doPostAsync(
                OkHttpHelper.getPrefix() + "/api/template/vlogTemplateList",
                params, new IResponse<List<VideoTemplateEntity>>() {
            @Override
            public void onFailure(ApiResponse error) {
                if (showWaitDialog) {
                    WaitDialog.dismiss();
                }
                ToastUtils.showShort(error != null
                        ? error.getMessage()
                        : getActivity().getString(R.string.cut_video_load_failed));
            }

            @Override
            public void onSuccess(List<VideoTemplateEntity> response) {
                if (showWaitDialog) {
                    WaitDialog.dismiss();
                }
                templates.clear();
                if (response != null) {
                    for (int i = 0; i < response.size(); i++) {
                        // Marks each entry as a user template: type 1, mode 1 so the default
                        // filter keeps it, exist true so edit does not ask for a download, a blank
                        // url, and the logo reused as cover.
                        response.get(i).setTemplateType(1);
                        response.get(i).setMode(1);
                        response.get(i).setExist(true);
                        response.get(i).setUrl("");
                        response.get(i).setCover(response.get(i).getLogo());
                    }
                    templates.addAll(response);
                }
                filterTemplatesIncremental();
            }
        });
    }

    public void downloadTemplate(CutTemplateSelectItemViewModel item) {
        // Returns at once if the flag is already set, which also covers a download still in
        // flight.
        if (item.downloaded.get()) {
            return;
        }
        String prefix = OkHttpHelper.getPrefix();
        if (prefix == null) {
            ToastUtils.showShort(getActivity().getString(R.string.cut_video_device_not_connected));
            return;
        }
        // Set before the request so repeated taps are ignored; onFailure resets it so the user can
        // retry.
        item.downloaded.set(true);
        WaitDialog.show(getActivity().getString(R.string.cut_video_downloading));
        HashMap<String, Object> params = new HashMap<>();
        // Sends the entity's id, exist flag, name, type and url as the download parameters.
        params.put("id", item.getEntity().getId());
        params.put("exist", item.getEntity().isExist());
        params.put("name", item.getEntity().getName());
        params.put("type", item.getEntity().getType());
        params.put("url", item.getEntity().getUrl());
        OkHttpHelper.getInstance().doPostAsync(prefix + "/api/template/download",
                params, new IResponse<String>() {
            @Override
            public void onFailure(ApiResponse error) {
                WaitDialog.dismiss();
                item.downloaded.set(false);
                ToastUtils.showShort(error != null
                        ? error.getMessage()
                        : getActivity().getString(R.string.cut_video_download_failed));
            }

            @Override
            public void onSuccess(String response) {
                // Success only closes the dialog, and the item keeps its downloaded flag.
                WaitDialog.dismiss();
            }
        });
    }

    public void selectTemplate(int templateId) {
        // Every item refreshes, not only the new one, so the highlight can move off the previously
        // selected item.
        selectedTemplateId = templateId;
        for (CutTemplateSelectItemViewModel item : items) {
            item.refreshSelected();
        }
    }

    public void filterTemplates() {
        // A null keyword is treated as empty; otherwise it is trimmed and lowercased, so " Trip "
        // matches a name "Road Trip".
        String q = keyword.get() != null ? keyword.get().trim().toLowerCase() : "";
        List<VideoTemplateEntity> filtered = new ArrayList<>();
        for (VideoTemplateEntity entity : templates) {
            if (entity == null) {
                continue;
            }
            // An empty query matches every entity, and so does an entity with a null name.
            boolean matchKeyword = TextUtils.isEmpty(q)
                    || entity.getName() == null
                    || entity.getName().toLowerCase().contains(q);
            // With filterMode 2 only entities whose mode is 2 pass; with 0 every mode passes.
            boolean matchMode = filterMode.get() <= 0 || entity.getMode() == filterMode.get();
            if (matchKeyword && matchMode) {
                filtered.add(entity);
            }
        }
        // When the counts match, the existing item objects are updated in place. With 5 filtered
        // and 5 items each gets updateData; with 3 filtered and 5 items the list is cleared and 3
        // new items are added.
        if (items.size() == filtered.size()) {
            for (int i = 0; i < filtered.size(); i++) {
                items.get(i).updateData(filtered.get(i));
            }
        } else {
            items.clear();
            for (VideoTemplateEntity entity : filtered) {
                items.add(new CutTemplateSelectItemViewModel(this, entity));
            }
        }
        // Read from items after the update, so it reflects what the grid shows.
        empty.set(items.isEmpty());
    }

    /**
     * Applies the same keyword and mode rules after a load completes, using whatever keyword and
     * mode are currently set.
     */
    private void filterTemplatesIncremental() {
        String q = keyword.get() != null ? keyword.get().trim().toLowerCase() : "";
        List<VideoTemplateEntity> filtered = new ArrayList<>();
        for (VideoTemplateEntity entity : templates) {
            if (entity == null) {
                continue;
            }
            boolean matchKeyword = TextUtils.isEmpty(q)
                    || entity.getName() == null
                    || entity.getName().toLowerCase().contains(q);
            boolean matchMode = filterMode.get() <= 0 || entity.getMode() == filterMode.get();
            if (matchKeyword && matchMode) {
                filtered.add(entity);
            }
        }
        if (items.size() == filtered.size()) {
            for (int i = 0; i < filtered.size(); i++) {
                items.get(i).updateData(filtered.get(i));
            }
        } else {
            items.clear();
            for (VideoTemplateEntity entity : filtered) {
                items.add(new CutTemplateSelectItemViewModel(this, entity));
            }
        }
        empty.set(items.isEmpty());
    }

    /**
     * Linear search by id over the current list; it returns null when the id belongs to the other
     * tab's data or the list was reloaded without it.
     */
    private VideoTemplateEntity findSelectedTemplate() {
        for (VideoTemplateEntity entity : templates) {
            if (entity != null && entity.getId() == selectedTemplateId) {
                return entity;
            }
        }
        return null;
    }

    private void openTemplateEdit() {
        // Only catches -1 and other negative ids.
        if (selectedTemplateId < 0) {
            ToastUtils.showShort(getActivity().getString(R.string.cut_video_select_template));
            return;
        }
        VideoTemplateEntity selectedTemplate = findSelectedTemplate();
        // Blocks both an id missing from the current list and a template whose exist flag is
        // false.
        if (selectedTemplate == null || !selectedTemplate.isExist()) {
            ToastUtils.showShort(getActivity().getString(R.string.cut_video_download_template_first));
            return;
        }
        // For the user's templates no request is made; the detail is copied from the list entry
        // with template type 1 and the logo as cover.
        if (sourceTab.get() == 1) {
            TemplateDetailEntity entity = new TemplateDetailEntity();
            entity.setId(selectedTemplate.getId());
            entity.setLanguage(selectedTemplate.getLanguage());
            entity.setTid(selectedTemplate.getTid());
            entity.setDefault(selectedTemplate.isDefault());
            entity.setHorizontal(selectedTemplate.isHorizontal());
            entity.setName(selectedTemplate.getName());
            entity.setLogo(selectedTemplate.getLogo());
            entity.setTemplate(selectedTemplate.getTemplate());
            entity.setType(selectedTemplate.getType());
            entity.setTemplateType(1);
            entity.setCover(selectedTemplate.getLogo());
            Bundle bundle = new Bundle();
            // Passed as JSON under the "templateDetail" key that CutTemplateEditActivity receives
            // in its bundle.
            bundle.putString("templateDetail", new Gson().toJson(entity));
            startActivity(CutTemplateEditActivity.class, bundle);
            return;
        }
        // The recommended path needs a connected device to fetch the full detail.
        String prefix = OkHttpHelper.getPrefix();
        if (prefix == null) {
            ToastUtils.showShort(getActivity().getString(R.string.cut_video_device_not_connected));
            return;
        }
        WaitDialog.show("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", selectedTemplate.getId());
        // Looks up the full template detail by the list entry's id.
        OkHttpHelper.getInstance().doPostAsync(prefix + "/api/template/getTemplateByTid",
                params, new IResponse<TemplateDetailEntity>() {
            @Override
            public void onFailure(ApiResponse error) {
                WaitDialog.dismiss();
                ToastUtils.showShort(error != null
                        ? error.getMessage()
                        : getActivity().getString(R.string.cut_video_get_template_failed));
            }

            @Override
            public void onSuccess(TemplateDetailEntity response) {
                WaitDialog.dismiss();
                // A null body counts as an empty template, and the editor is not opened.
                if (response == null) {
                    ToastUtils.showShort(getActivity().getString(R.string.cut_video_template_empty));
                    return;
                }
                // The server detail carries the list's cover and is marked as type 0 before being
                // serialized for the editor.
                response.setCover(selectedTemplate.getCover());
                response.setTemplateType(0);
                Bundle bundle = new Bundle();
                bundle.putString("templateDetail", new Gson().toJson(response));
                startActivity(CutTemplateEditActivity.class, bundle);
            }
        });
    }
}
