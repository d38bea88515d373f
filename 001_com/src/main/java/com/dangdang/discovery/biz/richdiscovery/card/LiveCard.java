/*
 * Copies a live-stream card's fields from one JSON object: stream title, anchor name and image,
 * background image, state, start time text, viewer count, jump link, and channel and floor
 * identifiers.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class LiveCard extends BaseCard implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String anchorImgUrl;//主播头像
    public String anchorName;//主播名字
    public String bgImageUrl;//背景图片地址
    public String channelId;
    public int liveCount;
    public String liveTitle;//直播主题
    public String pointInfo;
    public String floorId;
    public String floorType;//楼层类型

    public String jumpUrl;//跳转链接
    public int liveState;
    public String startTime;//开始时间
    public int spectatorNum;//观看人数

    @Override
    public void parser(Object o) {
        parseJson((JSONObject) o);
    }

    public final void parseJson(JSONObject jsonObject) {
        // Besides the redirect hook, a JSON object that CommonUtils.isNullJson rejects also leaves
        // every field at its previous value.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 28004, new Class[]{JSONObject.class}, Void.TYPE).isSupported || CommonUtils.isNullJson(jsonObject)) {
            return;
        }
        // Single-argument optString yields an empty string for a missing key, and optInt yields 0,
        // so an absent liveState or spectatorNum reads as 0.
        this.floorType = jsonObject.optString("floorType");
        this.floorId = jsonObject.optString("floorId");
        this.pointInfo = jsonObject.optString("pointInfo");
        this.liveTitle = jsonObject.optString("liveTitle");
        this.bgImageUrl = jsonObject.optString("liveBgImageUrl");
        this.anchorName = jsonObject.optString("anchorName");
        this.anchorImgUrl = jsonObject.optString("anchorImgUrl");
        this.liveState = jsonObject.optInt("liveState");
        // startTime holds the ready-made text from startTimeStr, not a parsed time value.
        this.startTime = jsonObject.optString("startTimeStr");
        this.spectatorNum = jsonObject.optInt("spectatorNum");
        this.jumpUrl = jsonObject.optString("jumpUrl");
        this.channelId = jsonObject.optString("channelId");
    }
}
