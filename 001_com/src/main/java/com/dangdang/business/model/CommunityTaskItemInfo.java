/*
 * One community task: status code and text, button title, link and link title, id, type,
 * description and prize list. Plain getters and setters over public fields, so direct field access
 * and accessors see the same state; nothing is parsed or validated here, and prize is null until
 * set.
 */
package com.dangdang.business.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CommunityTaskItemInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The status codes are not checked; any int is stored as given, and a new instance starts at
     * 0, which none of the listed codes uses.
     */
    public int status;// 任务状态 1-已完成未领取 2-进行中 3-领取任务 4-未开始  5-今天已抽过一次，明天0点以后再来
    public String status_desc;// 对应状态描述文字
    public String title;// 立即旋转   去分享
    public String linkUrl;// 旋转首页   分享页地址
    public String linkTilte;// 沉浸在书海哈哈哈哈哈哈哈哈 总长度最多50个字，精确到每个字符串为两个字
    public String taskId;// 任务id
    public String taskType;// 任务类型
    /**
     * Stored by reference; setPrize keeps the caller's list rather than a copy.
     */
    public List<CommunityTaskPrizeInfo> prize;
    public String desc; // 描述文字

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
