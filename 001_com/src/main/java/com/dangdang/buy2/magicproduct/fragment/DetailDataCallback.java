/*
 * Handles the finished detail HTML request. On a good response it shows the web view, loads the
 * returned HTML into it, and stores the detail menu on the fragment and its product info, with the
 * selection reset to the first entry. If the web view or empty view is missing it reports a load
 * error instead. A failure while loading switches to the empty view with a no-details message.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.view.View;

import com.dangdang.buy2.magicproduct.request.ProductDetailHtmlRequest;
import com.dangdang.buy2.magicproduct.widget.MagicTencentX5WebView;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DetailDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductDetailFragment fragment;
    final ProductDetailHtmlRequest response;

    DetailDataCallback(MagicProductDetailFragment paramMagicProductDetailFragment, ProductDetailHtmlRequest paramRequest) {
        fragment = paramMagicProductDetailFragment;
        response = paramRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18543, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed response leaves every view and the detail menu as they were.
        if (response.checkResponseAndShowMsg()) {
            if ((fragment.webView == null) || (fragment.emptyView == null)) {
                MagicProductDetailFragment.showLoadError(fragment);
                // Returning here also skips the detail menu update below.
                return;
            }
            fragment.emptyView.setVisibility(View.GONE);
            fragment.webView.setVisibility(View.VISIBLE);
            String str = response.html;
            try {
                fragment.progressBar.setVisibility(View.VISIBLE);
                MagicTencentX5WebView localMagicTencentX5WebView = fragment.webView;
                // The HTML is loaded with no base URL, MIME type or history URL, only the UTF-8
                // encoding.
                localMagicTencentX5WebView.loadDataWithBaseURL(null, str, null, "UTF-8", null);
                SensorsDataAutoTrackHelper.loadDataWithBaseURL2(localMagicTencentX5WebView, null, str, null, "UTF-8", null);
            } catch (Throwable localThrowable) {
                // Any throwable from loading hides the progress bar and shows the empty view. The
                // detail menu is still taken from the response afterwards.
                fragment.progressBar.setVisibility(View.INVISIBLE);
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.emptyView.setText("暂无详情");
            }
            fragment.detailMenu = response.getDetailMenu();
            if (fragment.productInfo != null) {
                fragment.productInfo.detailMenu = fragment.detailMenu;
            }
            if (fragment.detailMenu != null) {
                // Resets the menu selection to index 0 each time new detail data arrives.
                fragment.detailMenu.curSelect = 0;
            }
        }
    }
}
