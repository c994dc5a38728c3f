/*
 * Drives the face-video registration screen: it checks a name and email, stores them locally, and
 * queues an upload task carrying userInfo through the UploadManager singleton. It then watches
 * that manager's task list to show a success or failure popup. setActivity must be called first,
 * since every string lookup and popup uses the stored activity. initToolbar must run before any
 * upload, because it creates uploadManager and starts the observer. setFilePathAndErrorMsg
 * supplies the source type and an optional error; in error state the commit button goes back
 * instead of registering. taskId is the state shared between queueing and the observer.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.UploadTask;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.popup.RegisteSuccessPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.popup.RegisterConfirmPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.popup.RegisterFailPopup;
import com.zentato.pelbelia.utils.FaceRepository;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.upload.UploadManager;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;

public class FaceVideoRegisterViewModel extends ToolbarViewModel implements UploadManager.NetworkCallback {
    private UploadManager uploadManager;
    private AppCompatActivity activity;
    private String filePath = "";
    private String userInfo = "";

    /**
     * Compared with "cutType": that value skips the confirm popup and, after success, asks for a
     * return to the video cutting screen instead of opening TabBarActivity.
     */
    private String sourceType ="";

    /**
     * Set through setFinish and read only in the success popup; when true, a successful
     * registration from a non-cutType source closes the screen without starting TabBarActivity.
     */
    private boolean finished = false;


    //标题名称
    public ObservableField<String> uploadTitle = new ObservableField<>("");
    //按钮名称
    public ObservableField<String> commitButtonText = new ObservableField<>("");
    //是否处于错误状态
    public ObservableField<Boolean> errorShown = new ObservableField<>(false);
    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");

    //当前任务Id
    private long taskId = 0L;

    //点击事件
    public BindingCommand commitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Boolean.TRUE.equals treats a null value as not in error, so the button registers
            // unless setFilePathAndErrorMsg switched on error state.
            if (Boolean.TRUE.equals(errorShown.get())) {
                //重新拍摄/本地上传
                onBackPressed();
            } else {
                //邮箱登录
                registerEmail();

            }
        }
    });

    //邮箱登录处理
    private void queueRegistrationUpload() {
        if (filePath!=null){
            // Needs initUploadManager to have run first, since uploadManager is created there.
            WaitDialog.show(getActivity(),getActivity().getString(R.string.public_waiting))
                    .setCancelable(true);
            // The returned id is what the observer in initUploadManager matches, and a later call
            // replaces it, so only the newest task's outcome can show a popup.
            taskId = uploadManager.addTaskForFaceVideoUserInfo(userInfo);
            Log.i("FaceVideoRegisterViewModel","curTaskId="+taskId);

        }
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }


    public FaceVideoRegisterViewModel(Application application) {
        super(application);
    }

    public void accept(Object o) throws Exception {

    }

    /**
     * Needs setActivity first for string lookups; it also creates the upload manager, so it must
     * run before the user can commit.
     */
    public void initToolbar() {
        setTitleText(getActivity().getString(R.string.home_face_video));
        setRightIconVisible(View.GONE);
        uploadTitle.set(getActivity().getString(R.string.face_video_upload_title));
        commitButtonText.set(getActivity().getString(R.string.face_video_btn_commit));
        initUploadManager();
    }

    public void initUploadManager() {
        uploadManager = UploadManager.getInstance(getActivity());
        uploadManager.setNetworkCallback(this);
        // Each emission carries the full task list; only the entry whose id equals taskId is
        // inspected, and the loop stops at the first match.
        uploadManager.getAllTasks().observe(getActivity(),
                upLoadTasks -> {
                    Log.i("FaceVideoRegisterViewModel","task.size="+upLoadTasks.size());
                    for (int i = 0; i < upLoadTasks.size(); i++) {
                        if (upLoadTasks.get(i).getId() == taskId) {
                            UploadTask task = upLoadTasks.get(i);
                            int fileStatus = task.getStatus();

                            // Status 3 leads to the success popup and 4 to the failure popup; any
                            // other status leaves the wait dialog showing and taskId unchanged, so
                            // later updates are still checked.
                            if (fileStatus == 3) {
                                Log.i("FaceVideoRegisterViewModel","task.getFilePath="+task.getFilePath()
                                +"  -getErrorMsg="+task.getErrorMsg());
                                //弹出注册成功的pop
                                WaitDialog.dismiss();
                                // Cleared before the popup so further list updates for the same
                                // finished task no longer match and cannot show the popup a second
                                // time.
                                taskId = 0L;
                                showRegisterSuccessPopup();
                            } else if (fileStatus == 4) {
                                //弹出注册失败的pop
                                Log.i("FaceVideoRegisterViewModel","  getErrorMsg="+task.getErrorMsg());
                                WaitDialog.dismiss();
                                taskId = 0L;
                                showRegisterFailedPopup();
                            }

                            break;

                        }
                    }
                });

    }

    /**
     * An empty or null errorMsg only stores the three values. Any other text becomes the title and
     * switches on error state, and the button becomes retake for uploadType 0 or upload again from
     * local for any other value. Nothing in this class turns error state off again.
     */
    public void setFilePathAndErrorMsg(String sourceType, int uploadType, String filePath, String userInfo, String errorMsg) {
        this.sourceType = sourceType;
        this.filePath = filePath;
        this.userInfo = userInfo;
        if (!TextUtils.isEmpty(errorMsg)) {
            errorShown.set(true);
            uploadTitle.set(errorMsg);
            if (uploadType == 0) {
                commitButtonText.set(getActivity().getString(R.string.face_video_btn_reCamera));
            } else {
                commitButtonText.set(getActivity().getString(R.string.face_video_btn_reLocalUpload));
            }
        }

    }

    public void setFinish(boolean isFinished){
        this.finished = isFinished;
    }

    //注册邮箱
    private void registerEmail(){
        // Name is checked before email and each empty field stops with its own toast, so a blank
        // name is reported even when the email is also blank or invalid.
        String nameStr = name.get();
        String emailStr = email.get();

        if(TextUtils.isEmpty(name.get())){
            ToastUtils.showShort(getApplication().getString(R.string.face_video_register_name_tip));
            return;
        }

        if(TextUtils.isEmpty(email.get()))
        {
            ToastUtils.showShort(getApplication().getString(R.string.face_video_register_email_tip));
            return;
        }

        // The local part is letters, digits, _, + or -, optionally in dot-separated groups. After
        // @ come labels of letters, digits or hyphens and a final label of at least two letters,
        // so a domain ending in a one-letter or numeric label fails.
        String REGEX_EMAIL ="^[_a-zA-Z0-9+-]+(\\.[_a-zA-Z0-9+-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{2,})$";

        if (emailStr.matches(REGEX_EMAIL)){
            // Name and email are saved to preferences and the repository before any upload, so
            // they stay stored even if the upload later fails.
            SPUtils sp = SPUtils.getInstance();
            sp.put("face_video_name",nameStr);
            sp.put("face_video_email",emailStr);

            FaceRepository faceRepository = new FaceRepository(getActivity());
            faceRepository.insert(nameStr,emailStr,userInfo);
            // cutType goes straight to the upload; any other source first shows a confirm popup
            // with the email.
            if (sourceType.equals("cutType")){
                //需要继续裁剪上传
                queueRegistrationUpload();
            }else {
                //弹出确认弹窗
                showRegisterConfirmPopup();
            }


        }else{
            ToastUtils.showShort(getApplication().getString(R.string.email_address_illegal));
        }



    }



    //弹出确认提示pop
    public void showRegisterConfirmPopup() {
        RegisterConfirmPopup popup = new RegisterConfirmPopup(getActivity(), email.get(), new SureParamCallBack() {
            @Override
            public void call(String param) {
                // "cancel" does nothing here; any other value queues the upload.
                if (param.equals("cancel")) {

                } else {
                    //点击登录
                    queueRegistrationUpload();
                }
            }
        });

        // dismissOnTouchOutside(false) means touches outside the popup do not close it.
        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }


    //弹出注册失败提示pop
    public void showRegisterFailedPopup() {

        RegisterFailPopup popup = new RegisterFailPopup(getActivity(), email.get(), new SureParamCallBack() {
            @Override
            public void call(String param) {
                // A retry queues a fresh task with the same userInfo, and its new id replaces
                // taskId.
                if (param.equals("cancel")) {

                } else {
                    //重新注册
                    queueRegistrationUpload();
                }
            }
        });

        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }


    //弹出注册成功pop
    public void showRegisterSuccessPopup() {

        RegisteSuccessPopup popup = new RegisteSuccessPopup(getActivity(), email.get(), new SureParamCallBack() {
            @Override
            public void call(String param) {
                //回退到裁剪视频界面
                if (sourceType.equals("cutType")) {
                    // For cutType the return is requested by a broadcast with this action, sent
                    // through the application context, rather than by starting an activity.
                    String BACK_TO_CUT_VIDEO_MAIN = "com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN";
                    Intent backIntent = new Intent(BACK_TO_CUT_VIDEO_MAIN);
                    getApplication().sendBroadcast(backIntent);


                } else {
                    // TabBarActivity opens unless setFinish(true) was called; in every branch
                    // finish() then closes this screen.
                    if(!finished){
                        startActivity(TabBarActivity.class);
                    }
                }
                finish();
            }
        });

        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }


    //非WiFi网络处理
    @Override
    public void onNonWifiNetwork() {

    }

}
