/*
 * Keeps the update page state. The constructor reads the installed versionCode and versionName,
 * and setVersion derives isNew from a flag and a bean. updateCommand either opens the download
 * address or queries the server and feeds the answer back through setVersion. setActivity must
 * precede initToolbar and updateCommand.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me.vm;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.SoftVersionBean;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.utils.ToastUtils;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Online update: the installed version against the cloud's (api/system/androidUpdate). With a
 * newer one the button opens its download address, otherwise it checks again.
 */
public class VersionUpdateViewModel extends ToolbarViewModel {
    private AppCompatActivity activity;
    public ObservableBoolean isNew = new ObservableBoolean(false);
    public ObservableField<String> versionName = new ObservableField<>("");
    private SoftVersionBean versionBean;
    /**
     * Compared as an int with the server's version. It stays 0 if the package lookup fails, which
     * makes any positive server version count as newer.
     */
    private int versionCode;

    public VersionUpdateViewModel(@NonNull Application application) {
        super(application);
        try {
            versionCode = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
            versionName.set(application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void initToolbar() {
        setTitleText(activity.getString(R.string.me_online_update));
    }

    public void setVersion(boolean isNewVersion, SoftVersionBean bean) {
        versionBean = bean;
        // isNew needs both the caller's flag and a non-null bean, so the download branch never
        // runs without a bean to read.
        isNew.set(isNewVersion && bean != null);
        if (isNew.get()) {
            // When not newer, versionName is left as it was, which is normally the installed name
            // read in the constructor.
            versionName.set(bean.getData().getVersionname());
        }
    }

    public BindingCommand updateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isNew.get()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionBean.getData().getDownload_url()));
                activity.startActivity(intent);
                return;
            }
            HttpManager.getZentaToService().androidUpdate().enqueue(new ResponseCallback<SoftVersionBean>() {
                @Override
                protected void onSuccess(SoftVersionBean response) {
                    // For example, installed 12 against server 13 gives isNew true and shows the
                    // server's versionname. 13 against 13 gives false and the "already latest"
                    // toast.
                    setVersion(versionCode < response.getData().getVersion(), response);
                    if (!isNew.get()) {
                        ToastUtils.showShort(activity.getString(R.string.update_cur_latest));
                    }
                }
            });
        }
    });
}
