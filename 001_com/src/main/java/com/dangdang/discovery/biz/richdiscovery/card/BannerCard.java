/*
 * Card with one banner image url and its jump url, parsed from JSON by fromJson through parser.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * banner卡片
 */
public class BannerCard extends BaseCard implements ResultParser {
    public String bannerUrl;
    public String bannerJumpUrl;

    @Override
    public void parser(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        fromJson(jsonObject);
    }

    public final void fromJson(JSONObject jsonObject) {
        // A supported patch returns before any field is assigned.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 27987, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the input is flagged, both urls keep their previous values.
        if (CommonUtils.isNullJson(jsonObject)) {
            return;
        }
        // A missing key gives an empty string, not null.
        bannerUrl = jsonObject.optString("bannerUrl");
        bannerJumpUrl = jsonObject.optString("bannerJumpUrl");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
