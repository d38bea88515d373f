/*
 * Fetches one page of the user's already-evaluated comments and turns the reply into CommentItem
 * objects in the public comments result. The constructor fixes the list type, page number and page
 * size. request adds them with the "c" and "a" keys, and hanler fills comments.items and
 * comments.pageInfo from the "data" object. Items are appended to the same PagedResult, so a
 * second call to hanler adds its items after the first.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;

import com.dangdang.buy2.commentcentre.model.CommentItem;
import com.dangdang.buy2.commentcentre.model.PagedResult;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EvaluatedCommentsRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created with the request and never replaced; callers read the parsed page here after hanler
     * returns.
     */
    public PagedResult<CommentItem> comments = new PagedResult<>();
    private int type;
    private int page;
    private int pageSize;

    public EvaluatedCommentsRequest(Context context, int type, int page, int pageSize) {
        super(context);
        this.type = type;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 9837, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // "c" and "a" name the evaluate-center controller and its evaluated action. Numbers are
        // sent as decimal text, so page 2 and pageSize 10 become "2" and "10".
        params.put("c", "evaluate-center");
        params.put("a", "evaluated");
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 9838, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike BaseCommentRequest, no errorCode check is made here; any reply with a data object
        // is parsed.
        super.hanler(response);
        if (isNullJSONObject(response)) {
            return;
        }
        JSONObject data = response.optJSONObject("data");
        if (!isNullJSONObject(data)) {
            JSONArray items = data.optJSONArray("productList");
            if (!isNullJSONArray(items)) {
                final int length = items.length();
                for (int i = 0; i < length; i++) {
                    JSONObject item = items.optJSONObject(i);
                    // Entries that isNullJSONObject rejects are skipped, so comments.items can be
                    // shorter than productList and positions need not match.
                    if (!isNullJSONObject(item)) {
                        final CommentItem comment = new CommentItem();
                        comment.orderId = item.optString("orderId");
                        comment.commentId = item.optString("commentId");
                        comment.userIcon = item.optString("userIcon");
                        comment.userName = item.optString("userName");
                        comment.productId = item.optString("productId");
                        comment.productPictureUrl = item.optString("productPictureUrl");
                        comment.productName = item.optString("productName");
                        // A missing rating reads as 0, and each missing string key reads as "".
                        comment.commentRating = item.optInt("commentRating");
                        comment.commentTag = item.optString("commentTag");
                        comment.firstComment = item.optString("firstComment");
                        // The key joins order and product ids with an underscore, e.g. orderId
                        // "123" and productId "456" give "123_456".
                        comment.key = comment.orderId + "_" + comment.productId;

                        JSONArray firstCommentPic = item.optJSONArray("firstCommentPic");
                        if (!isNullJSONArray(firstCommentPic)) {
                            final int size = firstCommentPic.length();
                            for (int j = 0; j < size; j++) {
                                // Picture URLs keep their array order; a non-string or missing
                                // entry is added as "".
                                comment.firstCommentPics.add(firstCommentPic.optString(j));
                            }
                        }

                        comment.addComment = item.optString("addComment");
                        JSONArray addCommentPic = item.optJSONArray("addCommentPic");
                        if (!isNullJSONArray(addCommentPic)) {
                            final int size = addCommentPic.length();
                            for (int j = 0; j < size; j++) {
                                comment.addCommentPics.add(addCommentPic.optString(j));
                            }
                        }
                        comment.addCommentDate = item.optString("addCommentDate");
                        comment.commentDate = item.optString("commentDate");
                        comment.awardDescribe = item.optString("awardDescribe");
                        comment.buttonDescribe = item.optString("buttonDescribe");
                        comment.buttonAction = item.optString("buttonAction");
                        comment.viewDetailBtAction = item.optString("viewDetailBtAction");
                        // Appended, not replaced, so items from any earlier handling stay in
                        // front.
                        comments.items.add(comment);
                    }
                }
            }
            JSONObject pageInfo = data.optJSONObject("pageInfo");
            if (!isNullJSONObject(pageInfo)) {
                // Set only when the reply has a pageInfo object; otherwise these fields keep
                // whatever values PagedResult already held.
                comments.pageInfo.last = pageInfo.optBoolean("last");
                comments.pageInfo.pageIndex = pageInfo.optInt("pageIndex");
                comments.pageInfo.pageSize = pageInfo.optInt("pageSize");
            }
        }
    }
}
