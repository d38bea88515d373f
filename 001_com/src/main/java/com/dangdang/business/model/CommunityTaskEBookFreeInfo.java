package com.dangdang.business.model;

/**
 * The free e-book section of CommunityTaskListInfo: its title, description, task id, and whether the
 * user has drawn the book yet ("0": not yet, so the code entry shows).
 */
public class CommunityTaskEBookFreeInfo {

    public String title;
    public String desc;
    public String taskId;
    public String isDraw;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getIsDraw() {
        return isDraw;
    }
}
