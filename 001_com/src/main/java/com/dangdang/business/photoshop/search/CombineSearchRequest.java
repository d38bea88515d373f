/*
 * Uploads a photo as the multipart field "image" to a fixed search endpoint and turns a successful
 * JSON reply into a CouponItemList. Callers set imagePath before issuing the request; request adds
 * the file part and hands both maps to ApiRequest2, whose response goes to hanler. getResult stays
 * null until a reply with returnCode "1" has been parsed, and after that it holds the last
 * successful result.
 */
package com.dangdang.business.photoshop.search;

import android.content.Context;

import com.dangdang.business.util.CouponItemList;
import com.dangdang.request.ApiRequest2;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * 图搜接口
 */
@NBSInstrumented
public final class CombineSearchRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    protected CouponItemList result;
    /**
     * Must be set before request runs, because new File throws on a null path.
     */
    private String imagePath;

    public final CouponItemList getResult() {
        return this.result;
    }

    public CombineSearchRequest(Context context) {
        super(context);
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public final void request(Map<String, String> map, Map<String, org.apache.http.entity.mime.content.FileBody> fileMap) {
        if (PatchProxy.proxy(new Object[]{map, fileMap}, this, patchRedirect, false, 1916, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        File imageFile = new File(this.imagePath);
        // A missing file is not an error; the request is then sent without the image part.
        if (imageFile.exists()) {
            fileMap.put("image", new org.apache.http.entity.mime.content.FileBody(imageFile, "image/jpeg"));
        }
        super.request(map, fileMap);
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 1917, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSONObject);
        // optString gives "" for an absent field, so only an explicit "1" leads to parsing, and
        // any other code leaves the previous result in place.
        if (jSONObject.optString("returnCode").equals("1")) {
            try {
                Gson gson = new Gson();
                // The whole reply object is mapped onto CouponItemList; if parsing fails, the
                // error is printed and result keeps its earlier value.
                result = NBSGsonInstrumentation.fromJson(gson, !(jSONObject instanceof JSONObject) ? jSONObject.toString() : NBSJSONObjectInstrumentation.toString(jSONObject), CouponItemList.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final String getRequestUrl() {
        return "http://api.imagesearch.example:18081/ddQuery/doSearchCombineJson.do";
    }
}
