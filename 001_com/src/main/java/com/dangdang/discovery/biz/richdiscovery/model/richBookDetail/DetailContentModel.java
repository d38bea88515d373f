/*
 * Parses a text content floor: its content, its floor type and a wonderful flag.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richBookDetail;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DetailContentModel extends BaseDetailFloorModel implements ResponseParser<JSONObject> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String content;
    public boolean isWonderful;

    @Override
    public void parser(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32658, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        content = jsonObject.optString("content");
        floorType = jsonObject.optString("floorType");
        // Only the integer 1 counts as true; 0, 2 or a missing key give false.
        isWonderful = (1 == jsonObject.optInt("isWonderful", 0));

    }

}
