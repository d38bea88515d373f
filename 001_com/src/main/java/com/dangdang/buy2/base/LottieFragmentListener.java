/*
 * Adapts ListActionListener to a BaseLottieFragment. Only onRefresh has an effect, and onAction
 * only runs the patch check.
 */
package com.dangdang.buy2.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/*
 刷新的时候，回调到BaseLottieFragment的setupContent()
 */
public final class LottieFragmentListener implements com.dangdang.buy2.widget.lottie.ListActionListener {
    public static ChangeQuickRedirect quickRedirect;
    final BaseLottieFragment fragment;

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.fragment.setupContent();
    }

    @Override
    public final void onAction() {
        // Without a patch, onAction returns with no effect.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8226, new Class[0], Void.TYPE).isSupported) {
            return;
        }
    }

    LottieFragmentListener(BaseLottieFragment fragment) {
        this.fragment = fragment;
    }
}
