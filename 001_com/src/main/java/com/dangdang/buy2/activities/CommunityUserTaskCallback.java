/*
 * Turns a task list response into rows for the user page. When draw-award tasks exist, it rebuilds
 * the activity's taskCompounds as one header row plus up to three task rows and appends them to
 * compoundList. It then calls refreshTaskList unless the response was null or the context was
 * missing. An error also calls refreshTaskList, so the page refreshes whether or not tasks
 * arrived.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.model.CommunityTaskItemInfo;
import com.dangdang.business.model.CommunityTaskListInfo;
import com.dangdang.model.CommunityCompound;
import com.dangdang.request.DataRequest.DataCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommunityUserTaskCallback implements DataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserActivity activity;

    CommunityUserTaskCallback(CommunityUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        CommunityTaskListInfo communityTaskListInfo = (CommunityTaskListInfo) obj;
        if (PatchProxy.proxy(new Object[]{communityTaskListInfo}, this, changeQuickRedirect, false, 3977,
                new Class[]{CommunityTaskListInfo.class}, Void.TYPE).isSupported || this.activity.mContext == null || communityTaskListInfo == null) {
            return;
        }
        // A null award info or null task list skips row building but still reaches the refresh.
        if (!(communityTaskListInfo.getDrawAwardTaskInfo() == null || communityTaskListInfo.getDrawAwardTaskInfo().getTaskList() == null)) {
            if (this.activity.taskCompounds.size() > 0) {
                this.activity.taskCompounds.clear();
            }
            this.activity.taskList = communityTaskListInfo.getDrawAwardTaskInfo().getTaskList();
            // An empty task list leaves taskCompounds cleared and adds nothing to compoundList.
            if (this.activity.taskList != null && this.activity.taskList.size() > 0) {
                CommunityCompound header = new CommunityCompound().setType(3);
                StringBuilder title = new StringBuilder("有");
                title.append(this.activity.taskList.size());
                title.append("个");
                // the highlighted part of the title ends after the count
                header.setEndColor(title.length());
                // Example with three tasks: the title so far is "有3个" with length 3, so the colour
                // range runs from 1 to 3 around the count. The full title becomes "有3个任务待领取" in
                // #FF2727.
                header.setSectionName(title.append("任务待领取").toString()).setStartColor(1).setFontColor("#FF2727");
                this.activity.taskCompounds.add(header);
                // at most two items before the last one, which is flagged as last
                int i = 0;
                // Trace: with one task the loop is skipped and i stays 0. With two tasks it adds
                // index 0 and stops at i 1. With five tasks it adds indexes 0 and 1 and stops at i
                // 2. The row after the loop is item i.
                while (i < this.activity.taskList.size() - 1 && i <= 1) {
                    this.activity.taskCompounds.add(new CommunityCompound().setType(9).setTask((CommunityTaskItemInfo) this.activity.taskList.get(i)));
                    i++;
                }
                // taskList is non-empty here, and i never exceeds size minus one, so index i
                // always exists.
                CommunityCompound task = new CommunityCompound().setType(9).setTask((CommunityTaskItemInfo) this.activity.taskList.get(i));
                task.setLast(true);
                this.activity.taskCompounds.add(task);
                // compoundList is appended to here, not cleared first.
                this.activity.compoundList.addAll(this.activity.taskCompounds);
            }
        }
        CommunityUserActivity.refreshTaskList(this.activity);
    }

    @Override
    public final void onError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3978, new Class[0], Void.TYPE).isSupported) return;
        CommunityUserActivity.refreshTaskList(this.activity);
    }
}
