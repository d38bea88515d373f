/*
 * Runnable that OrderWebViewClient posts with runOnUiThread once a page finishes. It copies the
 * web view's title, read when it runs, into the activity's title.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderWebTitleUpdater implements Runnable {
    public static ChangeQuickRedirect changeRedirect;

    OrderWebTitleUpdater(OrderWebViewClient orderWebViewClient) {
        super();
        parent = orderWebViewClient;
    }

    final OrderWebViewClient parent;

    @Override
    public final void run() {
       if (PatchProxy.proxy(new Object[]{},
                 this, changeRedirect, false, 5907, new Class[]{},
                 void.class).isSupported) {
             return;
        }
        parent.activity.setTitleInfo(parent.activity.webView.getTitle());
    }

}
