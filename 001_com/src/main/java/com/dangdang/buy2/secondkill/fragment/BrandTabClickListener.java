/*
 * Handles a tap on one brand tab title. It records the tapped position on the fragment. Only when
 * that page isn't already showing, it also switches the ViewPager and logs a "tab=" event carrying
 * the tab's title.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BrandTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BrandTabAdapter adapter;
    final int position;

    BrandTabClickListener(BrandTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Every path below calls onClickEventExit exactly once to pair with this enter call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18944, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // This is stored even when the tapped tab is already current, so selectedPosition follows
        // every tap.
        this.adapter.fragment.selectedPosition = this.position;
        if (this.adapter.fragment.viewPager.getCurrentItem() != this.position) {
            this.adapter.fragment.viewPager.setCurrentItem(this.position);
            StringBuilder stringBuilder = new StringBuilder("tab=");
            // The tab title becomes the event detail, so a tab titled "Books" logs "tab=Books".
            stringBuilder.append(((BrandTabInfo) this.adapter.fragment.pagerItems.get(this.position)).getTitle().toString());
            DebugLog.logEventDetailed(this.adapter.fragment.context, 1407, 5007, "", "", 0, stringBuilder.toString(), "");
            NBSActionInstrumentation.onClickEventExit();
        } else {
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
