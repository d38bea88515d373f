/*
 * Callback for an UploadImageRequest that decides what follows a cover image upload. On error code
 * 0 it copies the uploaded image URL into the activity's videoUrl field. On any other code it
 * passes the request, draft flag, title and bitmap to PostVideoActivity.handleCoverUploadError,
 * which is why those values are kept even though the success path ignores them.
 */
package com.dangdang.discovery.biz.create.activity;

import android.graphics.Bitmap;

import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.commentcentre.model.CommitImageInfo;
import com.dangdang.discovery.biz.create.request.UploadImageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageUploadCallback
    implements ApiRequest.RequestCallback2
{
    public static ChangeQuickRedirect patchRedirect;

    final PostVideoActivity activity;

    final Bitmap bitmap;

    final CommitImageInfo data;

    final Boolean draft;

    final UploadImageRequest response;

    final String title;

    ImageUploadCallback(PostVideoActivity postvideoactivity, UploadImageRequest uploadimagerequest, CommitImageInfo createbooklistlistener, Boolean boolean1, String s, Bitmap bitmap1)
    {
        activity = postvideoactivity;
        response = uploadimagerequest;
        data = createbooklistlistener;
        draft = boolean1;
        title = s;
        bitmap = bitmap1;
    }

    @Override
    public void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30827, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Success is judged only by getErrorCode returning 0, and data is read on that path alone.
        if (response.getErrorCode() == 0)
        {
            activity.videoUrl = data.imageUrl;
            return;
        } else
        {
            PostVideoActivity.handleCoverUploadError(activity, draft, response, title, bitmap);
            return;
        }
    }
}
