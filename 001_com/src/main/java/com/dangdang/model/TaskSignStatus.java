/*
 * Serializable sign-in state: a signed flag, current and previous rewards, a nickname, a count
 * held as text and expire info, read through plain getters.
 */
package com.dangdang.model;

import java.io.Serializable;

public class TaskSignStatus implements Serializable {
    private static final long serialVersionUID = 5331804294146782862L;
    public boolean isSigned = false;
    public int reward = 0;          //当前签到获取的当播币
    public int lastReward = 0;      //昨天签到获取的当播币
    public String userNickname = "";
    public String userIngotCount = "";
    /**
     * Created up front, so a new instance has non-null expire info until it is overwritten.
     */
    public IngotExpireInfo expireInfo = new IngotExpireInfo();

    public boolean isSigned() {
        return isSigned;
    }

    public int getReward() {
        return reward;
    }

    public int getLastReward() {
        return lastReward;
    }

    public String getUserIngotCount() {
        return userIngotCount;
    }
}
