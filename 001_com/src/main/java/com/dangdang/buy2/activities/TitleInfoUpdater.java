/*
 * Runnable owned by an OrderWebViewClient that copies the title from its web activity's webInfo
 * into setTitleInfo. The title is read when run executes, not when the runnable is created.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleInfoUpdater implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final OrderWebViewClient owner;

    TitleInfoUpdater(final OrderWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 4755, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        owner.webActivity.setTitleInfo(owner.webActivity.webInfo.getTitle());
    }
}
