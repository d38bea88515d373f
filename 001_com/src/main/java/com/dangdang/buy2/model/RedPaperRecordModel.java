package com.dangdang.buy2.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One use of a red paper (a row of its detail dialog): the order it paid for, when, and the money it moved; useType 1
 * is money taken from the red paper, shown in red.
 */
public class RedPaperRecordModel implements Serializable {
    public String orderId;
    public String useDate;
    public String money;
    public int useType;
    /** The last row of the list, which draws no divider. */
    public boolean isLast;

    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        orderId = json.optString("orderId");
        useDate = json.optString("useDate");
        money = json.optString("money");
        useType = json.optInt("useType");
    }
}
