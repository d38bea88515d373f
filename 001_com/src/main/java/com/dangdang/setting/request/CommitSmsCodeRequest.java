/*
 * Submits an SMS verification code for a mobile number to a fixed relative path. The three
 * constructor values are final and are added to the base parameters on every request. The handler
 * only runs the base handling, so the outcome is read through base-class accessors such as
 * checkResponse or getErrorCode.
 */
package com.dangdang.setting.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 提交短信码请求类
 */
public class CommitSmsCodeRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String mobile;
    private final String smsCode;
    private final String type;

    public CommitSmsCodeRequest(Context context, String mobile, String smsCode, String type) {
        super(context);
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.type = type;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38250, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        super.request(params);
        params.put("mobile", mobile);
        // The code goes under the lowercase key smscode.
        params.put("smscode", smsCode);
        params.put("type", type);
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38251, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(data);
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jmapi/vcode/commitSmsCode?";
    }
}
