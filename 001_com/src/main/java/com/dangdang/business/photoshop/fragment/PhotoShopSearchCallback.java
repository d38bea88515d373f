package com.dangdang.business.photoshop.fragment;

import android.os.Bundle;

import com.dangdang.business.activity.PhotoShopActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoShopSearchCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoShopCameraFragment cameraFragment;

    PhotoShopSearchCallback(PhotoShopCameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets the shared tab index first, on every callback a patch does not handle.
        PhotoShopActivity.currentTab = 0;
        if (this.cameraFragment.searchRequest.checkResponse()) {
            // A null result, a null item list or an empty item list all count as no match and take
            // the same fallback as a failed response.
            if (this.cameraFragment.searchRequest.getResult() == null || this.cameraFragment.searchRequest.getResult().getItems() == null || this.cameraFragment.searchRequest.getResult().getItems().size() == 0) {
                PhotoShopCameraFragment.openProductList(this.cameraFragment);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", this.cameraFragment.searchRequest.getResult());
            UrlDispatcher.getInstance().resolveAction(this.cameraFragment.mContext, "ddphotoshopsearch://").dispatch(bundle);
        } else {
            PhotoShopCameraFragment.openProductList(this.cameraFragment);
        }
    }
}
