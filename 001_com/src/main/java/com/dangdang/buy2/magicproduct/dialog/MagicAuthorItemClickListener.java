/*
 * Opens the link of one author from the author list dialog. On click it resolves the author's
 * linkUrl through the URL dispatcher, using the fragment's context, and starts the resulting
 * action. The click instrumentation's enter call opens each click, and its exit and tracking calls
 * run before both returns, including the early one taken when the hot-patch proxy handles the
 * click.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MagicAuthorItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicAuthorListDialogFragment fragment;
    /**
     * Fixed at construction, so each author row needs its own listener instance.
     */
    final Product.AuthorModel author;

    MagicAuthorItemClickListener(MagicAuthorListDialogFragment fragment, Product.AuthorModel author) {
        this.fragment = fragment;
        this.author = author;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18157, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(fragment.getContext(), author.linkUrl).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
