package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the same "detail" action of the "live" module that ChannelDetailRequest sends, but keeps
 * only data.products. Each product becomes a DDLiveProductEntity in the public products list. That
 * list is null until a reply with a non-empty products array has been handled.
 */
public class ProductListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;
    public List<DDLiveProductEntity> products;
    private String channelId;

    public ProductListRequest(Context context, String str) {
        super(context);
        this.channelId = str;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35512, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "detail");
        map.put("channelId", this.channelId);
        map.put("c", "live");
        // All three keys are put before the superclass request runs.
        super.request(map);
    }

    @Override
    public void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 35513, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSONObject);
        // Each nesting level has to pass StringUtils.isEmpty; if any level fails, products is left
        // unchanged.
        if (!StringUtils.isEmpty(jSONObject)) {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (!StringUtils.isEmpty(optJSONObject)) {
                JSONArray optJSONArray = optJSONObject.optJSONArray("products");
                if (!StringUtils.isEmpty(optJSONArray)) {
                    // Replaced, not appended to, on each qualifying reply.
                    this.products = new ArrayList();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        DDLiveProductEntity dDLiveProductEntity = new DDLiveProductEntity();
                        // Every index is parsed, including elements that are not objects, for
                        // which optJSONObject yields null. The list size always equals the array
                        // length: 5 entries give 5 products.
                        dDLiveProductEntity.parser(optJSONArray.optJSONObject(i));
                        this.products.add(dDLiveProductEntity);
                    }
                }
            }
        }
    }
}
