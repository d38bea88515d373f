/*
 * Reads a live-stream floor from JSON: floor type, id and tracking string, title, background
 * image, anchor name and avatar, state, start time text, viewer count, jump link and channel id.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class RichLiveModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String liveTitle;//直播标题
    public String liveBgImageUrl;//直播背景图
    public String anchorName;//主播名字
    public String anchorImgUrl;//主播头像
    public int liveState;// 直播状态
    public String startTimeStr;//开启时间
    /**
     * parser never sets pageId, so it stays 0 unless assigned elsewhere.
     */
    public int pageId;

    public int spectatorNum;//观看直播人数
    public String jumpUrl;//跳转地址
    public String channelId;//直播渠道id
    public String floorType;
    public String floorId;
    public String pointInfo;

    @Override
    public void parser(JSONObject jo) {
        if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 32625, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // An input that StringUtils.isEmpty treats as empty ends the parse, with every field left
        // as it was.
        if (StringUtils.isEmpty(jo)) {
            return;
        }
        floorType = jo.optString("floorType");
        floorId = jo.optString("floorId");
        pointInfo = jo.optString("pointInfo");
        liveTitle = jo.optString("liveTitle");
        liveBgImageUrl = jo.optString("liveBgImageUrl");
        anchorName = jo.optString("anchorName");
        anchorImgUrl = jo.optString("anchorImgUrl");
        // liveState and spectatorNum become 0 when their keys are missing, so callers also see 0
        // for absent data.
        liveState = jo.optInt("liveState");
        startTimeStr = jo.optString("startTimeStr");
        spectatorNum = jo.optInt("spectatorNum");
        jumpUrl = jo.optString("jumpUrl");
        channelId = jo.optString("channelId");


    }
}
