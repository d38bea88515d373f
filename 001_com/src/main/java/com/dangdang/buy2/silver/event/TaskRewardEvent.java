package com.dangdang.buy2.silver.event;

/**
 * Posted on the event bus when a browsing task is finished: which task, and the reward it gave.
 */
public class TaskRewardEvent {
    public String source;
    public String rewardAmount;
    public String rewardDesc;
}
