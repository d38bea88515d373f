/*
 * Display model holding a review's service ratings, the self-sale flag and free-text advice,
 * filled by CommentServiceEntity.ServiceBean.transform. Ratings are plain ints with no range
 * check, so an unset rating reads as 0.
 */
package com.dangdang.buy2.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CommentServiceInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to false; each local ServiceBean.transform overwrites it with the result of the
     * shop_id comparison.
     */
    private boolean mIsDDSale = false;// 自营
    private int mMatchRating;// 商品相符
    private int mAttitudeRating;// 卖家服务态度
    private int mDeliverySpeedRating;// 配送速度
    private int mPackageRating;// 包装
    /**
     * Stays null unless set, and ServiceBean.transform passes other_advice through without
     * replacing a null.
     */
    private String mServiceAdvice;// 服务建议

    public boolean ismIsDDSale() {
        return mIsDDSale;
    }

    public void setmIsDDSale(boolean mIsDDSale) {
        this.mIsDDSale = mIsDDSale;
    }

    public int getmMatchRating() {
        return mMatchRating;
    }

    public void setmMatchRating(int mMatchRating) {
        this.mMatchRating = mMatchRating;
    }

    public int getmAttitudeRating() {
        return mAttitudeRating;
    }

    public void setmAttitudeRating(int mAttitudeRating) {
        this.mAttitudeRating = mAttitudeRating;
    }

    public int getmDeliverySpeedRating() {
        return mDeliverySpeedRating;
    }

    public void setmDeliverySpeedRating(int mDeliverySpeedRating) {
        this.mDeliverySpeedRating = mDeliverySpeedRating;
    }

    public int getmPackageRating() {
        return mPackageRating;
    }

    public void setmPackageRating(int mPackageRating) {
        this.mPackageRating = mPackageRating;
    }

    public String getmServiceAdvice() {
        return mServiceAdvice;
    }

    public void setmServiceAdvice(String mServiceAdvice) {
        this.mServiceAdvice = mServiceAdvice;
    }
}
