/*
 * Holds one category, with its id, name and path, read from a JSON object. parser casts its
 * argument and hands it to parseJson.
 */
package com.dangdang.buy2.legendfunny.data;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class CategoryItem implements ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    public String cId;
    public String cName;
    public String cPath;

    @Override
    public void parser(Object tag) {
        parseJson((JSONObject) tag);
    }

    public final void parseJson(JSONObject catObj) {
        if (PatchProxy.proxy(new Object[]{catObj}, this, patchRedirect, false, 14571, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Missing keys become empty strings. A null object throws a NullPointerException, so
        // CategoryModel.parseCategory checks for null before calling.
        this.cPath = catObj.optString("cPath");
        this.cName = catObj.optString("cName");
        this.cId = catObj.optString("cId");
    }
}
