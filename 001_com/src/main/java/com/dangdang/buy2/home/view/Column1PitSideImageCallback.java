/*
 * Listener for the pit's small label image: a completed load shows labelSmallIv and loads
 * item.labelImgUrl into it with imageOptions, and a failed load hides it. No size is computed
 * here; the view keeps its current layout params.
 */
package com.dangdang.buy2.home.view;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.home.floor.SeckillCard;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加载小标签图，失败时隐藏
 */
public final class Column1PitSideImageCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    final HomeColumn1PitView pitView;
    final SeckillCard item;

    Column1PitSideImageCallback(HomeColumn1PitView view, SeckillCard item) {
        this.pitView = view;
        this.item = item;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 14418, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Showing first undoes a hide left by an earlier failed load.
        ViewUtils.show(pitView.labelSmallIv);
        // The label is loaded with the pit view's shared imageOptions and no listener.
        ImageLoader.getInstance().loadWithOptionsAndListener(pitView.getContext(), item.labelImgUrl, pitView.labelSmallIv, pitView.imageOptions, null);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.hide(pitView.labelSmallIv);
    }
}
