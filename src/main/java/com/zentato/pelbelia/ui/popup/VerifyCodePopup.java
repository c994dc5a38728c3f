/*
 * Fetches a captcha code from the given device over HTTP and shows it, refreshing it every two
 * minutes while the popup is open. Each fetch starts in beforeShow. A successful response shows
 * the code and starts a countdown that labels the cancel button with the seconds left, then
 * fetches again when the countdown ends. Dismissing cancels the current countdown. Both the cancel
 * button and the close icon pass an empty string to the callback.
 */
package com.zentato.pelbelia.ui.popup;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.CaptchaEntity;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

public class VerifyCodePopup extends CenterPopupView {

    /**
     * 2 × 60 × 1000 = 120000 ms per countdown, so the button label counts down from about 120s.
     */
    private final long timeoutMillis = 2 * 60 * 1000L; // 2分钟
    private final long tickIntervalMillis = 1000L; // 1s
    AppCompatActivity activity;
    DevicesBean.DataDTO device;
    private SureParamCallBack callback;
    private CountDownTimer countDownTimer;
    private String code;

    public VerifyCodePopup(AppCompatActivity activity, DevicesBean.DataDTO device, SureParamCallBack callback) {
        super(activity);
        this.activity = activity;
        this.device = device;
        this.callback = callback;
    }

    @Override
    protected void beforeShow() {
        // Each time beforeShow() runs, a code fetch starts after the superclass step.
        super.beforeShow();
        getCode();
    }

    /**
     * 获取验证码并显示，成功后启动倒计时。
     * 倒计时结束时重新调用 `getCode()` 方法。
     * 每次 `tick` 更新按钮的文本，以显示剩余的时间。
     */
    private void getCode() {
        String url = "http://" + device.getIp() + "/api/user/captcha";
        OkHttpHelper.getInstance().doGetAsync(url, new IResponse<CaptchaEntity>() {
            @Override
            public void onFailure(ApiResponse response) {
                // On failure only a toast shows and no countdown starts, so no further fetch
                // happens until the popup is shown again.
                ToastUtils.showShort(response.getMessage());
            }

            @Override
            public void onSuccess(CaptchaEntity hotResponse) {
                // A response arriving after the popup is no longer shown is dropped, so no timer
                // starts for a closed popup.
                if (!isShow()) {
                    return;
                }
                TextView txtVerifyCode = findViewById(R.id.txtVerifyCode);
                // A null response or code leaves the previous text in place, but the countdown
                // still starts.
                if (hotResponse != null && hotResponse.getCode() != null) {
                    txtVerifyCode.setText(hotResponse.getCode());
                }
                // Each successful fetch replaces this field, and onDismiss cancels only the timer
                // held here.
                countDownTimer = new CountDownTimer(timeoutMillis, tickIntervalMillis) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the fraction, e.g. 45800 ms shows "45s".
                        String text = millisUntilFinished / 1000 + "s";
                        TextView button = findViewById(R.id.btn_cancel);
                        button.setText(text);
                    }

                    @Override
                    public void onFinish() {
                        // Ending the countdown starts a new fetch, and its success starts the next
                        // countdown; the chain stops when a fetch fails or the popup is no longer
                        // shown.
                        getCode();
                    }
                }.start();
            }
        });
    }

    @Override
    protected void onDismiss() {
        // Stops the refresh chain; a fetch already in flight is then ignored by the isShow check.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.verify_code_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView txtVerifyCode = findViewById(R.id.txtVerifyCode);
        txtVerifyCode.setText(code);
        TextView btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both exits report the same empty string, so the callback cannot tell which one
                // the user pressed.
                callback.call("");
                dismiss();
            }
        });

        View iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.call("");
                dismiss();
            }
        });
    }
}
