/*
 * Reply handler for the mark-useful request sent by ReviewHelpClickListener. A good response marks
 * the review row liked and redraws it, adding one to helpNum unless the request says it is rate
 * limited, in which case the request's tips text is toasted instead. A bad response toasts the
 * request's error message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewHelpCallback implements ApiRequest.RequestCallback2 {

  public static ChangeQuickRedirect changeQuickRedirect;

  final ReviewHelpClickListener parent;

  final WhetherUsefulRequest request;

  ReviewHelpCallback(
      ReviewHelpClickListener reviewHelpClickListener, WhetherUsefulRequest whetherUsefulRequest) {
    this.parent = reviewHelpClickListener;
    this.request = whetherUsefulRequest;
  }

  @Override
  public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4019,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    if (this.request.checkResponse()) {
      // Even under the rate limit the row is still marked liked and redrawn; only the count stays
      // the same.
      if (this.request.isRateLimited()) {
        ToastManager.getInstance(this.parent.adapter.activity.mContext)
            .showText(this.request.tips);
      } else {
        // helpNum is parsed as a decimal integer, so "41" becomes "42"; a non-numeric value
        // throws.
        this.parent.model.helpNum = String
            .valueOf(Integer.valueOf(this.parent.model.helpNum).intValue() + 1);
      }
      this.parent.model.isLike = "1";
      this.parent.adapter.notifyItemChanged(this.parent.position);
    } else {
      ToastManager.getInstance(this.parent.adapter.activity.mContext)
          .showText(this.request.getErrorMsg());
    }
  }
}
