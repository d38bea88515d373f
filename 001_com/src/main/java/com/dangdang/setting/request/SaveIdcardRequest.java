/*
 * Uploads an ID-card image. request adds the endpoint parameters and idcardType, and attaches the
 * file at imagePath as a multipart part named "file" when the path is non-empty and the file
 * exists. hanler stores the imgUrl from the response's "result" object for getImgUrl.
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

public final class SaveIdcardRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;
    private String idcardType;
    private String imagePath;
    private String imgUrl;

    public SaveIdcardRequest(Context context, String imagePath, String idcardType) {
        super(context);
        this.imagePath = imagePath;
        this.idcardType = idcardType;
    }

    @Override
    public final void request(Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> fileParams) {
        if (PatchProxy.proxy(new Object[]{params, fileParams}, this, patchRedirect, false, 38281, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params, fileParams);
        params.put("", "user-info");
        params.put("", "save-idcard");
        // Sent as given, even when null.
        params.put("idcardType", idcardType);
        // 上传图片
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            // An empty path or a missing file sends the request without any file part. No error is
            // raised here.
            if (file.exists()) {
                // The content type is always image/jpeg, whatever the file actually contains.
                fileParams.put("file", new org.apache.http.entity.mime.content.FileBody(file, "image/jpeg"));
            }
        }
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 38282, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        // imgUrl stays null, or keeps an earlier value, when "result" is absent or not an object.
        JSONObject resultJson = object.optJSONObject("result");
        if (resultJson != null && !JSONObject.NULL.equals(resultJson)) {
            this.imgUrl = resultJson.optString("imgUrl");
        }
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }
}
