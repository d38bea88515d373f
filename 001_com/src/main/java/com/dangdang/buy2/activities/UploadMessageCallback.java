/*
 * Handles upload messages for the web activity. Each case reads the compressed paths in the
 * activity's callbackList at handling time, starts an asynchronous request, and gives that request
 * a callback that reports the outcome to the page. The list must be filled before the message is
 * sent, which the picker tasks do before sending. Every message is reported back to the Handler as
 * not handled.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.FileUploadRequest;
import com.dangdang.request.UploadCommentImgRequest;
import com.dangdang.request.UploadReverseImgsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class UploadMessageCallback implements Handler.Callback {
    public static ChangeQuickRedirect patchRedirect;
    final BaseWebActivity activity;

    UploadMessageCallback(BaseWebActivity activity) {
        this.activity = activity;
    }

    // 1: reverse-apply upload, 2: one upload per photo, 3: all photos in one upload
    @Override
    public final boolean handleMessage(Message msg) {
        // A patched call returns the patch's boxed Boolean as the handled flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 3419, new Class[]{Message.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (msg.what) {
            case 1:
                try {
                    // Only the part before the first comma of the device info string is sent.
                    String city = CommonUtils.getDeviceInfo().split(",")[0];
                    // An empty photoCallbackData returns at once and starts no upload.
                    if (!StringUtils.isEmpty(this.activity.photoCallbackData)) {
                        // photoCallbackData must hold a JSON object; a parse failure is caught
                        // below and only printed, and missing keys become empty strings through
                        // optString.
                        JSONObject json = NBSJSONObjectInstrumentation.init(this.activity.photoCallbackData);
                        UploadReverseImgsRequest apiRequest2 = new UploadReverseImgsRequest(this.activity.mContext, json.optString("orderItemId"), this.activity.callbackList, json.optString("reverseApplyType"), city);
                        // The callback keeps the request so it can read the guids and error fields
                        // once the upload ends.
                        apiRequest2.asyncUploadRequest(new ReverseApplyUploadCallback(this, apiRequest2));
                        break;
                    } else {
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            case 2:
                try {
                    for (int i = 0; i < this.activity.callbackList.size(); i++) {
                        // Each file is sent with its 1-based position, so the third entry, for
                        // example, is sent with 3; the other arguments are the same for every
                        // request.
                        UploadCommentImgRequest apiRequest22 = new UploadCommentImgRequest(this.activity.mContext, new File(this.activity.callbackList.get(i)), "72", DataHelper.getCostomId(this.activity), (i + 1) + "", "dangdang");
                        // Each request gets its own PhotoUploadCallback, so the page's function is
                        // called once for each finished upload.
                        apiRequest22.asyncUploadRequest(new PhotoUploadCallback(this, apiRequest22));
                    }
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
            case 3:
                try {
                    // Unlike case 2, the whole list goes into a single request.
                    FileUploadRequest apiRequest23 = new FileUploadRequest(this.activity.mContext, this.activity.callbackList);
                    apiRequest23.asyncUploadRequest(new PhotosUploadCallback(this, apiRequest23));
                    break;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    break;
                }
            default:
                break;
        }
        // Every case ends here or returns false earlier, so apart from the patched path the result
        // is always false.
        return false;
    }
}
