/*
 * Maps both the SimpleCallback and Callback2 interfaces to a single action, which re-requests the
 * detail activity's data.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.Callback2;
import com.dangdang.buy2.widget.SimpleCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyMessageCenterRetryListener
        implements SimpleCallback, Callback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MyMessageCenterDetailActivity activity;

    MyMessageCenterRetryListener(MyMessageCenterDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onComplete()
    {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call through either interface invokes requestData once.
        this.activity.requestData();
    }

    /** The list's load-more call: the same as onComplete. */
    @Override
    public final void call() {
        // Delegating to onComplete keeps the patch check in one place, so a patch on onComplete
        // also covers call.
        onComplete();
    }
}
