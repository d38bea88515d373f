/*
 * Handles the result of claiming a task. An errorCode of 0 shows a success toast, empties the task
 * list from both the adapter and the activity, then reloads it when network info is present or
 * shows the no-network error layout otherwise. Any other code shows the server's errorMsg as a
 * toast.
 */
package com.dangdang.discovery.biz.communitytask.activity;

import com.dangdang.request.ApiRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.communitytask.request.HarvestTaskRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskReceiveCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TaskClickListener clickListener;
    final HarvestTaskRequest request;

    TaskReceiveCallback(TaskClickListener c, HarvestTaskRequest r) {
        clickListener = c;
        request = r;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26494, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.errorCode == 0) {
            ToastManager.getInstance(clickListener.activity.mContext).showText("领取成功");
            // 重新请求列表
            if (clickListener.activity.taskList.size() > 0) {
                clickListener.activity.adapter.removeTasks(clickListener.activity.taskList);
                clickListener.activity.taskList.clear();
            }
            //网络可用去请求
            if (clickListener.activity.networkInfo != null) {
                clickListener.activity.loadTasks();
            } else {
                clickListener.activity.visibleErrorLayout(R.string.no_network, R.drawable.watermark_network, true, false);
            }
        } else {
            ToastManager.getInstance(clickListener.activity.mContext).showText(request.errorMsg);
        }
    }
}
