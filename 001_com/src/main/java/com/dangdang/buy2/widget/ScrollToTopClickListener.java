/*
 * Back-to-top handler: a click jumps the CmsWebView's list straight to its first row with
 * setSelection(0), without a smooth scroll.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 返回顶部按钮的监听器
 */
@NBSInstrumented
public final class ScrollToTopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CmsWebView webView;//持有对象

    ScrollToTopClickListener(CmsWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View v) {
        // Enter and exit instrumentation calls bracket the handler on both return paths.
        NBSActionInstrumentation.onClickEventEnter(v, this);
    	if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 20742, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
    		return;
        }
        webView.listView.setSelection(0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
