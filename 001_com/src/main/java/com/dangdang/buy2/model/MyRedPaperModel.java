/*
 * Holds one red paper read from a JSON object; parse copies each key into the field of the same
 * name.
 */
package com.dangdang.buy2.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One red paper (cash envelope) of the user's list.
 */
public class MyRedPaperModel implements Serializable {
    public String no;
    public String name;
    public String faceValue;
    public String remainValue;
    public String minAmount;
    public String useChannel;
    public String effectiveTime;
    public String effectiveData;
    /** 1 and 2 are the states the detail screen tells apart. */
    public int status;
    public int type;

    public void parse(JSONObject json) {
        // A null object leaves every field as it was.
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key, so after a parse no text field is null.
        no = json.optString("no");
        name = json.optString("name");
        faceValue = json.optString("faceValue");
        remainValue = json.optString("remainValue");
        minAmount = json.optString("minAmount");
        useChannel = json.optString("useChannel");
        effectiveTime = json.optString("effectiveTime");
        effectiveData = json.optString("effectiveData");
        // A missing or non-numeric value gives 0, which is neither of the two states the detail
        // screen tells apart.
        status = json.optInt("status");
        type = json.optInt("type");
    }
}
