/*
 * Handles the confirm button of the recommendation dialog opened by ShowRecommendDialogListener.
 * It closes the dialog and then, when the button model carries a URI, routes to it with the owning
 * OrderItemsView's context.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ConfirmDialogListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Supplies both the button model whose uri is opened and the owner whose context the routing
     * uses.
     */
    final ShowRecommendDialogListener recommendListener;
    final PopupDialog dialog;

    ConfirmDialogListener(final ShowRecommendDialogListener recommendListener, final PopupDialog dialog) {
        this.recommendListener = recommendListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21732, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The dialog is cancelled on every click, even when the URI is empty and nothing is
        // opened.
        dialog.cancel();
        if (!CommonUtils.isEmptyString(recommendListener.model.uri)) {
            UrlDispatcher.getInstance().route(recommendListener.owner.context, recommendListener.model.uri).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
