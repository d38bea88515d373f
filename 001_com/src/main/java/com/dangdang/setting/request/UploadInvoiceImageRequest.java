/*
 * Uploads an invoice picture in a POST request with a multipart file part. It sends the invoice
 * upload-img routing keys and reads back the URL of the stored image, which getImageUrl() returns.
 */
package com.dangdang.setting.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传发票图片
 */
public final class UploadInvoiceImageRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String imagePath;
    private String imageUrl;

    public final String getImageUrl() {
        return imageUrl;
    }

    public UploadInvoiceImageRequest(Context context, String imagePath) {
        super(context);
        // POST is enabled in the constructor, before the base class builds any request.
        setRequestPost(true);
        this.imagePath = imagePath;
    }

    @Override
    public final void request(Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> fileParams) {
        if (PatchProxy.proxy(new Object[]{params, fileParams}, this, changeQuickRedirect, false, 38267, new Class[]{Map.class, Map.class}, void.class).isSupported) {
            return;
        }
        super.request(params, fileParams);
        params.put("c", "invoice");
        params.put("a", "upload-img");
        // The picture part is added only for a non-empty path to a file that exists; otherwise
        // only c and a are sent and no file is attached.
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            if (file.exists()) {
                // The part is labelled image/jpeg whatever the file's real format is.
                fileParams.put("picture", new org.apache.http.entity.mime.content.FileBody(file, "image/jpeg"));
            }
        }
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38268, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(data);
        // image_url is read from the top level of the response; when it is absent, imageUrl
        // becomes an empty string.
        imageUrl = data.optString("image_url");
    }
}
