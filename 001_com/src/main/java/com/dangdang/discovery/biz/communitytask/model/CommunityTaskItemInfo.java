/*
 * Holds one community task: a status code with its text, a title and description, a link with its
 * label, an id, a type string and a list of prizes. Every instance field is public and also has a
 * getter and setter, so values can be set either way. Unset strings and the prize list stay null.
 */
package com.dangdang.discovery.biz.communitytask.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 社区任务-任务item
 *
 */
public class CommunityTaskItemInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Numeric status; status_desc carries the matching text, and nothing here keeps the two in
     * step.
     */
    public int status;
    public String status_desc;
    public String title;
    public String desc;
    public String linkUrl;
    public String linkTilte;
    public String taskId;
    public String taskType;

    public List<CommunityTaskPrizeInfo> prize;

    public int getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkTilte() {
        return linkTilte;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLinkTilte(String linkTilte) {
        this.linkTilte = linkTilte;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public List<CommunityTaskPrizeInfo> getPrize() {
        return prize;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setPrize(List<CommunityTaskPrizeInfo> prize) {
        this.prize = prize;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
