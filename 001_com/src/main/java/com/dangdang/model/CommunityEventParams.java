/*
 * Describes a share or follow event: the constructor sets eventType, and the id and type strings
 * are public and left null for the caller to fill.
 */
package com.dangdang.model;

public class CommunityEventParams {
    public static final int TYPE_SHARE = 1;//分享
    public static final int TYPE_FOLLOW = 2;//关注
    public int eventType;
    public String articleId;
    public String commentId;
    public String productId;
    public String mainProductId;
    public String commentType;
    public String wishType;
    public String shareType;

    public CommunityEventParams(int eventType) {
        this.eventType = eventType;
    }
}
