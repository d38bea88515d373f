/*
 * Parses page texts, button states and rule text from JSON, with an optional GroupActivity from
 * the activity key and an optional GroupBuyInfo from the tuan key. The derived getters read across
 * both nested objects: getMembers pads the member list up to the activity capacity, getApplyId
 * reads the leader coupon's apply_id and isTuanOpen checks the tuan status. All three handle
 * either nested object being null. The boolean flags are not set by parsing.
 */
package com.dangdang.buy2.coupon.model;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PinQuanInfo extends BaseModel {

    public static ChangeQuickRedirect patchRedirect;
    public String myPinQuanDesc;
    public String topTitle;
    public String topBannerUrl;
    public String headImageTitle;
    public String tuanBtn;
    public String moreCouponsBtn;
    public String moreCouponsBtnUrl;
    public String helpLeaderTitle;
    public String couponProductsDesc;
    public String finished;

    public int tuanBtnStatus;
    public int moreCouponsBtnStatus;

    public String shareId;
    public String invitecard;
    public String ruleText;
    public String ruleHeader;

    /**
     * parseFields never touches these flags or the two Enabled fields; they start false and only
     * change through direct assignment.
     */
    public boolean reloaded;
    public boolean successDialogClosed;
    public boolean tuanFlag;
    public boolean moreFlag;

    public GroupBuyInfo tuan;
    public GroupActivity activity;

    public boolean tuanEnabled = false;
    public boolean activityEnabled = false;

    @Override
    public final void parseFields(JSONObject json) {
        // When PatchProxy reports the call as supported, parsing stops and the nested objects keep
        // their previous values.
        if (PatchProxy.proxy(new Object[] { json }, this, patchRedirect, false, 9968,
                new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }

        super.parseFields(json);
        myPinQuanDesc = json.optString("myPinQuanDesc");
        topTitle = json.optString("topTitle");
        topBannerUrl = json.optString("topBannerUrl");
        headImageTitle = json.optString("headImageTitle");
        couponProductsDesc = json.optString("couponProductsDesc");
        tuanBtn = json.optString("tuanBtn");
        moreCouponsBtn = json.optString("moreCouponsBtn");
        moreCouponsBtnUrl = json.optString("moreCouponsBtnUrl");
        helpLeaderTitle = json.optString("helpLeaderTitle");
        finished = json.optString("finished");

        tuanBtnStatus = json.optInt("tuanBtnStatus");
        moreCouponsBtnStatus = json.optInt("moreCouponsBtnStatus");

        shareId = json.optString("shareId");
        invitecard = json.optString("invitecard");
        ruleText = json.optString("ruleText");
        ruleHeader = json.optString("ruleHeader");

        JSONObject activityJson = json.optJSONObject("activity");
        // JSONObject.NULL.equals is true for null, so a missing or non-object activity key skips
        // this block and leaves activity unchanged.
        if (!JSONObject.NULL.equals(activityJson)) {
            activity = new GroupActivity();
            activity.parseFields(activityJson);
        }

        JSONObject tuanJson = json.optJSONObject("tuan");
        if (!JSONObject.NULL.equals(tuanJson)) {
            tuan = new GroupBuyInfo();
            tuan.parseJson(tuanJson);
        }
    }

    @Override
    public void parser(Object target) {
        parseFields((JSONObject) target);
    }

    /**
     * Returns the tuan member list padded to the activity capacity. With capacity 5 and 2 real
     * members, 3 filler entries are added to a new list of 5. With 0 members, or a capacity no
     * larger than the count, tuan's own list is returned as is. Without tuan the result is null,
     * and without activity the capacity counts as 0, so no padding is done.
     */
    public final List<TuanMember> getMembers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9967,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<TuanMember>) result.result;
        }

        if (tuan != null) {
            int capacity = activity != null ? activity.capacity : 0;
            int dataSize = ListUtils.size(tuan.getMembers());
            if (dataSize > 0 && capacity > dataSize) {
                // Pads a copy of the list, so the filler entries never reach tuan's own list.
                List<TuanMember> members = new ArrayList<TuanMember>(tuan.getMembers());
                for (int i = 0; i < capacity - dataSize; i++) {
                    members.add(new TuanMember((byte) 0));
                }
                return members;
            }
            return tuan.getMembers();
        }
        return null;
    }

    /**
     * The products below the pool are those of the leader coupon's applyId.
     */
    public final String getApplyId() {
        // Null when activity or its leaderCoupon is missing.
        return activity != null && activity.leaderCoupon != null ? activity.leaderCoupon.apply_id : null;
    }

    /**
     * Open only when a tuan was parsed and its status is 0; any other status, or no tuan, gives
     * false.
     */
    public final boolean isTuanOpen() {
        return tuan != null && tuan.status == 0;
    }
}
