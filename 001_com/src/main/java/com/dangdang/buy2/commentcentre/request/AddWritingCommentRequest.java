/*
 * Sends follow-up text for an existing comment, together with its media ids, title and structured
 * trait sections, all drawn from one CommentEntity. CommentBaseRequest.request sets the action and
 * then calls buildParams and buildFiles. buildParams flattens the entity and its result into form
 * fields and encodes the result's content map as a JSON array. After a reply with errorCode 0,
 * parseResponse stores the button text and action for the caller to read.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;

import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论追加文字
 */
@NBSInstrumented
public class AddWritingCommentRequest extends CommentBaseRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    private CommentEntity commentEntity;
    public String buttonDescribe;
    public String buttonAction;

    public AddWritingCommentRequest(Context context, CommentEntity commentEntity) {
        super(context);
        this.commentEntity = commentEntity;
    }

    @Override
    final Map<String, String> buildParams(Map<String, String> textParams) {
        // When a Robust patch exists for this method, the patch supplies the map and the rest of
        // the body is skipped.
        PatchProxyResult aspectResult = PatchProxy.proxy(new Object[]{textParams}, this, changeQuickRedirect, false, 11704,
                new Class[]{Map.class}, Map.class);
        if (aspectResult.isSupported) {
            return (Map) aspectResult.result;
        }
        // The result is fetched once into a local for most fields; a null result stops the build
        // with an exception.
        CommentEntity.CommentResultEntity result = commentEntity.getResult();
        textParams.put("comment_id", commentEntity.getResult().getCommentId());
        textParams.put("main_product_id", commentEntity.getMainProductId());
        textParams.put("product_category",commentEntity.getCategory());
        textParams.put("order_id", commentEntity.getOrderId());
        textParams.put("product_medium",commentEntity.getProductMedium());
        textParams.put("comment_content", result.getmAddCommentContent());
        textParams.put("product_id", commentEntity.getProductId());
        textParams.put("category_type", "" + commentEntity.getCategoryType());
        textParams.put("order_receiver_date", "" + commentEntity.getmOrderReceiverDate());
        textParams.put("image_type", "1");//商品图片0 追评图片1
        textParams.put("write_type", "0");
        textParams.put("imageIds", commentEntity.getResult().getAddCommentPicIds());
        textParams.put("comment_status", "" + commentEntity.getCommentStatus());
        textParams.put("videoId", result.getVideoIds());
        textParams.put("coverImageId", result.getCoverImageIds());
        textParams.put("comment_title", result.getCommentTitle());

        // Each content-map value becomes a JSON object with order, title and content, in the map's
        // iteration order; for three entries the orders are 0, 1 and 2.
        Collection<GuideLabelModel> lstGuideLabelModelsTemp = result.getContentMap().values();
        int length = lstGuideLabelModelsTemp.size();
        Iterator<GuideLabelModel> iterator = lstGuideLabelModelsTemp.iterator();
        int index = 0;
        JSONArray traitArray = new JSONArray();
        while (iterator.hasNext()) {
            GuideLabelModel model = iterator.next();
            JSONObject object = new JSONObject();
            try {
                object.put("order", index);
                object.put("title", model.getTitle());
                // Every content except the last gets a trailing newline, so with length 3 only
                // index 2 is sent unchanged. A JSONException leaves that object partly filled, but
                // it is still added.
                if (index < length - 1) {
                    object.put("content", model.getContent() + "\n");
                } else {
                    object.put("content", model.getContent());
                }
            } catch (JSONException e) {
            }
            traitArray.put(object);
            index++;

        }
        // comment_trait is sent only when the content map had at least one entry.
        if (traitArray.length() > 0) {
            textParams.put("comment_trait", NBSJSONArrayInstrumentation.toString(traitArray));
        }


        return textParams;
    }

    @Override
    final Map<String, FileBody> buildFiles(Map<String, FileBody> fileParams) {
        PatchProxyResult aspectResult = PatchProxy.proxy(new Object[]{fileParams}, this, changeQuickRedirect, false,
                11705, new Class[]{Map.class}, Map.class);
        if (aspectResult.isSupported) {
            return (Map) aspectResult.result;
        }
        return super.withProductId(fileParams, commentEntity.getProductId());
    }

    @Override
    final void parseResponse(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11706, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Button text and action are read only from a present data object and stay null otherwise;
        // an empty reply is logged as a failed order comment.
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
        // CommentBaseRequest.request adds this action name to the form, and the gateway path below
        // uses the same name.
        return "add_product_writing_comment";
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/community/mobile/add_product_writing_comment?";
    }
}
