/*
 * Click handler for a mall ranking shop entry: it reads the target URL from the clicked view's
 * default tag and the from-where tracking value from the tag keyed by Integer.MAX_VALUE, then
 * routes through the dispatcher with the adapter's context. The binder must set both tags as
 * strings before clicks arrive.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MallBangShopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MallBangAdapter adapter;


    MallBangShopClickListener(MallBangAdapter adapter1) {
        adapter = adapter1;
    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 569, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A non-String tag throws ClassCastException here; a missing tag passes null on to the
        // dispatcher.
        String url = (String) view.getTag();
        String fromwhere = (String) view.getTag(Integer.MAX_VALUE);
        UrlDispatcher.getInstance().route(adapter.getContext(), url).withFrom(fromwhere).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
