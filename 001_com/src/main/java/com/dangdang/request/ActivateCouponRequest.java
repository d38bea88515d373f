/*
 * Activates a coupon from its number and password and sends device identifiers along with it. The
 * constructor reads the device values once and keeps them. request() writes the coupon and device
 * values into the shared parameter map and only then hands the map to ApiRequest.request.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 代金券激活接口
 */
public final class ActivateCouponRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String number;
    private String password;
    private String macAddress;
    private String deviceImei;
    private String imsi;
    private String oaid;
    private String outSource;

    /**
     * A null password becomes an empty string, so request() always has a string to URL-encode. The
     * device identifiers are read here once, not on each call to request().
     */
    public ActivateCouponRequest(Context mContext, String couponNumber, String couponPassword, String outSource) {
        super(mContext);
        number = "";
        password = "";
        this.number = couponNumber;
        if (couponPassword == null) {
            couponPassword = "";
        }
        this.password = couponPassword;
        macAddress = CommonUtils.getUniqueId();
        deviceImei = CommonUtils.getDeviceId();
        imsi = CommonUtils.getSubscriberId();
        oaid = CommonUtils.getOaid(mContext);
        this.outSource = outSource;
    }

    @Override
    public final void request(Map<String, String> paramMap) {
        // If PatchProxy reports this call as supported, the patched version has already run and
        // the body below is skipped.
        if (PatchProxy.proxy(new Object[]{paramMap}, this, changeQuickRedirect, false, 31915, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        paramMap.put("action", "activate_coupon_ddmoney");
        // Number and password go through the one-argument URLEncoder.encode, which uses the
        // platform default charset.
        paramMap.put("number", URLEncoder.encode(this.number));
        paramMap.put("pwd", URLEncoder.encode(this.password));
        // Each device identifier, and outSource, is put only when isEmptyString returns false.
        // Otherwise its key is left out of the map rather than sent empty.
        if (!CommonUtils.isEmptyString(this.macAddress)) {
            paramMap.put("mac", this.macAddress);
        }
        if (!CommonUtils.isEmptyString(this.deviceImei)) {
            paramMap.put("imei", this.deviceImei);
        }
        if (!CommonUtils.isEmptyString(this.imsi)) {
            paramMap.put("imsi", this.imsi);
        }
        if (!CommonUtils.isEmptyString(this.oaid)) {
            paramMap.put("oaid", this.oaid);
        }
        if (!CommonUtils.isEmptyString(this.outSource)) {
            paramMap.put("outSource", this.outSource);
        }
        super.request(paramMap);
    }
}
