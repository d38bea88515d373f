/*
 * Handles the review screen's two actions for AgainBookCommentFragment. On submit, it checks the
 * follow-up text length and passes the album's photo paths to CommentActivity for upload. On the
 * other action, it logs an event and sends the text, the comment entity and the same path list as
 * an asynchronous upload request. The comments list is the state shared between the two methods,
 * so that request carries photo paths only if onReviewSubmit has filled the list first.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;

import com.dangdang.buy2.activities.CommentActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.CommentUploadRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class CommentSubmitter implements CommentActivity.ReviewActions {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final AgainBookCommentFragment fragment;
    /**
     * The Activity.
     */
    final Activity activity;
    /**
     * The Comments.
     */
    List<String> comments;

    /**
     * Instantiates a new Comment submitter.
     *
     * @param fragment the fragment
     * @param activity the activity
     */
    CommentSubmitter(AgainBookCommentFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
        // Starts empty; onReviewSubmit refills it with the album's photo paths, and
        // onAnonymityChanged passes it to the upload request.
        this.comments = new ArrayList<>();
    }

    @Override
    public final void onReviewSubmit() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Text shorter than minLength is rejected. With a minLength of 5, a 4-character follow-up
        // hides the loading indicator and shows the "content can't be empty" toast instead of
        // uploading.
        if (this.fragment.reviewInput.getText().length() < this.fragment.minLength) {
            ((CommentActivity) this.activity).showLoading(false);
            ToastManager.getInstance(this.activity).showText("追评内容不能为空，加油！");
        } else {
            // Clearing first means paths from an earlier submit are not sent again alongside the
            // current album contents.
            this.comments.clear();
            // Photo paths are copied into the shared list here, before CommentActivity receives
            // it.
            this.comments.addAll(this.fragment.albumView.getPhotoPaths());
            ((CommentActivity) this.activity).uploadImages(this.comments);
        }
    }

    @Override
    public final void onAnonymityChanged(boolean isAnonymity) {
        if (PatchProxy.proxy(new Object[]{(byte) (isAnonymity ? 1 : 0)}, this, patchRedirect, false, 10303, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Logs the event with the entity's product type and comment status joined as
        // "category_type=...#comment_status=...".
        DebugLog.logEventDetailed(this.fragment.getActivity(), 1053, 6864, "", "", 0, "category_type=" + this.fragment.commentEntity.getProductType() + "#comment_status=" + this.fragment.commentEntity.getCommentStatus());
        // The request takes the current review text and the shared comments list, which is empty
        // if onReviewSubmit has not run yet.
        CommentUploadRequest uploadRequest = new CommentUploadRequest.AddWritingCommentRequest(this.activity.getBaseContext(), this.fragment.commentEntity, this.fragment.reviewInput.getText().toString(), this.comments);
        // setShowToast(false) turns off the request's own toast; CommentResponseCallback is given
        // both this submitter and the request.
        uploadRequest.setShowToast(false);
        uploadRequest.asyncUploadRequest(new CommentResponseCallback(this, uploadRequest));
    }
}
