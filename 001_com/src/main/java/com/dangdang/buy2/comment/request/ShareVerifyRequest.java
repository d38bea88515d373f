package com.dangdang.buy2.comment.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;

import org.json.JSONObject;

import java.util.Map;

/**
 * Asks whether a comment of a product may be shared the Weimeng way (CommentPresenter.verifyComment):
 * type "comment", value "0" and the product id as content; succeeded holds the answer.
 */
public final class ShareVerifyRequest extends ApiRequest2 {
    public String type;
    public String value;
    public String content;
    public boolean succeeded;

    public ShareVerifyRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        super.request(params);
        params.put("c", "share");
        params.put("a", "weimeng-verify");
        params.put("type", type);
        params.put("value", value);
        params.put("content", content);
    }

    @Override
    public void hanler(JSONObject json) {
        super.hanler(json);
        succeeded = json != null && json.optBoolean("data");
    }
}
