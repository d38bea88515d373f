/*
 * Finishes a photo search once the upload request returns. It resets the start tab, then opens the
 * search result page with the parsed product list. It falls back to the activity's own product
 * list when the response check fails or the response holds no items.
 */
package com.dangdang.discovery.biz.photoshop.activity;

import android.os.Bundle;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final PhotoShopActivity activity;

    SearchResultCallback(PhotoShopActivity photoShopActivity) {
        this.activity = photoShopActivity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26904, new Class[0], Void.TYPE).isSupported) {
            // The start tab is reset on every outcome, before either branch runs.
            PhotoShopActivity.startTab = 0;
            if (this.activity.uploader.checkResponse()) {
                if (this.activity.uploader.getResponse2() == null || this.activity.uploader.getResponse2().getItems() == null || this.activity.uploader.getResponse2().getItems().size() == 0) {
                    this.activity.openProductList();
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole parsed list is passed as a serializable extra under the key data. It
                // is non-empty here, because the null and empty cases returned above.
                bundle.putSerializable("data", this.activity.uploader.getResponse2());
                UrlDispatcher.getInstance().route(this.activity.mContext, "ddphotoshopsearch://").start(bundle);
            } else {
                this.activity.openProductList();
            }
        }
    }
}
