/*
 * Handles the response of a finish-task request. On success it broadcasts a reward event on the
 * default EventBus, tagged with the given source. In every case it shows the request's message as
 * a toast.
 */
package com.dangdang.buy2.secondkill.merge;

import com.dangdang.buy2.silver.event.TaskRewardEvent;
import com.dangdang.business.task.request.FinishTaskRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class TaskCallback implements ApiRequest2.RequestCallback {
    final SecondKillMergeActivity activity;
    final FinishTaskRequest task;
    final String source;

    TaskCallback(SecondKillMergeActivity activity, FinishTaskRequest task, String source) {
        this.activity = activity;
        this.task = task;
        this.source = source;
    }

    public static ChangeQuickRedirect changeRedirect;

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0],this, changeRedirect, false, 22561, new Class[0], Void.TYPE).isSupported){
            return;
        }
        // checkResponseAndShowMsg gates only the event. The toast below runs on failure too.
        if (task.checkResponseAndShowMsg()) {
            TaskRewardEvent tempEvent = new TaskRewardEvent();
            tempEvent.source = source;
            // Amount and description are copied from the request's parsed response, so subscribers
            // need no reference to the request.
            tempEvent.rewardAmount = task.getRewardAmount();
            tempEvent.rewardDesc = task.getRewardDesc();
            EventBus.getDefault().post(tempEvent);
        }
        ToastManager.getInstance(activity.mContext).showToast(task.getMessage());
    }
}
