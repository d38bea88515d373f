/*
 * Parses an activity from JSON, with optional MyCoupon objects for the leader and the members.
 * parser casts its argument and hands it to parseFields, which reads the flat fields first and
 * then the two nested coupon objects. The coupons copy values that were already parsed, so that
 * order matters. A coupon field is only assigned when its JSON object is present.
 */
package com.dangdang.buy2.coupon.model;

import com.dangdang.model.MyCoupon;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class GroupActivity implements ResultParser {

    public static ChangeQuickRedirect patchRedirect;

    public String activityId;
    public int capacity;

    public String activityName;
    public String activityNameUrl;
    public String ruleName;
    public String ruleNameUrl;
    public String image;
    public int status;
    public String shareDesc;
    public String shareUrl;
    public String ruleLine1;
    public String ruleLine2;
    public String ruleLine3;

    public long timeLeft;
    public long fetchTime;
    public MyCoupon leaderCoupon;
    public MyCoupon memberCoupon;

    @Override
    public final void parser(Object target) {
        JSONObject json = (JSONObject) target;
        parseFields(json);
    }

    public final void parseFields(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 9960, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        activityId = json.optString("activityId");
        capacity = json.optInt("capacity");
        activityName = json.optString("activityName");
        activityNameUrl = json.optString("activityNameUrl");
        ruleName = json.optString("ruleName");
        ruleNameUrl = json.optString("ruleNameUrl");
        // The image comes from the activityImg key, not image; both coupons later copy it into
        // imgUrl.
        image = json.optString("activityImg");
        status = json.optInt("status");

        shareUrl = json.optString("shareUrl");
        shareDesc = json.optString("shareDesc");
        ruleLine1 = json.optString("ruleLine1");
        ruleLine2 = json.optString("ruleLine2");
        ruleLine3 = json.optString("ruleLine3");

        // timeLeft defaults to 0 when absent, and fetchTime stamps the device clock at parse time
        // beside it.
        timeLeft = json.optLong("timeLeft");
        fetchTime = System.currentTimeMillis();

        // These calls must come after image and activityName are set. The leader coupon copies
        // both and the member coupon copies image, so calling them earlier would copy null or
        // stale values.
        parseLeaderCoupon(json.optJSONObject("leaderCoupon"));
        parseMemberCoupon(json.optJSONObject("memberCoupon"));
    }

    /**
     * Builds leaderCoupon only for a real JSON object. A missing key, where optJSONObject gives
     * null, returns early and leaves any earlier leaderCoupon in place.
     */
    private void parseLeaderCoupon(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 9961, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (json == null || JSONObject.NULL.equals(json)) {
            return;
        }
        leaderCoupon = new MyCoupon();
        leaderCoupon.imgUrl = image;
        // The leader coupon's remark is the activity name, while the member coupon takes its
        // remark from its own description key.
        leaderCoupon.remark = activityName;

        leaderCoupon.apply_id = json.optString("applyId");
        leaderCoupon.face_value = json.optString("faceValue");
        leaderCoupon.couponApplyMoneyType = json.optString("couponApplyMoneyType");
        leaderCoupon.start_date = json.optString("startDate");
        leaderCoupon.end_date = json.optString("endDate");
        // Only the leader coupon gets a linkUrl, read from couponUseUrl.
        leaderCoupon.linkUrl = json.optString("couponUseUrl");
        leaderCoupon.choiceDescribe = json.optString("sillDescription");
    }

    /**
     * Uses the same guards as parseLeaderCoupon. The member coupon differs only in taking remark
     * from description and having no linkUrl.
     */
    private void parseMemberCoupon(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 9962, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (json == null || JSONObject.NULL.equals(json)) {
            return;
        }
        memberCoupon = new MyCoupon();
        memberCoupon.imgUrl = image;

        memberCoupon.apply_id = json.optString("applyId");
        memberCoupon.face_value = json.optString("faceValue");
        memberCoupon.couponApplyMoneyType = json.optString("couponApplyMoneyType");
        memberCoupon.start_date = json.optString("startDate");
        memberCoupon.end_date = json.optString("endDate");
        memberCoupon.remark = json.optString("description");
        memberCoupon.choiceDescribe = json.optString("sillDescription");
    }
}
