/*
 * Requests the order comment-centre summary with action "order_center_sum" and copies five display
 * strings from the reply's data object into public fields. Callers read the fields after hanler
 * has run. Until a reply with a data object arrives, the fields stay null.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class OrderCenterSummaryRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    public String bannerUrl;

    public String toComment;

    public String toAddPic;

    public String commented;

    public String awardRule;

    public OrderCenterSummaryRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 9835, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "order_center_sum");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 9836, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs first, even when the reply turns out to be empty.
        super.hanler(response);
        if (isNullJSONObject(response)) {
            return;
        }
        JSONObject data = response.optJSONObject("data");
        // optString yields "" for any absent key, so once a data object is seen all five fields
        // are non-null.
        if (!isNullJSONObject(data)) {
            bannerUrl = data.optString("bannerUrl");
            toComment = data.optString("toComment");
            toAddPic = data.optString("toAddPic");
            commented = data.optString("commented");
            awardRule = data.optString("awardRule");
        }
    }
}
