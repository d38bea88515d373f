package com.dangdang.buy2.redorder.model;

import com.dangdang.buy2.share.ShareInfo;

public class RedOrderItem {
    public int type;
    public boolean selected;
    public ApplyStatusInfo applyStatus;
    public ShareInfo shareInfo;
    /** The user still has shares to do (finishShareNum below totalShareNum); a tap on the head then shares. */
    public boolean hasUnfinishedShares;

    /**
     * Nested objects start non-null, so readers can use them without checks.
     */
    public RedOrderItem()
    {
        applyStatus = new ApplyStatusInfo();
        shareInfo = new ShareInfo();
    }
}
