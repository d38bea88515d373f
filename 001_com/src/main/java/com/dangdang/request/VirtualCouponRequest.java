/*
 * Activates a virtual coupon by number and password, with a verification code and a step. request
 * URL-encodes the number and password and sends all four values. hanler uses the vcode given to
 * the constructor and the step set through setStep or setType to choose between reading a returned
 * vcode and reading returned data.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public final class VirtualCouponRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String couponNumber = "";
    private String couponPassword = "";
    private String vcode = "";
    private String step;

    public String data;
    /**
     * Same value as {@link #data}: the coupon password returned for step "1".
     */
    public String password;
    public String responseVcode;

    public VirtualCouponRequest(Context context, String number, String password, String code) {
        super(context);
        couponNumber = number;
        // A null password becomes "" so the encode call in request gets a string.
        couponPassword = password == null ? "" : password;
        vcode = code;
    }

    public final void setStep(String step) {
        this.step = step;
    }

    public final void setType(String type) {
        // setType only forwards to setStep, so both set the same step value.
        setStep(type);
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 31916, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("action", "activate_virtual_coupon");
        // The one-argument URLEncoder.encode uses the platform default charset.
        param.put("coupon_number", URLEncoder.encode(couponNumber));
        param.put("coupon_psw", URLEncoder.encode(couponPassword));
        param.put("vcode", vcode);
        param.put("step", step);
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31917, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // With no vcode and no step, only the reply's vcode is read.
        if (TextUtils.isEmpty(vcode) && TextUtils.isEmpty(step)) {
            responseVcode = json.optString("vcode");
        } else if (TextUtils.isEmpty(vcode) && step.equals("1")) {
            responseVcode = json.optString("vcode");
        } else if (!TextUtils.isEmpty(step) && step.equals("1")) {
            data = json.optString("data");
            password = data;
        }
    }

}
