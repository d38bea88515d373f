/*
 * Listens for reload requests from a Lottie-based widget and answers them by asking the owning
 * fragment's presenter to load the page data again.
 */
package com.dangdang.business.mixpage.fragment;

import com.dangdang.buy2.widget.lottie.AbstractLottieListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MixPageFragmentListener extends AbstractLottieListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDMixFragemt fragment;

    MixPageFragmentListener(DDMixFragemt fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReload() {
        // If the patch proxy reports the call as supported, it has already handled it, so the
        // normal reload below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1253, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onReload();
        // With no presenter set on the fragment, the reload only runs the base behaviour.
        if (this.fragment.presenter != null) {
            this.fragment.presenter.loadPageData();
        }
    }
}
