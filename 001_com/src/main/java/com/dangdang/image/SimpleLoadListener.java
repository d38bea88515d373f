/*
 * Abstract listener base with empty start, failure and cancel callbacks, so subclasses override
 * only those they need.
 */
package com.dangdang.image;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class SimpleLoadListener implements ImageLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void onLoadStarted() {
    }

    @Override
    public void onLoadFailed() {
    }

    public void onLoadCancelled() {
    }
}
