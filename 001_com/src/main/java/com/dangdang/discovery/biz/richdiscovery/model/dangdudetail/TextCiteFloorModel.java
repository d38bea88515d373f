/*
 * Parses a floor with a single text field, detailText, read from the key of the same name; a
 * missing key gives an empty string.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TextCiteFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String detailText;

    @Override
    public void parser(JSONObject o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32593, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the input is reported empty, detailText keeps its previous value, which is null on a
        // new instance.
        if (!StringUtils.isEmpty(o)) {
            detailText = o.optString("detailText");
        }
    }
}
