/*
 * Parses a combined action floor. The list link and each entry of the combineList array become
 * ActionList items, read through their setters from the combine* keys. parser also fixes viewType
 * to 26 on every call, overriding any value set through setViewType. The list and link are exposed
 * through plain getters and setters, so callers may also replace them directly.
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

/**
 * =====================================================================
 * <p>
 * <p>功能描述：书评-行为 Model </p>
 * <p>
 * =====================================================================
 */

public class RichBookCommentActionFloorModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String actionListUrl;
    private List<ActionList> actionList;

    public void setActionListUrl(String actionListUrl) {
        this.actionListUrl = actionListUrl;
    }

    public String getActionListUrl() {
        return actionListUrl;
    }

    public void setActionList(List<ActionList> actionList) {
        this.actionList = actionList;
    }

    public List<ActionList> getActionList() {
        return actionList;
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing floor model and
     * must be created through one, as parser does with new ActionList().
     */
    public class ActionList {
        private String actionDes;
        private String actionId;
        private String actionImageUrl;
        private String actionJumpUrl;
        private String actionName;

        public void setActionImageUrl(String actionImageUrl) {
            this.actionImageUrl = actionImageUrl;
        }

        public String getActionImageUrl() {
            return actionImageUrl;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public String getActionName() {
            return actionName;
        }

        public void setActionDes(String actionDes) {
            this.actionDes = actionDes;
        }

        public String getActionDes() {
            return actionDes;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public String getActionId() {
            return actionId;
        }

        public void setActionJumpUrl(String actionJumpUrl) {
            this.actionJumpUrl = actionJumpUrl;
        }

        public String getActionJumpUrl() {
            return actionJumpUrl;
        }
    }

    @Override
    public void parser(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32610, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set before reading the JSON, so it applies even when the object lacks every key.
        this.viewType = 26;
        // obj has no emptiness check, so it must be non-null; a missing combineListUrl gives an
        // empty string.
        actionListUrl = obj.optString("combineListUrl");
        JSONArray array = obj.optJSONArray("combineList");
        // A missing or empty array leaves actionList as it was; otherwise a new list replaces it.
        if (!StringUtils.isEmpty(array)) {
            actionList = new ArrayList<>();
            for (int i = 0; i < array.length(); i ++) {
                JSONObject json = array.optJSONObject(i);
                // Elements that StringUtils.isEmpty reports as empty are skipped, so the list can
                // be shorter than the array. For example, 4 elements with one empty object yield 3
                // entries.
                if (!StringUtils.isEmpty(json)) {
                    ActionList temp = new ActionList();
                    temp.setActionDes(json.optString("combineDes"));
                    temp.setActionImageUrl(json.optString("combineImageUrl"));
                    temp.setActionId(json.optString("combineId"));
                    temp.setActionJumpUrl(json.optString("combineJumpUrl"));
                    temp.setActionName(json.optString("combineName"));
                    actionList.add(temp);
                }
            }
        }
    }
}
