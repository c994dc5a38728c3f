/*
 * Backs the clip settings screen by holding the shooting people count and the name and cover of
 * the selected template for data binding. The people count is saved through ClipTemplateHelper.
 * loadTemplatePreview asks ClipTemplateHelper for the selected id and stores it under
 * clip_template_id. It then picks one of two request chains by the id's sign and passes the
 * returned list to applyTemplatePreview, which fills or clears the three template fields. A wait
 * dialog opens before the chain and is dismissed in each success and failure callback. setActivity
 * must be called before initToolbar, which reads a string through the activity.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.TemplateDetailEntity;
import com.zentato.pelbelia.entity.VideoTemplateEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.CutTemplateSelectFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.utils.ClipTemplateHelper;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.LanguageInjector;
import com.zentato.pelbelia.utils.OkHttpHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 剪切片段设置页的 ViewModel
 */
public class CutClipSettingsViewModel extends ToolbarViewModel {

    /**
     * Stays null until setActivity is called, so initToolbar depends on that call coming first.
     */
    private AppCompatActivity activity;

    /** 拍摄人数，默认 5 */
    public ObservableInt peopleNum = new ObservableInt(5);

    /** 模板名称 */
    public ObservableField<String> templateName = new ObservableField<>("");

    /** 模板封面图标 */
    public ObservableField<String> templateCover = new ObservableField<>("");

    /** 是否有封面图标 */
    public ObservableBoolean hasCover = new ObservableBoolean(false);

    public CutClipSettingsViewModel(Application application) {
        super(application);
        // Replaces the default of 5 with the count ClipTemplateHelper has saved, so the count
        // carries over to a new instance.
        peopleNum.set(ClipTemplateHelper.getPeopleNum());
    }

    /** 减少拍摄人数 */
    public BindingCommand decreaseCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Stepping stops at 1; when the count is already 1, a tap changes and saves nothing.
            if (peopleNum.get() > 1) {
                peopleNum.set(peopleNum.get() - 1);
                // Saved after every step, so a later instance's constructor reads the new count.
                ClipTemplateHelper.setPeopleNum(peopleNum.get());
            }
        }
    });

    /** 增加拍摄人数 */
    public BindingCommand increaseCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The upper bound is 99: from 98 one tap gives 99, and further taps are ignored.
            if (peopleNum.get() < 99) {
                peopleNum.set(peopleNum.get() + 1);
                ClipTemplateHelper.setPeopleNum(peopleNum.get());
            }
        }
    });

    /** 选择模板 */
    public BindingCommand selectTemplateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the template picker in a container activity; the preview fields change only
            // when loadTemplatePreview runs again.
            startContainerActivity(CutTemplateSelectFragment.class.getCanonicalName());
        }
    });

    /**
     * 加载当前模板预览信息
     */
    public void loadTemplatePreview() {
        // Read once and captured for the non-negative branch; with no prefix the method returns
        // before the dialog is shown, so nothing needs dismissing.
        final String prefix = OkHttpHelper.getPrefix();
        if (prefix == null) return;
        WaitDialog.show("");
        ClipTemplateHelper.getSelectedTemplateIdAsync(new ClipTemplateHelper.TemplateIdCallback() {
            @Override
            public void onSuccess(int tid) {
                // The id is stored with its sign, so a negative vlog id reads back as distinct
                // from a regular template id.
                SPUtils.getInstance().put("clip_template_id", tid);
                if (tid >= 0) {
                    // 非负数：先查询模板详情，再从模板列表中匹配预览信息
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", tid);
                    // Only a successful detail response lets the list request run; a failure ends
                    // the chain and closes the dialog.
                    OkHttpHelper.getInstance().doPostAsync(prefix + "/api/template/getTemplateByTid", map, new IResponse<TemplateDetailEntity>() {
                        @Override
                        public void onFailure(ApiResponse response) {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(TemplateDetailEntity data) {
                            // The last argument is 1 when LanguageInjector reports Chinese and 2
                            // otherwise.
                            OkHttpHelper.getInstance().doGetAsync(ClipTemplateHelper.buildTemplateListUrl(1, 16, LanguageInjector.isChinese() ? 1 : 2), new IResponse<List<VideoTemplateEntity>>() {
                                @Override
                                public void onFailure(ApiResponse response) {
                                    WaitDialog.dismiss();
                                }

                                @Override
                                public void onSuccess(List<VideoTemplateEntity> data) {
                                    WaitDialog.dismiss();
                                    if (data != null) {
                                        applyTemplatePreview(data, tid);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // 负数：从 vlog 模板列表中匹配预览信息
                    Map<String, Object> map = new HashMap<>();
                    // Negative ids are resolved against the vlog template list, requested with an
                    // empty body.
                    OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/template/vlogTemplateList", map, new IResponse<List<VideoTemplateEntity>>() {
                        @Override
                        public void onFailure(ApiResponse response) {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(List<VideoTemplateEntity> data) {
                            WaitDialog.dismiss();
                            if (data != null) {
                                // 将 logo 映射到 cover 字段
                                for (int i = 0; i < data.size(); i++) {
                                    // Vlog items carry their image in logo, so it is copied to
                                    // cover, and each item is marked existing so that
                                    // applyTemplatePreview's cover and isExist checks accept it.
                                    data.get(i).setCover(data.get(i).getLogo());
                                    data.get(i).setExist(true);
                                }
                                // The sign is dropped to match list ids, so tid -7 is looked up as
                                // id 7.
                                applyTemplatePreview(data, Math.abs(tid));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                // If the id cannot be fetched, the preview fields keep their current values.
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 根据模板列表匹配指定模板ID，更新预览信息
     * @param templateList 模板列表
     * @param targetId 目标模板ID（已取绝对值）
     */
    private void applyTemplatePreview(List<VideoTemplateEntity> templateList, int targetId) {
        boolean found = false;
        // A null list or a negative target skips the search and falls through to the reset below.
        if (templateList != null && targetId >= 0) {
            for (VideoTemplateEntity item : templateList) {
                // The first item with a matching id and isExist true wins; an item with the right
                // id but isExist false is passed over.
                if (item != null && item.getId() == targetId && item.isExist()) {
                    templateName.set(item.getName());
                    templateCover.set(item.getCover());
                    // hasCover is false for a null or empty cover, so a matched template can show
                    // its name without a cover.
                    hasCover.set(!TextUtils.isEmpty(item.getCover()));
                    found = true;
                    break;
                }
            }
        }
        // With no match, all three fields are cleared instead of keeping the previous template's
        // values.
        if (!found) {
            hasCover.set(false);
            templateName.set("");
            templateCover.set("");
        }
    }

    public void initToolbar() {
        // getActivity() returns null until setActivity has been called, so that call must come
        // before this one.
        setTitleText(getActivity().getString(R.string.cut_video_clip_settings_title));
        setRightIconVisible(View.GONE);
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }
}
