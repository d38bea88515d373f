/*
 * Turns the server's task list response into the flat, typed row list that the activity's adapter
 * renders. The first argument of each CommunityTaskInfo picks the row kind: 0 header, 1 today's
 * task, 2 list title, 6 and 5 e-book free activity, 3 section title, 4 task item. On success, the
 * activity's taskList is cleared, refilled in this fixed order and handed to the adapter. On
 * failure, only an error toast is shown.
 */
package com.dangdang.discovery.biz.communitytask.activity;

import com.dangdang.request.BasicOperate;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.communitytask.model.CommunityTaskInfo;
import com.dangdang.discovery.biz.communitytask.model.CommunityTaskListInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskListCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityTaskActivity activity;

    TaskListCallback(CommunityTaskActivity a) {
        activity = a;
    }

    @Override
    public final void onSuccess(Object o) {
        // The cast comes before the hot-patch check so the patch receives the typed object; a null
        // response casts fine and leaves taskList cleared without updating the adapter.
        CommunityTaskListInfo info = (CommunityTaskListInfo) o;
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 26491, new Class[]{CommunityTaskListInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity.taskList != null) {
            activity.taskList.clear();
        }
        if (info != null) {
            // 头部
            activity.taskList.add(new CommunityTaskInfo(0, null));

            // 今日任务
            if (info.getTodayTaskInfo() != null) {
                activity.taskList.add(new CommunityTaskInfo(1, info.getTodayTaskInfo()));
            }

            // 任务列表标题
            activity.taskList.add(new CommunityTaskInfo(2, null));

            // 电子书免费领取活动
            if (info.geteBookFreeInfo() != null) {
                activity.taskList.add(new CommunityTaskInfo(6, info.geteBookFreeInfo()));
            }

            if (info.geteBookFreeInfo() != null) {
                activity.taskList.add(new CommunityTaskInfo(5, info.geteBookFreeInfo()));
            }

            // 每日任务
            if (info.getEveryDayTaskInfo() != null && info.getEveryDayTaskInfo().getTaskList() != null) {
                // 每日任务标题
                activity.taskList.add(new CommunityTaskInfo(3, info.getEveryDayTaskInfo()));
                // 每日任务列表
                for (int i = 0; i < info.getEveryDayTaskInfo().getTaskList().size(); i++) {
                    activity.taskList.add(new CommunityTaskInfo(4, info.getEveryDayTaskInfo().getTaskList().get(i)));
                }
            }

            // A section adds its title row, of type 3 and carrying the section object, only when
            // the section and its task list are both non-null, so a present but empty list still
            // yields a title with no items.
            if (info.getBaseTaskInfo() != null && info.getBaseTaskInfo().getTaskList() != null) {
                // 基础任务标题
                activity.taskList.add(new CommunityTaskInfo(3, info.getBaseTaskInfo()));
                // 基础任务列表
                for (int i = 0; i < info.getBaseTaskInfo().getTaskList().size(); i++) {
                    activity.taskList.add(new CommunityTaskInfo(4, info.getBaseTaskInfo().getTaskList().get(i)));
                }
            }

            if (info.getCompleteTaskInfo() != null && info.getCompleteTaskInfo().getTaskList() != null) {
                // 已完成任务标题
                activity.taskList.add(new CommunityTaskInfo(3, info.getCompleteTaskInfo()));
                // 已完成任务列表
                for (int i = 0; i < info.getCompleteTaskInfo().getTaskList().size(); i++) {
                    // Only the completed section flags its final row with setLast(true); with
                    // three completed tasks, rows i=0 and i=1 are plain and i=2 is flagged.
                    if (i == info.getCompleteTaskInfo().getTaskList().size() - 1) {
                        CommunityTaskInfo t = new CommunityTaskInfo(4, info.getCompleteTaskInfo().getTaskList().get(i));
                        t.setLast(true);
                        activity.taskList.add(t);
                    } else {
                        activity.taskList.add(new CommunityTaskInfo(4, info.getCompleteTaskInfo().getTaskList().get(i)));
                    }
                }
            }

            // The adapter is handed the activity's own list object only after it has been fully
            // rebuilt.
            if (activity.adapter != null) {
                activity.adapter.updateTasks(activity.taskList);
            }
        }
    }

    @Override
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26492, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastManager.getInstance(activity).showText("请求出错请稍后再试");
    }
}
