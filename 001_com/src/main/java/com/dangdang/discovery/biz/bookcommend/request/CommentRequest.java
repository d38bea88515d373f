/*
 * A template for comment API requests. request puts the subclass's action into the parameters,
 * lets the subclass rebuild the parameters and images, then sends them through ApiRequest. hanler
 * passes the JSON reply to the base class first and then to parseResponse.
 */
package com.dangdang.discovery.biz.bookcommend.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public abstract class CommentRequest extends ApiRequest {


    public static ChangeQuickRedirect redirect;

    public CommentRequest(Context context){
        super(context);
    }

    @Override
    public void request(Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> images) {
        // The normal body runs unless a hot patch at redirect reports the call as supported.
        if (!PatchProxy.proxy(new Object[]{params, images}, this, redirect, false, 26045, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported){
            // params must be non-null and mutable. The action goes in before buildParams, so
            // subclasses see it.
            params.put("action", this.getAction());
            params = this.buildParams(params);
            images = this.buildImages(images);
            // Only the maps returned by the build methods are sent.
            super.request(params, images);
        }
    }

    @Override
    public void hanler(JSONObject jObject) {
        if (!PatchProxy.proxy(new Object[]{jObject}, this,redirect , false, 26046, new Class[]{JSONObject.class}, Void.TYPE).isSupported){
            // Base handling finishes before parseResponse reads the reply.
            super.hanler(jObject);
            this.parseResponse(jObject);
        }
    }

    abstract String getAction();

    abstract Map<String, String> buildParams(Map<String, String> params);

    abstract Map<String, org.apache.http.entity.mime.content.FileBody> buildImages(Map<String, org.apache.http.entity.mime.content.FileBody> images);

    abstract void parseResponse(JSONObject response);

}
