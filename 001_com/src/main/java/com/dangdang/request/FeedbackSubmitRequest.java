/*
 * Submits one feedback message, either opening a new thread or replying in an existing one. The
 * constructor stores the content and ids and fixes the submission time. request(params, files)
 * turns these into form parameters or, for an image, into a file body on the inherited httpEntity.
 * hanler copies errorCode, the latest feedback id and the server time into the FeedbackInfo that
 * getFeedbackInfo returns.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.FeedbackInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.http.entity.FileEntity;
import org.json.JSONObject;

/**
 * 提交反馈Request
 */
public final class FeedbackSubmitRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    private String feedbackTypeId;
    private String content = "";
    private String contentType = "";
    private String userFeedbackId = "";
    private String submitTime = "";
    private FeedbackInfo feedbackInfo = new FeedbackInfo();

    public FeedbackSubmitRequest(Context context, String feedbackTypeId, String content, String
            contentType, String userFeedbackId) {
        super(context);
        this.content = content;
        this.feedbackTypeId = feedbackTypeId;
        this.contentType = contentType;
        this.userFeedbackId = userFeedbackId;
        // The time is taken once, at construction, so sending the same object again reuses it.
        // URLEncoder turns the space into + and each colon into %3A.
        this.submitTime = URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                new Date()));
    }

    /** 获取返回的反馈信息 */
    public final FeedbackInfo getFeedbackInfo() {
        return feedbackInfo;
    }

    @Override
    public final void request(Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> files) {
        if (PatchProxy.proxy(new Object[]{params, files}, this, redirect, false, 32832, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "user_publish_feedback");
        params.put("time", this.submitTime);
        params.put("content_type", this.contentType);
        // TextUtils.isEmpty is true for null or an empty string, and in that case the feedback
        // type starts a new thread. Otherwise the existing thread id is sent and the type is sent
        // empty.
        if (TextUtils.isEmpty(this.userFeedbackId)) {
            params.put("feedback_type_id", this.feedbackTypeId);
        } else {
            params.put("user_feedback_id", this.userFeedbackId);
            params.put("feedback_type_id", "");
        }
        // content为本地图片路径时以文件上传，否则作为文本提交
        File file = new File(this.content);
        if (file.exists()) {
            // The file is sent whole as image/jpeg, and no content parameter is added in this
            // case.
            this.httpEntity = new FileEntity(file, "image/jpeg");
        } else {
            params.put("content", this.content);
        }
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 32833, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        if (JSONObject.NULL.equals(jsonObject)) {
            return;
        }
        this.feedbackInfo.errorCode = jsonObject.optString("errorCode");
        this.feedbackInfo.last_user_feedback_id = jsonObject.optString("last_user_feedback_id");
        this.feedbackInfo.time = jsonObject.optString("time");
    }
}
