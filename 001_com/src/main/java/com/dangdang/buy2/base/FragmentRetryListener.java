/*
 * Error-view callback that hands each retry to the NormalFragment's onRetry, skipped only when a
 * patch supports the method; the button passed in is not otherwise used.
 */
package com.dangdang.buy2.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FragmentRetryListener implements ErrorFragment.OnErrorClickListener {

    final NormalFragment fragment;

    FragmentRetryListener(NormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry(View button) {
        if (PatchProxy.proxy(new Object[]{button}, this, patchRedirect, false, 6970, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        fragment.onRetry();
    }

    public static ChangeQuickRedirect patchRedirect;
}
