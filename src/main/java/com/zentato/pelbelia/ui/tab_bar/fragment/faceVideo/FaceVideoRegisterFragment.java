/*
 * Shows the result of a face capture or, when opened without arguments, a default face-video
 * screen. The arguments carry the uploaded file path, the local photo URI, a cutType marker, a
 * type code and an error message. These are passed to the view model in one call, and the uploaded
 * file is also loaded into the avatar image with Glide. With no arguments only the title is set,
 * from a string resource.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentFaceVideoRegisterBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceVideoRegisterViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class FaceVideoRegisterFragment extends BaseFragment<FragmentFaceVideoRegisterBinding, FaceVideoRegisterViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_face_video_register;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();

        ImmersionBar
                .with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        Bundle arguments = getArguments();
        if (arguments != null) {
            String filePath = arguments.getString("filePath");
            String realPath = arguments.getString("realPath");
            // The default keeps cutType non-null even when the key is absent or mapped to null, so
            // equals cannot throw; only the exact value "cutType" switches the title and calls
            // setFinish(true).
            String cutType = arguments.getString("cutType", "");
            if (cutType.equals("cutType")) {
                viewModel.setTitleText("上传照片");
                viewModel.setFinish(true);
            }

            // type falls back to 0 when absent; the string values may be null and reach the view
            // model as they are.
            int type = arguments.getInt("type", 0);
            String errorMsg = arguments.getString("errorMsg");

            viewModel.setFilePathAndErrorMsg(cutType, type, filePath, realPath, errorMsg);


            // Glide is tied to the activity the view model holds, which is why setActivity runs
            // first in initData.
            Glide.with(viewModel.getActivity())
                    .load(filePath)
                    .into(binding.ivAvatar);
        } else {
            viewModel.setTitleText(getActivity().getResources().getString(R.string.home_face_video));
        }



    }


}
