/*
 * Asks the server whether the user may read a digital product. request sends the product ID under
 * the key productid, and hanler stores the returned hasauth flag in the public hasAuth field for
 * the caller to read after the response.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 数字阅读购买验证
 */
public final class DigitalReadAuthRequest extends ApiRequest {
    private String productId;

    /** 是否有权限 */
    public int hasAuth;

    public DigitalReadAuthRequest(Context mContext, String productId) {
        super(mContext);
        this.productId = productId;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32196, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "digital_read_auth");
        params.put("productid", productId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32197, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        // A null or JSON-null response leaves hasAuth untouched, so it keeps 0 from field
        // initialisation or its last value.
        if (data == null || JSONObject.NULL.equals(data)) {
            return;
        }
        hasAuth = data.optInt("hasauth", 0);
    }


}
