/*
 * Holds one tab's id and display name, parsed from JSON, plus a selection flag. Setters let
 * callers change each value after parsing.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook.feed;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * RichDiscovery
 * 标签数据Model
 */
public class NewBookTabModel extends BaseNewBookModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**id*/
    private String tabId;
    /**显示名称*/
    private String tabName;
    /**是否选中*/
    private boolean isSelected;

    @Override
    public void onParse(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32653, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onParse(jsonObject);
        // An empty object leaves tabId and tabName at their earlier values. The base class has
        // already parsed it.
        if (!StringUtils.isEmpty(jsonObject)) {
            if (jsonObject.has("tabId")) {
                this.tabId = jsonObject.optString("tabId");
            }
            if (jsonObject.has("tabName")) {
                this.tabName = jsonObject.optString("tabName");
            }
        }
    }

    public String getTabId() {
        return tabId;
    }

    public String getTabName() {
        return tabName;
    }

    /**
     * Lets a tab be built or renamed without JSON, for example a tab put together in code.
     */
    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
