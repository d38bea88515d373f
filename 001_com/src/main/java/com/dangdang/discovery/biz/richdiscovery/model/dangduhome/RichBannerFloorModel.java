/*
 * Holds one banner floor's image link and jump link, copied from JSON by parser.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class RichBannerFloorModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String bannerUrl;
    public String bannerJumpUrl;


    @Override
    public void parser(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32605, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Missing keys yield empty strings. An object that StringUtils.isEmpty reports as empty
        // keeps both fields unchanged.
        if (!StringUtils.isEmpty(obj)) {
            bannerUrl = obj.optString("bannerUrl");
            bannerJumpUrl = obj.optString("bannerJumpUrl");
        }
    }
}
