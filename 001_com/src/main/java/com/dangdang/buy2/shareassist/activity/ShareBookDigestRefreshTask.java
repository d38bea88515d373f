/*
 * Runnable that makes the book-digest activity request its digest again through requestDigest; it
 * holds only the activity reference.
 */
package com.dangdang.buy2.shareassist.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 刷新任务
 */
public final class ShareBookDigestRefreshTask implements Runnable {

    public static ChangeQuickRedirect patchRedirect;

    final ShareBookDigestActivity activity;

    ShareBookDigestRefreshTask(ShareBookDigestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22787, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        activity.requestDigest();
    }
}
