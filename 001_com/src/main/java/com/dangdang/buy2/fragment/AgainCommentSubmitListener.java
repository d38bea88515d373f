/*
 * Submits a follow-up comment in two steps for the hosting CommentActivity. onReviewSubmit checks
 * the text and hands the album's photo paths to the activity for upload. onAnonymityChanged then
 * sends the comment entity, the input text and those paths as an AddWritingCommentRequest. picUrls
 * is the state shared by the two calls: the request carries whatever onReviewSubmit last stored,
 * and an empty list if it has not run.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;

import com.dangdang.buy2.activities.CommentActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.CommentUploadRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:提交商品追评
 */
public final class AgainCommentSubmitListener implements CommentActivity.ReviewActions
{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Must be a CommentActivity, because both casts below fail otherwise.
     */
    final Activity activity;
    final AgainCommentFragment fragment;
    /**
     * Photo paths filled by onReviewSubmit and read by the upload request in onAnonymityChanged.
     */
    List<String> picUrls;

    AgainCommentSubmitListener(AgainCommentFragment fragment, Activity activity)
    {
        this.fragment = fragment;
        this.activity = activity;
        this.picUrls = new ArrayList<>();
    }

    /**
     * Method description: 校验评论内容并提交图片列表
     */
    @Override
    public final void onReviewSubmit()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12327, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Stops when the text length is below the input's remaining count. It calls
        // showLoading(false) and shows a toast, and no upload starts.
        if (fragment.reviewInput.getInputText().length() < fragment.reviewInput.getRemainingCount())
        {
            ((CommentActivity) activity).showLoading(false);
            ToastManager.getInstance(activity).show("评论内容不能为空哟");
            return;
        }
        // 获取结果后上传图片
        picUrls.clear();
        // The list was cleared just before this, so a repeated submit replaces the paths instead
        // of appending them.
        picUrls.addAll(fragment.albumView.getPhotoPaths());
        ((CommentActivity) activity).uploadImages(picUrls);
    }

    /**
     * Method description: 提交且需要传图片
     */
    @Override
    public final void onAnonymityChanged(boolean isAgain)
    {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (isAgain ? 1 : 0))}, this, patchRedirect, false, 12328,
                new Class[]{boolean.class}, Void.TYPE).isSupported)
        {
            return;
        }
        AppLogger.logEvent(fragment.getActivity(), 1053, 6864, "", "", 0, "");//统计追加评论
        // The input text is read again here, so edits made after onReviewSubmit are included,
        // while the photo paths are the ones stored at that time.
        CommentUploadRequest uploadRequest = new CommentUploadRequest.AddWritingCommentRequest(activity.getBaseContext(), fragment.commentEntity, fragment.reviewInput.getInputText(), picUrls);
        // Toasts from the request are turned off, and the outcome reaches the user through
        // CommentActivity.onCommentResult in the callback.
        uploadRequest.setShowToast(false);
        uploadRequest.asyncUploadRequest(new AgainCommentUploadCallback(this, uploadRequest));
    }
}
