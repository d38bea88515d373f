/*
 * On a successful detail response, stores the theme and its products on BookListDetailsActivity
 * and then shows the theme info. Products are stored even when the theme is null, but the view
 * updates only when a theme is present. A failed response changes nothing.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListDetailsInfoCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListDetailsActivity activity;

    BookListDetailsInfoCallback(BookListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.detailRequest.checkResponse()) {// 获取详情
            activity.theme = activity.detailRequest.getTheme();
            activity.products = activity.detailRequest.getProducts();
            if (activity.theme != null) {
                // 加载动作信息
                activity.showThemeInfo();
            }
        }
    }
}
