/*
 * Sends the paged comment-detail call to the gateway path /jcomment/comment/commentDetail and
 * parses its reply. The constructor fixes the product and comment ids. request() writes them into
 * the parameter map, along with an optional order id and the current page. hanler() turns the
 * response's data array into a list of comment models, plus a detail model parsed from the array's
 * first element. Callers read the results through getComments() and getDetail() once the response
 * has been handled; resetPage() puts paging back to the first page.
 */
package com.dangdang.buy2.comment.request;

import android.content.Context;

import com.dangdang.buy2.comment.adapter2.CommentJsonParser;
import com.dangdang.buy2.comment.model.BaseCommentModel;
import com.dangdang.buy2.comment.model.CommentDetailModel;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentDetailRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;

    private final String productId;

    private final String mainProductId;

    private final String productCategory;

    private final String commentCustId;

    private final String commentId;

    /**
     * Page number sent with each call; it starts at 1 and within this class is only ever set back
     * to 1, never advanced.
     */
    private int page = 1;

    /**
     * Null until a response carrying a data array arrives; each such response replaces the list as
     * a whole.
     */
    private List<BaseCommentModel> comments;

    private CommentDetailModel detail;

    private String replyCount;

    private boolean flagged;

    private String helpCount;

    private String orderId;

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void resetPage() {
        page = 1;
    }

    public final List<BaseCommentModel> getComments() {
        return comments;
    }

    public final CommentDetailModel getDetail() {
        return detail;
    }

    public CommentDetailRequest(Context context, String productId, String mainProductId, String productCategory, String commentId, String commentCustId) {
        super(context);
        this.productId = productId;
        this.mainProductId = mainProductId;
        this.productCategory = productCategory;
        this.commentId = commentId;
        this.commentCustId = commentCustId;
    }

    @Override
    public String getGatewayUrl(Map<String, String> requestParams) {
        return "/jcomment/comment/commentDetail?";
    }

    @Override
    public void request(Map<String, String> requestParams) {
        // When a Robust patch is active for this method, PatchProxy runs the patched code and
        // reports isSupported, so the body below is skipped.
        if (PatchProxy.proxy(new Object[]{requestParams}, this, patchRedirect, false, 11119, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(requestParams);
        requestParams.put("c", "feedlist");
        requestParams.put("productId", productId);
        requestParams.put("mainProductId", mainProductId);
        requestParams.put("productCategory", productCategory);
        requestParams.put("commentCustId", commentCustId);
        requestParams.put("commentId", commentId);
        // orderId is optional: a null or empty value leaves the key out of the map entirely.
        if (!StringUtils.isEmpty(orderId)) {
            requestParams.put("orderId", orderId);
        }
        requestParams.put("page", String.valueOf(page));
        // Page size is fixed at ten items per call.
        requestParams.put("pageSize", "10");
    }

    @Override
    public void hanler(JSONObject res) {
        if (PatchProxy.proxy(new Object[]{res}, this, patchRedirect, false, 11120, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(res);
        JSONArray array = res.optJSONArray("data");
        // A response without a data array leaves comments and detail at whatever they held before.
        if (array != null) {
            comments = CommentJsonParser.parseCommentList(array);
            // The detail record is parsed from the first element of the same array that feeds the
            // list above.
            detail = CommentJsonParser.parseComment(array.optJSONObject(0));
            if (detail != null) {
                flagged = detail.hasImage;
                helpCount = "" + detail.replyCount;
                replyCount = "" + detail.badCount;
            }
        }
    }
}
