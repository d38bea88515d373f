/*
 * Card holding one action's id, banner url, description, jump url, page-view text and point info.
 * The values are read from JSON through parser and fromJson and exposed through getters only. The
 * fields are private and have no setters, so within this class only fromJson assigns them.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ActionCard extends BaseCard implements ResultParser {
    private String actionId;
    private String actionBannerUrl;
    private String actionDes;
    private String actionJumpUrl;
    private String actionPageView;
    private String pointInfo;

    @Override
    public void parser(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        fromJson(jsonObject);
    }

    public final void fromJson(JSONObject jsonObject) {
        // A supported patch returns before any field is assigned.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 27997, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // No CommonUtils.isNullJson check guards this read, so jsonObject must be non-null.
        // Missing keys become empty strings.
        actionId = jsonObject.optString("actionId");
        actionBannerUrl = jsonObject.optString("actionBannerUrl");
        actionDes = jsonObject.optString("actionDes");
        actionJumpUrl = jsonObject.optString("actionJumpUrl");
        actionPageView = jsonObject.optString("actionPageView");
        pointInfo = jsonObject.optString("pointInfo");
    }

    /**
     * This and the other getters return null until fromJson has run.
     */
    public final String getActionId() {
        return actionId;
    }

    public final String getActionBannerUrl() {
        return actionBannerUrl;
    }

    public final String getActionDes() {
        return actionDes;
    }

    public final String getActionJumpUrl() {
        return actionJumpUrl;
    }

    public final String getActionPageView() {
        return actionPageView;
    }

    public final String getPointInfo() {
        return pointInfo;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
