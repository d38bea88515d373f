/*
 * Fills a header's five text and link fields from a JSON object. parser casts its argument to
 * JSONObject and hands it to parseFields, which runs the empty base hook first.
 */
package com.dangdang.buy2.coupon.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ActivityHeader extends BaseModel {

    public static ChangeQuickRedirect patchRedirect;

    public String activityName;
    public String activityNameUrl;
    public String ruleName;
    public String ruleNameUrl;
    public String bannerImgUrl;

    @Override
    public void parser(Object target) {
        parseFields((JSONObject) target);
    }

    @Override
    public final void parseFields(JSONObject json) {
        // When PatchProxy reports the call as supported, the method returns before any field is
        // touched, so all five fields keep their previous values.
        if (PatchProxy.proxy(new Object[] { json }, this, patchRedirect, false, 9963,
                new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }

        super.parseFields(json);
        // optString gives an empty string rather than null for a missing key, so an absent name or
        // URL shows up as "".
        activityName = json.optString("activityName");
        activityNameUrl = json.optString("activityNameUrl");
        ruleName = json.optString("ruleName");
        ruleNameUrl = json.optString("ruleNameUrl");
        bannerImgUrl = json.optString("bannerImgUrl");
    }

}
