/*
 * Reacts to a share way being chosen in the popup from click tag 4. It tells the host page the
 * share succeeded, raises the item's share count by one and has the host redraw and update the
 * item.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareResultCallback implements SharePopupWindow.ShareWayListener {
    public static ChangeQuickRedirect patchRedirect;
    final ArticleClickHandler host;
    final ArticleInfo item;

    ShareResultCallback(ArticleClickHandler host, ArticleInfo item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onShareWayChosen(String shareName) {
        if (PatchProxy.proxy(new Object[]{shareName}, this, patchRedirect, false, 27822, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        host.pageHost.onShareSuccess();

        // A count that isNumeric rejects is reset to "0" first, so "9" becomes "10" and a rejected
        // value becomes "1".
        if (!CommonUtils.isNumeric(item.shareNum)) {
            item.shareNum = "0";
        }
        item.shareNum = "" + (Integer.parseInt(item.shareNum) + 1);
        host.pageHost.notifyItemChanged(item.sortOrder);
        host.pageHost.updateItem(item);
    }
}
