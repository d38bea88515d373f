/*
 * Handles the reply to the set-helpful request used for types "2", "3" and "5". If the screen is
 * still usable and the error code is 0, it marks the row liked, adds one to its help count and
 * redraws it; any other code shows the request's error message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentHelpRichCallback implements ApiRequest.RequestCallback2 {

  public static ChangeQuickRedirect changeQuickRedirect;

  final CommentHelpClickListener parent;

  final SetHelpfulRequest2 request;

  CommentHelpRichCallback(
      CommentHelpClickListener commentHelpClickListener,
      SetHelpfulRequest2 request) {
    this.parent = commentHelpClickListener;
    this.request = request;
  }

  @Override
  public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4010,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // When the adapter has no context or the activity is finishing, nothing is touched, so a reply
    // that arrives after the screen closes is dropped.
    if (this.parent.adapter.context != null && !this.parent.adapter.activity.isFinishing()) {
      if (this.request.getErrorCode() == 0) {
        this.parent.model.isLike = "1";
        // For example helpNum "0" becomes "1"; a non-numeric value makes Integer.valueOf throw.
        this.parent.model.helpNum = String
            .valueOf(Integer.valueOf(this.parent.model.helpNum).intValue() + 1);
        this.parent.adapter.notifyItemChanged(this.parent.position);
      } else {
        ToastManager.getInstance(this.parent.adapter.context)
            .showText(this.request.getErrorMsg());
      }
    }
  }
}
