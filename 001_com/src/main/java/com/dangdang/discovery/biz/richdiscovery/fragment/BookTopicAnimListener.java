/*
 * Forwards the animation view's reload request to the owning fragment's presenter.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.buy2.widget.lottie.AbstractLottieListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Listener of lottieView
 *
 */
public final class BookTopicAnimListener extends AbstractLottieListener {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * OuterClass instance
     */
    final BookTopicFragment owner;

    BookTopicAnimListener(BookTopicFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onReload() {
        // Returns early when a patch handles the call.
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 27597, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null presenter makes the reload a no-op rather than a NullPointerException.
        if (owner.presenter != null) {
            owner.presenter.reload();
        }
    }
}
