/*
 * Parses a comment floor: its type, a link for more comments, and each reply object, which it
 * turns into a ReplyComment through that class's own parseJson.
 */
package com.dangdang.discovery.biz.richdiscovery.floors;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentFloor extends FloorBase implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String moreJumpUrl;//更多的跳转链接
    public List<ReplyComment> replyList;//回复评论内容

    @Override
    public void parser(Object o) {
        parseJson((JSONObject) o);
    }

    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 28015, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception here is printed and swallowed, so the floor can end up partly filled. For
        // example, a missing replyList leaves replyList empty, because the list is created before
        // the loop reads the array.
        try {
            this.floorType = jsonObject.optString("floorType");
            JSONArray replyArray = (JSONArray) jsonObject.opt("replyList");
            this.moreJumpUrl = jsonObject.optString("moreCommentJumpUrl");
            this.replyList = new ArrayList();
            for (int i = 0; i < replyArray.length(); i++) {
                // get and the cast throw on a missing or non-object element, which ends the loop;
                // replies already added stay in the list.
                JSONObject replyJson = (JSONObject) replyArray.get(i);
                ReplyComment replyComment = new ReplyComment();
                replyComment.parseJson(replyJson);
                this.replyList.add(replyComment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
