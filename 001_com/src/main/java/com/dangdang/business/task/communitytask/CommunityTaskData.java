package com.dangdang.business.task.communitytask;

/**
 * A community task as the reward dialog shows it.
 */
public class CommunityTaskData {
    public String title;
    public String toast;
    public boolean hasGetReward;
}
