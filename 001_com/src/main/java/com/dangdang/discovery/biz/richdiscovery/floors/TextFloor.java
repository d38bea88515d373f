/*
 * Reads a plain text floor: its content string and floor type, each an empty string when its key
 * is missing.
 */
package com.dangdang.discovery.biz.richdiscovery.floors;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TextFloor extends FloorBase implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String content;//内容

    @Override
    public void parser(Object obj) {
        parseJson((JSONObject) obj);
    }

    public final void parseJson(JSONObject jsonObject) {
        // A supported ChangeQuickRedirect takes over the call and leaves both fields unchanged.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 28012, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.content = jsonObject.optString("content");
        this.floorType = jsonObject.optString("floorType");
    }
}
