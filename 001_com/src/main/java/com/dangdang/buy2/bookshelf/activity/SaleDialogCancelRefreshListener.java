/*
 * Handles a click on a dialog shown by the sale screen by cancelling that dialog and then asking
 * BookShelfSaleActivity to open its issue page for the stored activity. Both references are fixed
 * at construction, and every click runs the same two steps in that order.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.view.View;

import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 参与特卖时的对话框按钮点击监听器
 */
@NBSInstrumented
public final class SaleDialogCancelRefreshListener implements View.OnClickListener {
    final BookShelfSaleActivity activity;
    final PopupDialog dialog;

    /**
     * 关闭对话框并处理选中项
     *
     * @param activity 特卖界面
     * @param dialog   对话框
     */
    SaleDialogCancelRefreshListener(final BookShelfSaleActivity activity, final PopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If PatchProxy reports the call as handled, the body is skipped, but onClickEventExit
        // still runs so that every onClickEventEnter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 7049, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        dialog.cancel();
        BookShelfSaleActivity.openIssuePage(activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
