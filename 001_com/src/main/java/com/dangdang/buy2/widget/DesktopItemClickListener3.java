/*
 * Click listener for one desktop item. It opens the item's link_url as a full page through
 * PageNavigator, passing the web view's context and pageKey, and wraps the click in NBS enter and
 * exit instrumentation.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
//点击事件
public final class DesktopItemClickListener3 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CmsWebView cmsView;
    final ModelIndexDesktop.DesktopItem item;

    DesktopItemClickListener3(CmsWebView webView, ModelIndexDesktop.DesktopItem desktopItem) {
        cmsView = webView;
        item = desktopItem;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If PatchProxy handles the click, onClickEventExit is still called before returning, so
        // the instrumentation's enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20732, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The constant 1036 and the empty last argument are passed through unchanged on every
        // click.
        PageNavigator.openPageFull(cmsView.context, item.link_url, 1036, cmsView.pageKey, "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
