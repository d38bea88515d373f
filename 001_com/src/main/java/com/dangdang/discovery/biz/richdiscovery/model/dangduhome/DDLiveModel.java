/*
 * Wraps a single LiveInfo created together with the model and fills it from JSON in parser;
 * getLiveModel hands out that same instance every time.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.business.discovery2.LiveInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.DiscoveryLiveBaseModel;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DDLiveModel extends DiscoveryLiveBaseModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LiveInfo liveModel = new LiveInfo(-9993);

    @Override
    public void parser(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32602, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty object returns before fillFromJson. A repeated parse therefore writes into the
        // existing LiveInfo, and an empty input keeps its earlier content.
        if (StringUtils.isEmpty(obj)) {
            return;
        }
        liveModel.fillFromJson(obj);
    }

    public LiveInfo getLiveModel() {
        return liveModel;
    }
}
