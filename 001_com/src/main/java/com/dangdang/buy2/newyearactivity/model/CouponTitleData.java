package com.dangdang.buy2.newyearactivity.model;

import com.google.gson.annotations.SerializedName;

/**
 * The header floor of the activity page (the "data" of its floor-content response): the signed-in
 * user's name and picture and the header's action.
 */
public class CouponTitleData {
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("avatarUrl")
    private String avatarUrl;
    @SerializedName("actionTitle")
    private String actionTitle;
    /** A router link that the action opens. */
    @SerializedName("message")
    private String message;

    public final String getNickName() {
        return nickName;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final String getActionTitle() {
        return actionTitle;
    }

    public final String getMessage() {
        return message;
    }
}
