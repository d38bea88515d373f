/*
 * Retry action for the traffic-limit view. When a refresh is requested, it reaches the fragment
 * through the LoadResultRunnable and its LoadFinishCallback, then calls access$17700 with 1.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.LimitFlowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LimitFlowRetryCallback implements LimitFlowView.RefreshCallback {


    final LoadResultRunnable parent;

    LimitFlowRetryCallback(LoadResultRunnable runnable) {
        this.parent = runnable;
    }
    public static ChangeQuickRedirect redirect = null;
    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 12984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
        MyCollectionProductFragment.access$17700(this.parent.parent.fragment, 1);
    }

}
