/*
 * Sends an existing comment's id together with its follow-up picture, video and cover ids, with
 * every form field read from one CommentEntity. CommentBaseRequest.request adds the action name
 * and then calls buildParams and buildFiles to fill the form. After a reply whose errorCode reads
 * as 0, parseResponse copies the button text and action into public fields for the caller to read.
 * The entity is held by reference, so its state when the request is sent is what goes out.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;

import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

public class AddContinueImageRequest extends CommentBaseRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    private CommentEntity commentEntity;
    public String buttonDescribe;
    public String buttonAction;

    public AddContinueImageRequest(Context context, CommentEntity commentEntity) {
        super(context);
        this.commentEntity = commentEntity;
    }

    @Override
    final Map<String, String> buildParams(Map<String, String> textParams) {
        // If a Robust patch handles this method, its returned map is used and the body below is
        // skipped; buildFiles and parseResponse open with the same guard.
        PatchProxyResult aspectResult = PatchProxy.proxy(new Object[]{textParams}, this, changeQuickRedirect, false,
                11707, new Class[]{Map.class}, Map.class);
        if (aspectResult.isSupported) {
            return (Map) aspectResult.result;
        }
        // Writes into the caller's map and returns that same map; getResult() must not be null,
        // since the comment id and the media ids are read from it.
        textParams.put("comment_id", commentEntity.getResult().getCommentId());
        textParams.put("continue_id",
               commentEntity.getmAddCommentId());
        textParams.put("main_product_id", commentEntity.getMainProductId());
        textParams.put("product_category",commentEntity.getCategory());
        textParams.put("order_id", commentEntity.getOrderId());
        textParams.put("product_id",commentEntity.getProductId());
        textParams.put("order_receiver_date",
                commentEntity.getmOrderReceiverDate());
        textParams.put("product_medium",commentEntity.getProductMedium());
        textParams.put("category_type", "" + commentEntity.getCategoryType());

        // The media ids come from the result object, and write_type is always sent as "0".
        textParams.put("imageIds", commentEntity.getResult().getAddPicIds());
        textParams.put("write_type", "0");
        textParams.put("videoId", commentEntity.getResult().getVideoIds());
        textParams.put("coverImageId", commentEntity.getResult().getCoverImageIds());
        return textParams;
    }

    @Override
    final Map<String, FileBody> buildFiles(Map<String, FileBody> fileParams) {
        PatchProxyResult aspectResult = PatchProxy.proxy(new Object[]{fileParams}, this, changeQuickRedirect, false,
                11708, new Class[]{Map.class}, Map.class);
        if (aspectResult.isSupported) {
            return (Map) aspectResult.result;
        }
        return super.withProductId(fileParams, commentEntity.getProductId());
    }

    @Override
    final void parseResponse(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11709, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a non-empty reply is read. A missing data object leaves buttonDescribe and
        // buttonAction null, while optString turns an absent key into an empty string.
        if (!isNullJSONObject(response)) {
            JSONObject data = response.optJSONObject("data");
            if (!isNullJSONObject(data)) {
                buttonDescribe = data.optString("buttonDescribe");
                buttonAction = data.optString("buttonAction");
            }
        } else {
            AppLogger.logError(mContext, "OrderCommentFailed", "no response");
        }

    }

    @Override
    final String getAction() {
        return "add_continue_image";
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/community/mobile/add_continue_image?";
    }
}
