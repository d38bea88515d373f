/*
 * Starts a background task-config request and, through TaskRequestCallback, passes the returned
 * task time to the TaskStateListener.
 */
package com.dangdang.business.task.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    TaskStateListener listener;

    public TaskHelper(TaskStateListener listener) {
        this.listener = listener;
    }

    public final void requestTaskConfig(String taskId, String pageSource) {
        if (PatchProxy.proxy(new Object[]{taskId, pageSource}, this, changeQuickRedirect, false, 1503, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener supplies the context, so it must not be null. The request is sent as a POST
        // with no loading indicator and no toast.
        TaskConfigRequest request = new TaskConfigRequest(listener.getContext(), taskId, pageSource);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.setRequestPost(true);
        request.asyncRequest(new TaskRequestCallback(this, request));
    }
}
