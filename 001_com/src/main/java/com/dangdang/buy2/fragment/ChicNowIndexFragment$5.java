/*
 * Back-stack listener for ChicNowIndexFragment. Each time the fragment manager's back stack
 * changes, it makes the fragment resend its title and share entry to the host, unless PatchProxy
 * reports the call as supported, in which case it returns early.
 */
package com.dangdang.buy2.fragment;

import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChicNowIndexFragment$5 implements FragmentManager.OnBackStackChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ChicNowIndexFragment fragment;

    ChicNowIndexFragment$5(ChicNowIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackStackChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10470, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.fragment.updateTitle();
        this.fragment.updateShare();
    }
}
