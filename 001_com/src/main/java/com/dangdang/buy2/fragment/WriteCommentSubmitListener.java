/*
 * Submits a product comment in two steps. onReviewSubmit checks the text length and builds a
 * result entity from the rating, text, height, weight, selected labels, optional service fields
 * and photo paths. It then starts the image upload on CommentActivity and stores the entity on the
 * fragment's comment entity. onAnonymityChanged sends that comment entity with the isAgain flag as
 * a WriteCommentRequest, so it relies on what onReviewSubmit stored.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.view.View;

import com.dangdang.buy2.activities.CommentActivity;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.CommentUploadRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:发表商品评论(中间层)
 */
public final class WriteCommentSubmitListener implements CommentActivity.ReviewActions
{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Must be a CommentActivity, because the casts below fail otherwise.
     */
    final Activity activity;
    final WriteCommentFragment fragment;
    /**
     * Reused list of photo paths, refilled on each submit and passed to the result entity.
     */
    List<String> picUrls;

    WriteCommentSubmitListener(WriteCommentFragment fragment, Activity activity)
    {
        this.fragment = fragment;
        this.activity = activity;
        this.picUrls = new ArrayList<>();
    }

    // 上传图片并提交评论
    @Override
    public final void onReviewSubmit()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13308, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Stops when the text length is below the input's remaining count. It calls
        // showLoading(false) and shows a toast, and no entity is built or stored.
        if (fragment.commentInput.getInputText().length() < fragment.commentInput.getRemainingCount())
        {
            ((CommentActivity) activity).showLoading(false);
            ToastManager.getInstance(activity).show("评论内容字数不够呢，再努努力！");
            return;
        }
        // 商品评论接口
        CommentEntity.CommentResultEntity resultRequestEntity = new CommentEntity.CommentResultEntity();
        // The rating is cut to an int, so a rating of 3.5 is sent as 3.
        resultRequestEntity.setRating((int) fragment.ratingBar.getRating()); // 评分
        resultRequestEntity.setCommentContent(fragment.commentInput.getInputText());// 评论内容
        resultRequestEntity.setHeight(fragment.heightInput.getValue());     // 身高
        resultRequestEntity.setWeight(fragment.weightInput.getValue());     // 体重
        resultRequestEntity.setCommentLabels(WriteCommentFragment.getSelectedLabels(fragment));//设置标签
        // Service fields are added only while the service section is visible.
        if (fragment.serviceContainer.getVisibility() == View.VISIBLE)
        {
            // The written service comment is added only when isSelfSupport returns false; the
            // service ratings are added in both cases.
            if (!fragment.isSelfSupport())
            {// 商家服务评价内容
                resultRequestEntity.setServiceComment(fragment.serviceInput.getInputText());
            }
            resultRequestEntity.setServiceRatings(fragment.getServiceRatings());
        }
        // 获取结果后上传图片
        picUrls.clear();
        // The list was cleared just before this, so a repeated submit replaces the paths instead
        // of appending them.
        picUrls.addAll(fragment.albumView.getPhotoPaths());
        resultRequestEntity.setPicUrls(picUrls);
        ((CommentActivity) activity).uploadImages(resultRequestEntity.getPicUrls());
        // 向Fragment设置评论结果对象
        fragment.commentEntity.setResult(resultRequestEntity);
    }

    @Override
    public final void onAnonymityChanged(boolean isAgain)
    {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (isAgain ? 1 : 0))}, this, patchRedirect, false, 13309,
                new Class[]{boolean.class}, Void.TYPE).isSupported)
        {
            return;
        }
        AppLogger.logEvent(fragment.getActivity(), 1053, 6864, "", "", 0, "");//统计商品评论-提交
        // isAgain is passed to the request along with the comment entity that onReviewSubmit
        // filled.
        CommentUploadRequest uploadRequest = new CommentUploadRequest.WriteCommentRequest(activity.getBaseContext(), fragment.commentEntity, isAgain);
        // Request toasts are off, and the result reaches CommentActivity.onCommentResult through
        // the callback.
        uploadRequest.setShowToast(false);
        uploadRequest.asyncUploadRequest(new WriteCommentUploadCallback(this, uploadRequest));
    }
}
