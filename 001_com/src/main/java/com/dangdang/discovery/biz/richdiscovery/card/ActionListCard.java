/*
 * Card that turns the actionList JSON array into a list of at most five ActionItem objects. parser
 * casts its argument to JSONObject and delegates to fromJson. fromJson leaves actions null when
 * the input is flagged or the array is empty or missing.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionListCard extends BaseCard implements ResultParser {
    public List<ActionItem> actions;

    @Override
    public void parser(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        fromJson(jsonObject);
    }

    public final void fromJson(JSONObject jsonObject) {
        // A supported patch returns before the list is built.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 27985, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (CommonUtils.isNullJson(jsonObject)) {
            return;
        }
        JSONArray actionsJsonArray = jsonObject.optJSONArray("actionList");
        // An empty or missing array returns early, so actions keeps its previous value, which is
        // null on a new card.
        if (CommonUtils.isEmptyJsonArray(actionsJsonArray)) {
            return;
        }
        // Each successful parse replaces any earlier list with a new one.
        actions = new ArrayList<ActionItem>();
        for (int i = 0; i < actionsJsonArray.length(); i++) {
            // Each entry must be a JSON object, because optJSONObject gives null otherwise and the
            // next lines read from the result.
            JSONObject actionJsonObject = actionsJsonArray.optJSONObject(i);
            ActionItem action = new ActionItem();
            action.actionId = actionJsonObject.optString("actionId");
            action.actionJumpUrl = actionJsonObject.optString("actionJumpUrl");
            action.actionUrl = actionJsonObject.optString("actionUrl");
            // Only the first five items are kept. With eight entries, items 0 to 4 are added,
            // while items 5 to 7 are still built and then dropped.
            if(actions.size() < 5){
                actions.add(action);
            }
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
