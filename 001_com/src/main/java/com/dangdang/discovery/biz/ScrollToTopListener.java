/*
 * Click listener that jumps the recommend list back to its first position.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ScrollToTopListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final RecommendListActivity activity;

    ScrollToTopListener(RecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this,
                patchRedirect, false, 25948, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // setSelection(0) jumps without smooth scrolling. Position 0 is the first header if one is
        // attached, otherwise the first product.
        activity.recommendList.setSelection(0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
