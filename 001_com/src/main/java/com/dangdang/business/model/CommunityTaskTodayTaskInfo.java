/*
 * Four of today's task values, read duration, silver bells, revival cards and gift vouchers, held
 * as strings with plain getters and setters. Nothing converts or validates them, so any arithmetic
 * or formatting must parse the text first and handle null, since every field starts null.
 */
package com.dangdang.business.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CommunityTaskTodayTaskInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String rentReadDuration;// 可阅读时长
    public String silverSmallBell;// 银色铃铛
    public String resurgenceCard;//  复活卡
    public String giftVouchers;// 礼拨券

    public String getRentReadDuration() {
        return rentReadDuration;
    }

    public String getSilverSmallBell() {
        return silverSmallBell;
    }

    public String getResurgenceCard() {
        return resurgenceCard;
    }

    public String getGiftVouchers() {
        return giftVouchers;
    }

    public void setRentReadDuration(String rentReadDuration) {
        this.rentReadDuration = rentReadDuration;
    }

    public void setSilverSmallBell(String silverSmallBell) {
        this.silverSmallBell = silverSmallBell;
    }

    public void setResurgenceCard(String resurgenceCard) {
        this.resurgenceCard = resurgenceCard;
    }

    public void setGiftVouchers(String giftVouchers) {
        this.giftVouchers = giftVouchers;
    }

}
