/*
 * Parses a topic floor: its content, icon, jump link and check-in total. hasMainImg is not read
 * here; BookDetailMainModel sets it after all floors are built.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richBookDetail;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DetailTopicModel extends BaseDetailFloorModel implements ResponseParser<JSONObject> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String content;
    public String topicIcon;
    public String jumpUrl;
    public String clockTotal;  //打卡总数
    /**
     * True when the same contentList holds a DetailMainImageModel.
     */
    public boolean hasMainImg;
    public static class DetailTopicFlowModel {
        public String content;
        public String jumpUrl;
    }

    @Override
    public void parser(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32664, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floorType = jsonObject.optString("floorType");
        content = jsonObject.optString("content");
        topicIcon = jsonObject.optString("topicIcon");
        jumpUrl = jsonObject.optString("jumpUrl");
        // The object must not be null, and missing keys give empty strings.
        clockTotal = jsonObject.optString("clockTotal");
    }
}
