/*
 * Maps a delivery-person record whose id, count and scores arrive as strings onto a
 * DeliverymanInfo with numeric fields. transform() starts from the base info object's own
 * transform() result, then overwrites the dealer id, delivery count and three satisfaction scores,
 * parsing each through the two private helpers. Each method that begins with PatchProxy.proxy
 * first lets a registered Robust hot patch supply its result.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.dangdang.buy2.model.EntityMapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * baseInfoEntity comes from the constructor or setBaseInfoEntity and may be null; the string
 * fields only matter when it is not.
 */
public class DeliverymanEntity implements EntityMapper<DeliverymanInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DeliveryBaseInfoEntity baseInfoEntity;
    private String mDeliveryDealerId;          // 配送员id
    private String mDeliveryCount;
    private String mPackSatisfaction;         // 商品包装满意度
    private String mSpeedSatisfaction;        // 配送速度满意度
    private String mDeliverymanSatisfaction;  // 配送员服务满意度

    public DeliverymanEntity(DeliveryBaseInfoEntity baseInfoEntity) {
        this.baseInfoEntity = baseInfoEntity;
    }

    @Override
    public DeliverymanInfo transform() {

        // If changeQuickRedirect holds a Robust patch that handles this method, the patched result
        // is returned and none of the code below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31818, new Class[0], DeliverymanInfo.class);
        if (result.isSupported) {
            return (DeliverymanInfo) result.result;
        }

        // Returned as-is when there is no base info, so every number stays 0 and the labels stay
        // an empty LabelInfo.
        DeliverymanInfo info = new DeliverymanInfo();

        if (baseInfoEntity != null) {
            // The base result replaces the empty object, and the five parsed values are written on
            // top of it.
            info = baseInfoEntity.transform();
            // Example: a dealer id of "" or null becomes -1, while "1024" becomes 1024; the count
            // and the scores fall back to 0 instead.
            info.setDeliveryDealerId(getLongFromString(getmDeliveryDealerId()));
            info.setDeliveryCount(getIntFromString(getmDeliveryCount()));
            info.setPackSatisfaction(getIntFromString(getmPackSatisfaction()));
            info.setSpeedSatisfaction(getIntFromString(getmSpeedSatisfaction()));
            info.setDeliverymanSatisfaction(getIntFromString(getmDeliverymanSatisfaction()));
        }

        return info;
    }

    private long getLongFromString(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 31819, new Class[]{String.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Non-empty text that is not a valid long, such as "12a", makes Long.valueOf throw
        // NumberFormatException, which transform() does not catch.
        return TextUtils.isEmpty(value) ? -1 : Long.valueOf(value);
    }

    private int getIntFromString(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 31820, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Same rule with 0 for empty input; "5" gives 5, and text that is non-numeric or outside
        // the int range throws NumberFormatException.
        return TextUtils.isEmpty(value) ? 0 : Integer.valueOf(value);
    }

    public String getmDeliveryDealerId() {
        return mDeliveryDealerId;
    }

    public void setmDeliveryDealerId(String mDeliveryDealerId) {
        this.mDeliveryDealerId = mDeliveryDealerId;
    }

    public String getmPackSatisfaction() {
        return mPackSatisfaction;
    }

    public void setmPackSatisfaction(String mPackSatisfaction) {
        this.mPackSatisfaction = mPackSatisfaction;
    }

    public String getmSpeedSatisfaction() {
        return mSpeedSatisfaction;
    }

    public void setmSpeedSatisfaction(String mSpeedSatisfaction) {
        this.mSpeedSatisfaction = mSpeedSatisfaction;
    }

    public String getmDeliverymanSatisfaction() {
        return mDeliverymanSatisfaction;
    }

    public void setmDeliverymanSatisfaction(String mDeliverymanSatisfaction) {
        this.mDeliverymanSatisfaction = mDeliverymanSatisfaction;
    }

    public DeliveryBaseInfoEntity getBaseInfoEntity() {
        return baseInfoEntity;
    }

    public void setBaseInfoEntity(DeliveryBaseInfoEntity baseInfoEntity) {
        this.baseInfoEntity = baseInfoEntity;
    }

    public String getmDeliveryCount() {
        return mDeliveryCount;
    }

    public void setmDeliveryCount(String mDeliveryCount) {
        this.mDeliveryCount = mDeliveryCount;
    }
}
