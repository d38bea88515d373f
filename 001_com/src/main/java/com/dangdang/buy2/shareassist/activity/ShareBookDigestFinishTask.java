/*
 * Runnable that closes the book-digest activity by calling its finish method when run, unless the
 * redirect hook takes over the call.
 */
package com.dangdang.buy2.shareassist.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 结束页面任务
 */
public final class ShareBookDigestFinishTask implements Runnable {

    public static ChangeQuickRedirect patchRedirect;

    final ShareBookDigestActivity activity;

    ShareBookDigestFinishTask(ShareBookDigestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22792, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.finish();
    }
}
