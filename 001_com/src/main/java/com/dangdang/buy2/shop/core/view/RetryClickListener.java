/*
 * Handles the retry tap on the hint view: it hides the hint and asks the delegate's current
 * fragment to load its data again.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/** 
* 重试点击事件 
*/
@NBSInstrumented
public final class RetryClickListener implements View.OnClickListener {
    /**
     * Robust hot-patch hook; a supported redirect replaces onClick's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final ShopMainViewDelegate delegate;

    RetryClickListener(ShopMainViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19503, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The hint is hidden before loading starts, so it stays gone unless the new load shows it
        // again.
        delegate.hintView.setVisibility(View.GONE);
        delegate.currentFragment.loadData();
        NBSActionInstrumentation.onClickEventExit();

    }
}
