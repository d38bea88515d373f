/*
 * Turns the delayed price messages posted by the two price watchers into a call to applyPriceRange
 * on the owning holder, telling it which field was edited.
 */
package com.dangdang.buy2.legend.filter.vh;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedFilterHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final LegendFilterPriceVH owner;

    /**
     * Uses the no-argument Handler constructor, so it binds to the Looper of the constructing
     * thread and needs one there.
     */
    DelayedFilterHandler(LegendFilterPriceVH owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 13995, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.dispatchMessage(msg);
        // 5000: low price was edited, 5010: high price was edited
        switch (msg.what) {
            case 5010: {
                owner.applyPriceRange(true);
                break;
            }
            case 5000: {
                owner.applyPriceRange(false);
                break;
            }
        }
    }
}
