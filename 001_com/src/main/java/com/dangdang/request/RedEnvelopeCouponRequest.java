/*
 * Claims a coupon from a red envelope rain activity and parses the result. request() sends the
 * share URL and activity id with c=coupon and a=red-envelopes-rain-to. hanler() fills one
 * RedEnvelopeCouponInfo from the response's data object with the claimed coupon, the server time,
 * a coupon list and the landing and sharing texts. Each of these parts is skipped when absent, and
 * getCouponInfo() returns the same object that was filled.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.RedEnvelopeCouponInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// 红包雨-领取优惠券
public final class RedEnvelopeCouponRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once per request and filled in place, so a caller holding it sees every update made
     * by hanler().
     */
    private RedEnvelopeCouponInfo couponInfo = new RedEnvelopeCouponInfo();
    private String shareUrl;
    private long activityId;

    public RedEnvelopeCouponRequest(Context context, String shareUrl, long activityId) {
        super(context);
        this.shareUrl = shareUrl;
        this.activityId = activityId;
    }

    @Override
    public final void request(Map<String, String> mParamMap) {
        if (PatchProxy.proxy(new Object[]{mParamMap}, this, changeQuickRedirect, false, 32880, new Class[]{Map.class}, Void.TYPE).isSupported) return;

        mParamMap.put("a", "red-envelopes-rain-to");
        mParamMap.put("c", "coupon");
        mParamMap.put("share_url", shareUrl);
        // The long id is sent as decimal text, e.g. 1024 becomes "1024".
        mParamMap.put("activity_id", String.valueOf(activityId));

        // Unlike several requests in this package, the base call runs only after the map is
        // complete.
        super.request(mParamMap);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32881, new Class[]{JSONObject.class},
            Void.TYPE).isSupported) return;

        super.hanler(jsonObject);

        // JSONObject.NULL.equals is also true for a plain null, so this check covers a missing
        // response object too.
        if (JSONObject.NULL.equals(jsonObject)) {
            return;
        }

        JSONObject data = jsonObject.optJSONObject("data");
        // Without a data object nothing is parsed, not even the server time.
        if (JSONObject.NULL.equals(data)) {
            return;
        }

        JSONObject coupon = data.optJSONObject("coupon_info");
        // A present coupon_info replaces any earlier coupon_info; when it is absent, the earlier
        // value stays.
        if (!JSONObject.NULL.equals(coupon)) {
            RedEnvelopeCouponInfo.CouponInfo info = new RedEnvelopeCouponInfo.CouponInfo();
            info.custId = coupon.optLong("custId");
            info.couponName = coupon.optString("couponName");
            info.applyId = coupon.optLong("applyId");
            info.faceValue = coupon.optString("faceValue");
            // For missing keys optInt and optLong return 0 and optString returns "", so absent
            // fields read as zero or empty rather than null.
            info.money = coupon.optInt("money");
            info.minPrice = coupon.optLong("minPrice");
            info.type = coupon.optInt("couponType");
            info.mediumScopeId = coupon.optLong("mediumScopeId");
            info.mediumScopeIdDesc = coupon.optString("mediumScopeIdDesc");
            info.memo = coupon.optString("memo");
            info.sdate = coupon.optString("sdate");
            info.edate = coupon.optString("edate");
            info.f_sdate = coupon.optString("f_sdate");
            info.f_edate = coupon.optString("f_edate");
            info.f_remark = coupon.optString("f_remark");
            info.couponApplyMoneyType = coupon.optString("couponApplyMoneyType");
            couponInfo.coupon_info = info;
        }

        // The response key server_time is stored in service_time; it becomes 0 when absent.
        couponInfo.service_time = data.optLong("server_time");

        JSONArray couponArray = data.optJSONArray("coupon_list");
        // Coupons from the list are appended to couponList, which is never cleared, so repeated
        // responses accumulate.
        if (!JSONObject.NULL.equals(couponArray)) {
            RedEnvelopeCouponInfo.CouponInfo info;
            for (int i = 0, count = couponArray.length(); i < count; i++) {
                // The coupon variable is reused for each list entry after its coupon_info use
                // above.
                coupon = couponArray.optJSONObject(i);
                // Entries that isNullJSONObject rejects are skipped rather than added empty.
                if (isNullJSONObject(coupon)) {
                    continue;
                }
                // Uses the same key-to-field mapping as the coupon_info block above; a field added
                // to one block needs adding to the other to keep both in step.
                info = new RedEnvelopeCouponInfo.CouponInfo();
                info.custId = coupon.optLong("custId");
                info.couponName = coupon.optString("couponName");
                info.applyId = coupon.optLong("applyId");
                info.faceValue = coupon.optString("faceValue");
                info.money = coupon.optInt("money");
                info.minPrice = coupon.optLong("minPrice");
                info.type = coupon.optInt("couponType");
                info.mediumScopeId = coupon.optLong("mediumScopeId");
                info.mediumScopeIdDesc = coupon.optString("mediumScopeIdDesc");
                info.memo = coupon.optString("memo");
                info.sdate = coupon.optString("sdate");
                info.edate = coupon.optString("edate");
                info.f_sdate = coupon.optString("f_sdate");
                info.f_edate = coupon.optString("f_edate");
                info.f_remark = coupon.optString("f_remark");
                info.couponApplyMoneyType = coupon.optString("couponApplyMoneyType");
                couponInfo.couponList.add(info);
            }
        }

        JSONObject pageInfo = data.optJSONObject("page_info");
        // A present page_info replaces the earlier one; all of its values are plain strings.
        if (!JSONObject.NULL.equals(pageInfo)) {
            RedEnvelopeCouponInfo.PageInfo info = new RedEnvelopeCouponInfo.PageInfo();
            info.landing_left_title = pageInfo.optString("landing_left_title");
            info.landing_left_url = pageInfo.optString("landing_left_url");
            info.landing_right_title = pageInfo.optString("landing_right_title");
            info.landing_right_url = pageInfo.optString("landing_right_url");
            info.faile_title = pageInfo.optString("faile_title");
            info.true_title = pageInfo.optString("true_title");
            info.alert_banner = pageInfo.optString("alert_banner");
            info.share_title = pageInfo.optString("share_title");
            info.share_big_icon = pageInfo.optString("share_big_icon");
            info.share_small_icon = pageInfo.optString("share_small_icon");
            info.share_mini_id = pageInfo.optString("share_mini_id");
            info.share_mina_url = pageInfo.optString("share_mina_url");
            info.share_h5_url = pageInfo.optString("share_h5_url");
            couponInfo.page_info = info;
        }
    }

    public final RedEnvelopeCouponInfo getCouponInfo() {
        return couponInfo;
    }
}
