/*
 * Carries one group-buy record read from JSON by Gson: the group id and status, how many members
 * are still missing (as text), the end time as a long, a list of URLs, the member count, the
 * activity type and the share-button title. Only getters exist, so every field keeps its
 * deserialized value.
 */
package com.dangdang.buy2.paycenter.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GroupBuyInfo {
    @SerializedName("shortOfNums")
    private String shortOfNums;

    @SerializedName("endDate")
    private long endDate;

    @SerializedName("urls")
    private List<String> urls;

    @SerializedName("tuanId")
    private String tuanId;

    @SerializedName("tuanStatus")
    private String tuanStatus;

    /**
     * The JSON key is spelled isHunderdGroup and must stay exactly so to bind; the getter
     * isHundredGroup returns the raw String, not a boolean.
     */
    @SerializedName("isHunderdGroup")
    private String isHundredGroup;

    @SerializedName("shareButtonTitle")
    private String shareButtonTitle;

    @SerializedName("tuanMemberNum")
    private int tuanMemberNum;

    @SerializedName("activityType")
    private String activityType;

    public final String getShareButtonTitle() {
        return shareButtonTitle;
    }

    public final String isHundredGroup() {
        return isHundredGroup;
    }

    public final String getActivityType() {
        return activityType;
    }

    public final int getTuanMemberNum() {
        return tuanMemberNum;
    }

    public final String getShortOfNums() {
        return shortOfNums;
    }

    public final long getEndDate() {
        return endDate;
    }

    public final List<String> getUrls() {
        return urls;
    }

    public final String getTuanId() {
        return tuanId;
    }

    public final String getTuanStatus() {
        return tuanStatus;
    }
}
