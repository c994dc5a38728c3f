/*
 * Backs the edit-style tab, which shows a logo image and five title lines bound to
 * ObservableFields and mirrors them to a ClipTemplateInfoEntity handed in by setInfoEntity.
 * Entity-to-UI runs through bindInfoToUi. UI-to-entity runs through collectUiToInfo, which also
 * rewrites the text elements of the 2K canvas via ClipTemplateHelper.applyTextsToCanvas. Editing a
 * title opens a bottom popup that receives this ViewModel as its EditTextViewModel and reports
 * back through saveEditedText. Both title edits and logo picks write into the entity right away
 * and then call the listener. setActivity and setInfoEntity should be called first, because the
 * popups need the activity and the edits write into infoEntity.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.example.abner.stickerdemo.CanvasEntity;
import com.lxj.xpopup.XPopup;
import com.zentato.pelbelia.entity.ClipTemplateInfoEntity;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultPageFilterDialog;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultPageFilterResult;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.CustomEditTextBottomPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.utils.ClipTemplateHelper;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import java.util.Arrays;

public class CutTemplateEditStyleViewModel extends BaseViewModel implements EditTextViewModel {
    /** 与父 Activity 交互的数据对象 */
    private ClipTemplateInfoEntity infoEntity;

    /** 数据变化回调接口，由父 Activity(中枢数据源) 实现 */
    public interface OnDataChangedListener {
        /**
         * Receives the very entity instance this ViewModel holds, after a title edit or a logo
         * pick.
         */
        void onStyleDataChanged(ClipTemplateInfoEntity infoEntity);
    }

    private OnDataChangedListener listener;

    /** 父 Activity，用于弹窗 */
    private AppCompatActivity activity;

    /**
     * Logo 图片 URL（网络地址）
     */
    public ObservableField<String> logoUrl = new ObservableField<>("");

    /** 标题文字（5 个字段直接绑定） */
    public ObservableField<String> titleText0 = new ObservableField<>("");
    public ObservableField<String> titleText1 = new ObservableField<>("");
    public ObservableField<String> titleText2 = new ObservableField<>("");
    public ObservableField<String> titleText3 = new ObservableField<>("");
    public ObservableField<String> titleText4 = new ObservableField<>("");

    /** 当前正在编辑的标题索引：-1=未编辑, 0~4=对应标题行 */
    @Override
    public ObservableInt getEditingTextIndex() {
        // Returns the same field the parent Activity ViewModel resets to -1 whenever tabs change.
        return editingTextIndex;
    }

    /** 当前正在编辑的标题索引：-1=未编辑, 0~4=对应标题行 */
    public ObservableInt editingTextIndex = new ObservableInt(-1);

    /** 当前正在编辑的文字内容 */
    public ObservableField<String> editingText = new ObservableField<>("");

    /**
     * 更换 Logo 按钮点击命令
     * 打开图片选择弹窗 → 回调中更新 Logo
     */
    public BindingCommand selectLogoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectLogo();
        }
    });

    /**
     * 标题0 编辑命令
     */
    public BindingCommand editTitle0Command = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startEditText(0);
        }
    });

    /**
     * 标题1 编辑命令
     */
    public BindingCommand editTitle1Command = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startEditText(1);
        }
    });

    /**
     * 标题2 编辑命令
     */
    public BindingCommand editTitle2Command = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startEditText(2);
        }
    });

    /**
     * 标题3 编辑命令
     */
    public BindingCommand editTitle3Command = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startEditText(3);
        }
    });

    /**
     * 标题4 编辑命令
     */
    public BindingCommand editTitle4Command = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startEditText(4);
        }
    });

    public CutTemplateEditStyleViewModel(Application application) {
        super(application);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    // ==================== EditTextViewModel 接口实现 ====================

    /** 当前正在编辑的文字（观察字段，自绑定用） */
    @Override
    public ObservableField<String> getEditingText() {
        return editingText;
    }

    /**
     * 接口回调：保存编辑后的文字
     * 1. 更新 infoEntity 标题字段
     * 2. 推送到 titleText*（UI 立即刷新）
     * 3. 通知父 Activity 同步数据
     */
    @Override
    public void saveEditedText(int index, String text) {
        // The entity is updated before the UI field and the notification, so the listener sees the
        // new text; for example, index 2 with "Hello" updates the title-2 entry, titleText2, and
        // then the parent.
        ClipTemplateHelper.setTitleTextByIndex(infoEntity, index, text);
        // 推送到页面
        applyEditedText(index, text);
        notifyDataChanged();
    }

    /**
     * 打开文字编辑弹窗
     *
     * @param index 标题索引 0~4
     */
    private void startEditText(int index) {
        editingTextIndex.set(index);
        // The popup text is preloaded from the entity's current value for this index, not from the
        // titleText field.
        editingText.set(ClipTemplateHelper.getTitleTextByIndex(infoEntity, index));

        // A new popup is built on each edit and destroyed on dismiss, so no popup state carries
        // over between edits.
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .asCustom(new CustomEditTextBottomPopup(getActivity(), this))
                .show();
    }

    /**
     * 让用户选择图片作为 Logo
     */
    private void selectLogo() {
        SelectMultPageFilterDialog.show(
                activity,
                Arrays.asList("image"), false, result -> {
                    // Cancelling or choosing nothing leaves the logo unchanged and sends no
                    // notification.
                    if (result.isCancel() || result.getSingle() == null) {
                        return;
                    }
                    // 记录新的相对路径（供保存缓存使用）
                    infoEntity.setTitle_logo(result.getSingle().getPath());
                    // 绑定网络 URL 到 UI
                    logoUrl.set(ClipTemplateHelper.buildNasImageUrl(result.getSingle().getPath()));
                    // 通知父 Activity/中枢 变化
                    notifyDataChanged();
                });
    }

    /**
     * 从 infoEntity 初始化页面数据（用于编辑时回显）
     */
    public void setInfoEntity(ClipTemplateInfoEntity entity) {
        // Stores the same instance the parent passes and does not notify the listener, so pushes
        // from the parent are not echoed back.
        this.infoEntity = entity;
        bindInfoToUi();
    }

    /**
     * 设置数据变化监听器
     */
    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 获取关联的 infoEntity（供父 Activity 在保存时收集数据）
     */
    public ClipTemplateInfoEntity getInfoEntity() {
        return infoEntity;
    }

    /**
     * 将 infoEntity 的标题字段绑定到 UI ObservableField
     */
    private void bindInfoToUi() {
        // With no entity the bound fields keep whatever they showed before.
        if (infoEntity == null) return;

        // Logo 图片 URL
        if (!TextUtils.isEmpty(infoEntity.getTitle_logo())) {
            logoUrl.set(ClipTemplateHelper.buildNasImageUrl(infoEntity.getTitle_logo()));
        }

        // 5 个标题字段
        titleText0.set(ClipTemplateHelper.getTitleTextByIndex(infoEntity, 0));
        titleText1.set(ClipTemplateHelper.getTitleTextByIndex(infoEntity, 1));
        titleText2.set(ClipTemplateHelper.getTitleTextByIndex(infoEntity, 2));
        titleText3.set(ClipTemplateHelper.getTitleTextByIndex(infoEntity, 3));
        titleText4.set(ClipTemplateHelper.getTitleTextByIndex(infoEntity, 4));
    }

    /**
     * 将 UI ObservableField 中的修改收集回 infoEntity
     * 在父 Activity 保存或切换页面前调用
     */
    public void collectUiToInfo() {
        // 标题文字
        ClipTemplateHelper.setTitleTextByIndex(infoEntity, 0, titleText0.get());
        // Titles 1 to 4 are written like title 0, with field values passed as they are, nulls
        // included, while syncCanvasFromUi replaces nulls with "".
        ClipTemplateHelper.setTitleTextByIndex(infoEntity, 1, titleText1.get());
        ClipTemplateHelper.setTitleTextByIndex(infoEntity, 2, titleText2.get());
        ClipTemplateHelper.setTitleTextByIndex(infoEntity, 3, titleText3.get());
        ClipTemplateHelper.setTitleTextByIndex(infoEntity, 4, titleText4.get());

        // 将编辑修改同步到 canvas_2k 文字元素
        syncCanvasFromUi();
    }

    /**
     * 将编辑样式页面的标题文字更新到 canvas_2k 中对应的文字元素
     */
    private void syncCanvasFromUi() {
        // With no 2K canvas, only the title fields on the entity have been updated.
        List<CanvasEntity> canvas = infoEntity.getCanvas_2k();
        if (canvas == null || canvas.isEmpty()) return;

        // 从 UI 的 5 个标题构建最新文字列表
        List<String> texts = new ArrayList<>();
        // Nulls become "", so the list always holds exactly five texts in title order for
        // applyTextsToCanvas.
        texts.add(titleText0.get() != null ? titleText0.get() : "");
        texts.add(titleText1.get() != null ? titleText1.get() : "");
        texts.add(titleText2.get() != null ? titleText2.get() : "");
        texts.add(titleText3.get() != null ? titleText3.get() : "");
        texts.add(titleText4.get() != null ? titleText4.get() : "");

        // 更新 canvas_2k 中对应的文字元素
        infoEntity.setCanvas_2k(ClipTemplateHelper.applyTextsToCanvas(canvas, texts));
    }

    /**
     * 文字编辑完成 → 更新 ObservableField（UI 立即刷新）
     *
     * @param index 标题索引 0~4
     * @param text  用户输入的新文字
     */
    private void applyEditedText(int index, String text) {
        // An index outside 0 to 4 changes no field, although saveEditedText has already passed it
        // to the helper.
        switch (index) {
            case 0:
                titleText0.set(text);
                break;
            case 1:
                titleText1.set(text);
                break;
            case 2:
                titleText2.set(text);
                break;
            case 3:
                titleText3.set(text);
                break;
            case 4:
                titleText4.set(text);
                break;
        }
    }

    /**
     * 通知父 Activity 数据已变化
     */
    private void notifyDataChanged() {
        // No callback happens before setInfoEntity and setOnDataChangedListener have both been
        // called.
        if (listener != null && infoEntity != null) {
            listener.onStyleDataChanged(infoEntity);
        }
    }
}
