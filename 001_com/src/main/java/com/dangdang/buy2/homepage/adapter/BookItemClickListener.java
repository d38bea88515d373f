/*
 * Click handler that each book row in HomePageBookAdapter gets; unless PatchProxy reports the call
 * as handled, it routes through UrlDispatcher from the clicked view's context to the adapter's
 * categoryId.
 */
package com.dangdang.buy2.homepage.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomePageBookAdapter owner;

    BookItemClickListener(HomePageBookAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both branches call onClickEventExit, so the enter call above is matched whichever path
        // runs.
        if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12200, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        }else{
            // categoryId is read from the adapter when the click happens, not when the row was
            // bound.
            UrlDispatcher.getInstance().route(v.getContext(), owner.categoryId).start();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
