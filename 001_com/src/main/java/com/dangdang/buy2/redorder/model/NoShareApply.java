package com.dangdang.buy2.redorder.model;

import com.dangdang.buy2.share.ShareInfo;

public class NoShareApply {
    public String title;
    public String subtitle;
    public ShareInfo shareInfo;
    public String buttonText;
    public long expireTime;

    public NoShareApply() {
        // shareInfo starts non-null, so readers need no null check unless it is reassigned.
        shareInfo = new ShareInfo();
    }
}
