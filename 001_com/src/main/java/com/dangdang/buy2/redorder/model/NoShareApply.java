package com.dangdang.buy2.redorder.model;

import com.dangdang.buy2.share.ShareInfo;

public class NoShareApply {
    public String title;
    public String subtitle;
    public ShareInfo shareInfo;
    public String buttonText;
    public long expireTime;
    public String applyId;
    /** Cash amount of the offer, shown as the price. */
    public String price;
    /** Server time of the offer, stored when the panel is shown. */
    public long time;
    public String closeToast;

    public NoShareApply() {
        // shareInfo starts non-null, so readers need no null check unless it is reassigned.
        shareInfo = new ShareInfo();
    }
}
