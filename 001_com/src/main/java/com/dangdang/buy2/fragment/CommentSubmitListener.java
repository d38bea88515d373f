/*
 * Handles two steps of sending a follow-up book comment from CommentActivity. validateAndSubmit
 * checks the fragment's comment length, then copies the image adapter's paths into imagePaths and
 * passes them to the activity to upload. uploadComment logs an event and sends the comment text
 * with that same list, and CommentResultCallback receives the result. imagePaths is shared by both
 * calls and starts empty, so if uploadComment ran first the request would carry no images.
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

public final class CommentSubmitListener implements CommentActivity.CommentActionListener {

    public static ChangeQuickRedirect patchRedirect;
    final AgainBookCommentFragment fragment;
    final Activity activity;
    /**
     * Written by validateAndSubmit and read by uploadComment.
     */
    List<String> imagePaths;

    CommentSubmitListener(AgainBookCommentFragment f, Activity a) {
        this.fragment = f;
        this.activity = a;
        this.imagePaths = new ArrayList<>();
    }

    @Override
    public final void validateAndSubmit() {
        // When the Robust PatchProxy reports that it handled the call, the method returns without
        // doing its own work.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Text shorter than fragment.minLength clears the activity's submitting state and shows a
        // toast instead of uploading; with minLength 1, an empty box stops here.
        if (this.fragment.commentEdit.getText().length() < this.fragment.minLength) {
            ((CommentActivity) this.activity).setSubmitting(false);
            ToastManager.with(this.activity)
                    .show("追评内容不能为空，加油！");
            return;
        }
        // Clearing first means paths from an earlier attempt are not sent again alongside the
        // current ones.
        this.imagePaths.clear();
        this.imagePaths.addAll(this.fragment.imageAdapter.getImagePaths());
        ((CommentActivity) this.activity).submitImages(this.imagePaths);
    }

    @Override
    public final void uploadComment(boolean anonimous) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(anonimous ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12308, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(fragment.getActivity(), 1053,
                6864, "",
                "", 0, "category_type=" + fragment.commentInfo.getProductType() + "#comment_status=" + fragment.commentInfo.getCommentStatus());
        CommentUploadRequest uploadRequest = new CommentUploadRequest.AgainCommentUploadRequest(activity.getBaseContext(), fragment.commentInfo,
                fragment.commentEdit.getText().toString(), imagePaths);
        // The request's own toast is turned off, and the outcome goes to a CommentResultCallback
        // built from this listener and the request.
        uploadRequest.setShowToast(false);
        uploadRequest.asyncUploadRequest(new CommentResultCallback(this, uploadRequest));
    }
}
