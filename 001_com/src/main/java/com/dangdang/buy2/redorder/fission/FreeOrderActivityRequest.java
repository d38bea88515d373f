/*
 * Queries the free-order activity for the given order ids and copies the JSON reply into a
 * RedOrderData held in the public data field. request adds orderIdList and fromPage to the base
 * parameters. hanler runs once the reply arrives, returns early on a failed check or a missing
 * data object, and fills the activity, share, cash and coupon fields. If a share background image
 * URL is present, it starts an image load whose ShareImageCallback later writes the bitmap into
 * the same data object, possibly after hanler has returned.
 */
package com.dangdang.buy2.redorder.fission;

import android.content.Context;

import com.dangdang.business.model.CommonCouponBean;
import com.dangdang.buy2.redorder.model.RedOrderData;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 裂变免单活动查询接口
 */
public final class FreeOrderActivityRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily in hanler and reused on later replies. It stays null until a reply passes
     * checkResponse and carries a data object.
     */
    public RedOrderData data;
    private String orderIds;
    private String fromPage;

    public FreeOrderActivityRequest(Context context, String orderIds, String fromPage) {
        super(context);
        this.orderIds = orderIds;
        this.fromPage = fromPage;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 22262, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("orderIdList", orderIds);
        params.put("fromPage", fromPage);
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 22263, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        if (!checkResponse()) {
            return;
        }
        JSONObject data = result.optJSONObject("data");
        if (data == null) {
            return;
        }
        // activity and shareInfo are dereferenced below without checks, so a new RedOrderData must
        // already hold both.
        if (this.data == null){
            this.data = new RedOrderData();
        }
        this.data.serverTime = data.optLong("serverTime");
        this.data.activity.activityId = data.optInt("activityId");
        this.data.activity.activityName = data.optString("activityName");
        this.data.activity.activityStatus = data.optInt("activityStatus");
        // optInt yields 0 when applyId is absent or not numeric, so the stored string is then "0"
        // and is never empty.
        this.data.activity.applyId = data.optInt("applyId") + "";
        this.data.activity.applyStatus = data.optString("applyStatus");

        JSONObject shareAwardInfo = data.optJSONObject("shareAwardInfo");
        this.data.shareInfo.title = data.optString("shareTitle");
        this.data.shareInfo.shareBgImage = data.optString("shareBgImage");
        if (!StringUtils.isEmpty(this.data.shareInfo.shareBgImage)) {
            // The load is asynchronous: ShareImageCallback holds this request and sets
            // shareInfo.bitmap when the image arrives, so readers must not expect the bitmap right
            // after hanler.
            ImageLoader.getInstance().loadCallbackOnly(mContext, this.data.shareInfo.shareBgImage, new ShareImageCallback(this));
        }
        // Without shareAwardInfo none of these fields, nor couponsInfo, are written, so a reused
        // data object keeps whatever an earlier reply put there.
        if (shareAwardInfo != null) {
            this.data.shareInfo.wxMiniUserName = shareAwardInfo.optString("wxMiniUserName");
            this.data.shareInfo.wxMiniPath = shareAwardInfo.optString("wxMiniPath");

            this.data.totalCash = shareAwardInfo.optString("totalCash");
            this.data.totalShareCash = shareAwardInfo.optString("totalShareCash");
            this.data.finishShareCash = shareAwardInfo.optString("finishShareCash");
            this.data.finishShareNum = shareAwardInfo.optInt("finishShareNum");
            this.data.activityTotalShareNum = shareAwardInfo.optInt("activityTotalShareNum");
            this.data.secondLeftShareNum = shareAwardInfo.optString("secondLeftShareNum");
            // Only the value 1 turns the layer on. A missing key defaults to 0, and 2 or any other
            // number also gives false.
            this.data.elasticLayer = shareAwardInfo.optInt("isElasticLayer", 0) == 1;
            this.data.headerContent = shareAwardInfo.optString("headerContent");
            this.data.centerContent = shareAwardInfo.optString("centerContent");
            this.data.footerContent = shareAwardInfo.optString("footerContent");
            this.data.noAwardBgImage = shareAwardInfo.optString("noAwardBgImage");
            this.data.btnContent = shareAwardInfo.optString("btnContent");
            this.data.btnSubContent = shareAwardInfo.optString("btnSubContent");
            this.data.btnShareJumpUrl = shareAwardInfo.optString("btnShareJumpUrl");
            this.data.tlLeftHeaderTag = shareAwardInfo.optString("tlLeftHeaderTag");
            this.data.centerContentTag = shareAwardInfo.optString("centerContentTag");
            this.data.orderDetailPropIcon = shareAwardInfo.optString("orderDetailPropIcon");
            this.data.orderDetailPropIconImg = shareAwardInfo.optString("orderDetailPropIconImg");
            this.data.countDownSecond = shareAwardInfo.optInt("countDownSecond");
            this.data.closeElasticLayerMsg = shareAwardInfo.optString("closeElasticLayerMsg");
            this.data.noFitCashOutConditionMsg = shareAwardInfo.optString("noFitCashOutConditionMsg");
            this.data.tlLeftHeader = shareAwardInfo.optString("tlLeftHeader");
            this.data.tlBtnSubContent = shareAwardInfo.optString("tlBtnSubContent");
            this.data.tlBtnContent = shareAwardInfo.optString("tlBtnContent");
        }

        // couponsInfo lives inside shareAwardInfo, hence the null check on the parent before
        // reading it.
        JSONObject couponsInfo = shareAwardInfo != null ? shareAwardInfo.optJSONObject("couponsInfo") : null;
        if (couponsInfo != null) {
            // A fresh CouponsInfo replaces any earlier one each time the reply carries this block.
            this.data.couponsInfo = new RedOrderData.CouponsInfo();
            this.data.couponsInfo.tips = couponsInfo.optString("tips");
            this.data.couponsInfo.subTitle = couponsInfo.optString("subTitle");
            this.data.couponsInfo.subLinkUrl = couponsInfo.optString("subLinkUrl");
            JSONArray couponsJsonArray = couponsInfo.optJSONArray("coupons");
            if (couponsJsonArray != null) {
                try {
                    this.data.couponsInfo.coupons = new ArrayList<>();
                    // optString and optInt fill absent fields with empty strings and 0.
                    // getJSONObject and the getString reads of edate, memo and productAppUrl throw
                    // JSONException when the key is missing.
                    for (int i = 0; i < couponsJsonArray.length(); i++) {
                        JSONObject couponJO = couponsJsonArray.getJSONObject(i);
                        CommonCouponBean cb = new CommonCouponBean();
                        cb.applyId = couponJO.optString("applyId");
                        cb.couponApplyMoneyType = couponJO.optInt("couponApplyMoneyType");
                        cb.faceValue = couponJO.optString("faceValue");
                        cb.minPrice = couponJO.optString("minPrice");
                        cb.sdate = couponJO.optString("sdate");
                        cb.edate = couponJO.getString("edate");
                        cb.memo = couponJO.getString("memo");
                        cb.productAppUrl = couponJO.getString("productAppUrl");
                        cb.mediumScopeId = couponJO.optString("mediumScopeId");
                        cb.mediumScopeIdDesc = couponJO.optString("mediumScopeIdDesc");
                        cb.displayLevel = couponJO.optInt("displayLevel");
                        cb.discountLimit = couponJO.optString("discountLimit");
                        cb.valueText = couponJO.optString("valueText");
                        // A coupon is added only after every field has been read, so a coupon that
                        // throws midway is never added.
                        this.data.couponsInfo.coupons.add(cb);
                    }
                } catch (JSONException e) {
                    // The catch sits outside the loop: coupons before the failing entry stay in
                    // the list and the rest are dropped. Example: three coupons where the second
                    // lacks memo leave a list holding only the first.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // Fixed gateway path. params are ignored, and the trailing ? is part of the returned
        // string.
        return "/fission-freeorder/activity/query?";
    }
}
