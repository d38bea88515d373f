/*
 * Forwards a click on the want-read button to HomePageMomentWantReadVH.setWantRead. The call is
 * wrapped in the instrumentation's enter and exit calls, which are paired on both the patched path
 * and the normal path.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WantReadClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final HomePageMomentWantReadVH viewHolder;

    WantReadClickListener(HomePageMomentWantReadVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12299, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit is called before the early return so that the enter above is still matched.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.viewHolder.setWantRead();
        NBSActionInstrumentation.onClickEventExit();
    }
}
