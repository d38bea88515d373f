/*
 * Retry callback for an error view that calls the NormalFragment's onRetry unless a supporting
 * patch has already handled it; the button argument plays no part.
 */
package com.dangdang.buy2.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FragmentReloadListener implements ErrorFragment.OnErrorClickListener {

    final NormalFragment fragment;

    FragmentReloadListener(NormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry(View button) {
        if (PatchProxy.proxy(new Object[]{button}, this, patchRedirect, false, 6971, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        fragment.onRetry();
    }

    public static ChangeQuickRedirect patchRedirect;
}
