/*
 * Uploads a photo to a search endpoint and parses the reply. setImagePath must be called before
 * the request runs. request attaches the file as a JPEG part, and hanler turns a successful JSON
 * reply into a ProductList that getResponse2 hands back.
 */
package com.dangdang.discovery.biz.photoshop.request;

import android.content.Context;

import com.dangdang.discovery.biz.photoshop.model.ProductList;
import com.dangdang.request.ApiRequest;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

@NBSInstrumented
public final class PhotoSearchRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The response stays null until a reply with return code 1 parses, so callers must check it
     * for null.
     */
    protected ProductList response;
    private String imagePath;

    public final ProductList getResponse2() {
        return this.response;
    }

    public PhotoSearchRequest(Context context) {
        super(context);
    }

    public final void setImagePath(String str) {
        this.imagePath = str;
    }

    @Override
    public final void request(Map<String, String> map, Map<String, FileBody> map2) {
        if (PatchProxy.proxy(new Object[]{map, map2}, this, patchRedirect, false, 26914, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null imagePath makes the File constructor throw. A path to a missing file sends the
        // request without an image part.
        File file = new File(this.imagePath);
        if (file.exists()) {
            // The part is named image and typed image/jpeg whatever the file's real format.
            map2.put("image", new FileBody(file, "image/jpeg"));
        }
        super.request(map, map2);
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 26915, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling runs first. Parsing happens only when returnCode is the string 1, and on
        // any other code the earlier response is kept.
        super.hanler(jSONObject);
        if (jSONObject.optString("returnCode").equals("1")) {
            try {
                Gson gson = new Gson();
                String json = !(jSONObject instanceof JSONObject) ? jSONObject.toString() : NBSJSONObjectInstrumentation.toString(jSONObject);
                this.response = NBSGsonInstrumentation.fromJson(gson, json, ProductList.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final String getRequestUrl() {
        return "http://api.1000look.com:18081/ddQuery/doSearchCombineJson.do";
    }
}
