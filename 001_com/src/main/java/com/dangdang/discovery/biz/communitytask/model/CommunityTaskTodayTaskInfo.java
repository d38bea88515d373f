/*
 * Holds four values for today's tasks, named for rent-read duration, silver small bells,
 * resurgence cards and gift vouchers. All four are strings, so any number arrives as text and is
 * neither parsed nor checked here. Unset values stay null.
 */
package com.dangdang.discovery.biz.communitytask.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CommunityTaskTodayTaskInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept exactly as the string that was set; this class attaches no unit to it.
     */
    public String rentReadDuration;
    public String silverSmallBell;
    public String resurgenceCard;
    public String giftVouchers;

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
