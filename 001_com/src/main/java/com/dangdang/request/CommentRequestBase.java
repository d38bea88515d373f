/*
 * Shared flow for several comment requests. request puts getAction's value under "action", passes
 * the map through the subclass's appendParams, and hands the result to the parent request. hanler
 * calls parseResult only when the reply's errorCode is 0. The nested requests differ only in their
 * parameters, action and parsing. CommentContentRequest and CommentLabelsRequest write into a
 * CommentEntity owned by the caller, while ShopServiceScoreRequest keeps its own list.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.buy2.model.CommentLabelsEntity;
import com.dangdang.buy2.model.CommentServiceEntity;
import com.dangdang.buy2.model.CommentServiceInfo;
import com.dangdang.buy2.model.GetCommentEntity;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @des 评价相关接口基类
 */
public abstract class CommentRequestBase extends ApiRequest2 {

    /**
     * 请求参数封装
     */
    abstract Map<String, String> appendParams(Map<String, String> paramters);

    /**
     * 该接口提供的Action表示
     */
    abstract String getAction();

    /**
     * 解析结果Data的具体方法，因接口结果的不同，解析方法不同
     */
    abstract void parseResult(JSONObject data);

    public CommentRequestBase(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> paramters) {
        paramters.put("action", getAction());
        super.request(appendParams(paramters));
    }

    @Override
    public void hanler(JSONObject data) {
        super.hanler(data);
        // optInt gives 0 for a missing errorCode, so a reply without that key is still parsed.
        if (data.optInt("errorCode") == 0) {
            parseResult(data);
        }
    }

    @NBSInstrumented
    public static final class CommentContentRequest  extends CommentRequestBase{

        /**
         * Owned by the caller; its getters supply the parameters, and parseResult overwrites its
         * result.
         */
        private CommentEntity comment;
        public CommentContentRequest(Context context, CommentEntity entity) {
            super(context);
            comment = entity;
        }

        @Override
        final Map<String, String> appendParams(Map<String, String> paramters) {
            paramters.put("product_id", comment.getProductId());
            paramters.put("order_id", comment.getOrderId());
            paramters.put("main_product_id", comment.getMainProductId());
            paramters.put("product_category",comment.getCategory());
            paramters.put("comment_status",""+ comment.getCommentStatus());
            return paramters;
        }

        @Override
        final String getAction() {
            return "get_product_comment_content";
        }

        /**
         * Turns data back into text and lets Gson build a GetCommentEntity, then copies the
         * transformed result and the isBaihuo flag into the shared entity. data is always a
         * JSONObject here, so the instrumented toString branch is the one taken.
         */
        @Override
        final void parseResult(JSONObject data) {
            Gson gson = new Gson();
            GetCommentEntity entity = NBSGsonInstrumentation.fromJson(gson, !(data instanceof JSONObject) ? data.toString() : NBSJSONObjectInstrumentation.toString(data), GetCommentEntity.class);
            comment.setResult(entity.transform().getResult());
            comment.setIsBaihuo(entity.transform().isIsBaihuo());
        }
    }

    @NBSInstrumented
    public static final class CommentLabelsRequest  extends CommentRequestBase{

        private CommentEntity entity;
        private CommentLabelsEntity labels;
        public CommentLabelsRequest(Context context, CommentEntity commentEntity) {
            super(context);
            this.entity = commentEntity;
        }


        @Override
        final Map<String, String> appendParams(Map<String, String> paramters) {
            paramters.put("product_category", entity.getCategory());
            return paramters;
        }

        @Override
        final String getAction() {
            return "get_comment_label";
        }

        /**
         * entity.getResult() must be non-null here. CommentContentRequest.parseResult on the same
         * entity can provide that, so this request should complete after the content request.
         * Labels and point rule are written into that result, which is then set back on the
         * entity.
         */
        @Override
        final void parseResult(JSONObject data) {
            Gson gson = new Gson();
            labels = NBSGsonInstrumentation.fromJson(gson, !(data instanceof JSONObject) ? data.toString() : NBSJSONObjectInstrumentation.toString(data), CommentLabelsEntity.class);
            CommentEntity.CommentResultEntity entityResult = entity.getResult();
            entityResult.setCommentLabels(labels.getCommentLabels());
            entityResult.setPoint_rule(labels.getPoint_rule());
            entity.setResult(entityResult);
        }
    }

    /**
     * 商家服务分数
     */
    @NBSInstrumented
    public static final class ShopServiceScoreRequest  extends CommentRequestBase{

        /**
         * Stays null until a reply with errorCode 0 has been parsed.
         */
        private List<CommentServiceInfo> serviceList;
        private String suffix = "", prefix = "";

        public ShopServiceScoreRequest(Context context, String prefix, String suffix) {
            super(context);
            this.prefix = prefix;
            this.suffix = suffix;
        }

        @Override
        final Map<String, String> appendParams(Map<String, String> paramters) {
            // The two constructor strings are joined with an underscore: prefix "123" and suffix
            // "45" give mix_id "123_45".
            paramters.put("mix_id", prefix + '_' + suffix);
            return paramters;
        }

        @Override
        final String getAction() {
            return "get_shop_service_score";
        }

        @Override
        final void parseResult(JSONObject data) {
            Gson gson = new Gson();
            CommentServiceEntity serviceEntity = NBSGsonInstrumentation.fromJson(gson, !(data instanceof JSONObject) ? data.toString() : NBSJSONObjectInstrumentation.toString(data), CommentServiceEntity.class);
            serviceList = serviceEntity.transform();
        }

        /**
         * Call only after a successful parse, because serviceList is null before then.
         */
        public final boolean hasServiceInfo() {
            return !serviceList.isEmpty();
        }
    }

}
