/*
 * Handles completion of a TaskRequest started from a TaskTimeView. When the response passes its
 * check, the view's receivedSilver is called with the product id and the request's url and title.
 * The request's message is then shown as a toast whatever the outcome.
 */
package com.dangdang.buy2.secondkill.view;

import com.dangdang.business.task.request.TaskRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 任务请求回调
 */
public final class TaskRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final TaskRequest request;
    final String productId;
    final TaskTimeView taskView;
    TaskRequestCallback(TaskTimeView taskView, TaskRequest request, String productId) {
        this.taskView = taskView;
        this.request = request;
        this.productId = productId;
    }
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponseAndShowMsg()) {
            final String url = request.getUrl();
            final String title = request.getTitle();
            taskView.receivedSilver(productId, url, title);
        }
        // Runs after both outcomes, so a failed request still shows its message through the view's
        // context.
        ToastManager.getInstance(taskView.getContext()).showText(request.getMessage());
    }
}
