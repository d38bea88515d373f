/*
 * Confirms a QR code login. The constructor stores the code id and request() sends it under the
 * qrcode_login action. The response arrives through the String form of hanler, which only hands it
 * to ApiRequest, so this class keeps no result fields.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 二维码登录确认
 */
public final class QrcodeLoginRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String qrcodeId;

    public QrcodeLoginRequest(Context context, String qrcodeId) {
        super(context);
        this.qrcodeId = qrcodeId;
    }

    @Override
    public final void request(Map<String, String> mParamMap) {
        if (PatchProxy.proxy(new Object[]{mParamMap}, this, changeQuickRedirect, false, 32898, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        super.request(mParamMap);
        // The action and the code id are added to the map after ApiRequest.request has already run
        // on it.
        mParamMap.put("action", "qrcode_login");
        mParamMap.put("qrcode_id", qrcodeId);
    }

    @Override
    public final void hanler(String jsonString) {
        if (PatchProxy.proxy(new Object[]{jsonString}, this, changeQuickRedirect, false, 32899, new Class[]{String.class}, Void.TYPE).isSupported) return;
        super.hanler(jsonString);

    }
}
