/*
 * Runs when the mall info request completes and sets up the page from the result. On success it
 * stores the share info, mall id and class level on the activity, starts the product load, applies
 * the banner info and hides the error layout. A null result shows the error layout instead.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;

import com.dangdang.model.GiantMallInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.GiantMallLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InfoCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallActivity activity;
    final GiantMallLoader loader;

    InfoCallback(GiantMallActivity activity, GiantMallLoader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13399, new Class[0], void.class).isSupported) {
            return;
        }
        GiantMallInfo banner = loader.getInfo();
        if (banner != null) {
            activity.shareInfo = banner.shareInfo;
            // The share button is hidden whenever the info carries no share data.
            activity.shareButton.setVisibility(activity.shareInfo == null ? View.GONE : View.VISIBLE);
            activity.loadingView.setVisibility(View.GONE);
            // mallId and classLevel are assigned before loadProducts(false) is called, so any read
            // of them during that call sees this info's values.
            activity.mallId = banner.mallId;
            activity.classLevel = banner.classLevel;
            activity.loadProducts(false);
            GiantMallActivity.applyInfo(activity, banner);
            activity.dismissErrorLayout();
        } else {
            activity.visibleErrorLayout();
        }
    }

}
