/*
 * Requests an SMS code for binding a phone. The mobile and type from the constructor, a fixed
 * situation of bindphone, and any extra parameters go to a fixed relative path. When the server
 * answers with error code 102 and includes a data object, the handler keeps the returned captcha
 * key and URL in a CaptchaModel.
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
 * 绑定手机时获取短信验证码的请求
 */
public class GetSmsCodeNewRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String mobile;
    private final String type;
    private CaptchaModel captchaModel;
    //额外的请求参数
    private Map<String, String> extraParams;

    public GetSmsCodeNewRequest(Context context, String mobile, String type) {
        super(context);
        this.mobile = mobile;
        this.type = type;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false,
                38261, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        super.request(params);
        params.put("mobile", mobile);
        params.put("type", type);
        params.put("situation", "bindphone");
        // The extras are applied last, so an entry such as mobile or situation in them replaces
        // the value set above.
        if (extraParams != null) {
            params.putAll(extraParams);
        }
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false,
                38262, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(data);
        if (data != null) {
            JSONObject d_object = data.optJSONObject("data");
            // Error code 102 is the only case that builds a captcha model; any other code leaves
            // captchaModel unchanged.
            if (getErrorCode() == 102 && d_object != null) {
                captchaModel = new CaptchaModel();
                captchaModel.setCaptchaKey(d_object.optString("captchaKey"));
                captchaModel.setCaptchaUrl(d_object.optString("captchaUrl"));
            }
        }
    }

    /**
     * The extras are read when request() runs, so they must be set before then; null means no
     * extras.
     */
    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }
    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jmapi/vcode/getSmsCodeNew?";
    }
}
