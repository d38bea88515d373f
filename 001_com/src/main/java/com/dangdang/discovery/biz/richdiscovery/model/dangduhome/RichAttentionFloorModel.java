/*
 * Turns the attentionList JSON array into RichDiscoveryAttentionModel entries, one per array
 * element, kept in array order.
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

public class RichAttentionFloorModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<RichDiscoveryAttentionModel> attentionModels;

    @Override
    public void parser(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32604, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // obj must be non-null, because it is dereferenced with no emptiness check.
        JSONArray array = obj.optJSONArray("attentionList");
        if (!StringUtils.isEmpty(array)) {
            int count = array.length();
            // A fresh list replaces any earlier one each time the array is non-empty; an empty or
            // missing array leaves attentionModels as it was.
            attentionModels = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                RichDiscoveryAttentionModel model = new RichDiscoveryAttentionModel();
                JSONObject json = array.optJSONObject(i);
                // The explicit empty-string and false defaults cover elements that lack a key.
                model.attentionAvatar = json.optString("attentionAvatar", "");
                model.attentionName = json.optString("attentionName", "");
                model.attentionJumpUrl = json.optString("attentionJumpUrl", "");
                model.isUnRead = json.optBoolean("recommendUserId", false);
                attentionModels.add(model);
            }
        }
    }
}
