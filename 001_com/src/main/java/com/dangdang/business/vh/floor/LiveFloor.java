/*
 * Parses one live-stream floor from a JSONObject into public fields and turns the numeric
 * liveState into a status label. parser reads each key with optString or optInt, so missing keys
 * leave empty strings or zero rather than throwing; getStatusText then reads liveState and
 * startTimeStr, so it reflects whatever the last parse set.
 */
package com.dangdang.business.vh.floor;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class LiveFloor implements ResultParser {
    public String floorType; // 楼层类型
    public String floorId; // 楼层标识
    public String pointInfo;

    public String jumpUrl; // 跳转地址
    public String liveTitle; // 直播标题；liveTitle
    public String liveBgImageUrl; // 直播背景图; liveBgImageUrl
    public String anchorName; // 主播姓名; anchorName
    public String anchorImgUrl; // 主播头像; anchorImgUrl
    public int liveState; // 直播间状态; liveState
    public String startTimeStr; // 开始时间; startTimeStr
    public int spectatorNum; // 观众人数; spectatorNum
    public String channelId; // 频道id; channelId
    public int roomType;


    /**
     * State 1 gives the live label, 2 the raw startTimeStr and 3 the ended label; any other value,
     * including the 0 from a missing key, gives an empty string.
     */
    public String getStatusText() {
        String moduleName = "";
        switch (liveState) {
            case 1:
                moduleName = "直播中";
                break;

            case 2:
                moduleName = startTimeStr;
                break;

            case 3:
                moduleName = "已结束";
                break;

            default:
                break;
        }

        return moduleName;
    }

    @Override
    public void parser(Object object) {
        // The cast runs before the proxy check, so a non-JSONObject argument throws
        // ClassCastException whatever the proxy would return; null passes the cast.
        JSONObject jsonObject = (JSONObject) object;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 1587, new Class[]{JSONObject.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }

        if (CommonUtils.isNullJson(jsonObject)) {
            return;
        }

        floorType = jsonObject.optString("floorType");
        floorId = jsonObject.optString("floorId");
        pointInfo = jsonObject.optString("pointInfo");
        liveTitle = jsonObject.optString("liveTitle");
        liveBgImageUrl = jsonObject.optString("liveBgImageUrl");
        anchorName = jsonObject.optString("anchorName");
        anchorImgUrl = jsonObject.optString("anchorImgUrl");
        liveState = jsonObject.optInt("liveState");
        startTimeStr = jsonObject.optString("startTimeStr");
        spectatorNum = jsonObject.optInt("spectatorNum");
        jumpUrl = jsonObject.optString("jumpUrl");
        channelId = jsonObject.optString("channelId");
    }

    /**
     * Static redirect shared by all instances, passed to PatchProxy.proxy in parser.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
