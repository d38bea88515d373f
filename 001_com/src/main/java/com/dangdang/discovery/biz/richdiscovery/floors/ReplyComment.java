/*
 * Holds one reply in a comment floor, filled from its JSON object with id, avatar, name, content
 * and a link. CommentFloor builds one of these per array entry.
 */
package com.dangdang.discovery.biz.richdiscovery.floors;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ReplyComment implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String replyCommentId;//回复id
    public String replyContent;//回复内容
    public String replyHeadUrl;//回复人头像
    public String replyName;//回复人的名字
    public String replyerJumpUrl;//跳转链接

    @Override
    public final void parser(Object obj) {
        parseJson((JSONObject) obj);
    }

    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 28014, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every field falls back to an empty string when its key is missing; the explicit ""
        // defaults on name and content give the same result as the one-argument form.
        this.replyCommentId = jsonObject.optString("replyCommentId");
        this.replyHeadUrl = jsonObject.optString("replyHeadUrl");
        this.replyerJumpUrl = jsonObject.optString("replyerJumpUrl");
        this.replyName = jsonObject.optString("replyName", "");
        this.replyContent = jsonObject.optString("replyContent", "");
    }
}
