/*
 * Builds a profile-photo upload. request adds the action and the isUpdate flag to the form
 * parameters, attaches the file at avatarPath as a JPEG part only if that file exists, and then
 * hands both maps to the base class. hanler passes the response to the base class and to
 * TaskEventDispatcher, then keeps the server's errorMessage.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.business.task.communitytask.TaskEventDispatcher;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public final class AvatarUploadRequest extends ApiRequest {

    public static ChangeQuickRedirect quickRedirect;

    private String avatarPath;

    private String updateFlag;

    public String errorMessage;

    public AvatarUploadRequest(Context context, String avatarPath, String updateFlag) {
        super(context);
        this.avatarPath = avatarPath;
        this.updateFlag = updateFlag;
    }

    @Override
    public void request(Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> files) {
        // When PatchProxy reports the call as supported, the method returns without filling or
        // sending either map.
        if (PatchProxy.proxy(new Object[]{params, files}, this, quickRedirect, false, 31663, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "user_upload_headphoto");
        params.put("isUpdate", updateFlag);
        File file = new File(avatarPath);
        // A missing file is skipped silently, so the request still goes out with its parameters
        // but no img_file part.
        if (file.exists()) {
            files.put("img_file", new org.apache.http.entity.mime.content.FileBody(file, "image/jpeg"));
        }
        super.request(params, files);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 31664, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        TaskEventDispatcher.getInstance().handleJson(json); //数据任务处理
        // JSONObject.NULL's equals accepts both a null reference and NULL itself, so both return
        // here. The dispatcher has already seen the response by then. optString yields an empty
        // string when the key is absent.
        if (JSONObject.NULL.equals(json)) {
            return;
        }
        errorMessage = json.optString("errorMessage");
    }
}
