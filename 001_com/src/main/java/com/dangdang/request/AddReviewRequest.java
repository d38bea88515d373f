/*
 * Submits a product review with optional photos. request puts the text fields into params,
 * attaches each listed image that exists on disk as a multipart file part, and then passes both
 * maps to the parent; hanler keeps the server's errorMsg for getErrorMsg. The empty-string field
 * defaults are replaced by whatever the constructor receives, including null.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddReviewRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private List<String> imagePaths;
    private String body = "";
    private String errorMsg;
    private String orderId = "";
    private String productId = "";
    private String score = "";
    private String title = "";

    public AddReviewRequest(Context context, String productId, String title, String body, String score, String orderId, List<String> imagePaths) {
        super(context);
        this.productId = productId;
        this.title = title;
        this.body = body;
        this.score = score;
        this.orderId = orderId;
        this.imagePaths = imagePaths;
    }

    @Override
    public final String getErrorMsg() {
        return this.errorMsg;
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 31929, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            if (!JSONObject.NULL.equals(result)) {
                try {
                    // getString throws when the key is missing or null; the empty catch then
                    // leaves errorMsg at its earlier value, which is null on a fresh request.
                    this.errorMsg = result.getString("errorMsg");
                } catch (JSONException e) {
                }
            }
        }
    }

    @Override
    public final void request(Map<String, String> params, Map<String, FileBody> fileFrom) {
        if (!PatchProxy.proxy(new Object[]{params, fileFrom}, this, patchRedirect, false, 31928, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            params.put("action", "add_review");
            params.put("product_id", this.productId);
            params.put("title", this.title);
            params.put("body", this.body);
            params.put("score", this.score);
            params.put("order_id", this.orderId);
            // Part names follow list position, not the count of files found: for paths a, b and c
            // where b does not exist, the parts are image_file_1 and image_file_3.
            for (int i = 0; i < this.imagePaths.size(); i++) {
                File file = new File(this.imagePaths.get(i));
                if (file.exists()) {
                    FileBody fileBody = new FileBody(file);
                    fileFrom.put("image_file_" + (i + 1), fileBody);
                }
            }
            super.request(params, fileFrom);
        }
    }
}
