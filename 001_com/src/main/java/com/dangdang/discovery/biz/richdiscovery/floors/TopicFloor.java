/*
 * Reads a topic floor from JSON: floor type, text, topic icon URL and jump link, each empty when
 * its key is missing.
 */
package com.dangdang.discovery.biz.richdiscovery.floors;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TopicFloor extends FloorBase implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String content;//内容
    public String jumpUrl;//跳转
    /**
     * parseJson never sets this flag, so it keeps its prior value (false on a new object), and
     * parsing an object again keeps its selection.
     */
    public boolean selected;//是否被选中
    public String topicIcon;//话题图片

    @Override
    public void parser(Object obj) {
        parseJson((JSONObject) obj);
    }

    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 28018, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.floorType = jsonObject.optString("floorType");
        this.content = jsonObject.optString("content");
        this.topicIcon = jsonObject.optString("topicIcon");
        this.jumpUrl = jsonObject.optString("jumpUrl");
    }
}
