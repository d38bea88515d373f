/*
 * One group-buy banner entry filled by GroupBannerFloor.parse; time holds lastTime as a long.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

public class MagicGroupBannerItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String groupId;
    public String activityType;
    public String icon;
    public String name;
    public String countLast;
    public String actionFlag;
    public String title;
    public long time;

    /**
     * Returns the fixed event code 73 for every banner.
     */
    public int getGoEvent() {
        return 73;
    }
}
