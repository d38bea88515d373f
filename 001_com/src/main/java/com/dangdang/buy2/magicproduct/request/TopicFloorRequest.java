/*
 * Loads the topic floor for one product. request sends the product id with fixed routing keys,
 * hanler builds a fresh TopicFloor from the response's data object, and getTopicFloor returns
 * whatever was built last. Before any response, getTopicFloor returns the empty TopicFloor made in
 * the constructor.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.TopicFloor;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 结构化商详：专题
 */
public final class TopicFloorRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String productId;
    private TopicFloor topicFloor;

    public TopicFloorRequest(Context context, String productId) {
        super(context);
        this.topicFloor = new TopicFloor();
        this.productId = productId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19183, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("productId", this.productId);
        params.put("c", "topic");
        params.put("a", "get-topic-list");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject request_jo) {
        if (PatchProxy.proxy(new Object[]{request_jo}, this, changeQuickRedirect, false, 19184, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(request_jo);
        JSONObject dataObject = request_jo.optJSONObject("data");
        // A new TopicFloor is made on every response before data is checked, so a response without
        // data still replaces the previous floor with an empty one.
        this.topicFloor = new TopicFloor();
        if (dataObject != null) {
            this.topicFloor.title = dataObject.optString("title");
            this.topicFloor.subtitle = dataObject.optString("subtitle");
            this.topicFloor.iconUrl = dataObject.optString("icon_url");
            // The floor and each topic read the same topic_jump_url key, each from its own object.
            this.topicFloor.jumpUrl = dataObject.optString("topic_jump_url");
            JSONArray tiptop_data = dataObject.optJSONArray("topic_list");
            // Entries that are not objects are skipped, and topics are added in array order to the
            // new floor's topicList.
            if (tiptop_data != null && tiptop_data.length() > 0) {
                for (int i = 0; i < tiptop_data.length(); i++) {
                    JSONObject tip_data = tiptop_data.optJSONObject(i);
                    if (tip_data != null) {
                        TopicFloor.Topic topic = new TopicFloor.Topic();
                        topic.num = tip_data.optString("num");
                        topic.topicId = tip_data.optString("topic_id");
                        topic.topicName = tip_data.optString("topic_name");
                        topic.jumpUrl = tip_data.optString("topic_jump_url");
                        this.topicFloor.topicList.add(topic);
                    }
                }
            }
        }
    }

    /**
     * Returns the current instance. After the next response this is a different object, so a
     * caller holding the old one does not see the update.
     */
    public final TopicFloor getTopicFloor() {
        return this.topicFloor;
    }
}
