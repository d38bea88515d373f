/*
 * Hands the surface of the video view's SurfaceView to the playback service reached through
 * DDProgressManager. On creation, once the manager reports the view ready, it plays the keyed
 * video on that surface and then unregisters itself, so later creations do not start playback
 * again. Size changes go to the service together with the render's visibility, but only while the
 * service is connected.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.RemoteException;
import android.view.SurfaceHolder;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SurfaceHolderCallback implements SurfaceHolder.Callback {

    final DDVideoView view;

    SurfaceHolderCallback(DDProgressManager manager, DDVideoView view, String key) {
        this.manager = manager;
        this.view = view;
        this.key = key;
    }

    /**
     * Identifies the video that playVideo starts on the surface.
     */
    final String key;

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        if(PatchProxy.proxy(new Object[]{holder}, this, changeRedirect, false, 22990, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }

        // If the view is not ready, the callback stays registered, so a later surfaceCreated can
        // still start playback.
        if (!this.manager.isViewReady(this.view)) {
            return;
        } else {
            DDProgressManager.obtainInstance().playVideo(this.key, this.view.getSurfaceView().getHolder().getSurface());
            this.view.getSurfaceView().getHolder().removeCallback(this);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Object[] objects = new Object[]{holder, Integer.valueOf(format), Integer.valueOf(width), Integer.valueOf(height)};
        if(!PatchProxy.proxy(objects, this, changeRedirect, false, 22991, new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {

            DebugLog.debug("DDProgressManager", "surfaceChanged");
            if (this.manager.isServiceConnected()) {
                try {
                    DebugLog.debug("DDProgressManager", "onSurfaceChanged");
                    DDVideoView currentView = this.view;
                    boolean isVisible = false;
                    // With no render state, the surface is reported as hidden.
                    if (currentView.getVideoView().getRenderState() != null) {
                        isVisible = !this.view.getVideoView().getRenderState().isHidden();
                    }

                    boolean visible = isVisible;
                    DDProgressManager.videoService.setSurfaceWithSize(holder.getSurface(), visible, width, height);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }

    final DDProgressManager manager;

    public static ChangeQuickRedirect changeRedirect;
}
