/*
 * Applies the mall's rule info once its request completes. With info present, it stores the share
 * entry and shows the share icon only when share info exists. It then hides the shade view, stores
 * the mall id and class level, starts a product load, shows the banner and clears the error
 * layout. A null result shows the error layout instead.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.GiantMallRuleRequest;
import com.dangdang.model.GiantMallInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InfoLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallActivity activity;
    final GiantMallRuleRequest loader;

    InfoLoadCallback(GiantMallActivity giantMallActivity, GiantMallRuleRequest giantMallRuleRequest) {
        this.activity = giantMallActivity;
        this.loader = giantMallRuleRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11406, new Class[0], Void.TYPE).isSupported) {
            GiantMallInfo mallInfo = this.loader.getMallInfo();
            if (mallInfo != null) {
                this.activity.shareEntry = mallInfo.shareInfo;
                this.activity.shareImageView.setVisibility(this.activity.shareEntry == null ? View.GONE : View.VISIBLE);
                this.activity.shadeView.setVisibility(View.GONE);
                this.activity.mallId = mallInfo.mallId;
                this.activity.classLevel = mallInfo.classLevel;
                this.activity.loadProducts(false);
                this.activity.showBanner(mallInfo);
                this.activity.dismissErrorLayout();
                // Returning here keeps the error layout from being shown after info has loaded.
                return;
            }
            this.activity.visibleErrorLayout();
        }
    }
}
