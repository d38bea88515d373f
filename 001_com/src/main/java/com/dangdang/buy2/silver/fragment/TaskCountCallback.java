/*
 * Handles the task list reply for SilverTaskDialogFragment. On success it replaces the adapter
 * data, scrolls back to the top and writes the completed-over-total count in the title.
 */
package com.dangdang.buy2.silver.fragment;

import com.dangdang.buy2.silver.mypoint.TaskListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskCountCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final SilverTaskDialogFragment fragment;
    final TaskListRequest presenter;

    TaskCountCallback(SilverTaskDialogFragment fragment, TaskListRequest presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.presenter.checkResponse()) {
            // The adapter is null until the dialog's initViews has run.
            if (this.fragment.adapter != null) {
                this.fragment.adapter.setData(this.presenter.getTasks());
            }
            // Scrolls back to the first row, so a reload after an event does not leave the list
            // part-way down.
            this.fragment.recyclerView.scrollToPosition(0);
            // Three of five tasks done gives "(3/5)".
            String taskCnt = "(" + presenter.taskCompleteCount + "/" + presenter.taskTotal + ")";
            fragment.taskNumView.setText(taskCnt);
        }
    }
}
