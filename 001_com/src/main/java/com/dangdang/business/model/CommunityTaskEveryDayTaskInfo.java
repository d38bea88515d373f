/*
 * Titled group of community tasks: a title, a taskId and the list of CommunityTaskItemInfo
 * entries. It has only getters and setters over public fields, so the list is null until set and
 * is shared, not copied, by setTaskList.
 */
package com.dangdang.business.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CommunityTaskEveryDayTaskInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String taskId;
    public List<CommunityTaskItemInfo> taskList;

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
