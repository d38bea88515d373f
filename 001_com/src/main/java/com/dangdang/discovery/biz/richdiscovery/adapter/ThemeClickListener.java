/*
 * Opens the destination of one book-list theme by routing its jump URL through the app's URL
 * dispatcher. The adapter's activity is the starting context. The theme is captured when the
 * listener is made, so a tap always uses that theme's contentJumpUrl.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ThemeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    ThemeClickListener(RichBookListSquareAdapter adapter, BookListTheme theme) {
        this.adapter = adapter;
        this.theme = theme;
    }

    final RichBookListSquareAdapter adapter;

    final BookListTheme theme;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch handles the tap, no navigation happens. The exit call keeps the
        // instrumentation balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 27400, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // route builds the navigation and navigate performs it. The target screen is chosen by the
        // dispatcher from the URL, not named here.
        UrlDispatcher.getInstance().route(adapter.activity, theme.contentJumpUrl).navigate();

        NBSActionInstrumentation.onClickEventExit();
    }
}
