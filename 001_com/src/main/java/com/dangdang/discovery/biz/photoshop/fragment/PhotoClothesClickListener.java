/*
 * Routes taps on the wardrobe camera screen to the owning PhotoClothesFragment: switching camera,
 * opening the album picker or starting autofocus. Each action runs only while the fragment's
 * preview is active, and the listener reads the fragment's fields directly instead of keeping
 * state of its own.
 */
package com.dangdang.discovery.biz.photoshop.fragment;

import android.app.Activity;
import android.view.View;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
/**
 * 衣橱页处理点击事件
 */
public final class PhotoClothesClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoClothesFragment fragment;

    PhotoClothesClickListener(PhotoClothesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as handled, the exit hook still runs, so every enter
        // call is matched by an exit call.
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26963, new Class[]{View.class}, Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return; }
        // Taps while the preview is inactive skip every action and only reach the exit hook.
        if (fragment.previewActive) {
            int id = v.getId();
            if (id == DiscoveryResources.IdRes2.btnSwitchCamera) {//转镜头
                // cameraFacing 0 is logged as front, any other value as back, and it is read
                // before the switch.
                DebugLog.logEventDetailed(fragment.context, 1850, 6936, "", "", 0, "floor=" + (fragment.cameraFacing == 0 ? "前置" : "后置"));// 转镜头
                fragment.switchCamera();
            } else if (id == DiscoveryResources.IdRes2.btnAlbum) {//打开相册
                if (fragment.context != null) {
                    DebugLog.logEventDetailed(fragment.context, 1850, 6725, "", "", 0, "");
                    // The cast requires the context to be an Activity.
                    AlbumPicker.onGoAlbum((Activity) fragment.context, fragment.imagePaths, 1, true, false);
                }
            } else if (id == DiscoveryResources.IdRes2.focusView) {//对焦
                if (fragment.cameraManager != null) {
                    // Any exception from getting the camera or starting focus is printed and
                    // swallowed.
                    try {
                        fragment.cameraManager.getCamera().autoFocus(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
