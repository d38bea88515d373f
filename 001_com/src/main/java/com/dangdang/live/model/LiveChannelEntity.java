package com.dangdang.live.model;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A live room's channel: its id, the shop that broadcasts (a DD shop or a merchant shop), the
 * broadcaster and whether the user follows the shop (isAttention 1).
 */
public class LiveChannelEntity implements Serializable {
    public String id;
    public String shopId;
    public String ddShopId;
    public String ddShopName;
    public String broadcasterId;
    public String broadcasterPic;
    public int fakeOnlineNum;
    public int isAttention;

    public final void parse(JSONObject json) {
        id = json.optString("id");
        shopId = json.optString("shopId");
        ddShopId = json.optString("ddShopId");
        ddShopName = json.optString("ddShopName");
        broadcasterId = json.optString("broadcasterId");
        broadcasterPic = json.optString("broadcasterPic");
        fakeOnlineNum = json.optInt("fakeOnlineNum");
        isAttention = json.optInt("isAttention");
    }

    /** A DD shop's channel carries a ddShopId. */
    public final boolean isDDShop() {
        return !TextUtils.isEmpty(ddShopId);
    }

    /** The id the shop is followed by: the DD shop's, else the merchant shop's. */
    public final String getShopId() {
        return isDDShop() ? ddShopId : shopId;
    }
}
