/*
 * Collects the sections of a community task page in one object: today's rewards, the free ebook
 * block and four task groups that all share CommunityTaskEveryDayTaskInfo. Fields are public with
 * plain getters and setters. Any section that was never set stays null, so readers must check each
 * one before use.
 */
package com.dangdang.discovery.biz.communitytask.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CommunityTaskListInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CommunityTaskTodayTaskInfo todayTaskInfo;
    /**
     * Its getter and setter are named geteBookFreeInfo and seteBookFreeInfo, keeping the
     * lower-case e of the field.
     */
    public CommunityTaskEBookFreeInfo eBookFreeInfo;
    public CommunityTaskEveryDayTaskInfo everyDayTaskInfo;
    /**
     * The base, complete and draw-award groups share one type, so only the field they sit in tells
     * them apart.
     */
    public CommunityTaskEveryDayTaskInfo baseTaskInfo;
    public CommunityTaskEveryDayTaskInfo completeTaskInfo;
    public CommunityTaskEveryDayTaskInfo drawAwardTaskInfo;//抽奖任务

    public CommunityTaskTodayTaskInfo getTodayTaskInfo() {
        return todayTaskInfo;
    }

    public CommunityTaskEBookFreeInfo geteBookFreeInfo() {
        return eBookFreeInfo;
    }

    public CommunityTaskEveryDayTaskInfo getEveryDayTaskInfo() {
        return everyDayTaskInfo;
    }

    public CommunityTaskEveryDayTaskInfo getBaseTaskInfo() {
        return baseTaskInfo;
    }

    public CommunityTaskEveryDayTaskInfo getCompleteTaskInfo() {
        return completeTaskInfo;
    }

    public void setTodayTaskInfo(CommunityTaskTodayTaskInfo todayTaskInfo) {
        this.todayTaskInfo = todayTaskInfo;
    }

    public void seteBookFreeInfo(CommunityTaskEBookFreeInfo eBookFreeInfo) {
        this.eBookFreeInfo = eBookFreeInfo;
    }

    public void setEveryDayTaskInfo(CommunityTaskEveryDayTaskInfo everyDayTaskInfo) {
        this.everyDayTaskInfo = everyDayTaskInfo;
    }

    public void setBaseTaskInfo(CommunityTaskEveryDayTaskInfo baseTaskInfo) {
        this.baseTaskInfo = baseTaskInfo;
    }

    public void setCompleteTaskInfo(CommunityTaskEveryDayTaskInfo completeTaskInfo) {
        this.completeTaskInfo = completeTaskInfo;
    }


    public CommunityTaskEveryDayTaskInfo getDrawAwardTaskInfo() {
        return drawAwardTaskInfo;
    }

    public void setDrawAwardTaskInfo(CommunityTaskEveryDayTaskInfo drawAwardTaskInfo) {
        this.drawAwardTaskInfo = drawAwardTaskInfo;
    }
}
