/*
 * Builds the multipart request that posts a follow-up written comment for a product, then reads
 * the follow-up button text and action from the reply. BaseCommentRequest.request calls
 * buildParams and buildImages to fill the upload. Its hanler calls parseResponse only when
 * errorCode is 0, so the two public fields are set only after such a reply. The CommentEntity
 * given to the constructor, and its getResult(), supply most parameter values and must not be null
 * when the request is sent.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;

import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class AddProductWritingCommentRequest extends BaseCommentRequest {
    public static ChangeQuickRedirect patchRedirect;
    public String buttonDescribe;

    public String buttonAction;

    /**
     * Set once in the constructor and read on every buildParams and buildImages call.
     */
    private CommentEntity commentEntity;

    public AddProductWritingCommentRequest(final Context context, final CommentEntity entity) {
        super(context);
        commentEntity = entity;
    }

    @Override
    final Map<String, String> buildParams(final Map<String, String> params) {
        // When the Robust PatchProxy reports a patch for this method, the patched map is returned
        // and the body below is skipped; parseResponse opens with the same kind of guard.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 9839, new Class[]{Map.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        // Comment id, added text and picture ids all come from getResult(), so a null result fails
        // here before any later parameter is added.
        params.put("comment_id", commentEntity.getResult().getCommentId());
        params.put("main_product_id", commentEntity.getMainProductId());
        params.put("product_category", commentEntity.getCategory());
        params.put("order_id", commentEntity.getOrderId());
        params.put("product_medium", commentEntity.getProductMedium());
        params.put("product_id", commentEntity.getProductId());
        // The "" + concatenation turns a non-string field into its text, for example a category
        // type of 3 becomes "3".
        params.put("category_type", "" + commentEntity.getCategoryType());
        params.put("order_receiver_date", "" + commentEntity.getmOrderReceiverDate());
        params.put("comment_content", commentEntity.getResult().getmAddCommentContent());
        params.put("image_type", "1");
        params.put("write_type", "0");
        params.put("imageIds", commentEntity.getResult().getAddCommentPicIds());
        params.put("comment_status", "" + commentEntity.getCommentStatus());
        return params;
    }

    @Override
    final Map<String, org.apache.http.entity.mime.content.FileBody> buildImages(final Map<String, org.apache.http.entity.mime.content.FileBody> images) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{images}, this, patchRedirect, false, 9840, new Class[]{Map.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        // Delegates to the base helper, which returns the given map as it is.
        return super.attachProductImages(images, commentEntity.getProductId());
    }

    @Override
    final void parseResponse(final JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 9841, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // optString gives "" for a missing key, so once a data object arrives both fields are
        // non-null even if the keys are absent.
        if (!isNullJSONObject(response)) {
            final JSONObject data = response.optJSONObject("data");
            if (!isNullJSONObject(data)) {
                buttonDescribe = data.optString("buttonDescribe");
                buttonAction = data.optString("buttonAction");
            }
        } else {
            // Reached when isNullJSONObject rejects the reply; the fields are then left unchanged.
            DebugLog.reportError(mContext, "OrderCommentFailed", "no response");
        }
    }

    @Override
    final String getAction() {
        return "add_product_writing_comment";
    }

    @Override
    public final String getGatewayUrl(final Map<String, String> params) {
        // The params argument plays no part; the path is fixed and ends with "?" so the query can
        // follow it.
        return "/community/mobile/add_product_writing_comment?";
    }
}
