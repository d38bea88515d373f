/*
 * Builds the action list for a floor from the actionList JSON array, turning each entry into a
 * RichActionModel and keeping only the leading ones.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichActionFloorModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<RichActionModel> richActionModels;

    @Override
    public void parser(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32603, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is replaced only when both the object and its array are non-empty. Otherwise
        // richActionModels keeps its earlier value, which is null on a fresh instance.
        if (!StringUtils.isEmpty(obj)) {
            JSONArray actionList = obj.optJSONArray("actionList");
            if (!StringUtils.isEmpty(actionList)) {
                richActionModels = new ArrayList<>();
                // Example: an array of 7 entries builds 7 models but adds only indexes 0 to 4. The
                // loop still runs to the end, so the last two are built and then discarded.
                for (int i = 0; i < actionList.length(); i++) {
                    JSONObject model = actionList.optJSONObject(i);
                    RichActionModel richActionModel = new RichActionModel();
                    richActionModel.actionId = model.optString("actionId");
                    richActionModel.actionJumpUrl = model.optString("actionJumpUrl");
                    richActionModel.actionUrl = model.optString("actionUrl");
                    if (richActionModels.size() < 5){ //自动放入最多5个，超出的不放
                        richActionModels.add(richActionModel);
                    }
                }
            }
        }
    }
}
