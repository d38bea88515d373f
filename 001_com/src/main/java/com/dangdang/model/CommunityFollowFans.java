/*
 * Plain public holder of follow, fan, history and wish counts and a follow flag.
 */
package com.dangdang.model;

public class CommunityFollowFans {
    public int follow_count;
    public int fans_count;
    public int history_count;
    public int wish_count;
    public boolean is_follow;
}
