package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.live.model.DDLiveCouponEntity;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the coupon list of the "live" module. The caller supplies extra parameters at
 * construction, and they are merged into the request. Each element of data.couponList becomes a
 * DDLiveCouponEntity, collected in a list that getCouponList returns. That list is null until a
 * reply with a non-empty couponList has been handled.
 */
public class CouponListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;
    private List<DDLiveCouponEntity> coupons;
    /**
     * Optional. When it is null, only the action and module keys are sent.
     */
    private Map<String, String> params;

    public CouponListRequest(Context context, Map<String, String> map) {
        super(context);
        this.params = map;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35504, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "get-coupon-list");
        map.put("c", "live");
        if (this.params != null) {
            // putAll runs after the fixed keys, so a caller map that holds "a" or "c" overrides
            // the action or module. With {"a":"x"}, "x" is sent instead of get-coupon-list.
            map.putAll(this.params);
        }
        super.request(map);
    }

    @Override
    public void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 35505, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSONObject);
        if (!StringUtils.isEmpty(jSONObject)) {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (!StringUtils.isEmpty(optJSONObject)) {
                JSONArray optJSONArray = optJSONObject.optJSONArray("couponList");
                if (!StringUtils.isEmpty(optJSONArray)) {
                    // A new list is made for each qualifying reply, so coupons from an earlier
                    // reply are dropped rather than added to.
                    this.coupons = new ArrayList();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        // The value added is whatever parser returns, so the list has exactly one
                        // entry per array index, whatever each element holds.
                        this.coupons.add(new DDLiveCouponEntity().parser(optJSONArray.optJSONObject(i)));
                    }
                }
            }
        }
    }

    public final List<DDLiveCouponEntity> getCouponList() {
        return this.coupons;
    }

    @Override
    public String getMockUrl() {
        // Gives the mock path used in place of a real endpoint, as decided by the superclass.
        return "/live/coupon";
    }
}
