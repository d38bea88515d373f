/*
 * Parses a text floor with a separate textOrder string; both values are read from keys of the same
 * name.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TextOrderFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String detailText;
    public String textOrder;

    @Override
    public void parser(JSONObject o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32595, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(o)) {
            detailText = o.optString("detailText");
            // textOrder stays a string. A numeric JSON value is turned into its text form by
            // optString; for example, 2 becomes "2".
            textOrder = o.optString("textOrder");
        }
    }
}
