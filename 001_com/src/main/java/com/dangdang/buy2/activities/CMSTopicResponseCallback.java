/*
 * Reports the outcome of a task-completion request on the topic page by showing the server's
 * completion message as a quick toast. That happens only when the response is valid and the
 * refresh flag was set.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.TaskCompleteRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CMSTopicResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityCMSTopic topic;
    final TaskCompleteRequest response;
    final boolean refresh;

    CMSTopicResponseCallback(ActivityCMSTopic activityCMSTopic, TaskCompleteRequest taskCompleteRequest, boolean z) {
        this.topic = activityCMSTopic;
        this.response = taskCompleteRequest;
        this.refresh = z;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If refresh was false, or the response failed, nothing is shown and the result is dropped
        // without notice.
        if (this.response.checkResponse() && this.refresh) {
            ToastManager.showQuick(this.response.completedMsg);
        }
    }
}
