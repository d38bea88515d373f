/*
 * Sends get_order_success_page for one order line and turns the response data into a
 * CommentSucceedInfo for the page shown after a comment is submitted. request adds the action name
 * and the stored ids to params before ApiRequest2 sends them. hanler then fills the result from
 * several parts of the data object: award text, highlight position ranges, buttons, an optional
 * coupon jump link, a coupon list and a jumpToFaxian floor. getCommentSucceedInfo exposes the
 * result, which stays null until a response with a data object is handled.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;

import com.dangdang.buy2.commentcentre.model.CommentBottonInfo;
import com.dangdang.buy2.commentcentre.model.CommentCouponInfo;
import com.dangdang.buy2.commentcentre.model.CommentDangduInfo;
import com.dangdang.buy2.commentcentre.model.CommentSucceedInfo;
import com.dangdang.buy2.commentcentre.model.CouponJumpInfo;
import com.dangdang.buy2.commentcentre.model.DiscolorPositionInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderSuccessPageRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderId;
    private String shopId;
    private String productId;
    private String mainProductId;
    /**
     * Replaced by a fresh instance for every response that carries a data object.
     */
    private CommentSucceedInfo commentSucceedInfo;

    public OrderSuccessPageRequest(Context context, String productId, String orderId, String shopId, String mainProducdId) {
        super(context);
        this.productId = productId;
        this.orderId = orderId;
        this.shopId = shopId;
        this.mainProductId = mainProducdId;
    }

    @Override
    public final void request(Map<String, String> params) {
        // When a loaded Robust patch handles the call, the original body is skipped.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 11717, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The stored ids go in as given and overwrite any same-named keys already in params.
        params.put("action", "get_order_success_page");
        params.put("order_id", orderId);
        params.put("main_product_id", mainProductId);
        params.put("product_id", productId);
        params.put("shop_id", shopId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject responseObject) {
        if (PatchProxy.proxy(new Object[]{responseObject}, this, changeQuickRedirect, false, 11718, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling runs first; parsing continues regardless of its outcome.
        super.hanler(responseObject);
        JSONObject dataObj = responseObject.optJSONObject("data");
        if (dataObj != null) {
            commentSucceedInfo = new CommentSucceedInfo();
            commentSucceedInfo.setAwardDescribe(dataObj.optString("awardDescribe", ""));

            // Each entry is a start/end pair, and optInt makes a missing bound 0. The list is
            // built only when the array is non-empty; otherwise the field keeps its initial value.
            JSONArray discolorPosition = dataObj.optJSONArray("discolorPosition");
            if (discolorPosition != null && discolorPosition.length() > 0) {
                int length = discolorPosition.length();
                commentSucceedInfo.discolorPosition = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    JSONObject pService = discolorPosition.optJSONObject(i);
                    DiscolorPositionInfo positionItem = new DiscolorPositionInfo();
                    positionItem.setEndPosition(pService.optInt("endPosition"));
                    positionItem.setStartPosition(pService.optInt("startPosition"));
                    commentSucceedInfo.discolorPosition.add(positionItem);
                }
            }

            // Each button carries display text and an action string; missing keys become empty
            // strings through optString.
            JSONArray buttonList = dataObj.optJSONArray("buttonList");
            if (buttonList != null && buttonList.length() > 0) {
                int length = buttonList.length();
                commentSucceedInfo.buttonList = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    JSONObject pService = buttonList.optJSONObject(i);
                    CommentBottonInfo positionItem = new CommentBottonInfo();
                    positionItem.setButtonDescribe(pService.optString("buttonDescribe"));
                    positionItem.setButtonAction(pService.optString("buttonAction"));
                    commentSucceedInfo.buttonList.add(positionItem);
                }
            }

            // couponJump is optional; when it is absent or not an object, the field keeps what
            // CommentSucceedInfo starts with.
            JSONObject couponJump = dataObj.optJSONObject("couponJump");
            if (couponJump != null) {
                CouponJumpInfo couponJumpInfo = new CouponJumpInfo();
                couponJumpInfo.jumpTitle = couponJump.optString("jumpTitle");
                couponJumpInfo.jumpUrl = couponJump.optString("jumpUrl");
                commentSucceedInfo.couponJump = couponJumpInfo;
            }
            JSONArray couponList = dataObj.optJSONArray("couponList");

            if (couponList != null && couponList.length() > 0) {
                int length = couponList.length();
                commentSucceedInfo.couponList = new ArrayList<>();
                // Every coupon field is read as a string, including faceValue, threshold and
                // discountLimit, so no number conversion happens here.
                for (int i = 0; i < length; i++) {
                    JSONObject pService = couponList.optJSONObject(i);
                    CommentCouponInfo couponItem = new CommentCouponInfo();
                    couponItem.setDate(pService.optString("date"));
                    couponItem.setFaceValue(pService.optString("faceValue"));
                    couponItem.setJumpUrl(pService.optString("jumpUrl"));
                    couponItem.setName(pService.optString("name"));
                    couponItem.setThreshold(pService.optString("threshold"));
                    couponItem.setCouponApplyMoneyType(pService.optString("couponApplyMoneyType"));
                    couponItem.setDiscountLimit(pService.optString("discountLimit"));
                    commentSucceedInfo.couponList.add(couponItem);
                }
            }

            // The jumpToFaxian object becomes a CommentDangduInfo built from jumpUrl first and
            // floorImg second.
            JSONObject dangduObj = dataObj.optJSONObject("jumpToFaxian");

            if (dangduObj != null) {
                String uri = dangduObj.optString("jumpUrl");
                String image = dangduObj.optString("floorImg");
                commentSucceedInfo.setCommentDangduInfo(new CommentDangduInfo(uri, image));
            }
        }
    }

    /**
     * Null until a response with a data object has been handled.
     */
    public final CommentSucceedInfo getCommentSucceedInfo() {
        return commentSucceedInfo;
    }
}
