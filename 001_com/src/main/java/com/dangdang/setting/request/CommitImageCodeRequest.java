/*
 * Submits the image captcha a user typed for a mobile number and receives a new captcha key and
 * image URL. The constructor captures the mobile, type, code and key, and request() copies them
 * into the parameters after the base ones. hanler() builds a CaptchaModel from the response's data
 * object, and getCaptchaModel() exposes it.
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
 * 提交图形码的请求类
 */
public class CommitImageCodeRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mobile;
    private String type;
    private String captchaCode;
    private String captchaKey;
    //返回结果的数据模型
    private CaptchaModel captchaModel;

    /**
     * Returns null until a response that carries a data object has been handled.
     */
    public final CaptchaModel getCaptchaModel() {
        return captchaModel;
    }

    /**
     * verifyCode is stored as captchaCode and is sent under that name together with the captchaKey
     * it belongs to.
     */
    public CommitImageCodeRequest(Context context, String mobile, String type, String verifyCode, String captchaKey) {
        super(context);
        this.mobile = mobile;
        this.type = type;
        this.captchaCode = verifyCode;
        this.captchaKey = captchaKey;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38263, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        super.request(params);
        params.put("mobile", mobile);
        params.put("type", type);
        params.put("captchaKey", captchaKey);
        params.put("captchaCode", captchaCode);
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38264, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(data);
        // The response or its data object may be absent, and then captchaModel keeps its previous
        // value. Keys missing inside data become empty strings in the model.
        if (data != null) {
            JSONObject dataObject = data.optJSONObject("data");
            if (dataObject != null) {
                captchaModel = new CaptchaModel();
                captchaModel.setCaptchaKey(dataObject.optString("captchaKey"));
                captchaModel.setCaptchaUrl(dataObject.optString("captchaUrl"));
            }
        }
    }
    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jmapi/vcode/commitImageCode?";
    }
}
