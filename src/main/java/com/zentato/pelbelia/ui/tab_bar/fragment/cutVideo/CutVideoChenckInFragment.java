/*
 * Shows a selected face avatar and keeps it in sync with the view model. An avatar and id can
 * arrive from three places: fragment arguments at setup, a "face_result" fragment result, or
 * values saved under temporary keys and read on resume. Each source passes the id and avatar to
 * the view model and loads the image with Glide. A callback on faceAvatar redraws the image, or
 * shows a placeholder when the value is empty. Face checking stops in onPause and restarts in
 * onResume, and validateSelectedFace runs after every resume.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentCutVideoCheckinBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoCheckInViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

public class CutVideoChenckInFragment extends BaseFragment<FragmentCutVideoCheckinBinding, CutVideoCheckInViewModel> {



    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cut_video_checkin;
    }


    @Override
    public void initData() {
        super.initData();

        // This must come first, because every later Glide call and callback loads images with
        // viewModel.getActivity().
        viewModel.setActivity((AppCompatActivity)getActivity());

        viewModel.initToolbar();
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        //监听面部数据
        Bundle args = getArguments();
        // Arguments are optional; if the bundle exists but lacks a key, the value becomes an empty
        // string rather than null.
        if (args != null) {
            String avatar = args.getString("avatar","");
            String id = args.getString("id","");
            viewModel.setId(id);
            viewModel.setFaceAvatar(avatar);
            Glide.with(viewModel.getActivity()).load(avatar).into(binding.avatarImage);
        }


        viewModel.faceAvatar.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String data = viewModel.faceAvatar.get();
                // An empty avatar shows the take_photo placeholder instead of starting a Glide
                // load.
                if (!data.isEmpty()){
                    Glide.with(viewModel.getActivity()).load(data).into(binding.avatarImage);
                }else{
                    binding.avatarImage.setImageResource(R.mipmap.take_photo);
                }
            }
        });

        // 监听人脸结果
        getParentFragmentManager().setFragmentResultListener("face_result", this, (requestKey, result) -> {
            String avatar = result.getString("avatar");
            String id = result.getString("id");
            // Only a non-empty avatar is applied; a result whose avatar is null or empty leaves
            // the current selection unchanged, even if it carries an id.
            if (avatar != null && !avatar.isEmpty()) {
                viewModel.setId(id);
                viewModel.setFaceAvatar(avatar);
                Glide.with(viewModel.getActivity()).load(avatar).into(binding.avatarImage);
            }
        });

        viewModel.reqData();
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止人脸检测
        viewModel.stopFaceCheck();

    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复人脸识别
        viewModel.startFaceCheck();

        // A pending selection under the temporary keys is used only once. The flag gates the read,
        // a non-empty avatar is needed to apply it, and all three keys are removed either way, so
        // the next resume does not apply it again.
        if (SPUtils.getInstance().getBoolean(viewModel.getTempFaceSelectedKeyPublic(),false)){
            String id = SPUtils.getInstance().getString(viewModel.getTempFaceIdKeyPublic(),"");
            String avatar = SPUtils.getInstance().getString(viewModel.getTempFaceAvatarKeyPublic(),"");
            if (!avatar.isEmpty()){
                viewModel.setId(id);
                viewModel.setFaceAvatar(avatar);
                Glide.with(viewModel.getActivity()).load(avatar).into(binding.avatarImage);
            }
            SPUtils.getInstance().remove(viewModel.getTempFaceIdKeyPublic());
            SPUtils.getInstance().remove(viewModel.getTempFaceAvatarKeyPublic());
            SPUtils.getInstance().remove(viewModel.getTempFaceSelectedKeyPublic());
        }

        // This runs on every resume, after any pending selection has been applied, so it sees the
        // newest id and avatar.
        viewModel.validateSelectedFace();
    }

}
