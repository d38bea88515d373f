/*
 * Forwards a click to fragment.applySortState with the fragment's sortHeaderView, type 2 and an
 * empty string. It is otherwise identical to ListFilterClickListener.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 以类型 2 调用 applySortState 的点击回调
 */
@NBSInstrumented
public final class ListFilterClickListener2 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ChicNowListFragment fragment;

    ListFilterClickListener2(ChicNowListFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public final void onClick(View view) {

        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A handled Robust patch skips the call, and onClickEventExit still runs.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10501, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The header view is read from the fragment at click time, not captured at construction.
        fragment.applySortState(fragment.sortHeaderView, 2, "");
        NBSActionInstrumentation.onClickEventExit();
    }

}
