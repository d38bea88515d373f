/*
 * Opens a fixed category page on click by routing a hardcoded category link with the adapter's
 * context.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 跳转分类页点击listener
 */
@NBSInstrumented
public final class VCardMoreClickListener implements View.OnClickListener {
    /**
     * patch redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * adapter
     */
    final VCardAdapter adapter;

    /**
     * 构造
     *
     * @param adapter adapter
     */
    VCardMoreClickListener(VCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The link takes no data from the clicked view or from any item, so every click opens the
        // same page. The adapter is used only to supply the context.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6226, new Class[]{View.class}, void.class).isSupported) {
            UrlDispatcher.getInstance().route(this.adapter.getContext(), "category://cid=4010415").open();
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
