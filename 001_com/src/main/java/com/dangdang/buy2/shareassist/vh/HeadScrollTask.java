/*
 * A self-rescheduling Runnable that auto-scrolls the head view holder's list. It reads the
 * holder's scrollHandler on each run, so setting that field to null stops the loop at the next
 * tick.
 */
package com.dangdang.buy2.shareassist.vh;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Scrolls the head list by 92dp and reschedules itself every 3 seconds while the handler is set.
 */
public final class HeadScrollTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ShareAssistHeadVH headVH;

    HeadScrollTask(ShareAssistHeadVH headVH) {
        this.headVH = headVH;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22842, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.headVH.scrollHandler != null) {
            // The 92dp step is turned into pixels for the holder's context, so the distance
            // scrolled is the same on screens of any density.
            this.headVH.scrollList.smoothScrollBy(0, StringUtils.dpToPx(this.headVH.context, 92));
            this.headVH.scrollHandler.postDelayed(this, 3000L);
        }
    }
}
