/*
 * Click handler for one tab title built by GiftCardTabAdapter. It moves the navigator's selection
 * to its stored position. Only when that position differs from the activity's currentIndex does it
 * record the new index and show the matching fragment.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftCardTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardTabAdapter adapter;
    final int position;

    GiftCardTabClickListener(GiftCardTabAdapter giftCardTabAdapter, int i) {
        this.adapter = giftCardTabAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3352, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The navigator is updated on every click, including a repeat tap. showFragment below is
        // skipped when the tapped tab is already current.
        this.adapter.activity.navigator.handlePageSelected(this.position);
        if (this.adapter.activity.currentIndex != this.position) {
            // currentIndex is set before showFragment runs, so it already names the new tab during
            // that call.
            this.adapter.activity.currentIndex = this.position;
            this.adapter.activity.showFragment(this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
