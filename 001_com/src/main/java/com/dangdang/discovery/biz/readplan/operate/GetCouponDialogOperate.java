/*
 * Fetches the reading-plan coupon popup and turns the first entry of data.popups into a
 * ReadDetailDialogModel with an optional coupon. Callers read it through getReadDetailDialogModel
 * after the handler has run. The model is null when the response has no data, no popups or a null
 * first popup. Its coupon is null when that popup carries no coupon object.
 */
package com.dangdang.discovery.biz.readplan.operate;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.readplan.model.ReadDetailCouponModel;
import com.dangdang.discovery.biz.readplan.model.ReadDetailDialogModel;
import com.dangdang.request.ApiRequest;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 读书弹出优惠券的接口
 */
public class GetCouponDialogOperate extends ApiRequest {
    public GetCouponDialogOperate(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        super.request(params);

    }

    @Override
    public void hanler(JSONObject jsonObj) {
        // Parses the response itself without calling the base handler. Each early return below
        // leaves readDetailDialogModel as it was, so a later response without popups keeps the
        // earlier model.
        JSONObject data = jsonObj.optJSONObject("data");
        if (CommonUtils.isNullJson(data)) {
            return;
        }
        JSONArray popups = data.optJSONArray("popups");
        if (CommonUtils.isEmptyJsonArray(popups)) {
            return;
        }
        // Only the first popup is used; with two popups, the second is ignored.
        JSONObject popup = popups.optJSONObject(0);
        if (CommonUtils.isNullJson(popup)) {
            return;
        }
        readDetailDialogModel = new ReadDetailDialogModel();

        readDetailDialogModel.status = popup.optInt("status");
        readDetailDialogModel.type = popup.optString("type");
        readDetailDialogModel.tips = popup.optString("tips");
        readDetailDialogModel.mixJumpUrl = popup.optString("mixJumpUrl");
        JSONObject coupon = popup.optJSONObject("coupon");

        // The dialog fields are already set at this point, so a popup without a coupon still
        // yields a model whose coupon stays null.
        if (CommonUtils.isNullJson(coupon)) {
            return;
        }
        readDetailDialogModel.coupon = new ReadDetailCouponModel();
        readDetailDialogModel.coupon.applyId = coupon.optString("applyId");
        readDetailDialogModel.coupon.faceValue = coupon.optString("faceValue");
        readDetailDialogModel.coupon.faceValueUnit = coupon.optString("faceValueUnit");
        readDetailDialogModel.coupon.couponMinUseValue = coupon.optString("couponMinUseValue");
        readDetailDialogModel.coupon.isDiscound = coupon.optString("isDiscound");
        readDetailDialogModel.coupon.couponStartDate = coupon.optString("couponStartDate");
        readDetailDialogModel.coupon.couponEndDate = coupon.optString("couponEndDate");
        readDetailDialogModel.coupon.memo = coupon.optString("memo");

        readDetailDialogModel.coupon.mediumScopeIdDesc = coupon.optString("mediumScopeIdDesc");
        readDetailDialogModel.coupon.couponType = coupon.optString("couponType");
        readDetailDialogModel.coupon.mediumScopeId = coupon.optString("mediumScopeId");
    }

    @Override
    public String getMockUrl() {

        return "/read/coupon";
    }

    private ReadDetailDialogModel readDetailDialogModel;


    public ReadDetailDialogModel getReadDetailDialogModel(){
        return readDetailDialogModel;
    }
}
