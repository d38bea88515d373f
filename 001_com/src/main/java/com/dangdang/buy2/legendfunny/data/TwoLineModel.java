/*
 * Holds two lines of text, firstLine and secondLine, read from a JSON object.
 */
package com.dangdang.buy2.legendfunny.data;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TwoLineModel extends BaseModel implements ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    public String firstLine;
    public String secondLine;

    @Override
    public void parser(Object tag) {
        JSONObject json = (JSONObject) tag;
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14580, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // When StringUtils.isEmptyObject reports the object as empty, both lines keep their
        // earlier values. Otherwise a missing key gives an empty string.
        if (!StringUtils.isEmptyObject(json)) {
            this.firstLine = json.optString("firstLine");
            this.secondLine = json.optString("secondLine");
        }
    }
}
