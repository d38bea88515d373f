/*
 * Handles the end of the fragment's image upload request. A response with a non-empty result list
 * opens the photo search page, and any other outcome resumes scanning on the camera fragment.
 */
package com.dangdang.discovery.biz.photoshop.fragment;

import android.os.Bundle;

import com.dangdang.request.ApiRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.photoshop.activity.PhotoShopActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoShopCameraCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoShopCameraFragment fragment;

    PhotoShopCameraCallback(PhotoShopCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26978, new Class[0], Void.TYPE).isSupported){
            return; }
        // Reset before the response is checked, so it happens on success and failure alike.
        PhotoShopActivity.startTab = 0;
        if (fragment.imageUploadTask.checkResponse()) {
            // A null result, a null list and an empty list all count as no match and resume
            // scanning.
            if (fragment.imageUploadTask.getResult() != null && fragment.imageUploadTask.getResult().getList() != null && fragment.imageUploadTask.getResult().getList().size() != 0) {
                Bundle bundle = new Bundle();
                // The whole result object goes to the search page under the key "data".
                bundle.putSerializable("data", fragment.imageUploadTask.getResult());
                UrlDispatcher.getInstance().route(fragment.context, "ddphotoshopsearch://").start(bundle);
            } else {
                fragment.resumeScanning();
            }
        } else {
            fragment.resumeScanning();
        }
    }
}
