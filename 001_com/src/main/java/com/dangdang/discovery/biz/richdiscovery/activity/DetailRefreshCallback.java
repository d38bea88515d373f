/*
 * Once a share way is chosen in the share popup, reloads the article shown in RichDetailActivity
 * through its static refreshArticle helper.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.business.share.SharePopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailRefreshCallback implements SharePopupWindow.ShareWayListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailActivity activity;

    DetailRefreshCallback(RichDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShareWayChosen(String shareWay) {
        if (PatchProxy.proxy(new Object[]{shareWay}, this, changeQuickRedirect, false, 27323, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        RichDetailActivity.refreshArticle(activity);
    }
}
