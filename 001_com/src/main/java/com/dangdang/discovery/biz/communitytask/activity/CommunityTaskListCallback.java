/*
 * Turns the task list response into the flat list of rows the adapter shows. Rows are appended to
 * the activity's taskList in a fixed order, each with an integer type. The order is a type 0 row,
 * the today info, a type 2 row, the e-book free info twice under types 6 and 5, and then each
 * present section (every-day, base, complete) as a type 3 header followed by one type 4 row per
 * task. Only the last complete task is marked as last. A failure only shows a toast.
 */
package com.dangdang.discovery.biz.communitytask.activity;

import com.dangdang.request.BasicOperate;
import com.dangdang.business.model.CommunityTaskInfo;
import com.dangdang.business.model.CommunityTaskListInfo;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CommunityTaskActivity 任务列表接口的回调
 */

public final class CommunityTaskListCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityTaskActivity activity;

    CommunityTaskListCallback(CommunityTaskActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast runs before the Robust check. A value of another type throws here; a null
        // passes through.
        CommunityTaskListInfo taskListInfo = (CommunityTaskListInfo) data;
        if (PatchProxy.proxy(new Object[]{taskListInfo}, this, changeQuickRedirect, false, 30754, new Class[]{CommunityTaskListInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is cleared only when the response is not null, so the adapter always sees
        // consistent data.
        if (activity.taskList != null && taskListInfo != null) {
            activity.taskList.clear();
        }
        // With a null response nothing is added and setTasks is not called, so the rows already
        // shown stay.
        if (taskListInfo != null) {

            activity.taskList.add(new CommunityTaskInfo(0, null));
            if (taskListInfo.getTodayTaskInfo() != null) {
                activity.taskList.add(new CommunityTaskInfo(1, taskListInfo.getTodayTaskInfo()));
            }
            activity.taskList.add(new CommunityTaskInfo(2, null));
            if (taskListInfo.geteBookFreeInfo() != null) {
                activity.taskList.add(new CommunityTaskInfo(6, taskListInfo.geteBookFreeInfo()));
            }
            if (taskListInfo.geteBookFreeInfo() != null) {
                activity.taskList.add(new CommunityTaskInfo(5, taskListInfo.geteBookFreeInfo()));
            }
            // A section is added only when it and its task list are both non-null. An empty task
            // list still adds its header row.
            if (taskListInfo.getEveryDayTaskInfo() != null && taskListInfo.getEveryDayTaskInfo().getTaskList() != null) {
                activity.taskList.add(new CommunityTaskInfo(3, taskListInfo.getEveryDayTaskInfo()));
                for (int i = 0; i < taskListInfo.getEveryDayTaskInfo().getTaskList().size(); i++) {
                    activity.taskList.add(new CommunityTaskInfo(4, taskListInfo.getEveryDayTaskInfo().getTaskList().get(i)));
                }

            }

            if (taskListInfo.getBaseTaskInfo() != null && taskListInfo.getBaseTaskInfo().getTaskList() != null) {
                activity.taskList.add(new CommunityTaskInfo(3, taskListInfo.getBaseTaskInfo()));
                for (int i = 0; i < taskListInfo.getBaseTaskInfo().getTaskList().size(); i++) {
                    activity.taskList.add(new CommunityTaskInfo(4, taskListInfo.getBaseTaskInfo().getTaskList().get(i)));
                }
            }

            if (taskListInfo.getCompleteTaskInfo() != null && taskListInfo.getCompleteTaskInfo().getTaskList() != null) {
                activity.taskList.add(new CommunityTaskInfo(3, taskListInfo.getCompleteTaskInfo()));
                for (int i = 0; i < taskListInfo.getCompleteTaskInfo().getTaskList().size(); i++) {
                    // Example: with three complete tasks, i = 2 is the last index, so only that
                    // row gets setLast(true). With a single task, that one row is marked.
                    if (i == taskListInfo.getCompleteTaskInfo().getTaskList().size() - 1) {
                        CommunityTaskInfo taskInfo = new CommunityTaskInfo(4, taskListInfo.getCompleteTaskInfo().getTaskList().get(i));
                        taskInfo.setLast(true);
                        activity.taskList.add(taskInfo);
                    } else {
                        activity.taskList.add(new CommunityTaskInfo(4, taskListInfo.getCompleteTaskInfo().getTaskList().get(i)));
                    }
                }
            }

            // setTasks receives the same list instance that was just rebuilt.
            if (activity.adapter != null) {
                activity.adapter.setTasks(activity.taskList);
            }
        }
    }

    @Override
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30755, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No retry and no error layout: the list keeps whatever it held.
        ToastManager.getInstance(activity).show("请求出错请稍后再试");
    }
}
