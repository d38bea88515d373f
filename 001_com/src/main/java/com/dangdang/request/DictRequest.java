package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonPrefs;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class DictRequest extends ApiRequest {
    public JSONObject data;

    public DictRequest(Context activity) {
        super(activity);
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        params.put("action", "dict");
    }

    @Override
    public final void hanler(JSONObject o) {
        super.hanler(o);
        if (o == null) {
            return;
        }
        data = o.optJSONObject("data");
        // Without a data object nothing is written, so the prefs keep whatever string they held
        // before.
        if (data == null) {
            return;
        }
        CommonPrefs.getInstance(mContext).put("hybrid://", data instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(data) : data.toString());
    }
}
