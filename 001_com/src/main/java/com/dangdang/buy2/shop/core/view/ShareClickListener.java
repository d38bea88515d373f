/*
 * Handles the share button: it logs a tracking event with the shop id, then either lets the
 * presenter run the newer share flow or builds a ShareBuilder whose result comes back through
 * ShareCallback.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.shop.model.main.ShopInfoGetter;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;

public final class ShareClickListener implements View.OnClickListener {
    final ShopMainViewDelegate delegate;
    final ShopInfoGetter shopInfo;

    ShareClickListener(ShopMainViewDelegate delegate, ShopInfoGetter shopInfo) {
        this.delegate = delegate;
        this.shopInfo = shopInfo;
    }

    @Override
    public final void onClick(View v) {
        // Logging happens before the branch, so the event is recorded on both share paths.
        AppLogger.logEvent(delegate.context, delegate.pageId, 6304,
                "share://", shopInfo.getShopId(), 0, "type=分享按钮#isUnion=0&" + ShareBuilder.getTrackParams(delegate.context));
        // The app-wide config switch decides which flow runs; only the older path uses the
        // presenter's share data and ShareCallback.
        if (AppConfig.isNewShare()) {
            delegate.presenter.shareShop();
        } else {
            new ShareBuilder(delegate.presenter.getShareData(), delegate.context, new ShareCallback(this))
                    .setPageName(delegate.pageName)
                    .share();
        }
    }
}
