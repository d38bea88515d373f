/*
 * Reports the result of a comment submission to the hosting activity once the request completes.
 * The callback holds the fragment and the request it watches. callBack tells the activity whether
 * checkResponse passed and then closes the fragment.
 */
package com.dangdang.buy2.im.ui.evaluate;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EvaluateResponseCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect patchRedirect;
  final IMEvaluateFragment fragment;
  final CommentSessionRequest request;

  EvaluateResponseCallback(IMEvaluateFragment fragment, CommentSessionRequest request) {
    this.fragment = fragment;
    this.request = request;
  }

  @Override
  public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12764, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // If the activity is gone, nothing happens. If the activity does not implement
    // EvaluateResultListener, the fragment is also left open.
    if (this.fragment.isActivityAlive()) {
      NormalActivity activity = (NormalActivity) this.fragment.activityRef.get();
      if (activity instanceof IMEvaluateFragment.EvaluateResultListener) {
        if (this.request.checkResponse()) {
          ((IMEvaluateFragment.EvaluateResultListener) activity).onEvaluateResult(true);
        } else {
          ((IMEvaluateFragment.EvaluateResultListener) activity).onEvaluateResult(false);
        }
        this.fragment.goBack();
      }
    }
  }
}
