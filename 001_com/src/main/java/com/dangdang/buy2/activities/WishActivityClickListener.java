/*
 * Click listener for WishActivity that opens the product list with argument 0 through
 * PageNavigator. NBSActionInstrumentation enter and exit calls bracket the click, and exit runs on
 * both paths.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the product list from the wish screen.
 */
@NBSInstrumented
public final class WishActivityClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    WishActivityClickListener(WishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch reporting isSupported skips the navigation but still closes the instrumentation.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5859, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            PageNavigator.startProductList(activity, 0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    final WishActivity activity;
}
