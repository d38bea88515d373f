/*
 * Opens the point rule page from the fragment's productScore through UrlDispatcher when its view
 * is clicked.
 */
package com.dangdang.buy2.product.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PointRuleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;

    PointRuleClickListener(ShortBookScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // onClickEventEnter is paired with exactly one onClickEventExit on each path. That
        // includes the early return when PatchProxy reports the call as supported.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17934, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // point_rule is read at click time, so the value held in productScore when the user taps
        // is the one routed.
        UrlDispatcher.getInstance().route(this.fragment.context, this.fragment.productScore.point_rule).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
