/*
 * Sends comment-related API calls and maps their JSON replies onto model objects. request puts the
 * subclass's action into the caller's parameter map and lets the subclass add its own keys. It
 * then hands the map to ApiRequest. When a reply arrives, hanler lets the base class process it
 * first and calls handleResult only when errorCode reads as 0. ProductCommentRequest and
 * CommentLabelsRequest write into the CommentEntity they were given, so CommentLabelsRequest needs
 * that entity to already hold a result, such as one set by ProductCommentRequest.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.buy2.model.CommentLabelsEntity;
import com.dangdang.buy2.model.CommentServiceEntity;
import com.dangdang.buy2.model.CommentServiceInfo;
import com.dangdang.buy2.model.GetCommentEntity;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class CommentRequest extends ApiRequest {
    /**
     * Read by each PatchProxy.proxy call below; when the patch library reports the call as
     * supported, the method returns at once (or returns the patch's result) and skips its own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public CommentRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32138, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The map is filled in place, so the caller's map also ends up holding the action and
        // every key that buildParams adds.
        params.put("action", getAction());
        super.request(buildParams(params));
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32139, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // optInt gives 0 when errorCode is missing or not convertible to a number, so such replies
        // are also parsed as success.
        if (json.optInt("errorCode") == 0) {
            handleResult(json);
        }
    }

    /**
     * These hooks are package-private: getAction gives the action value, buildParams adds keys and
     * returns the map to send, and handleResult parses a reply that passed the errorCode check.
     */
    abstract String getAction();

    abstract Map<String, String> buildParams(Map<String, String> params);

    abstract void handleResult(JSONObject json);

    /**
     * Fetches the comment content for one product of an order, then stores the parsed result and
     * the isBaihuo flag on the CommentEntity passed in.
     */
    @NBSInstrumented
    public static final class ProductCommentRequest extends CommentRequest {
        public static ChangeQuickRedirect patchRedirect;
        private CommentEntity comment;

        public ProductCommentRequest(Context context, CommentEntity comment) {
            super(context);
            this.comment = comment;
        }

        @Override
        String getAction() {
            return "get_product_comment_content";
        }

        @Override
        Map<String, String> buildParams(Map<String, String> params) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32140, new Class[]{Map.class}, Map.class);
            if (proxyResult.isSupported) {
                return (Map) proxyResult.result;
            }
            params.put("product_id", comment.getProductId());
            params.put("order_id", comment.getOrderId());
            params.put("main_product_id", comment.getMainProductId());
            params.put("product_category", comment.getCategory());
            // The map holds strings, so the status is appended to an empty string; a status of 1
            // becomes "1".
            params.put("comment_status", comment.getCommentStatus() + "");
            return params;
        }

        @Override
        void handleResult(JSONObject json) {
            if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32141, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                return;
            }
            Gson gson = new Gson();
            String jsonStr = json instanceof JSONObject? NBSJSONObjectInstrumentation.toString(json): json.toString();
            GetCommentEntity entity = NBSGsonInstrumentation.fromJson(gson, jsonStr, GetCommentEntity.class);
            // Both values come from transform() on the same parsed entity, which is called once
            // for each field.
            comment.setResult(entity.transform().getResult());
            comment.setIsBaihuo(entity.transform().isIsBaihuo());
        }

    }

    /**
     * Fetches a shop's service scores; serviceList stays null until a successful reply has been
     * handled.
     */
    @NBSInstrumented
    public static final class ShopServiceScoreRequest extends CommentRequest {
        public static ChangeQuickRedirect patchRedirect;
        private String shopId = "";
        private String serviceType = "";
        private List<CommentServiceInfo> serviceList;

        public ShopServiceScoreRequest(Context context, String shopId, String serviceType) {
            super(context);
            this.shopId = shopId;
            this.serviceType = serviceType;
        }

        @Override
        String getAction() {
            return "get_shop_service_score";
        }

        @Override
        Map<String, String> buildParams(Map<String, String> params) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32144, new Class[]{Map.class}, Map.class);
            if (proxyResult.isSupported) {
                return (Map) proxyResult.result;
            }
            // For example, shopId "123" and serviceType "2" give mix_id "123_2"; a null argument
            // would appear as the text "null".
            params.put("mix_id", shopId + "_" + serviceType);
            return params;
        }

        @Override
        void handleResult(JSONObject json) {
            if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32145, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                return;
            }
            Gson gson = new Gson();
            String jsonStr = json instanceof JSONObject? NBSJSONObjectInstrumentation.toString(json): json.toString();
            CommentServiceEntity entity = NBSGsonInstrumentation.fromJson(gson, jsonStr, CommentServiceEntity.class);
            // Each handled reply replaces the earlier list.
            serviceList = entity.transform();
        }

        public boolean hasServices() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 32146, new Class[0], Boolean.TYPE);
            // Reads serviceList directly, so call it only after handleResult has set the list.
            return proxyResult.isSupported? ((Boolean) proxyResult.result).booleanValue(): !this.serviceList.isEmpty();
        }
    }

    /**
     * Fetches the labels for the comment's product category and merges them into the result
     * already held by the comment.
     */
    @NBSInstrumented
    public static final class CommentLabelsRequest extends CommentRequest {
        public static ChangeQuickRedirect patchRedirect;
        private CommentEntity comment;
        private CommentLabelsEntity labels;

        public CommentLabelsRequest(Context context, CommentEntity comment) {
            super(context);
            this.comment = comment;
        }

        @Override
        String getAction() {
            return "get_comment_label";
        }

        @Override
        Map<String, String> buildParams(Map<String, String> params) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32142, new Class[]{Map.class}, Map.class);
            if (proxyResult.isSupported) {
                return (Map) proxyResult.result;
            }
            params.put("product_category", comment.getCategory());
            return params;
        }

        @Override
        void handleResult(JSONObject json) {
            if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32143, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                return;
            }
            Gson gson = new Gson();
            String jsonStr = json instanceof JSONObject? NBSJSONObjectInstrumentation.toString(json): json.toString();
            labels = NBSGsonInstrumentation.fromJson(gson, jsonStr, CommentLabelsEntity.class);
            // The existing result object is changed in place, so getResult must be non-null here;
            // only the labels and the point rule are overwritten, and other result fields stay as
            // they were.
            CommentEntity.CommentResultEntity resultEntity = comment.getResult();
            resultEntity.setCommentLabels(labels.getCommentLabels());
            resultEntity.setPoint_rule(labels.getPoint_rule());
            comment.setResult(resultEntity);
        }

    }

}
