/*
 * Holds one titled group of community tasks: a title, an id and the list of task items in it.
 * CommunityTaskListInfo uses this same type for its every-day, base, complete and draw-award
 * sections.
 */
package com.dangdang.discovery.biz.communitytask.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CommunityTaskEveryDayTaskInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public List<CommunityTaskItemInfo> taskList;
    public String taskId;

    public String getTitle() {
        return title;
    }

    public List<CommunityTaskItemInfo> getTaskList() {
        return taskList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTaskList(List<CommunityTaskItemInfo> taskList) {
        this.taskList = taskList;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
