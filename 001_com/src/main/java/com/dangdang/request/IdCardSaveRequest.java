/*
 * Sends an identity card photo with its card type and reads back the stored image URL. request
 * fills in the user-info save-idcard parameters and attaches the photo under the part name file
 * when the path is non-empty and the file exists. hanler picks imgUrl out of the result object,
 * and getImageUrl returns it, which is null until a reply with a result object arrives.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * 跨境存储身份证照片url关系
 */
public final class IdCardSaveRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String idcardType;
    private String filePath;
    private String imageUrl;

    public IdCardSaveRequest(Context context, String filePath, String idcardType) {
        super(context);
        this.filePath = filePath;
        this.idcardType = idcardType;
    }

    @Override
    public void request(Map<String, String> urlParams, Map<String, org.apache.http.entity.mime.content.FileBody> fileParams) {
        if (PatchProxy.proxy(new Object[]{urlParams, fileParams}, this, changeQuickRedirect, false, 33035, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(urlParams, fileParams);
        urlParams.put("c", "user-info");
        urlParams.put("a", "save-idcard");
        urlParams.put("idcardType", idcardType);
        // A null or empty path sends no file part, because TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                org.apache.http.entity.mime.content.FileBody fileBody = new org.apache.http.entity.mime.content.FileBody(file, "image/jpeg");
                fileParams.put("file", fileBody);
            }
        }
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 33036, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONObject result = jsonObject.optJSONObject("result");
        // A reply without a result object leaves imageUrl unchanged, and a result without imgUrl
        // sets it to an empty string.
        if (result != null && !JSONObject.NULL.equals(result)) {
            imageUrl = result.optString("imgUrl");
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
