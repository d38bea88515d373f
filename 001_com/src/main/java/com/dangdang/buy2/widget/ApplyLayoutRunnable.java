/*
 * A deferred task: when run, it applies the captured LayoutInfo to the CmsWebView and then passes
 * the same info to dispatchLayoutToActivity.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.model.LayoutInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 在CmsWebView上处理布局信息的Runnable
 */
public final class ApplyLayoutRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    final CmsWebView webView;//持有对象
    final LayoutInfo layoutInfo;

    ApplyLayoutRunnable(CmsWebView webView,LayoutInfo layoutInfo) {
        this.webView = webView;
        this.layoutInfo = layoutInfo;
    }

    @Override
    public final void run() {
    	// When the Robust patch proxy reports that a patch handles this method, the patch replaces
    	// the body and nothing below runs.
    	if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20740, new Class[0], Void.TYPE).isSupported) {
    		return;
        }
    	
        webView.applyLayout(layoutInfo);
        // goodsLoaded is read when the task runs, not when it was built.
        webView.dispatchLayoutToActivity(layoutInfo, webView.goodsLoaded);
    }
}
