/*
 * Reads a menu entry's name, icon and jump link from JSON into three public strings; missing keys
 * become empty strings.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class RichDiscoveryMenuModel  implements ResponseParser<JSONObject>{
    public static ChangeQuickRedirect changeQuickRedirect;

    public String menuName;
    public String menuIcon;
    public String menuJumpUrl;

    @Override
    public void parser(JSONObject jo) {
        // If PatchProxy handles the call, the three assignments below are skipped.
        if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 32619, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        menuName = jo.optString("menuName");
        menuIcon = jo.optString("menuIcon");
        menuJumpUrl = jo.optString("menuJumpUrl");
    }
}
