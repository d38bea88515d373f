/*
 * Holds one key/value pair of a detail list, read from "detailKey" and "detailValue"; DetailFloor
 * creates one per array element and calls parseJson directly.
 */
package com.dangdang.buy2.author.floor;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * ======================================================
 *
 * @Description : 详情列表实体
 * ======================================================
 */
public final class DetailEntry implements ResponseParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String detailKey;
    private String detailValue;

    @Override
    public final void parser(Object object) {
        parseJson((JSONObject) object);
    }

    public final void parseJson(JSONObject jsonObject) {
        // When PatchProxy.proxy reports the call as supported, both fields stay null.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 7984, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing key gives an empty string rather than null.
        detailKey = jsonObject.optString("detailKey");
        detailValue = jsonObject.optString("detailValue");
    }

    public final String getDetailKey() {
        return detailKey;
    }

    public final String getDetailValue() {
        return detailValue;
    }
}
