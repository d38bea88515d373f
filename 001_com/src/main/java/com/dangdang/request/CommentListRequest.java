/*
 * Requests one page of comment floors and parses each top-level comment, with its nested replies,
 * into NewCommentModel objects. The constructor fixes the page. The setters supply the article,
 * comment, type and product ids, which request sends with a fixed page size of 15. hanler walks
 * the response's "data" array and appends one model per entry to the public comments list. The
 * items in each entry's "reply_list" are attached to that model's subList.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.NewCommentModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评论列表
 */
public final class CommentListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String commentId;
    private String productId;
    private String mainProductId;
    private String page;
    private String commentType;
    private String articleId;

    /**
     * Each hanler call appends to this list rather than replacing it.
     */
    public List<NewCommentModel> comments = new ArrayList<NewCommentModel>();


    public CommentListRequest(Context context, String page) {
        super(context);
        this.page = page;
    }

    @Override
    public void request(Map<String, String> map) {
        // If the patch proxy reports the call as handled, nothing below runs.
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 32678, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.request runs before these entries are added, so any same-named key the base class
        // put is overwritten by the values here.
        super.request(map);

        map.put("a", "comment-list-floor");
        map.put("c", "feedlist");
        map.put("article_id", articleId);
        map.put("comment_id", commentId);
        map.put("comment_type", commentType);
        map.put("product_id", productId);
        map.put("main_product_id", mainProductId);
        map.put("page", page);
        map.put("page_size", "15");

    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32679, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // JSONObject.NULL.equals is true both for a null reference and for NULL itself. This check
        // therefore stops before optJSONArray could be called on nothing.
        if (JSONObject.NULL.equals(jsonObject)) return;

        JSONArray data = jsonObject.optJSONArray("data");

        if (isNullJSONArray(data)) return;

        int length = data.length();

        for (int i = 0; i < length; i++) {
            JSONObject each = data.optJSONObject(i);

            // An entry that is not an object is still appended below, as a null. As a result,
            // comments grows by exactly data.length() per call, and its positions line up with the
            // response.
            NewCommentModel mainComment = null;
            if (!isNullJSONObject(each)) {
                mainComment = new NewCommentModel();
                mainComment.userName = each.optString("user_name");
                mainComment.date = each.optString("date");
                mainComment.userIcon = each.optString("user_icon");
                mainComment.reply = each.optString("reply");
                mainComment.isLike = each.optString("is_like");
                mainComment.helpNum = each.optString("help_num");
                mainComment.replyNum = each.optString("reply_num");
                mainComment.userId = each.optString("user_id");
                mainComment.isLike = each.optString("is_like");
                mainComment.replyId = each.optString("reply_id");

                // Replies are only read inside the branch that built mainComment, so mainComment
                // is non-null whenever subList.add runs.
                JSONArray reply_list = each.optJSONArray("reply_list");

                if (!isNullJSONArray(reply_list)) {
                    for (int j = 0; j < reply_list.length(); j++) {
                        NewCommentModel subComment = null;

                        JSONObject reply = reply_list.optJSONObject(j);

                        if (!isNullJSONObject(reply)) {
                            subComment = new NewCommentModel();

                            subComment.userName = reply.optString("user_name");
                            subComment.date = reply.optString("date");
                            subComment.userIcon = reply.optString("user_icon");
                            subComment.reply = reply.optString("reply");
                            subComment.isLike = reply.optString("is_like");
                            subComment.helpNum = reply.optString("help_num");
                            subComment.replyUserName = reply.optString("reply_user_name");
                            subComment.replyUserId = reply.optString("reply_user_id");
                            subComment.toReplyId = reply.optString("to_reply_id");
                            subComment.toTopReplyId = reply.optString("to_top_reply_id");
                            subComment.userId = reply.optString("user_id");
                            subComment.isReply = reply.optString("is_reply");


                        }
                        // As with the main list, a reply entry that is not an object is added as
                        // null. subList therefore gets one slot for each reply_list entry.
                        mainComment.subList.add(subComment);
                    }
                }
            }
            comments.add(mainComment);
        }
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setMainProductId(String mainProductId) {
        this.mainProductId = mainProductId;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
