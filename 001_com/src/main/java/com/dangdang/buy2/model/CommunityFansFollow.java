/*
 * Public-field record of one follow relation: fan id, followed id, nickname and portrait URL.
 */
package com.dangdang.buy2.model;

public class CommunityFansFollow {
    public String nickname;
    public String portrait_url;
    public String fans_cust_id;
    public String focused_cust_id;
}
