/*
 * Click handler for a task row's action button, branching on the task's taskLink; a task with no
 * link ignores the click apart from the instrumentation calls.
 */
package com.dangdang.buy2.silver.vh;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SilverTaskClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final SilverTaskVH holder;
    final SilverTaskListModel.SilverTask task;

    SilverTaskClickListener(SilverTaskVH silverTaskVH, SilverTaskListModel.SilverTask silverTask) {
        this.holder = silverTaskVH;
        this.task = silverTask;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20219, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // "GetTask" accepts the task here; any other link is passed on to the holder's click listener
        if (!TextUtils.isEmpty(this.task.taskLink) && this.task.taskLink.equals("GetTask")) {
            // Logs the click with the task's bgStyle, e.g. bgStyle 4 gives
            // floor=4##position=content, before the request is sent through the holder's static
            // requestTask with the task id and URL.
            DebugLog.logEventDetailed(this.holder.context, 1946, 7351, "", "", 0, "floor=" + this.task.bgStyle + "##position=content");
            SilverTaskVH.requestTask(this.holder, this.task.taskId, this.task.taskUrl);
        } else if (!TextUtils.isEmpty(this.task.taskLink)) {
            // The handleText button, not the clicked view, carries the data: the task object under
            // Integer.MIN_VALUE, plain tag 11, and the track string under Integer.MAX_VALUE.
            this.holder.handleText.setTag(Integer.MIN_VALUE, this.task);
            this.holder.handleText.setTag(11);
            this.holder.handleText.setTag(Integer.MAX_VALUE, "floor=" + this.task.bgStyle + "#position=content");
            // The tags are set before forwarding because the listener receives only the button
            // view.
            this.holder.onClickListener.onClick(this.holder.handleText);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
