/*
 * Sends feedback on a review as a multipart request: the caller sets the review id and an image
 * path, the two-map request adds the action and the review id and attaches the image when the file
 * exists, and hanler keeps the server's errorMsg for getErrorMsg. The fields start as empty
 * strings, so a request built before setReviewParams sends an empty review_id.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddReviewFeedbackRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    String errorMsg;
    String imagePath;
    String reviewId;

    public AddReviewFeedbackRequest(Context context) {
        super(context);
        this.reviewId = "";
        this.imagePath = "";
        this.errorMsg = "";
    }

    /**
     * Call this before the two-map request, which reads both fields when it builds the parameters.
     */
    public final void setReviewParams(String reviewId, String imagePath) {
        this.reviewId = reviewId;
        this.imagePath = imagePath;
    }

    @Override
    public final void request(Map<String, String> map) {
        // When PatchProxy.proxy reports isSupported, the call is handled there and the method
        // returns without doing its own work; the same guard opens the other request and hanler.
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 36767, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        super.request(map);
    }

    @Override
    public final void request(Map<String, String> map, Map<String, org.apache.http.entity.mime.content.FileBody> fileMap) {
        if (PatchProxy.proxy(new Object[]{map, fileMap}, this, changeQuickRedirect, false, 36768, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }

        map.put("action", "add_review_feedback");
        map.put("review_id", this.reviewId);
        // The image goes out as the multipart part named content, typed image/jpeg, only when a
        // file exists at imagePath; otherwise only the text parameters are sent.
        File imageFile = new File(this.imagePath);
        if (imageFile.exists()) {
            fileMap.put("content", new org.apache.http.entity.mime.content.FileBody(imageFile, "image/jpeg"));
        }
        super.request(map, fileMap);
    }

    @Override
    public final String getErrorMsg() {
        return this.errorMsg;
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 36769, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.hanler(jsonObject);
        if (JSONObject.NULL.equals(jsonObject)) {
            return;
        }
        try {
            // getString throws when errorMsg is absent; the exception is swallowed, so errorMsg
            // keeps its earlier value.
            this.errorMsg = jsonObject.getString("errorMsg");
        } catch (JSONException e) {
        }
        return;
    }

}
