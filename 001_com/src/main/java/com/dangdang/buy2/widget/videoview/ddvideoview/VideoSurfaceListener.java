/*
 * Relays the render view's surface lifecycle to the video view's controller. Creation and
 * destruction pass the holder wrapper through unchanged. A change is first turned into a concrete
 * Surface plus a visibility flag and then forwarded. Each callback logs itself and then does
 * nothing more when no controller is attached.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.view.Surface;

import androidx.annotation.NonNull;

import com.dangdang.buy2.widget.videoview.ijkplayer.RenderView;
import com.dangdang.buy2.widget.videoview.ijkplayer.render.SurfaceHolderWrapper;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoSurfaceListener implements RenderView.SurfaceListener {
    //视频播放view
    final DDVideoView view;

    VideoSurfaceListener(DDVideoView view) {
        this.view = view;
    }

    //surface创建成功的回调
    @Override
    public void onSurfaceCreated(@NonNull SurfaceHolderWrapper holderWrapper, int width, int height) {
        // The parameter types given to the redirect must match the method signature; int.class and
        // Integer.TYPE name the same primitive type.
        if(PatchProxy.proxy(new Object[]{holderWrapper, Integer.valueOf(width), Integer.valueOf(height)},
                this, changeRedirect, false, 23004, new Class[]{SurfaceHolderWrapper.class, int.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }

        DebugLog.debug("DDVideoView", "onSurfaceCreated" + this);
        if (this.view.controller != null) {
            this.view.controller.onSurfaceCreated(holderWrapper, width, height);
        }
    }

    //surface尺寸发生改变的回调
    @Override
    public void onSurfaceChanged(@NonNull SurfaceHolderWrapper holderWrapper, int format,
                                 int width, int height) {
        if (PatchProxy.proxy(new Object[]{holderWrapper, Integer.valueOf(format), Integer.valueOf(width),
                Integer.valueOf(height)}, this, changeRedirect, false, 23005, new Class[]{SurfaceHolderWrapper.class,
                Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        DebugLog.debug("DDVideoView", "onSurfaceChanged" + this);
        // Visibility defaults to false, so a render with no state counts as hidden; otherwise it
        // is the inverse of isHidden.
        boolean visible = false;
        if(this.view.videoView.getRenderState() != null){
            visible = !this.view.videoView.getRenderState().isHidden();
        }
        if (view.controller != null) {
            // Both the holder and its surface are checked, so a change that arrives before either
            // exists is dropped silently rather than forwarded with null.
            if (holderWrapper.getSurfaceHolder() != null) {
                Surface surface = holderWrapper.getSurfaceHolder().getSurface();
                if (surface != null) {
                    this.view.controller.onSurfaceChanged(surface, visible, format, width, height);
                }
            }
        }
    }

    //surface销毁的回调
    @Override
    public void onSurfaceDestroyed(@NonNull SurfaceHolderWrapper holderWrapper) {
        if(PatchProxy.proxy(new Object[]{holderWrapper}, this, changeRedirect, false, 23006,
                new Class[]{SurfaceHolderWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike a change, destruction passes the wrapper as it is, without checking its holder or
        // surface.
        DebugLog.debug("DDVideoView", "onSurfaceDestroyed" + this);
        if (this.view.controller != null) {
            this.view.controller.onSurfaceDestroyed(holderWrapper);
        }

    }
    public static ChangeQuickRedirect changeRedirect;
}
