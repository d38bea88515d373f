/*
 * Listener for the pit's label image. On success it shows labelIv, widens it to the drawable's
 * aspect ratio at its current height, and loads item.labelImgUrl into it with imageOptions. On
 * failure it hides labelIv, and a null drawable or missing labelIv leaves the view as it was.
 */
package com.dangdang.buy2.home.view;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.buy2.home.floor.SeckillCard;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按图片宽高比调整标签图宽度后再加载，失败时隐藏标签
 */
public final class Column1PitLogoCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    final HomeColumn1PitView pitView;
    final SeckillCard item;

    Column1PitLogoCallback(HomeColumn1PitView view, SeckillCard item) {
        this.pitView = view;
        this.item = item;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 14416, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (drawable == null || pitView.labelIv == null) {
            return;
        }
        // Showing the label before resizing lets a label hidden by an earlier failed load reappear
        // when a later load succeeds.
        ViewUtils.show(pitView.labelIv);
        ViewGroup.LayoutParams params = pitView.labelIv.getLayoutParams();
        // Example: height 40 and a 120x60 drawable give 40*120/60 = 80; any fraction is truncated.
        params.width = params.height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();

        pitView.labelIv.setLayoutParams(params);
        ImageLoader.getInstance().loadWithOptionsAndListener(pitView.getContext(), item.labelImgUrl, pitView.labelIv, pitView.imageOptions, null);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.hide(pitView.labelIv);
    }
}
