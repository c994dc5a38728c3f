/*
 * Receives the intent the Douyin open SDK sends back to this app and passes it to a DouYinOpenApi
 * built in onCreate, with this activity as its event handler. Only share results are acted on: a
 * failed share shows a short toast with the error code, sub-code and message. A malformed intent
 * shows a long toast, and incoming requests are ignored.
 */
package com.zentato.pelbelia.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    DouYinOpenApi openApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openApi = DouYinOpenApiFactory.create(this);
        openApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onErrorIntent(Intent intent) {
        // 错误数据
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReq(BaseReq req) {
        // 当前应用被抖音客户端拉起时,一般为调用方传递数据过来
    }

    @Override
    public void onResp(BaseResp resp) {
        // 第三方应用发送到抖音客户端后，对返回结果的处理
        if (resp.getType() == 4) {
            // The cast to Share.Response relies on the type test above; 4 is the only type
            // handled.
            Share.Response response = (Share.Response) resp;
            if (!response.isSuccess()) {
                Toast.makeText(this,
                        "分享失败,errorCode: " + response.errorCode + "subcode"
                                + response.subErrorCode + " Error Msg : " + response.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
