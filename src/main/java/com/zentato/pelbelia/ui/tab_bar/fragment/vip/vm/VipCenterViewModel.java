/*
 * Drives the member center screen and its purchase flow. initUI fills the header from the cached
 * user record and loads the package list. Tapping a row opens an order popup, and confirming it
 * creates an order on the bound device over its IP. The view model then asks the server for an
 * Alipay URL, starts the payment and shows a success or failure popup. Confirming success waits
 * five seconds, then reads the capacity back from the device and updates both the header and the
 * cached record.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.vip.vm;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.IPayRefresh;
import com.zentato.taotv.Payhelper;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.data.source.http.bean.PayBean;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.CreateOrderEntity;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.entity.YBUserEntity;
import com.zentato.pelbelia.entity.PelbeliaOrderEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.vip.OrderPayFailedPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.vip.OrderPaySuccessPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.vip.OrderPopup;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VipCenterViewModel extends ToolbarViewModel {

    private AppCompatActivity activity;
    // 用户个人信息
    public ObservableField<UserEntity> userEntity = new ObservableField<>();
    // 设备信息
    public ObservableField<DevicesBean.DataDTO> devDto = new ObservableField<>();

    ////////// title 文字 ////////////
    public ObservableField<String> tokenText = new ObservableField<>();
    /**
     * Set once in initUI from fixed arguments, not from the loaded packages.
     */
    public ObservableField<String> payText = new ObservableField<>();

    //viewModel个数
    public ObservableList<VipCenterItemViewModel> items = new ObservableArrayList<>();
    //给RecyclerView添加ObservableList
    public ItemBinding<VipCenterItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_vip_center);

    public VipCenterViewModel(@NonNull Application application) {
        super(application);
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Posts the work to the main looper with a five second delay, then asks the device's own HTTP
     * API for its user record. The callbacks update tokenText and the cached record.
     */
    public void getDeviceInfo() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            String ip = null;
            if (devDto.get() != null) {
                ip = devDto.get().getIp();
            }
            // A missing device and an empty IP end the same way, because the URL would have no
            // host.
            if (ip == null || ip.isEmpty()) {
                ToastUtils.showShort("设备 IP 无效");
                return;
            }
            String url = "http://" + ip + "/api/user/userInfo";
            OkHttpHelper.getInstance().doGetAsync(url, new IResponse<YBUserEntity>() {
                @Override
                public void onFailure(ApiResponse<YBUserEntity> error) {
                    ToastUtils.showShort(error.getMessage());
                }

                @Override
                public void onSuccess(YBUserEntity response) {
                    // Capacity is divided by 1024 twice and rounded to a whole number, but it
                    // stays a double. For example 3145728 gives 3.0, which shows as "3.0G".
                    double capacity = Math.round(response.getCapacity() / 1024.0 / 1024.0);
                    tokenText.set(getActivity().getString(R.string.vip_available_tokens, capacity +"G"));

                    //重新写入缓存
                    String localUserInfo = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
                    YBUserEntity entity = new Gson().fromJson(localUserInfo, YBUserEntity.class);
                    if (entity != null) {
                        entity.setCapacity(response.getCapacity());// 容量
                        SPUtils.getInstance().put("pelbelia_local_user_object", new Gson().toJson(entity));
                    }
                }

            });
        }, 5 * 1000 );

    }

    /**
     * Clears the title and hides the right icon of the inherited toolbar.
     */
    public void initToolbar() {
        setTitleText("");
        setRightIconVisible(View.GONE);
    }


    public void initUI() {
        payText.set(getActivity().getString(R.string.vip_pay_now, "1T", "2048"));

        tokenText.set(getActivity().getString(R.string.vip_sign));
        String localUserInfo = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
        YBUserEntity entity = new Gson().fromJson(localUserInfo, YBUserEntity.class);
        Log.i("YBUserEntity", new Gson().toJson(entity));

        // 没有本地缓存的用户时按 0 处理
        double capacity = entity != null ? Math.round(entity.getCapacity() / 1024.0 / 1024.0) : 0;
        Log.i("capacity", "" + capacity);
        if (capacity > 1 ) {
            tokenText.set(getActivity().getString(R.string.vip_available_tokens, capacity +"G"));
        } else {
            tokenText.set(getActivity().getString(R.string.vip_sign));
        }

        getPelbeLiaOrder();
    }

    ////////////////////////// 下单 ///////////////////////////
    private void getPelbeLiaOrder() {
        // A successful response adds rows without clearing items, so a second call would list each
        // package twice.
        HttpManager.getZentaToService().getPelbeLiaOrderList().enqueue(new ResponseCallback<PelbeliaOrderEntity>() {

            @Override
            protected void onError(String code, String message) {
                ToastUtils.showShort(message);
                LocalLogUtils.showErrorLog("VipCenterViewModel", message);
            }

            @Override
            protected void onSuccess(PelbeliaOrderEntity bean) {
                Log.d("VipCenterViewModel", new Gson().toJson(bean));
                for (PelbeliaOrderEntity.DataDTO dto: bean.getData()) {
                    VipCenterItemViewModel viewModel = new VipCenterItemViewModel(VipCenterViewModel.this, dto);
                    items.add(viewModel);
                    // 代码中监听点击
                    viewModel.uiChange.typeEvent.observe(getActivity(), new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer type) {
                            Log.d("VipCenterViewModel", "------type=" +type);
                            showOrderPopup(dto);
                        }
                    });
                }
            }
        });
    }

    /**
     * Confirming starts createOrder with the entry's type. Touches outside the popup do not close
     * it, so it ends only through cancel or confirm.
     */
    void showOrderPopup(PelbeliaOrderEntity.DataDTO dto) {

        OrderPopup tipPopup = new OrderPopup(getActivity(), dto, new SureCallBack() {
            @Override
            public void call() {
                createOrder(dto.getType());
            }
        });

        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(tipPopup)
                .show();
    }

    private void createOrder(int type) {
        // Without a bound device there is no host to order on, so the user only sees a toast.
        if (devDto.get() == null) {
            ToastUtils.showShort(getActivity().getString(R.string.my_device_no_bind));
            return;
        }
        String url = "http://" + devDto.get().getIp() + "/api/user/createOrder";
        // 获取订单，第三方支付
        OkHttpHelper.getInstance().doPostAsync(url, null, new IResponse<CreateOrderEntity>() {
            @Override
            public void onSuccess(CreateOrderEntity response) {
                getAliPayUrl(response, type);
            }

            @Override
            public void onFailure(ApiResponse<CreateOrderEntity> error) {
                ToastUtils.showShort(error.getMessage());
            }
        });
    }

    /**
     * Builds a JSON body of order id, device uuid and package type, such as {"orderId":…,
     * "deviceUuid":…, "type":2}, and posts it to the server to get a payment URL. devDto is not
     * checked again here, because createOrder has already checked it.
     */
    private void getAliPayUrl(CreateOrderEntity entity, int payType) {
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");//数据类型为json格式，
        JSONObject object = new JSONObject();
        try {
            object.put("orderId", entity.getOrderId());
            object.put("deviceUuid", devDto.get().getDevice_uuid());
            object.put("type", payType);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        RequestBody postBody = RequestBody.create(MEDIA_TYPE, object.toString());

        HttpManager.getZentaToService().alipayUrl(postBody).enqueue(new ResponseCallback<PayBean>() {

            @Override
            protected void onError(String code, String message) {
                ToastUtils.showShort(message);
            }

            @Override
            protected void onSuccess(PayBean bean) {
                // 本地拉起支付宝支付，获取支付状态
                Payhelper.aliPay(activity, bean.getData().getUrl(), new IPayRefresh() {
                    @Override
                    public void onPayCancel() {
                    }

                    @Override
                    public void onPayError(int errorCode, String errorMsg) {
                        OrderPayFailedPopup orderFailedPopup = new OrderPayFailedPopup(getActivity(), new SureCallBack() {
                            @Override
                            public void call() {

                            }
                        });

                        XPopup.Builder builder = new XPopup.Builder(getActivity())
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                        builder.asCustom(orderFailedPopup)
                                .show();
                    }

                    @Override
                    public void onPaySuccess() {
                        OrderPaySuccessPopup orderSuccessPopup = new OrderPaySuccessPopup(getActivity(), new SureCallBack() {
                            @Override
                            public void call() {
                                // Refreshes the capacity from the device after the five second
                                // delay in getDeviceInfo, so the header reflects the new purchase.
                                getDeviceInfo();
                            }
                        });

                        XPopup.Builder builder = new XPopup.Builder(getActivity())
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                        builder.asCustom(orderSuccessPopup)
                                .show();
                    }
                });
            }
        });
    }

    /**
     * Must be called before initUI, since string lookups, popups, payment and the row observers
     * all use this activity.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }


    public void setUserEntity(UserEntity entity) {
        userEntity.set(entity);
        Log.i("userEntity=", new Gson().toJson(entity));
    }

    /**
     * Accepts null. createOrder and getDeviceInfo check for a device before they use it.
     */
    public void setDevDto(DevicesBean.DataDTO dataDTO) {
        devDto.set(dataDTO);
    }


}
