/*
 * Container for the sections of a community task page. One field holds today's task values, one
 * the free e-book data, and four hold CommunityTaskEveryDayTaskInfo groups for everyday, base,
 * completed and draw-award tasks, each read and written through its own getter and setter. Every
 * field starts null and is only filled by callers, so each section must be null-checked before
 * use.
 */
package com.dangdang.business.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CommunityTaskListInfo{

    public static ChangeQuickRedirect changeQuickRedirect;
    public CommunityTaskTodayTaskInfo todayTaskInfo;
    public CommunityTaskEBookFreeInfo eBookFreeInfo;
    public CommunityTaskEveryDayTaskInfo everyDayTaskInfo;
    /**
     * Same type as everyDayTaskInfo; the sections differ only by which field holds them, so
     * calling the wrong setter puts a group in the wrong section.
     */
    public CommunityTaskEveryDayTaskInfo baseTaskInfo;
    public CommunityTaskEveryDayTaskInfo completeTaskInfo;
    public CommunityTaskEveryDayTaskInfo drawAwardTaskInfo;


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
