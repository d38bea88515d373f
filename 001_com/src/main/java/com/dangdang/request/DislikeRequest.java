/*
 * Marks products as disliked through the recommendation gateway. The caller sets pids, request
 * adds the dislike keys, getGatewayUrl returns a fixed path, and hanler copies errorCode from the
 * reply.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * @ClassName: DislikeRequest 
 * @Description: 商品dislike请求
 */
public final class DislikeRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int errorCode;

    /** 产品列表 */
    public String pids;

    public DislikeRequest(Context mContext) {
        super(mContext);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32202, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base request runs before the dislike keys are put, the reverse of the address and
        // order requests.
        super.request(params);

        params.put("method", "dislike");
        params.put("perm_id", "id");
        params.put("pids", pids);
        params.put("oper", "set");
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32203, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        // optInt yields 0 when errorCode is absent or not numeric.
        errorCode = data.optInt("errorCode");
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/reco/userapi/dislike?";
    }
}
