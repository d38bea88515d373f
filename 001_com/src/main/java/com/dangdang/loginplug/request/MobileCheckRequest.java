/*
 * Asks whether a mobile number may log in and whether an image captcha must be shown. request adds
 * mobile, is_slide and any extra parameters after the base request call. hanler records statusCode
 * from every non-null reply; only when checkResponse passes does it read the captcha flag, URL and
 * key from data.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.core.util.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.request.ApiRequest2;

import java.util.Map;

import org.json.JSONObject;

/**
 * TODO<account_mobile_check，检查手机号是否允许登陆>
 */
public class MobileCheckRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int statusCode = -1;//登录状态返回的码
    public boolean needShowPic;//是否需要显示图片验证码
    public String captchaUrl;//验证码URL
    public String captchaKey;//验证码key
    private String mobile;//手机号
    //额外参数
    private Map<String, String> extraParams;

    /**
     * TODO<手机号检测请求类>
     *
     * @param mobile:手机号
     */
    public MobileCheckRequest(Context context, String mobile) {
        super(context);
        this.mobile = mobile;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 36439, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("mobile", mobile);
        setRequestPost(true);
        map.put("is_slide", AppConfig.isSlideVcodeAb() ? "1" : "0");
        // Extra parameters are put last, so they replace any key set above; e.g. extras holding
        // is_slide=1 win over a computed "0".
        if (extraParams != null) {
            map.putAll(extraParams);
        }
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 36440, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        // statusCode is read before checkResponse so a caller sees it after a failed check; with
        // no reply it keeps -1 or the value from an earlier call.
        if (result != null) {
            //登录状态码
            statusCode = result.optInt("statusCode");
        }

        if (!checkResponse()) {
            return;
        }
        final JSONObject data = result.optJSONObject("data");
        if (data != null){
            // need_show_pic must be exactly 1 to ask for the picture; an absent key defaults to 0,
            // which makes needShowPic false.
            needShowPic = (data.optInt("need_show_pic", 0) == 1);
            captchaUrl = data.optString("captcha_url");
            captchaKey = data.optString("captcha_key");
        }
    }

    /**
     * 设置额外参数
     *
     * @param extraParams 额外参数
     */
    public final void setExtraParams(Map<String, String> extraParams) {
        // The map is kept by reference and read when request runs, so entries added to it before
        // then are sent too.
        this.extraParams = extraParams;
    }

    @Override
    public String getGatewayUrl(Map<String, String> parms) {
        return "/jmapi/account/account_mobile_check?";
    }
}
