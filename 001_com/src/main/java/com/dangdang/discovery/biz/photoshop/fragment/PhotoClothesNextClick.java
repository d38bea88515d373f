/*
 * Takes a photo on the wardrobe screen when the next button is tapped, and the debounced base
 * class lets repeated taps within a second reach takePicture only once.
 */
package com.dangdang.discovery.biz.photoshop.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.photoshop.utils.DebouncedClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 衣橱页下一步点击事件
 */
public final class PhotoClothesNextClick extends DebouncedClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoClothesFragment fragment;

    PhotoClothesNextClick(PhotoClothesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26962, new Class[]{View.class}, Void.TYPE).isSupported){
            return; }
        // Without an active preview and a camera manager the tap is ignored and nothing is logged.
        if (fragment.previewActive && fragment.cameraManager != null) {
            DebugLog.logEventDetailed(fragment.context, 1850, 6937, "", "", 0, "");// 确认点击
            // Throwable is caught, so even an Error during capture is printed instead of
            // propagating.
            try {
                fragment.takePicture();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
