/*
 * Holds one recommended person as filled by RecommendCard: avatar URL, name, short description,
 * user id, follower count text, and whether the viewer already follows them.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

public class RecommendUser {
    private String avatar;//头像地址
    private String name;//推荐人名字
    private String description;//简介
    private String userId;//推荐人id
    /**
     * Kept as a String, since RecommendCard copies the raw JSON text.
     */
    private String attentionNum;//关注人数
    private boolean attention;//是否关注

    /**
     * All getters and setters are plain final field access with no validation, so null or empty
     * strings pass through unchanged.
     */
    public final String getAvatar() {
        return this.avatar;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getAttentionNum() {
        return this.attentionNum;
    }

    public final boolean isAttention() {
        return this.attention;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setAttentionNum(String attentionNum) {
        this.attentionNum = attentionNum;
    }

    public final void setAttention(boolean attention) {
        this.attention = attention;
    }
}
