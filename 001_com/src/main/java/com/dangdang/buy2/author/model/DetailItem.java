/*
 * Holds one key/value pair of the detail floor. AuthorDetailInfo creates one per detailList
 * element, and parseJson fills both strings from detailKey and detailValue.
 */
package com.dangdang.buy2.author.model;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class DetailItem implements ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    private String detailKey;
    private String detailValue;

    public DetailItem() {
    }

    @Override // com.dangdang.utils.ResultParser
    public final void parser(Object jsonObj) {
        parseJson((JSONObject) jsonObj);
    }

    public final void parseJson(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect, false, 6790, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // Missing keys give empty strings, so the getters return non-null values after parsing
            // unless a patch handles the call.
            this.detailKey = jsonObj.optString("detailKey");
            this.detailValue = jsonObj.optString("detailValue");
        }
    }

    public final String getDetailKey() {
        return this.detailKey;
    }

    public final String getDetailValue() {
        return this.detailValue;
    }
}
