/*
 * Holds one reward choice; IMEvaluateFragment sends rewardType and rewardValue and parses
 * rewardValue as an integer to check it against the available balance.
 */
package com.dangdang.buy2.im.ui.evaluate;

import java.io.Serializable;

/**
 * 银铃铛打赏信息
 */

public class RewardInfo implements Serializable{
    public boolean enabled;
    public String rewardType;
    public int count;
    public String rewardId;
    public String rewardValue;

    public RewardInfo(String rewardType, int count, String rewardId, String rewardValue){
        this.rewardType = rewardType;
        this.count = count;
        this.rewardId = rewardId;
        this.rewardValue = rewardValue;
    }
}
