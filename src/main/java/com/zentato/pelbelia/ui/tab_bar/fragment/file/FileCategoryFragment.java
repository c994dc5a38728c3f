/*
 * Shows a file category list for picking files to upload to a remote folder. Arguments supply the
 * base URL, a key and the starting path; the path and its last segment become the view model's
 * upload target. The view model drives the screen through three events: one opens a folder picker
 * that rewrites the target, one hands over the selected files for upload through UploadManager,
 * and one closes the activity. A dropdown dialog switches the file type, and an arrow animation
 * tracks whether it is open.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.file;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentFileCategoryBinding;
import com.zentato.pelbelia.entity.FileItem;
import com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryViewModel;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.upload.UploadManager;

import java.util.List;
import java.util.stream.Collectors;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * FileCategory界面的Fragment
 */
public class FileCategoryFragment extends BaseFragment<FragmentFileCategoryBinding, FileCategoryViewModel> {

    public static final String TAG = "FileCategoryFragment";

    //下拉箭头        是否处于展开状态（true = 指向上，即菜单打开）
    private boolean arrowExpanded = false;

    //region 字段定义

    private UploadManager uploadManager;

    /**
     * Server root, used to build the upload endpoint and passed to the folder picker.
     */
    private String baseurl = "";

    /**
     * Used only by being passed to the folder picker.
     */
    private String pelbeliaKey = "";

    /**
     * Replaced in initData by the default Pelbelia folder when it is empty or names one of its
     * parents.
     */
    private String currentPath = "";


