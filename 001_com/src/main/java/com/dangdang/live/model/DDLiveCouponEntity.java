/*
 * Holds one coupon's activity serial, description, expiry, scope and limit texts, use status,
 * can-get flag, money-type code and face value. parser fills every field from a JSONObject in
 * place and returns the same instance. Four setters let callers change the serial, status, can-get
 * flag and money type afterwards; the other fields have only getters, so parsing is their only
 * source.
 */
package com.dangdang.live.model;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 优惠券实体
 */
public class DDLiveCouponEntity implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String activitySerialNum;
    private String activityDescription;
    private String activityExpiryDate;
    private String couponUseScopeDesc;
    private String couponUseLimitDesc;
    private String couponUseStatus;
    private boolean couponUseIsCanGet;
    private int couponApplyMoneyType;
    private String couponFaceValue;

    /**
     * Unlike the product parsers, this returns null rather than this when CommonUtils.isNullJson
     * rejects the input, so callers must null-check the result before using it.
     */
    public DDLiveCouponEntity parser(JSONObject jsonObject){
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 30667, new Class[]{JSONObject.class}, DDLiveCouponEntity.class);
        if (result.isSupported)
            return (DDLiveCouponEntity) result.result;

        if(CommonUtils.isNullJson(jsonObject)){
            return null;
        }

        // Missing string keys are read as empty strings by optString, a missing couponUseIsCanGet
        // as false and a missing couponApplyMoneyType as 0.
        activitySerialNum = jsonObject.optString("activitySerialNum");
        activityDescription = jsonObject.optString("activityDescription");
        activityExpiryDate = jsonObject.optString("activityExpiryDate");
        couponUseScopeDesc = jsonObject.optString("couponUseScopeDesc");
        couponUseLimitDesc = jsonObject.optString("couponUseLimitDesc");
        couponUseStatus = jsonObject.optString("couponUseStatus");
        couponUseIsCanGet = jsonObject.optBoolean("couponUseIsCanGet");
        couponApplyMoneyType = jsonObject.optInt("couponApplyMoneyType");
        couponFaceValue = jsonObject.optString("couponFaceValue");
        return this;
    }

    public void setActivitySerialNum(String activitySerialNum) {
        this.activitySerialNum = activitySerialNum;
    }

    public void setCouponUseStatus(String couponUseStatus) {
        this.couponUseStatus = couponUseStatus;
    }

    public void setCouponUseIsCanGet(boolean couponUseIsCanGet) {
        this.couponUseIsCanGet = couponUseIsCanGet;
    }

    public void setCouponApplyMoneyType(int couponApplyMoneyType) {
        this.couponApplyMoneyType = couponApplyMoneyType;
    }

    public String getActivitySerialNum() {
        return activitySerialNum;
    }

    public String getActivityDescription() {
        return activityDescription;
    }

    public String getActivityExpiryDate() {
        return activityExpiryDate;
    }

    public String getCouponUseScopeDesc() {
        return couponUseScopeDesc;
    }

    public String getCouponUseLimitDesc() {
        return couponUseLimitDesc;
    }

    public String getCouponUseStatus() {
        return couponUseStatus;
    }

    public boolean isCouponUseIsCanGet() {
        return couponUseIsCanGet;
    }

    public int getCouponApplyMoneyType() {
        return couponApplyMoneyType;
    }

    public String getCouponFaceValue() {
        return couponFaceValue;
    }
}
