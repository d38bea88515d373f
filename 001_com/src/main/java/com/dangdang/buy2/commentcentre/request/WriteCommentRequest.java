/*
 * Submits a first comment for an ordered product: rating, text, anonymity, quick labels, media,
 * trait sections and, when present, merchant service ratings, all read from one CommentEntity.
 * CommentBaseRequest.request sets the action and then calls buildParams and buildFiles.
 * buildParams writes flat fields into the caller's map, plus a JSON array of trait sections and
 * one rating field per merchant service. parseResponse stores nothing and only logs when the reply
 * is empty.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.dangdang.buy2.commentcentre.model.MerchantServiceInfo;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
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

@NBSInstrumented
public class WriteCommentRequest extends CommentBaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommentEntity commentEntity;

    public WriteCommentRequest(Context context, CommentEntity entity) {
        super(context);
        this.commentEntity = entity;
    }

    @Override
    final Map<String, String> buildParams(Map<String, String> textParams) {
        // When a Robust patch exists for this method, the patch's map is returned and the body is
        // skipped.
        PatchProxyResult aspectResult = PatchProxy.proxy(new Object[]{textParams}, this, changeQuickRedirect, false, 11714, new Class[]{Map.class}, Map.class);
        if (aspectResult.isSupported) {
            return (Map) aspectResult.result;
        }
        // getResult() supplies the rating, text and media fields, so it must not be null here.
        CommentEntity.CommentResultEntity commentResultEntity = this.commentEntity.getResult();
        textParams.put("product_id", this.commentEntity.getProductId());
        textParams.put("main_product_id", this.commentEntity.getMainProductId());
        textParams.put("product_medium",commentEntity.getProductMedium());
        textParams.put("product_category", this.commentEntity.getCategory());
        textParams.put("shop_id", this.commentEntity.getShopId());
        textParams.put("order_id", this.commentEntity.getOrderId());
        textParams.put("order_creation_date", this.commentEntity.getOrderCreateDate());
        // Numbers are turned into text by concatenating them with an empty string; for example, a
        // rating of 5 is sent as "5".
        textParams.put("score", "" + commentResultEntity.getRating());
        textParams.put("comment_content", commentResultEntity.getCommentContent());
        textParams.put("is_anonymous", commentResultEntity.getmIsAnonymous());
        textParams.put("quick_comment", commentResultEntity.getProductLabelsToString());
        textParams.put("text_attribute_comment", commentResultEntity.getSendBodyInfo());
        textParams.put("comment_status", "" + this.commentEntity.getCommentStatus());
        textParams.put("category_type", "" + this.commentEntity.getCategoryType());
        textParams.put("order_receiver_date", "" + this.commentEntity.getmOrderReceiverDate());
        // Here image_type "0" marks product pictures, while the follow-up text request sends "1".
        textParams.put("image_type", "0");
        textParams.put("write_type", "0");
        textParams.put("imageIds", this.commentEntity.getResult().getPicIds());
        textParams.put("comment_title", commentResultEntity.getCommentTitle());
        textParams.put("videoId", commentResultEntity.getVideoIds());
        textParams.put("coverImageId", commentResultEntity.getCoverImageIds());


        // Trait sections are encoded as in the follow-up request: one object per content-map value
        // in iteration order, with order counting from 0 and a newline after every content except
        // the last.
        Collection<GuideLabelModel> lstGuideLabelModelsTemp = commentResultEntity.getContentMap().values();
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
        // With an empty content map, no comment_trait key is sent at all.
        if (traitArray.length() > 0) {
            textParams.put("comment_trait", NBSJSONArrayInstrumentation.toString(traitArray));//评价标签
        }


        // Service fields are sent only when the result holds at least one merchant service entry.
        if (commentResultEntity.getMerchantServiceInfos() != null && commentResultEntity.getMerchantServiceInfos().size() > 0) {
            // A shop id of exactly "0" counts as express: u_express becomes "1" and no
            // shop_comment_content is sent. Any other id, including null, gives "0" and sends the
            // service comment.
            Boolean isExpress = TextUtils.equals(this.commentEntity.getShopId(), "0");
            textParams.put("u_express", isExpress ? "1" : "0");
            if (!isExpress) {
                textParams.put("shop_comment_content", commentResultEntity.getServiceComment());
            }

            // Each service adds a field named by getServiceNameE with its rating as text; services
            // A rated 4 and B rated 5 give A="4" and B="5". If two services share a name, Map.put
            // keeps only the later rating.
            for (int i = 0; i < commentResultEntity.getMerchantServiceInfos().size(); i++) {
                textParams.put(commentResultEntity.getMerchantServiceInfos().get(i).getServiceNameE(), ""
                        + commentResultEntity.getMerchantServiceInfos().get(i).getServiceRating());
            }
        }
        return textParams;
    }

    @Override
    final Map<String, FileBody> buildFiles(Map<String, FileBody> fileParams) {
        PatchProxyResult aspectResult = PatchProxy.proxy(new Object[]{fileParams}, this, changeQuickRedirect, false,
                11715, new Class[]{Map.class}, Map.class);
        if (aspectResult.isSupported) {
            return (Map) aspectResult.result;
        }
        // The file map is passed through withProductId and returned as that method gives it.
        return super.withProductId(fileParams, commentEntity.getProductId());
    }


    @Override
    final void parseResponse(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11716, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only an empty reply is acted on, by logging it; nothing from the reply is stored.
        if (StringUtils.isEmpty(response)) {
            AppLogger.logError(mContext, "OrderCommentFailed", "no response");
        }
    }

    @Override
    final String getAction() {
        return "write_comment";
    }
    /**
     * 聚合网关地址为"/community/mobile/" + action字符串
     */
    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/community/mobile/write_comment?";
    }
}
