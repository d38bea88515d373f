package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.EntryView;

import org.json.JSONObject;

import java.util.Map;

/**
 * The picture at the head of the recommended coupons (its image, link and CMS page); none when
 * the answer holds no picture.
 */
public final class EntryViewRequest extends ApiRequest {
    private EntryView.EntryViewImageSkip imageSkip;

    public EntryViewRequest(Context context) {
        super(context);
    }

    /** The picture last parsed; null when there is none. */
    public final EntryView.EntryViewImageSkip getImageSkip() {
        return imageSkip;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_entry_view");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        JSONObject image = json == null ? null : json.optJSONObject("image_skip");
        if (image == null || image.optString("image_url").isEmpty()) {
            imageSkip = null;
            return;
        }
        EntryView.EntryViewImageSkip skip = new EntryView.EntryViewImageSkip();
        skip.imageUrl = image.optString("image_url");
        skip.linkUrl = image.optString("link_url");
        skip.pageId = image.optString("page_id");
        imageSkip = skip;
    }
}
