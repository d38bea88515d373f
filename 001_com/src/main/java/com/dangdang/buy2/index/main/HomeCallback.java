package com.dangdang.buy2.index.main;

import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.share.ShareInfo;

/**
 * What HomeFragment asks of the screen that hosts it (MixPageActivity): the header's search
 * keyword, the bottom icons, the new-customer coupon search, the bottom bar, the title and the
 * share button.
 */
public interface HomeCallback {
    /** The keyword search floor: the header's search bar takes its keyword. */
    void addTabEvent(FloorModule module);

    void bindMixData(FloorModule module);

    void onScroll(int offset);

    void onScrollChanged(int scrollY);

    void showBottomIcon(FloorModule module);

    void showNewCustCoupon(FloorModule module);

    void showBottomBar(boolean show);

    void setPageTitle(String title);

    void setShareInfo(ShareInfo shareInfo);
}
