/*
 * Reports a new status for a QR code. The constructor keeps the code id and the status string, and
 * request() sends both under the set_qrcode_status action. The response arrives through the String
 * form of hanler, which only hands it to ApiRequest, so nothing is stored here.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 设置二维码状态
 */
public final class SetQrcodeStatusRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String qrcodeId;
    private String status;

    public SetQrcodeStatusRequest(Context context, String qrcodeId, String status) {
        super(context);
        this.qrcodeId = qrcodeId;
        this.status = status;
    }

    @Override
    public final void request(Map<String, String> mParamMap) {
        if (PatchProxy.proxy(new Object[]{mParamMap}, this, changeQuickRedirect, false, 32896, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        super.request(mParamMap);
        mParamMap.put("action", "set_qrcode_status");
        mParamMap.put("qrcode_id", qrcodeId);
        // The status text is sent unchanged; this class does not check it, so which values are
        // valid is up to the caller.
        mParamMap.put("status", status);
    }

    @Override
    public final void hanler(String jsonString) {
        if (PatchProxy.proxy(new Object[]{jsonString}, this, changeQuickRedirect, false, 32897, new Class[]{String.class}, Void.TYPE).isSupported) return;
        super.hanler(jsonString);
    }
}
