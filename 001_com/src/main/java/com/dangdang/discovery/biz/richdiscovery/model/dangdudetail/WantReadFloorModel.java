/*
 * Holds one book entry with a want-read flag, filled by parser from a JSON object.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class WantReadFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bookName;
    public String bookAuthor;
    public String bookProductId;
    public boolean isWantRead;

    @Override
    public void parser(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32601, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Missing keys become an empty string or false through optString and optBoolean. An object
        // that StringUtils.isEmpty reports as empty leaves the previous values in place.
        if (!StringUtils.isEmpty(obj)) {
            bookName = obj.optString("bookName");
            bookAuthor = obj.optString("bookAuthor");
            bookProductId = obj.optString("bookProductId");
            isWantRead = obj.optBoolean("isWantRead");
        }
    }
}
