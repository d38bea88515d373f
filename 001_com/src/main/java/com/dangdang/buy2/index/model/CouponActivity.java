/*
 * Reads a coupon-activity response into public fields: the activity's ids and launch page, plus an
 * optional coupon block holding a new-customer flag and a list of MyCoupon entries. parser is the
 * ResponseParser entry point; it only casts its argument to JSONObject before handing it to
 * parseJson, so any other argument type fails with ClassCastException. Each coupon built here is
 * stamped with this activity's id.
 */
package com.dangdang.buy2.index.model;

import com.dangdang.model.MyCoupon;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠券活动数据
 */
public final class CouponActivity implements ResponseParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String activityId;

    public String awardFlag;

    public String crowdId;

    public CouponInfo coupon;

    public String launchPage;

    /**
     * Coupon block of the activity; coupons is null, not empty, when the response carries no
     * coupons.
     */
    public static final class CouponInfo {
        public String isNewCust;

        public List<MyCoupon> coupons;

        CouponInfo() {
        }
    }

    @Override
    public final void parser(final Object paramObject) {
        parseJson((JSONObject) paramObject);
    }

    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 16516, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // json must be non-null; missing string keys come back as empty strings.
        activityId = json.optString("activityId");
        awardFlag = json.optString("awardFlag");
        crowdId = json.optString("crowdId");
        launchPage = json.optString("launchPage");
        JSONObject optJSONObject = json.optJSONObject("coupon");
        // The coupon block is read only when the response has a coupon object; otherwise coupon
        // keeps whatever value it already held.
        if (!PatchProxy.proxy(new Object[]{optJSONObject}, this, changeQuickRedirect, false, 16517, new Class[]{JSONObject.class}, Void.TYPE).isSupported
                && !JSONObject.NULL.equals(optJSONObject)) {
            coupon = new CouponInfo();
            coupon.isNewCust = optJSONObject.optString("actIsNewCust");
            CouponInfo couponInfo = coupon;
            JSONArray optJSONArray = optJSONObject.optJSONArray("coupons");
            // When a patch for the list conversion is installed, it supplies the list in place of
            // the loop below.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{optJSONArray}, this, changeQuickRedirect, false, 16518, new Class[]{JSONArray.class}, List.class);
            List<MyCoupon> arrayList;
            if (proxy.isSupported) {
                arrayList = (List) proxy.result;
            } else if (optJSONArray != null && optJSONArray.length() != 0) {
                arrayList = new ArrayList<>();
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
                    // optJSONObject returns null for entries that are not objects, and
                    // NULL.equals(null) is true, so such entries are skipped; for example [{...},
                    // 5, {...}] gives two coupons.
                    if (!JSONObject.NULL.equals(optJSONObject2)) {
                        MyCoupon myCoupon = new MyCoupon();
                        // activitySerialNum is the outer activityId, which is why the activity's
                        // own fields are read before this loop.
                        myCoupon.activitySerialNum = activityId;
                        myCoupon.apply_id = optJSONObject2.optString("applyId");
                        myCoupon.face_value = optJSONObject2.optString("faceValue");
                        myCoupon.source = optJSONObject2.optString("memo");
                        myCoupon.couponApplyMoneyType = optJSONObject2.optString("couponApplyMoneyType");
                        myCoupon.couponMinDiscountDescription = optJSONObject2.optString("valueText");
                        myCoupon.expireDateDesc = optJSONObject2.optString("validDate");
                        myCoupon.medium_scope_id = optJSONObject2.optString("mediumScopeId");
                        myCoupon.couponAppUrl = optJSONObject2.optString("linkUrl");
                        arrayList.add(myCoupon);
                    }
                }
            } else {
                arrayList = null;
            }
            couponInfo.coupons = arrayList;
        }
    }
}
