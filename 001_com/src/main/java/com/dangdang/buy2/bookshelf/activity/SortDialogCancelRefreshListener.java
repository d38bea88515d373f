/*
 * Cancels the sort screen's dialog and then has BookShelfSortActivity reset all selections on the
 * stored activity. The clicked view is used only for instrumentation and the patch check, so the
 * same cancel-then-reset sequence runs no matter which button carries this listener.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.view.View;

import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 分类时对话框按钮点击监听器
 */
@NBSInstrumented
public final class SortDialogCancelRefreshListener implements View.OnClickListener {
    final BookShelfSortActivity activity;
    final PopupDialog dialog;

    /**
     * 关闭对话框并重置选中项
     *
     * @param activity 排序界面
     * @param dialog   对话框
     */
    SortDialogCancelRefreshListener(final BookShelfSortActivity activity, final PopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    public static ChangeQuickRedirect redirect;

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, neither the cancel nor the reset takes place.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 7080, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        dialog.cancel();
        BookShelfSortActivity.resetAllSelected(activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
