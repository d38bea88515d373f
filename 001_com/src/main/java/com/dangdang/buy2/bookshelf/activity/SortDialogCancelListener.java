/*
 * Closes the sort screen's dialog on a click and does nothing else. Unlike
 * SortDialogCancelRefreshListener, it leaves the current book selection untouched. The activity
 * reference is stored, but onClick only uses the dialog.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.view.View;

import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 分类对话框的取消按钮监听器
 */
@NBSInstrumented
public final class SortDialogCancelListener implements View.OnClickListener {

    final BookShelfSortActivity activity;
    final PopupDialog dialog;

    /**
     * 取消处理
     *
     * @param activity 排序界面
     * @param dialog   对话框
     */
    SortDialogCancelListener(final BookShelfSortActivity activity, final PopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    public static ChangeQuickRedirect redirect;

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch handles the click, the dialog stays open, yet onClickEventExit still runs so
        // every onClickEventEnter is matched.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 7079, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        dialog.cancel();
        NBSActionInstrumentation.onClickEventExit();
    }
}
