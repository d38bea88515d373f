/*
 * Fixed-window limiter: tryAcquire grants up to maxCount calls per window of windowSeconds and
 * refuses the rest. reset must run first, because until then maxCount is 0 and every call is
 * refused.
 */
package com.dangdang.live.animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RateLimiter {
    public static ChangeQuickRedirect patchRedirect;
    private int count;
    private int maxCount;
    private long windowStart;
    private int windowSeconds;

    public RateLimiter() {
        this.maxCount = 0;
        this.windowSeconds = 0;
        this.count = 0;
        this.windowStart = 0L;
    }

    // Allows at most two acquisitions per one-second window
    public final void reset() {
        this.maxCount = 2;
        this.windowSeconds = 1;
        this.count = 0;
        this.windowStart = 0L;
    }

    public final boolean tryAcquire() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30500, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30500, new Class[0], Boolean.TYPE)).booleanValue();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The window restarts on first use, or once more than windowSeconds have passed since it
        // opened, so at exactly 1000 ms it is still open. Example after reset: calls at 0 and 100
        // ms pass, 500 ms is refused, and 1001 ms opens a new window and passes.
        if (this.windowStart == 0 || currentTimeMillis - this.windowStart > this.windowSeconds * 1000) {
            this.windowStart = currentTimeMillis;
            this.count = 0;
        }
        if (this.count >= this.maxCount) {
            return false;
        }
        this.count++;
        return true;
    }
}
