/*
 * Describes one live-stream entry of the discovery list, parsed from a JSON object by parser or
 * fillFromJson, which copy the floor, stream, anchor and link fields by key. getStateText turns
 * the numeric liveState into the label shown for the entry. pageId and displayMode are not set by
 * the parsing.
 */
package com.dangdang.business.discovery2;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class LiveInfo extends DiscoveryItem implements ResponseParser {
    public static ChangeQuickRedirect quickRedirect;
    public String liveTitle;
    public String liveBgImageUrl;
    public String anchorName;
    public String anchorImgUrl;
    public int liveState;// 直播状态: 1:直播中 2:即将直播 3:已结束
    public String startTimeStr;
    public int spectatorNum;
    public String jumpUrl;
    public String channelId;
    public String floorType;
    public String floorId;
    public String pointInfo;
    /** Page the item is shown on, for its exposure and click logs; set by the page that loads it. */
    public int pageId;
    public int displayMode = 1;

    public LiveInfo(int type) {
        super(type);
    }

    @Override
    public void parser(Object obj) {
        // Casts without a check; obj must be a JSONObject.
        fillFromJson((JSONObject) obj);
    }

    /**
     * Example: liveState 2 returns startTimeStr, so the scheduled time stands in for a label. Any
     * value other than 1, 2 or 3, including the 0 a missing key gives, returns an empty string.
     */
    public final String getStateText() {
        String stateText = "";
        switch (liveState) {
            case 1:
                stateText = "直播中";
                break;
            case 2:
                stateText = startTimeStr;
                break;
            case 3:
                stateText = "已结束";
                break;
            default:
                break;
        }
        return stateText;
    }

    public final void fillFromJson(JSONObject data) {
        // When a Robust patch takes this call, PatchProxy reports it as supported and the fields
        // stay as they were.
        if (PatchProxy.proxy(new Object[]{data,}, this, quickRedirect, false, 1723, new Class[]{JSONObject.class,}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.isEmpty(data)) {
            return;
        }
        floorType = data.optString("floorType");
        floorId = data.optString("floorId");
        pointInfo = data.optString("pointInfo");
        liveTitle = data.optString("liveTitle");
        liveBgImageUrl = data.optString("liveBgImageUrl");
        anchorName = data.optString("anchorName");
        anchorImgUrl = data.optString("anchorImgUrl");
        // optInt yields 0 when the key is missing or not numeric, and getStateText maps 0 to an
        // empty label.
        liveState = data.optInt("liveState");
        startTimeStr = data.optString("startTimeStr");
        spectatorNum = data.optInt("spectatorNum");
        jumpUrl = data.optString("jumpUrl");
        channelId = data.optString("channelId");
    }
}
