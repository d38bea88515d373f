/*
 * Error-click callback that forwards a retry from an error view to the NormalFragment's onRetry;
 * the clicked button only goes to the patch check and is otherwise ignored.
 */
package com.dangdang.buy2.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FragmentRefreshListener implements ErrorFragment.OnErrorClickListener {

    final NormalFragment fragment;

    FragmentRefreshListener(NormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry(View button) {
        if (PatchProxy.proxy(new Object[]{button}, this, patchRedirect, false, 6972, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        fragment.onRetry();
    }

    public static ChangeQuickRedirect patchRedirect;
}
