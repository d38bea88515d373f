/*
 * Picks one of two floating widgets for a live item and places it in the lower-right of a
 * FrameLayout supplied by the caller: a preview card for an upcoming session, or a small video
 * window for a session that is live now. bind releases any earlier video view and empties the
 * container. It then calls bindPrepare for status 2 or bindLive for status 1, and any other status
 * leaves the container empty. The video view reports back through VideoCallback. PREPARED reveals
 * the window, END, ERROR and the close button all tear it down through destroy, and a tap opens
 * the item's link. Once added to a Lifecycle, pause, resume and destroy follow its ON_PAUSE,
 * ON_RESUME and ON_DESTROY events.
 */
package com.dangdang.buy2.index.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.index.model.LiveItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.live.view.DDLiveVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 直播悬浮组件
 */
public class MixLiveBinder implements LifecycleObserver, MixLiveVideoView.VideoCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private LiveItem item;
    private final FrameLayout container;
    /**
     * This is 0 unless the context is a PageIdProvider. It tags the exposure logs of both widgets.
     */
    private int pageId;
    /**
     * The preview view is created once and kept across binds and destroy. The video view field, by
     * contrast, is set to null on every teardown.
     */
    private MixLivePreviewView previewView;
    private MixLiveVideoView videoView;

    public MixLiveBinder(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
        if (context instanceof PageIdProvider) {
            pageId = ((PageIdProvider) context).getPageID();
        }
    }

    public final void bind(LiveItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16627, new Class[]{LiveItem.class}, Void.TYPE).isSupported) {
            return;
        }

        this.item = item;

        // The old player is released before the reference is dropped. The next bindLive then
        // builds a new video view through getVideoView.
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // 2：预告，1：直播中
        if (item.status == 2) {
            bindPrepare(item);
        } else if (item.status == 1) {
            bindLive(item);
        }
    }

    /**
     * 清空
     */
    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16628, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This is the same teardown as the start of bind, but nothing new is bound afterwards.
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    /**
     * 直播中
     *
     * @param item 直播数据
     */
    private void bindLive(LiveItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16630, new Class[]{LiveItem.class}, Void.TYPE).isSupported) {
            return;
        }

        // The exposure log is keyed by the item's track key, not by a section title.
        AppLogger.logEvent(context, pageId, 6403, item.getTrackKey());

        MixLiveVideoView videoView = getVideoView();
        // bind has just set the field to null, so the view here is normally new and has no parent.
        // The check keeps an attached view from being added twice. The window is 92x160 dp, 16 dp
        // from the right and 86 dp from the bottom.
        if (videoView.getParent() == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dpToPx(context, 92F), DensityUtils.dpToPx(context, 160F));
            layoutParams.rightMargin = DensityUtils.dpToPx(context, 16F);
            layoutParams.bottomMargin = DensityUtils.dpToPx(context, 86F);
            layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            container.addView(videoView, layoutParams);
        }
        // play does nothing if the URL or channel is empty. Hiding the view right after starting
        // keeps the window invisible until onStateChanged receives PREPARED and shows it.
        videoView.play(item.liveUrl, item.liveChannelId);
        ViewUtils.hide(videoView);
    }

    /**
     * 获取VideoView
     *
     * @return MixLiveVideoView
     */
    private MixLiveVideoView getVideoView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16629, new Class[0], MixLiveVideoView.class);
        if (result.isSupported) {
            return (MixLiveVideoView) result.result;
        }
        // The callback is registered once for each new view. The view holds it only weakly, so
        // this binder must stay reachable elsewhere to keep getting events.
        if (videoView == null) {
            videoView = new MixLiveVideoView(context);
            videoView.setCallback(this);
        }
        return videoView;
    }

    /**
     * 预告
     *
     * @param item 直播数据
     */
    private void bindPrepare(LiveItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16632, new Class[]{LiveItem.class}, Void.TYPE).isSupported) {
            return;
        }

        AppLogger.logEvent(context, pageId, 6403, item.getTrackKey());

        MixLivePreviewView previewView = getPreviewView();
        // Each bind sets a new MixLiveDestroyListener, wrapping this binder, on the reused close
        // button, replacing the one set before.
        previewView.findViewById(R.id.live_close_btn).setOnClickListener(new MixLiveDestroyListener(this));
        // The reused preview was removed from the container by bind, so it is added again here. It
        // is 116x156 dp, 16 dp from the right and 77 dp from the bottom.
        if (previewView.getParent() == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dpToPx(context, 116F), DensityUtils.dpToPx(context, 156F));
            layoutParams.rightMargin = DensityUtils.dpToPx(context, 16F);
            layoutParams.bottomMargin = DensityUtils.dpToPx(context, 77F);
            layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            container.addView(previewView, layoutParams);
        }
        // The text is filled in after the view is attached. bind stores the item so that a tap on
        // the card can open its link.
        previewView.bind(item);
    }

    /**
     * 获取previewView
     *
     * @return MixLivePreviewView
     */
    private MixLivePreviewView getPreviewView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16631, new Class[0], MixLivePreviewView.class);
        if (result.isSupported) {
            return (MixLivePreviewView) result.result;
        }
        if (previewView == null) {
            previewView = new MixLivePreviewView(context);
        }
        return previewView;
    }

    /**
     * Video 状态回调
     *
     * @param state state
     */
    @Override
    public final void onStateChanged(DDLiveVideoView.PlayState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 16633, new Class[]{DDLiveVideoView.PlayState.class}, Void.TYPE).isSupported) {
            return;
        }

        // PREPARED reveals the window that bindLive hid. END and ERROR use the same teardown as
        // onClose and ON_DESTROY, and any other state is ignored.
        if (state == DDLiveVideoView.PlayState.PREPARED) {
            ViewUtils.show(videoView);
        } else if (state == DDLiveVideoView.PlayState.END || state == DDLiveVideoView.PlayState.ERROR) {
            destroy();
        }
    }

    /**
     * 打开
     */
    @Override
    public final void onOpen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16634, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // item is null until the first bind, and a tap before then does nothing. The link is
        // dispatched with the track key as both the from-track and the track info.
        if (item != null) {
            UrlDispatcher.getInstance().resolveAction(context, item.linkUrl).setFromTrack(item.getTrackKey()).setTrackInfo(item.getTrackKey()).start();
        }
    }

    /**
     * 关闭
     */
    @Override
    public final void onClose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        destroy();
    }

    /**
     * 暂停
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16636, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The player is only touched while the video view is attached to a parent. After destroy
        // the field is null, so the host's pause and resume events do nothing.
        if (videoView != null && videoView.getParent() != null) {
            videoView.pause();
        }
    }


    /**
     * 恢复
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16637, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView != null && videoView.getParent() != null) {
            videoView.resume();
        }
    }

    /**
     * 销毁
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16638, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The video view is released and the field set to null, so the next bindLive builds a
        // fresh one.
        if (videoView != null) {
            ViewUtils.release(videoView);
            videoView.release();
            videoView = null;
        }
        // The preview field is not set to null, so a later status-2 bind reuses the same instance.
        if (previewView != null) {
            ViewUtils.release(previewView);
        }
    }
}
