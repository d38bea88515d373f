/*
 * Sends feedback on a review with an optional JPEG image and keeps the error message from the
 * reply. setReviewInfo must run before the two-map request, which adds the add_review_feedback
 * action, the review id and, if the file at imagePath exists, the image as a multipart part named
 * content. hanler then stores errorMsg, which getErrorMsg returns.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论反馈
 */

public final class ReviewFeedbackRequest extends ApiRequest
{
    public static ChangeQuickRedirect patchRedirect;
    String reviewId = "";
    String imagePath = "";
    String errorMsg = "";

    public ReviewFeedbackRequest(Context context)
    {
        super(context);
    }

    /**
     * 设置评论id和图片路径
     */
    public final void setReviewInfo(String reviewId, String imagePath)
    {
        this.reviewId = reviewId;
        this.imagePath = imagePath;
    }

    /**
     * Forwards params to ApiRequest unchanged, without the action or review id; only the multipart
     * overload adds them.
     */
    public final void request(Map<String, String> params)
    {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 31925, new Class[] {Map.class}, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            super.request(params);
            return;
        }
    }

    public final void request(Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> files)
    {
        if (PatchProxy.proxy(new Object[] {params, files}, this, patchRedirect, false, 31926, new Class[] {Map.class, Map.class}, Void.TYPE).isSupported)
        {
            return;
        }
        params.put("action", "add_review_feedback");
        params.put("review_id", reviewId);
        File file = new File(imagePath);
        // A missing file does not stop the request; it is then sent with the text fields only.
        if (file.exists())
        {
            files.put("content", new org.apache.http.entity.mime.content.FileBody(file, "image/jpeg"));
        }
        super.request(params, files);
    }

    public final String getErrorMsg()
    {
        return errorMsg;
    }

    public final void hanler(JSONObject obj)
    {
        if (PatchProxy.proxy(new Object[] {obj}, this, patchRedirect, false, 31927, new Class[] {JSONObject.class}, Void.TYPE).isSupported)
        {
            return;
        }
        super.hanler(obj);
        if (JSONObject.NULL.equals(obj))
        {
            return;
        }
        // When errorMsg is absent, getString throws and the catch leaves the earlier errorMsg in
        // place.
        try
        {
            errorMsg = obj.getString("errorMsg");
            return;
        }
        catch (JSONException jsonexception)
        {
            return;
        }
    }



}
