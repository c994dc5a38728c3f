/*
 * Opens a series of pages through bound commands: most of them start a container activity that
 * hosts a given fragment, and some pass a Bundle of arguments. On construction it reads the
 * installed version code and requests the server's release info. It stores that response and sets
 * hasNewVersion when the server version is higher, and versionUpdateCommand later hands both to
 * the update page. toggleExpandCommand flips a Boolean event the view observes, and setUserEntity
 * publishes the user for data binding.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.data.source.http.bean.SoftVersionBean;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.DevBleSetFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.MyDevicelFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.FaqFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.SystemSetFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.UserBookFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.VersionUpdateFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.StreamManageFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.TaskFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.vip.VipCenterFragment;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.ToastUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.SPUtils;

public class TabBar4ViewModel extends BaseViewModel {
    public ObservableField<UserEntity> userEntity = new ObservableField<>();
    private AppCompatActivity activity;
    /**
     * Installed version code. It stays 0 if the package lookup fails, and then any positive server
     * version counts as newer.
     */
    private int versionCode = 0;
    /**
     * Last server release response; it stays null until the update request succeeds.
     */
    private SoftVersionBean versionBean;

    public UIChangeObservable uiChangeObservable = new UIChangeObservable();
    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> expandEvent = new SingleLiveEvent<>();
    }
    /**
     * Changed only by the update callback, so it stays false until that request succeeds.
     */
    public ObservableBoolean hasNewVersion = new ObservableBoolean(false);;

    public BindingCommand unusedCommandOne = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });
    public BindingCommand unusedCommandTwo = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });
    public BindingCommand unusedCommandThree = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BindingCommand taskCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(TaskFragment.class.getCanonicalName());
        }
    });

    public BindingCommand myDeviceCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The device page receives isItem as false.
            bundle.putBoolean("isItem", false);
            startContainerActivity(MyDevicelFragment.class.getCanonicalName(),bundle);
        }
    });

    public BindingCommand userBookCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.i("TabBar4ViewModel","用户手册点击事件");
            startContainerActivity(UserBookFragment.class.getCanonicalName());
        }
    });

    public BindingCommand toggleExpandCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // No value yet counts as collapsed: null or false becomes true, and true becomes
            // false. Example: the first tap gives true and the second gives false.
            uiChangeObservable.expandEvent.setValue(uiChangeObservable.expandEvent.getValue() == null ||
                    !uiChangeObservable.expandEvent.getValue());
        }
    });

    public BindingCommand systemSetCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(SystemSetFragment.class.getCanonicalName());
        }
    });

    public BindingCommand versionUpdateCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The update page gets the current flag and response; if it is opened before the
            // request returns, these are false and null.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isNew",hasNewVersion.get());
            bundle.putSerializable("versionBean",versionBean);
            startContainerActivity(VersionUpdateFragment.class.getCanonicalName(),bundle);
        }
    });

    public BindingCommand vipCenterCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // the pack is bought for the current device (its uuid, address and the name the page shows)
            Bundle bundle = new Bundle();
            // The JSON stored under the current device's key is parsed. If nothing is stored, Gson
            // returns null and the bundle goes out without an entity.
            WifiEntity wifi = new Gson().fromJson(SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey()), WifiEntity.class);
            if (wifi != null) {
                DevicesBean.DataDTO dto = new DevicesBean.DataDTO();
                dto.setDevice_uuid(wifi.getDevice_uuid());
                // The stored entry's net value fills the ip field.
                dto.setIp(wifi.getNet());
                dto.setDevice_name(wifi.getName());
                bundle.putSerializable("entity", dto);
            }
            startContainerActivity(VipCenterFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand faqCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Log.i("TabBar4ViewModel","FAQ点击事件");
            startContainerActivity(FaqFragment.class.getCanonicalName());
        }
    });

    public BindingCommand devBleSetCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            startContainerActivity(DevBleSetFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand streamManageCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // isYB is stored as a Serializable Boolean with the value false.
            bundle.putSerializable("isYB",false);
            startContainerActivity(StreamManageFragment.class.getCanonicalName(),bundle);
        }
    });
    /**
     * Both lookups start here, so every new instance issues its own update request.
     */
    public TabBar4ViewModel(Application application) {
        super(application);

        try {
            //当前版本号
            versionCode = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //服务器版本号

        HttpManager.getZentaToService().androidUpdate().enqueue(new ResponseCallback<SoftVersionBean>() {
            @Override
            protected void onError(String errorCode, String errorMessage) {
                // A failed request only shows a toast; versionBean and hasNewVersion keep their
                // earlier values.
                ToastUtils.showShortToast(errorMessage);
            }

            @Override
            protected void onSuccess(SoftVersionBean response) {
                versionBean = response;
                Log.i("","当前版本号："+versionCode+"，服务器版本号："+response.getData().getVersion());
                //更新提示
                if(versionCode < response.getData().getVersion()){
                    hasNewVersion.set(true);
                }else {
                    hasNewVersion.set(false);
                }
            }
        });
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }


    /**
     * Pushes the user into the observable so bound views update, then logs it as JSON.
     */
    public void setUserEntity(UserEntity userEntity) {
        this.userEntity.set(userEntity);
        Log.i("userEntity=",new Gson().toJson(userEntity));
    }
}
