/*
 * Sends a feedback entry with its text, type and contact number, together with the stored
 * coordinates and the device's network type. Every parameter is added first and super.request runs
 * last, so the base request receives the full map.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 意见反馈请求
 */
public final class FeedbackRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String feedbackType = "";
    private String content = "";
    private String mobile = "";

    public FeedbackRequest(Context context, String content, String feedbackType, String mobile) {
        super(context);
        this.content = content;
        this.feedbackType = feedbackType;
        this.mobile = mobile;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36766, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "add_feedback");
        params.put("content", content);
        params.put("feedback_type", feedbackType);
        params.put("mobile", mobile);
        params.put("phone_model", "ANDROID");
        String tpmLongitude = KvStore.getCommonString("longtitude");
        String tmpLatitude = KvStore.getCommonString("latitude");
        // Only the longitude is checked. When it is empty, both parts become "0.0", giving the
        // coordinate "0.0,0.0" whatever latitude was stored.
        if (TextUtils.isEmpty(tpmLongitude)) {
            tpmLongitude = "0.0";
            tmpLatitude = "0.0";
        }
        // Longitude and latitude travel as one comma-joined value under "coordinate".
        tpmLongitude += "," + tmpLatitude;
        params.put("coordinate", tpmLongitude);
        String tmp = "";
        // The two network values are joined with a comma and URL-encoded, so the comma reaches the
        // map as "%2C". If encoding throws, tmp stays "" and network_type is sent empty.
        try {
            tmp = URLEncoder.encode(NetworkUtils.getNetworkType(mContext) + ","
                    + NetworkUtils.getNetworkSubtype(mContext), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        params.put("network_type", tmp);
        super.request(params);
    }
}
