/*
 * Applies the category response on the activity's delayHandler. On failure, the error layout
 * appears only for the first page. On success, it stores the counts and response info and aligns
 * sortType with the template. It then either routes to the shop's app_url or sends message 98 to
 * delayHandler.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ShopInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopInfoResultHandler implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ListLoadCallback callback;

    ShopInfoResultHandler(ListLoadCallback listLoadCallback) {
        this.callback = listLoadCallback;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4231, new Class[0], Void.TYPE).isSupported) {
            this.callback.activity.dismissLoadingDialog();
            // A null categoryDataSource counts as failure, the same as a rejected response.
            if (this.callback.activity.categoryDataSource == null || !this.callback.activity.categoryDataSource.checkResponseAndShowMsg(this.callback.activity)) {
                // Failures on later pages return without showing the error layout.
                if (this.callback.activity.pageIndex == 1) {
                    this.callback.activity.visibleErrorLayout(R.string.server_unable02, R.drawable.loading_error02);
                    return;
                }
                return;
            }
            this.callback.activity.dismissErrorLayout();
            this.callback.activity.resultCount = this.callback.activity.categoryDataSource.getTotalCount();
            this.callback.activity.responseInfo = this.callback.activity.categoryDataSource.responseInfo;
            // ten products per page
            if (this.callback.activity.resultCount >= 0) {
                if (this.callback.activity.resultCount % 10 == 0) {
                    this.callback.activity.lessResultCount = this.callback.activity.resultCount / 10;
                } else {
                    this.callback.activity.lessResultCount = (this.callback.activity.resultCount / 10) + 1;
                }
            }
            // The sort key is only adjusted when the response carries a web template.
            if (this.callback.activity.categoryDataSource.getWebTemplate() != null) {
                this.callback.activity.updateTemplateType(this.callback.activity.categoryDataSource.getWebTemplate());
                // This is checked after updateTemplateType has run. With isPubTemplate set, time_1
                // becomes publishdate_0; otherwise publishdate_0 becomes time_1. Any other
                // sortType is kept.
                if (this.callback.activity.isPubTemplate) {
                    if (this.callback.activity.sortType.equals("time_1")) {
                        this.callback.activity.sortType = "publishdate_0";
                    }
                } else if (this.callback.activity.sortType.equals("publishdate_0")) {
                    this.callback.activity.sortType = "time_1";
                }
            }
            ShopInfo shopInfo = this.callback.activity.categoryDataSource.getShopInfo();
            if (shopInfo != null && !TextUtils.isEmpty(shopInfo.app_url)) {
                String str = shopInfo.app_url;
                if (str.startsWith("http://") || str.startsWith("https://")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", str);
                    bundle.putString("action_webview", "http://");
                    bundle.putBoolean("is_show_title", true);
                    UrlDispatcher.getInstance().route(this.callback.activity.mContext, "webhttp://").addParams("floor=搜索直达").start(bundle);
                } else if (!TextUtils.isEmpty(shopInfo.app_url) && shopInfo.app_url.contains("category://")) {
                    Bundle extras = new Bundle();
                    extras.putString("category_name", this.callback.activity.categoryName);
                    UrlDispatcher.getInstance().route(this.callback.activity, shopInfo.app_url).putExtras(extras).addParams("floor=搜索直达").start();
                } else {
                    UrlDispatcher.getInstance().route(this.callback.activity, shopInfo.app_url).addParams("floor=搜索直达").start();
                }
                if (!str.startsWith("search://") && !str.startsWith("category://")) {
                    this.callback.activity.finish();
                }
            } else {
                // With no shop link, message 98 goes to delayHandler instead, and the activity
                // stays open.
                this.callback.activity.delayHandler.sendEmptyMessage(98);
            }
        }
    }
}
