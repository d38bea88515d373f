/*
 * Parses one entry of the more-comments floor: the reply comment id, the replier's avatar and jump
 * link, name and content.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richBookDetail;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DetailMoreCommentItemModel implements ResponseParser<JSONObject> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String replyCommentId;
    public String replyHeadUrl;
    public String replyerJumpUrl;
    public String replyName;
    public String replyContent;

    @Override
    public void parser(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32660, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The object must not be null; missing keys give empty strings, and name and content use
        // an explicit empty default.
        replyCommentId = jsonObject.optString("replyCommentId");
        replyHeadUrl = jsonObject.optString("replyHeadUrl");
        replyerJumpUrl = jsonObject.optString("replyerJumpUrl");
        replyName = jsonObject.optString("replyName", "");
        replyContent = jsonObject.optString("replyContent", "");

    }
}
