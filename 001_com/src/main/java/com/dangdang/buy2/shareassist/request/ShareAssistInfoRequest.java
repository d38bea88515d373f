/*
 * Fetches one share-assist application by its apply id and parses the reply into a head list item
 * plus share data. After the response check and a SUCCESS status pass, hanler builds a
 * ShareAssistItem of type 0. Its ShareAssistInfo collects the applicant, product, helper slots,
 * coupons, lottery state, rule text and past winners. cheeseValue, lotteryHit, lotteryFirstVisit
 * and shareInfo stay on the request itself. The two share images load asynchronously and reach
 * smallImage and shareImage later through their callbacks, so they can still be null right after
 * parsing.
 */
package com.dangdang.buy2.shareassist.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.shareassist.model.ShareAssistCouponItem;
import com.dangdang.buy2.shareassist.model.ShareAssistInfo;
import com.dangdang.buy2.shareassist.model.ShareAssistItem;
import com.dangdang.buy2.shareassist.model.ShareAssistUser;
import com.dangdang.buy2.shareassist.model.ShareAssistWinner;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShareAssistInfoRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Read from lotteryRewardInfo; it stays unset when that object is absent.
     */
    public String cheeseValue;

    private String applyId;

    /**
     * Copied as raw ints from the response, where optInt yields 0 for a missing key.
     */
    public int lotteryFirstVisit;

    public int lotteryHit;

    /**
     * Created up front so it is never null. Parsing fills only the title and mini-program fields.
     */
    public ShareInfo shareInfo = new ShareInfo();

    /**
     * The type-0 row, which the adapter binds to ShareAssistHeadVH; it is unset until a successful
     * parse.
     */
    public ShareAssistItem info;

    /**
     * Written by ShareAssistSmallImageCallback and ShareAssistShareImageCallback once their loads
     * complete.
     */
    public Bitmap smallImage;
    public Bitmap shareImage;

    public ShareAssistInfoRequest(Context context, String applyId) {
        super(context);
        this.applyId = applyId;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> requestParams) {
        return "/freepay/activity/getAssistInfo?";
    }

    @Override
    public final void request(Map<String, String> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 22817, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters go in first, then this request's own keys.
        super.request(data);
        data.put("applyId", applyId);
        data.put("productImageSize", "h");
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 22818, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Each early return leaves info as it was, which is null on a fresh request.
        if (!checkResponse()) {
            return;
        }

        if (!"SUCCESS".equals(json.optString("status"))) {
            return;
        }

        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return;
        }

        info = new ShareAssistItem();
        info.info = new ShareAssistInfo();
        // Type 0 makes the adapter pick the head view holder and bind this ShareAssistInfo.
        info.itemType = 0;

        // The applicant avatar and name stay unset when applyUserInfo is missing.
        JSONObject userJson1 = data.optJSONObject("applyUserInfo");
        if (userJson1 != null) {
            info.info.userImage = userJson1.optString("photoUrl");
            info.info.userName = userJson1.optString("userName");
        }

        info.info.productId = data.optString("productId");
        info.info.productName = data.optString("productName");
        info.info.productImage = data.optString("productImgUrl");
        info.info.assistNum = data.optInt("assistNum");
        //剩余助力人数
        info.info.assistLeftTime = data.optInt("assistLeftNum");

        // This must come after assistLeftTime is set, because setAssistUsers pads the list with
        // that many placeholders.
        JSONArray assistUsers = data.optJSONArray("assistUserList");
        setAssistUsers(assistUsers);

        JSONObject rewardJson = data.optJSONObject("lotteryRewardInfo");
        if (rewardJson != null) {
            // The reward type, cheeseValue and coupons are read only from lotteryRewardInfo, so
            // they keep their defaults without it.
            info.info.activityType = rewardJson.optInt("rewardType");
            cheeseValue = rewardJson.optString("cheeseValue");
            JSONArray couponArray = rewardJson.optJSONArray("couponInfoList");
            setCoupons(couponArray);
        }

        info.info.countdown = data.optInt("lotteryLeftSeconds");
        lotteryHit = data.optInt("lotteryHit");
        info.info.lotteryStatus = data.optInt("applyStatus");
        lotteryFirstVisit = data.optInt("lotteriedProposerIsFirstVisit");
        info.info.assistResult = data.optString("assistPageMiddleDesc");
        // Each $ in the rule becomes a line break, so "a$b" gives "a" and "b" on two lines. An
        // empty rule leaves info.info.rule unset.
        String rule = data.optString("activityRule");
        if (!StringUtils.isEmpty(rule)) {
            if (rule.contains("$")) {
                info.info.rule = rule.replace("$", "\n");
            } else {
                info.info.rule = rule;
            }
        }

        JSONArray rewardsArray = data.optJSONArray("pastRewardInfos");
        setRewards(rewardsArray);

        shareInfo.title = data.optString("shareTitle");
        // Both image loads run asynchronously, and their listeners write the bitmaps back into
        // this request.
        ImageLoader.getInstance().loadCallbackOnly(mContext, data.optString("shareSmallImage"), new ShareAssistSmallImageCallback(ShareAssistInfoRequest.this));
        ImageLoader.getInstance().loadCallbackOnly(mContext, data.optString("shareImage"), new ShareAssistShareImageCallback(ShareAssistInfoRequest.this));
        shareInfo.wxMiniUserName = data.optString("wxMiniUserName");
        shareInfo.wxMiniPath = data.optString("wxMiniPath");
        // The apply id is appended to a non-empty path, so "/x" with applyId "42" gives "/x42"; an
        // empty path stays empty.
        if (!StringUtils.isEmpty(shareInfo.wxMiniPath)) {
            shareInfo.wxMiniPath += applyId;
        }
    }

    @Override
    public final String getMockUrl() {
        return "/share/assist";
    }

    /**
     * Adds winners to the existing list without clearing it first. It returns early on a null or
     * empty array.
     */
    private void setRewards(JSONArray rewardsArray) {
        if (PatchProxy.proxy(new Object[]{rewardsArray}, this, patchRedirect, false, 22821, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (rewardsArray == null || rewardsArray.length() <= 0 || info.info == null) {
            return;
        }

        // 每三个元素组成一条往期获奖记录
        ShareAssistWinner lastReward = null;
        int pos;
        // Worked case: five entries give two winners. The first winner has all three names, and
        // the second has only firstWinner and secondWinner.
        for (int i = 0; i < rewardsArray.length(); i++) {
            pos = i % 3;
            if (pos == 0) {
                lastReward = new ShareAssistWinner();
                lastReward.firstWinner = rewardsArray.optString(i);
                // The winner is added as soon as it is created, so the next two entries fill an
                // object already in the list.
                info.info.winners.add(lastReward);
            } else if (pos == 1) {
                lastReward.secondWinner = rewardsArray.optString(i);
            } else {
                lastReward.thirdWinner = rewardsArray.optString(i);
            }
        }
    }

    /**
     * Replaces the coupon list with one entry per non-null object in the array. A null or empty
     * array returns before the clear, leaving any earlier coupons in place.
     */
    private void setCoupons(JSONArray couponExcludeInfoList) {
        if (PatchProxy.proxy(new Object[]{couponExcludeInfoList}, this, patchRedirect, false, 22820, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (couponExcludeInfoList == null || couponExcludeInfoList.length() <= 0 || info.info == null) {
            return;
        }

        info.info.coupons.clear();
        for (int i = 0; i < couponExcludeInfoList.length(); i++) {
            JSONObject couponJson = couponExcludeInfoList.optJSONObject(i);
            if (couponJson == null) {
                continue;
            }

            ShareAssistCouponItem info1 = new ShareAssistCouponItem();
            info1.price = couponJson.optString("faceValue");
            info1.priceUnit = couponJson.optString("faceValueUnit");
            info1.threshold = couponJson.optString("threshold");
            info1.description = couponJson.optString("description");
            info1.term = couponJson.optString("couponTerm");
            // applyId and couponType are read as ints and the rest as strings, so a missing key
            // gives 0 or the empty string.
            info1.applyId = couponJson.optInt("applyId");
            info1.couponType = couponJson.optInt("couponType");
            info1.link = couponJson.optString("appProductUrl");
            info.info.coupons.add(info1);
        }
    }

    /**
     * Rebuilds the helper list with the real helpers from the array first, then assistLeftTime
     * placeholders. Two helpers with assistLeftNum 3 give five entries, the last three of them
     * placeholders. A zero or negative count adds none.
     */
    private void setAssistUsers(JSONArray jsonArray) {
        if (PatchProxy.proxy(new Object[]{jsonArray}, this, patchRedirect, false, 22819, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        info.info.assistUsers.clear();
        if (jsonArray != null && jsonArray.length() > 0 && info.info != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                if (json == null) {
                    continue;
                }

                ShareAssistUser user = new ShareAssistUser();
                user.avatarUrl = json.optString("photoUrl");
                user.name = json.optString("userName");
                info.info.assistUsers.add(user);
            }
        }

        // 剩余名额用空位补齐
        for (int i = 0;i < info.info.assistLeftTime; i++) {
            info.info.assistUsers.add(ShareAssistUser.createPlaceholder());
        }
    }
}
