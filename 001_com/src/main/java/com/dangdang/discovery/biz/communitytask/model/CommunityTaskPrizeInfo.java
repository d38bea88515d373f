/*
 * Holds one prize of a community task: its award type, a reward description and a separate
 * highlight description. All three are plain public strings with getters and setters, and each
 * stays null until set.
 */
package com.dangdang.discovery.biz.communitytask.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 社区任务-任务奖品信息
 * 
 */
public class CommunityTaskPrizeInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String awardType;
    public String task_reward_desc;
    public String hightLightDesc;
    
    public String getAwardType() {
        return awardType;
    }
    
    public String getTask_reward_desc() {
        return task_reward_desc;
    }
    
    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }
    
    public void setTask_reward_desc(String task_reward_desc) {
        this.task_reward_desc = task_reward_desc;
    }

    public String getHightLightDesc() {
        return hightLightDesc;
    }

    public void setHightLightDesc(String hightLightDesc) {
        this.hightLightDesc = hightLightDesc;
    }
}
