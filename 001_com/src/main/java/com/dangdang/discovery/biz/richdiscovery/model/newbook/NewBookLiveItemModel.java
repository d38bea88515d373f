/*
 * Holds one live-broadcast entry of a floor. onParse first lets the base class read its own
 * fields, then copies each live key from the same JSON object. A key is copied only when it is
 * present, so a missing key keeps the field's earlier value: null for strings, 0 for liveStatus.
 * getOther joins the parent floor's type with roomId. It reads parentModel, so parentModel must be
 * set before getOther is called.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * RichDiscovery
 * 直播类型楼层Model
 */
public class NewBookLiveItemModel extends BaseNewBookFloorItemModel {

    /**
     * Static hook shared by all instances. Each PatchProxy check below passes it, and when the
     * check reports isSupported, the method returns the proxied result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String hostId;
    private String hostNickname;
    private String coverUrl;
    private String actionDict;
    /**
     * Keeps 0 when the JSON has no liveStatus key, so 0 cannot be told apart from a missing value.
     */
    private int liveStatus;
    /**
     * Kept as text, so a numeric JSON value such as 1200 is stored as "1200" through optString.
     */
    private String viewNum;
    private String liveFlagIcon;
    private String liveAnimationIcon;
    private String title;
    private String hostHead;
    private String roomId;


    @Override
    public void onParse(JSONObject jsonObject) {
        // When the proxied call is supported, parsing is skipped completely, including the super
        // call.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32643, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs before the live keys are read, so fields set by the base class are already filled
        // when this method returns.
        super.onParse(jsonObject);
        if (jsonObject.has("hostId")) {
            this.hostId = jsonObject.optString("hostId");
        }
        if (jsonObject.has("hostNickname")) {
            this.hostNickname = jsonObject.optString("hostNickname");
        }
        if (jsonObject.has("coverUrl")) {
            this.coverUrl = jsonObject.optString("coverUrl");
        }
        if (jsonObject.has("actionDict")) {
            this.actionDict = jsonObject.optString("actionDict");
        }
        if (jsonObject.has("liveStatus")) {
            // optInt coerces a numeric string such as "1" to 1 and falls back to 0 for text that
            // is not a number.
            this.liveStatus = jsonObject.optInt("liveStatus");
        }
        if (jsonObject.has("viewNum")) {
            this.viewNum = jsonObject.optString("viewNum");
        }
        if (jsonObject.has("liveFlagIcon")) {
            this.liveFlagIcon = jsonObject.optString("liveFlagIcon");
        }
        if (jsonObject.has("liveAnimationIcon")) {
            this.liveAnimationIcon = jsonObject.optString("liveAnimationIcon");
        }
        if (jsonObject.has("title")) {
            this.title = jsonObject.optString("title");
        }
        if (jsonObject.has("hostHead")) {
            this.hostHead = jsonObject.optString("hostHead");
        }
        if (jsonObject.has("roomId")) {
            this.roomId = jsonObject.optString("roomId");
        }
    }

    public String getHostId() {
        return hostId;
    }

    public String getHostNickname() {
        return hostNickname;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getActionDict() {
        return actionDict;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getViewNum() {
        return viewNum;
    }

    public String getLiveFlagIcon() {
        return liveFlagIcon;
    }

    public String getLiveAnimationIcon() {
        return liveAnimationIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getHostHead() {
        return hostHead;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String getOther() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32644, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: floorType 5 and roomId "r1" give "#floorType=5#roomId=r1". If roomId was never
        // parsed, string concatenation writes "#roomId=null".
        return "#floorType=" + parentModel.floorType + "#roomId=" + roomId;
    }
}
