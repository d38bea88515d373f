/*
 * Each upload gets its own callback object that holds this handler and the request, so that when
 * the request finishes the callback can reach the activity's callJs and its table of callback
 * function names. A what value other than 1, 2 or 3 starts nothing.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.dangdang.request.FileUploadRequest;
import com.dangdang.request.UploadCommentImgRequest;
import com.dangdang.request.UploadReverseImgsRequest;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts one of three uploads of callbackList, chosen by message.what. The results return to the
 * page as JavaScript calls.
 */
@NBSInstrumented
public final class BaseWebMessageCallback implements Handler.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseWebActivity activity;

    BaseWebMessageCallback(BaseWebActivity basewebactivity) {
        activity = basewebactivity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // When PatchProxy reports support, its result becomes this method's return value and no
        // upload starts.
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                message
            }, this, changeQuickRedirect, false, 2297, new Class[] {
                android.os.Message.class
            }, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (message.what) {
        case 1: // '\001'
            // Only the text before the first comma is sent; for "a,b,c" it is "a", and with no
            // comma it is the whole string.
            String deviceInfo = CommonUtils.getDeviceInfo().split(",")[0];
            try {
                // With empty photoCallbackData, nothing is uploaded and the page gets no callback.
                if (!CommonUtils.isEmpty(activity.photoCallbackData)) {
                    // orderItemId and reverseApplyType are read with optString, which yields an
                    // empty string for a missing key; malformed JSON goes to the catch and nothing
                    // is uploaded.
                    JSONObject jsonobject = NBSJSONObjectInstrumentation.init(activity.photoCallbackData);
                    UploadReverseImgsRequest uploadreverseimgsrequest = new UploadReverseImgsRequest(activity.mContext, jsonobject.optString("orderItemId"), activity.callbackList, jsonobject.optString("reverseApplyType"), deviceInfo);
                    uploadreverseimgsrequest.asyncUploadRequest(new BaseWebUploadCallback(this, uploadreverseimgsrequest));
                }
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
            break;

        case 2: // '\002'
            try {
                // One request is sent per file, numbered from 1, so the third path goes out with
                // the string "3".
                for (int i = 0; i < activity.callbackList.size(); i++) {
                    UploadCommentImgRequest uploadcommentimgrequest = new UploadCommentImgRequest(activity.mContext, new File(activity.callbackList.get(i)), "72", AppPreferences.getCustomId(activity), (new StringBuilder()).append(i + 1).append("").toString(), "dangdang");                        uploadcommentimgrequest.asyncUploadRequest(new ReportCallback(this, uploadcommentimgrequest));
                }

            } catch (Exception exception) {
                // An exception ends the loop, so files after the one that failed are not sent,
                // while the requests already started go on.
                exception.printStackTrace();
            }
            break;

        case 3: // '\003'
            try {
                // All of callbackList goes in a single request, unlike case 2, which sends one
                // request per path.
                FileUploadRequest fileuploadrequest = new FileUploadRequest(activity.mContext, activity.callbackList);
                fileuploadrequest.asyncUploadRequest(new BaseWebPhotoUploadCallback(this, fileuploadrequest));
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
            break;
        }
        // Returning false tells the Handler that the message was not fully handled here, so its
        // own handleMessage is also called.
        return false;
    }
}
