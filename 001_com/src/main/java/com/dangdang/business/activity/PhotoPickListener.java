package com.dangdang.business.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class PhotoPickListener implements AlbumPicker.AlbumPickCallback {
    public static ChangeQuickRedirect changeRedirect;

    final PhotoShopActivity activity;

    PhotoPickListener(PhotoShopActivity photoShopActivity) {
        this.activity = photoShopActivity;
    }

    @Override
    public final void onPickSuccess(ArrayList<String> imgUrlList) {
        // Returns early when a Robust patch handles the call, or when the list is null or empty,
        // so get(0) below never runs on an empty list.
        if (PatchProxy.proxy(new Object[]{imgUrlList}, this, changeRedirect, false, 1208, new Class[]{ArrayList.class}, Void.TYPE).isSupported || imgUrlList == null || imgUrlList.isEmpty()) {
            return;
        }
        // Only the first path is used; any further picks are dropped.
        String imgPath = imgUrlList.get(0);
        Bundle bundle = new Bundle();
        bundle.putString("path", imgPath);
        UrlDispatcher.getInstance().resolveAction(activity.mContext, "guessufind://").withBundle(bundle).start();
        // As after a photo search, the next visit opens on the scan tab.
        PhotoShopActivity.currentTab = 0;
    }

    @Override
    public final void onPreviewBack(ArrayList<String> imgUrlList) {
    }

    @Override
    public final void onPickCancel() {
    }

    @Override
    public final void onPickFail(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeRedirect, false, 1209, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT)
                .show();
    }
}
