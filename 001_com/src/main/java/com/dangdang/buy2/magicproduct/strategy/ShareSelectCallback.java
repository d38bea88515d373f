/*
 * Listener for the channel picked in the old-flow popup. It adds the channel to the adapter's
 * selection and clears the whole selection when "3" is selected after a successful add.
 */
package com.dangdang.buy2.magicproduct.strategy;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.magicproduct.detail.CommentActionHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareSelectCallback implements SharePopupWindow.ShareWayListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductTab tab;
    final CommentActionHandler adapter;

    ShareSelectCallback(ProductTab productTab, CommentActionHandler commentActionHandler) {
        tab = productTab;
        this.adapter = commentActionHandler;
    }

    @Override
    public final void onShareWayChosen(String channel) {
        if (PatchProxy.proxy(new Object[]{channel}, this, patchRedirect, false, 16257, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule as ShareResultCallback, so both flows treat the selection alike; a failed add
        // skips the isSelected check.
        if (adapter.addSelection(channel) && adapter.isSelected("3")) {
            adapter.clearSelection();
        }
    }
}
