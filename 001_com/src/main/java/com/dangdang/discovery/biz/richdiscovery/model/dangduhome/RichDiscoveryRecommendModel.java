/*
 * Bean describing one recommended user: avatar, name, description, id, a count kept as a string
 * and a boolean attention flag. All fields are private and change only through the setters, so a
 * new object holds null strings and false until a caller fills it.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.meituan.robust.ChangeQuickRedirect;

public class RichDiscoveryRecommendModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String recommendUserAvatar;
    public String getRecommendUserAvatar() {
        return recommendUserAvatar;
    }
    public String getRecommendUserName() {
        return recommendUserName;
    }
    public String getRecommendUserDes() {
        return recommendUserDes;
    }

    public String getRecommendUserId() {
        return recommendUserId;
    }

    /**
     * The count is returned as text exactly as it was set; no number conversion happens here.
     */
    public String getRecommendUserAttentionNum() {
        return recommendUserAttentionNum;
    }

    private String recommendUserName;
    private String recommendUserDes;
    private String recommendUserId;
    private String recommendUserAttentionNum;
    /**
     * Read through isAttention and written through setAttention, which follow the JavaBean pattern
     * for a boolean property named attention.
     */
    private boolean isAttention;

    public boolean isAttention() {
        return isAttention;
    }

    public void setRecommendUserAvatar(String recommendUserAvatar) {
        this.recommendUserAvatar = recommendUserAvatar;
    }

    public void setRecommendUserName(String recommendUserName) {
        this.recommendUserName = recommendUserName;
    }

    public void setRecommendUserDes(String recommendUserDes) {
        this.recommendUserDes = recommendUserDes;
    }

    public void setRecommendUserId(String recommendUserId) {
        this.recommendUserId = recommendUserId;
    }

    public void setRecommendUserAttentionNum(String recommendUserAttentionNum) {
        this.recommendUserAttentionNum = recommendUserAttentionNum;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }
}
