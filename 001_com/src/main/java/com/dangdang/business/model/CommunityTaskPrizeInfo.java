/*
 * One task prize: its type, a reward description and an optional highlighted description. Fields
 * are public with matching getters and setters and no checks, so any string or null is stored as
 * given.
 */
package com.dangdang.business.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CommunityTaskPrizeInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Free text here; no set of values is enforced.
     */
    public String awardType;// 奖品类型
    public String task_reward_desc;// 奖品的标题描述
    public String hightLightDesc;// 特殊需要高亮的描述文案，高亮方式：变色+大粗体，类似去支付页上的立减券那种文字高亮方式，优先级：与上面的描述文字同时显示时，显示上面的文字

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
