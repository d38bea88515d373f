/*
 * Scrolls the head view holder's winner list down by 92 dp every three seconds, and re-posts
 * itself on that holder's handler each time it runs.
 */
package com.dangdang.buy2.shareassist.vh;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AutoScrollRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final ShareAssistHeadVH headVH;

    AutoScrollRunnable(ShareAssistHeadVH headVH) {
        this.headVH = headVH;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19256, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null handler ends the loop, so there is no scroll and no re-post.
        if (headVH.handler != null) {
            headVH.winnerList.smoothScrollBy(0, CommonUtils.dpToPx(headVH.context, 92));
            headVH.handler.postDelayed(this, 3000L);
        }
    }
}
