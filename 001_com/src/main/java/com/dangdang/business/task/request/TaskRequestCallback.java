/*
 * Receives the completion of a TaskConfigRequest and forwards its taskTime to the helper's
 * listener.
 */
package com.dangdang.business.task.request;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskRequestCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final TaskHelper helper;
    final TaskConfigRequest request;

    TaskRequestCallback(TaskHelper helper, TaskConfigRequest request) {
        this.helper = helper;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean checkResponse = request.checkResponseAndShowMsg();
        // onTaskTime is called only when checkResponseAndShowMsg returns true. Otherwise the
        // listener receives nothing, because there is no failure callback.
        if (checkResponse) {
            helper.listener.onTaskTime(request.taskTime);
        }
    }
}
