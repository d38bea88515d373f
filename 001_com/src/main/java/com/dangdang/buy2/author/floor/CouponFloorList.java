/*
 * Floor that gathers coupons from a couponFloorInfo object into one list. Entries under couponInfo
 * come first and are tagged with state 2, then entries under promoInfo tagged with state 1. The
 * state is set before each entry is parsed, and CouponInfo.parseJson does not touch it, so the tag
 * survives parsing.
 */
package com.dangdang.buy2.author.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponFloorList extends BaseFloor {
    public static ChangeQuickRedirect patchRedirect;
    private List<CouponInfo> coupons;

    @Override
    public void parser(Object object) {
        parseJson((JSONObject) object);
    }

    @Override
    public final void parseJson(JSONObject jsonObj) {
        if (PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect, false, 7975, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(jsonObj);
        JSONObject optJSONObject = jsonObj.optJSONObject("couponFloorInfo");
        // Without couponFloorInfo, coupons keeps its previous value, which is null on a new
        // instance; with it, coupons becomes a fresh list even when both arrays are absent or
        // empty.
        if (optJSONObject != null) {
            this.coupons = new ArrayList();
            if (optJSONObject.has("couponInfo")) {
                JSONArray optJSONArray = optJSONObject.optJSONArray("couponInfo");
                // A key whose value is not an array, or an empty array, adds nothing. For example,
                // two couponInfo entries and one promoInfo entry give a list of three, with states
                // 2, 2, 1.
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        CouponInfo couponInfo = new CouponInfo();
                        couponInfo.setCouponState(2);
                        couponInfo.parseJson(optJSONArray.optJSONObject(i));
                        this.coupons.add(couponInfo);
                    }
                }
            }
            if (optJSONObject.has("promoInfo")) {
                JSONArray optJSONArray2 = optJSONObject.optJSONArray("promoInfo");
                if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                    for (int j = 0; j < optJSONArray2.length(); j++) {
                        CouponInfo couponInfo2 = new CouponInfo();
                        couponInfo2.setCouponState(1);
                        couponInfo2.parseJson(optJSONArray2.optJSONObject(j));
                        this.coupons.add(couponInfo2);
                    }
                }
            }
        }
    }

    public final List<CouponInfo> getCoupons() {
        return this.coupons;
    }
}
