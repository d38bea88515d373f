package com.dangdang.business.praise;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;

import org.json.JSONObject;

import java.util.Map;

/**
 * Collects a discovery article ("1") or cancels its collection ("0"), the article detail pages'
 * collect button. Sends the feed's wish action (as WishRequest does) with the article id; message
 * holds the server's error text.
 */
public class CollectOperate extends ApiRequest2 {
    private final String articleId;
    private final String wishType;
    public String message;

    public CollectOperate(Context context, String articleId, String wishType) {
        super(context);
        this.articleId = articleId;
        this.wishType = wishType;
    }

    @Override
    public void request(Map<String, String> params) {
        super.request(params);
        params.put("c", "faxian");
        params.put("a", "feed-set-wish");
        params.put("wishType", wishType);
        if (!TextUtils.isEmpty(articleId)) {
            params.put("articleId", articleId);
        }
    }

    @Override
    public void hanler(JSONObject json) {
        super.hanler(json);
        message = json == null ? null : json.optString(ERROR_MESSAGE);
    }
}
