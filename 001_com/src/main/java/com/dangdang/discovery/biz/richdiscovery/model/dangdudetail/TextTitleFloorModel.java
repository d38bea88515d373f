/*
 * Parses a title floor that holds one string, titleText, read from the key of the same name.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TextTitleFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String titleText;

    @Override
    public void parser(JSONObject o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32596, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(o)) {
            // A missing key gives an empty string. If the input is reported empty, the previous
            // value is kept, which is null on a new instance.
            titleText = o.optString("titleText");
        }
    }
}
