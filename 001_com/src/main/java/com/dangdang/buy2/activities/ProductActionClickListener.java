/*
 * Click handler that opens the product page for the product whose review is shown, using the
 * review activity as context and a product action built from the request's product id.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityReviewInfo reviewInfo;

    ProductActionClickListener(ActivityReviewInfo reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    @Override
    public final void onClick(View view) {
        // Every return path calls onClickEventExit, so each enter is matched, including the early
        // return taken when a patch handles the call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2042, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The product id comes from reviewRequest at click time, so it reflects whatever request
        // the activity holds then.
        PageNavigator.openPage(this.reviewInfo, NormalActivity.generateProductAction(this.reviewInfo.reviewRequest.getProduct().id));
        NBSActionInstrumentation.onClickEventExit();
    }
}
