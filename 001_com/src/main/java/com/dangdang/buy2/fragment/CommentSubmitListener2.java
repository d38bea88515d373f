/*
 * Carries a book comment from WriteBookCommentFragment to the server for CommentActivity. onSubmit
 * checks the ratings and builds a CommentResultEntity from the fragment's fields. It then hands
 * the picture list to the activity's uploadPics and stores the entity on the fragment's
 * commentEntity. onUpload, when called, logs an event and sends commentEntity in a
 * CommentUploadRequest, whose result reaches CommentUploadCallback. onSubmit casts the activity to
 * CommentActivity, so it must be one.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;

import com.dangdang.buy2.activities.CommentActivity;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.CommentUploadRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class CommentSubmitListener2 implements CommentActivity.CommentActionListener {
   public static ChangeQuickRedirect patchRedirect;
  final WriteBookCommentFragment                  fragment;
  final Activity                            activity;
  /**
   * One list is reused for every submit: it is cleared and refilled each time, and the same list
   * object is given to the entity.
   */
  List<String> picUrls;

  CommentSubmitListener2(WriteBookCommentFragment writebookcommentfragment, Activity activity1) {
    fragment   = writebookcommentfragment;
    activity   = activity1;
    picUrls   = new ArrayList<>();
  }

  @Override
  public final void onSubmit() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13281, new Class[0], Void.TYPE).isSupported)
    {
      // A score of 0 means no rating was given. The loading state is turned off so the user can
      // retry after the toast.
      if (fragment.ratingView.getScore() == 0.0F) {
        ((CommentActivity)activity).showLoading(false);
        ToastManager.getInstance(activity).show("请对内容进行评分！");
      } else {
        CommentEntity.CommentResultEntity entity = new CommentEntity.CommentResultEntity();
        // The score is doubled and truncated to an int: 3.5 gives 7, and 4.25 gives 8.
        entity.setRating((int)(2.0F * fragment.ratingView.getScore()));
        entity.setCommentContent(fragment.commentInput.getText().toString());
        entity.setCommentLabels(fragment.getSelectedLabels());
        // 0 is View.VISIBLE, so service data is collected only while the service section is shown.
        if (fragment.serviceLayout.getVisibility() == 0) {
          // every service item has to be rated before submitting
          if (fragment.getServiceRatings() == null) {
            ((CommentActivity)activity).showLoading(false);
            ToastManager.getInstance(activity).show("请完成所有服务评分！");
            return;
          }
          // The service text is added only when skipServiceComment is false, but the service
          // ratings are added either way.
          if (!fragment.skipServiceComment()) {
            entity.setServiceComment(fragment.serviceInput.getContent());
          }
          entity.setServiceRatings(fragment.getServiceRatings());
        }
        picUrls.clear();
        picUrls.addAll(fragment.picSelector.getPicUrls());
        entity.setPicUrls(picUrls);
        ((CommentActivity)activity).uploadPics(entity.getPicUrls());
        fragment.commentEntity.setResult(entity);
      }
    }
  }

  @Override
  public final void onUpload(boolean flag) {
    if (PatchProxy.proxy(new Object[] {
            flag ? (byte) 1 : (byte) 0
    }, this, patchRedirect, false, 13282, new Class[] {
            Boolean.TYPE
    }, Void.TYPE).isSupported) {
      return;
    }
    AppLogger.log(fragment.getActivity(), 1053, 6864, "", "", 0, "category_type=" + fragment.commentEntity.getProductType() + "#comment_status=" + fragment.commentEntity.getCommentStatus());
    // flag is passed to the request unchanged. The request's own toasts are turned off, and the
    // outcome goes through the callback to CommentActivity.onCommentResult.
    CommentUploadRequest commentuploadrequest = new CommentUploadRequest.CommentUploadRequestImpl(activity.getBaseContext(), fragment.commentEntity, flag);
    commentuploadrequest.setShowToast(false);
    commentuploadrequest.asyncUploadRequest(new CommentUploadCallback(this, commentuploadrequest));
  }
}
