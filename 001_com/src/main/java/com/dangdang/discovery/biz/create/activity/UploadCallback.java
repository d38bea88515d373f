/*
 * Callback for an UploadVideoRequest. On error code 0 it stores the request's record id as the
 * activity's videoId and then calls PostVideoActivity.handleVideoUploaded. On any other code it
 * calls handleVideoUploadError instead.
 */
package com.dangdang.discovery.biz.create.activity;

import com.dangdang.request.ApiRequest;
import com.dangdang.discovery.biz.create.request.UploadVideoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UploadCallback
    implements ApiRequest.RequestCallback2
{
    public static ChangeQuickRedirect patchRedirect;

    final PostVideoActivity activity;

    final boolean flag;

    final UploadVideoRequest response;

    final String title;

    UploadCallback(PostVideoActivity postvideoactivity, UploadVideoRequest uploadvideorequest, String s)
    {
        activity = postvideoactivity;
        response = uploadvideorequest;
        title = s;
        // flag is not a constructor argument and stays false, so the error handler always receives
        // false from this callback.
        flag = false;
    }

    @Override
    public void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30830, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (response.getErrorCode() == 0)
        {
            // videoId is assigned before handleVideoUploaded is called, so it is already set
            // whenever that helper runs.
            activity.videoId = response.getRecordId();
            PostVideoActivity.handleVideoUploaded(activity, title, response);
            return;
        } else
        {
            PostVideoActivity.handleVideoUploadError(activity, flag, response, title);
            return;
        }
    }
}
