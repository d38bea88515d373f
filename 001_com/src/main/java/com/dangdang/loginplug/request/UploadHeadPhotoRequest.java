/*
 * Uploads a head photo as a multipart request with action user_upload_headphoto and an isUpdate
 * flag, and keeps the reply's errorMessage. The constructor that takes only a path sends isUpdate
 * "1". hanler gives the reply to TaskEventDispatcher before it reads errorMessage.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.business.task.communitytask.TaskEventDispatcher;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

/**
 * Description:头像上传Request
 */
public final class UploadHeadPhotoRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String isUpdate;
    private String filePath;
    //头像上传错误信息
    public String errorMessage;

    public UploadHeadPhotoRequest(Context context, String filePath,
                                  String isUpdate) {
        super(context);
        this.filePath = filePath;
        this.isUpdate = isUpdate;
    }

    /** A photo the user picked is sent as an update ("1"), like the other profile edits the user makes. */
    public UploadHeadPhotoRequest(Context context, String filePath) {
        this(context, filePath, "1");
    }

    @Override
    public final void request(Map<String, String> params,
                              Map<String, FileBody> fileUpMap) {
        if (PatchProxy.proxy(new Object[]{params, fileUpMap}, this, changeQuickRedirect, false, 36500, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "user_upload_headphoto");
        params.put("isUpdate", isUpdate);
        // A missing file does not stop the call: the request still goes out with only the text
        // parameters and no img_file part. An existing file is always declared as image/jpeg.
        File file = new File(filePath);
        if (file.exists()) {
            fileUpMap.put("img_file", new FileBody(file, "image/jpeg"));
        }
        super.request(params, fileUpMap);
    }

    @Override
    public final void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 36501, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);

        //社区任务
        TaskEventDispatcher.getInstance().handleJson(result);

        // JSONObject.NULL.equals is true for a null reply as well as for JSON null, so
        // errorMessage stays unchanged in both cases; otherwise optString sets it, to "" when the
        // key is absent.
        if (JSONObject.NULL.equals(result)) {
            return;
        }
        this.errorMessage = result.optString("errorMessage");
    }
}
