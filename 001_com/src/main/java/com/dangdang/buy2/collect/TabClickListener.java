/*
 * Click listener for one tab of the collect tab strip. It stores the tab's position and, on click,
 * moves the adapter's ViewPager to that page.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final int position;
    final CollectTabAdapter adapter;

    TabClickListener(CollectTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A handled PatchProxy result skips the page switch, and the exit call before returning
        // keeps the instrumentation enter and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9309, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        adapter.viewPager.setCurrentItem(position);
        NBSActionInstrumentation.onClickEventExit();
    }
}
