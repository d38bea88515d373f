/*
 * Fetches a rule text and keeps the reply's "ret" string for getRule. hanler stores it only when
 * the base reports error code 0 and the reply is not null; otherwise rule keeps its earlier value,
 * which starts as null.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class FirstProRuleRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String rule;

    public FirstProRuleRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32226, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The action parameter is put into the map only after super.request(param) has returned.
        super.request(param);
        param.put("action", "get_firstpro_rule");
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32227, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (getErrorCode() != 0) {
            // 接口异常
            return;
        }
        if (json == null || JSONObject.NULL.equals(json)) {
            return;
        }
        JSONObject object = json;
        // rule becomes "" when the reply has no "ret" value.
        rule = object.optString("ret");

    }

    public final String getRule() {
        return rule;
    }
}