    //endregion

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_file_category;
    }


    @Override
    public void initData() {
        super.initData();
        // The activity is passed first so the view model has it before its toolbar and file type
        // are set up.
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();
        // initFileType reads the same arguments that the fragment reads just below.
        viewModel.initFileType(getArguments());

        Bundle args = getArguments();
        if (args != null) {
            baseurl = args.getString("baseurl", "");
            pelbeliaKey = args.getString("pelbeliaKey", "");
            currentPath = args.getString("currentPath", "");
        }


        // Only these three exact strings are replaced, so "/media/storage/" with a trailing slash,
        // or any other folder, is kept as given.
        if (TextUtils.equals(this.currentPath, "/media/storage") || TextUtils.equals(this.currentPath, "/media") || TextUtils.equals(this.currentPath, "")) {
            this.currentPath = "/media/storage/Pelbelia";
        }

        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Takes the text after the last slash, so "/media/storage/Pelbelia" gives "Pelbelia". A path
        // ending in "/" gives an empty name, and one without a slash is used whole.
        String folderName = currentPath.substring(currentPath.lastIndexOf("/") + 1);
        viewModel.setUploadPath(currentPath,folderName);

        // Listeners are wired after the upload path is set, so the first folder picker already
        // receives it.
        setupTypeDropdown();
        observeEvents();
    }

    /**
     * 监听选择上传文件夹事件、上传请求事件和返回事件
     */
    private void observeEvents() {
        // This event opens the folder picker with the selected count and current target. The path
        // and folder name chosen there go back into the view model as the new upload target.
        viewModel.cancelEvent.observe(this, v -> {
            final int selectedItems = viewModel.getSelectedCount();

            UploadSelectFolderPopup presetPopup = new UploadSelectFolderPopup(
                    getActivity(),
                    selectedItems,
                    baseurl,
                    pelbeliaKey,
                    viewModel.getSelectedUploadPath(),
                    (path, folderName) -> viewModel.setUploadPath(path, folderName)
            );
            new XPopup.Builder(getActivity())
                    .asCustom(presetPopup)
                    .show();
        });

        // A null or empty selection is ignored silently, and a missing target path stops with a
        // toast, so performUpload only ever receives a non-empty list and path.
        viewModel.selectedItemsEvent.observe(this, selectedItems -> {
            if (selectedItems == null || selectedItems.isEmpty()) {
                return;
            }

            // 目标路径
            String targetPath = viewModel.getSelectedUploadPath();
            if (targetPath == null || targetPath.isEmpty()) {
                ToastUtils.showShort(getString(R.string.file_upload_select_folder_first));
                return;
            }

            performUpload(selectedItems, targetPath);
        });


        // Closes the whole hosting activity rather than only this fragment.
        viewModel.typeClickEvent.observe(this, v -> {
            //直接返回上一个界面
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    /**
     * 执行上传任务
     */
    private void performUpload(List<FileItem> selectedItems, String targetPath) {
        // Looked up again on each upload and kept in the field.
        uploadManager = UploadManager.getInstance(getActivity());
        if (uploadManager == null) {
            Log.e(TAG, "UploadManager.getInstance() == null");
            ToastUtils.showShort("上传管理器初始化失败");
            return;
        }

        // The endpoint is baseurl followed by "/yun/write"; with an empty baseurl it is just that
        // relative path.
        String writeUrl = baseurl + "/yun/write";

        // Only each item's path is sent, in the order of the selection list.
        List<String> fileUrlList = selectedItems.stream()
                .map(FileItem::getPath)
                .collect(Collectors.toList());

        Log.i(TAG, "addTasks pathList:" + fileUrlList);

        // The completion callback closes the activity only if it still exists and is not already
        // finishing.
        uploadManager.addRemoteTasks(fileUrlList, writeUrl, targetPath, 100, () -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                // 上传完成的回调
                getActivity().finish();
            }
        });
    }


    /**
     * 绑定类型下拉菜单：点击类型区域时弹出下拉菜单
     */
    private void setupTypeDropdown() {
        ImageView arrowView = binding.ivTypeArrow;
        binding.layoutTypeLabel.setOnClickListener(v -> showTypeDropdown(arrowView));
    }


    /**
     * 显示类型下拉菜单对话框
     * 点击类型区域时触发，显示类型选择列表
     *
     * @param arrowView 下拉箭头 ImageView，用于动画效果
     */
    private void showTypeDropdown(ImageView arrowView) {
        // Without an activity no dialog can be built, so nothing happens and the arrow stays put.
        if (getActivity() == null) return;
        toggleArrow(arrowView, true);

        // The tapped position in this label list is looked up in typeOptions, so both lists must
        // keep the same order and length.
        String[] options = viewModel.getTypeOptionLabels().toArray(new String[0]);
        // The current type's position is preselected in the list.
        int currentIndex = viewModel.getTypeOptionIndex(viewModel.getFileType());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(null);

        builder.setSingleChoiceItems(options, currentIndex, (dialog, which) -> {
            String selected = FileCategoryViewModel.typeOptions.get(which);

            viewModel.switchType(selected);
            // Dismissing here also fires the dismiss listener, which turns the arrow back down
            // after a choice as well as after a cancel.
            dialog.dismiss();
        });

        // 对话框关闭时恢复箭头角度
        builder.setOnDismissListener(dialog -> toggleArrow(arrowView, false));

        builder.create().show();
    }


    /**
     * 切换下拉箭头方向（旋转动画）
     * 箭头默认指向下（表示未展开），展开时旋转至向上，收回时恢复向下。
     * 使用 200ms 动画过渡效果，并在动画结束后保持最终角度。
     *
     * @param arrowView 下拉箭头 ImageView，用于旋转动画
     * @param expand    true 表示切换方向，false 表示恢复（箭头向下）
     */
    private void toggleArrow(ImageView arrowView, boolean expand) {
        // 记录当前角度和目标角度
        float currentRotation = arrowExpanded ? 180f : 0f;
        float targetRotation;

        // Starting collapsed, a call with true animates 0 to 180 and sets the flag, and the
        // dismiss call with false then animates 180 to 0. A further false call finds 0 and 0 and
        // returns without animating.
        if (expand) {
            // 切换时：从当前角度旋转到另一方向
            targetRotation = arrowExpanded ? 0f : 180f;
            arrowExpanded = !arrowExpanded; // 更新状态
        } else {
            // 恢复时：总是回到最初方向
            targetRotation = 0f;
            arrowExpanded = false;
        }

        // 如果方向没变，不执行动画
        if (currentRotation == targetRotation) return;

        // Rotates around the view's centre, at 0.5 of its own width and height.
        RotateAnimation animation = new RotateAnimation(
                currentRotation, targetRotation,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setFillAfter(true); // 动画结束后保持最终状态
        arrowView.startAnimation(animation);
    }

    @Override
    public int initVariableId() {
        return 9;
    }
}
