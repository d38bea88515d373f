/*
 * Requests an SMS verification code for a mobile number and type at a fixed relative path. When
 * the reply has error code 102 and a data object, the handler builds a CaptchaModel from the
 * captcha key and URL in that object, and getCaptchaModel() returns it. Otherwise the model stays
 * null, so a non-null model marks the 102 case.
 */
package com.dangdang.setting.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.model.CaptchaModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取短信验证码的请求
 */
public class GetSmsCodeRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String mobile;
    private final String type;
    private CaptchaModel captchaModel;

    public final CaptchaModel getCaptchaModel() {
        return captchaModel;
    }

    public GetSmsCodeRequest(Context context, String mobile, String type) {
        super(context);
        this.mobile = mobile;
        this.type = type;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false,38259,new Class[]{Map.class},void.class).isSupported) {
            return;
        }
        super.request(params);
        params.put("mobile", mobile);
        params.put("type", type);
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false,38260,new Class[]{JSONObject.class},void.class).isSupported) {
            return;
        }
        super.hanler(data);
        if (data != null) {
            JSONObject d_object = data.optJSONObject("data");
            // For example, error code 102 with a data object holding captchaKey and captchaUrl
            // fills the model. Error code 0, or a missing data object, skips it. Keys missing
            // inside data become empty strings.
            if (getErrorCode() == 102 && d_object != null) {
                captchaModel = new CaptchaModel();
                captchaModel.setCaptchaKey(d_object.optString("captchaKey"));
                captchaModel.setCaptchaUrl(d_object.optString("captchaUrl"));
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jmapi/vcode/getSmsCode?";
    }
}
