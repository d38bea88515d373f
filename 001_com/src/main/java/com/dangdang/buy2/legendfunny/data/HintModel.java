/*
 * Reads a single hint text from a JSON object into hint.
 */
package com.dangdang.buy2.legendfunny.data;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class HintModel extends BaseModel implements ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    public String hint;

    @Override
    public void parser(Object tag) {
        JSONObject json = (JSONObject) tag;
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14578, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // When StringUtils.isEmptyObject reports the object as empty, hint keeps its earlier
        // value, which is null on a new object.
        if (!StringUtils.isEmptyObject(json)) {
            this.hint = json.optString("hint");
        }
    }
}
