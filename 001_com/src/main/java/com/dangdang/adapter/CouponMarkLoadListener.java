/*
 * Image load callback for one corner-mark view: the view is shown once its image arrives and
 * hidden when loading fails. Each callback first offers the call to a hot-patch hook and returns
 * early if the hook handles it.
 */
package com.dangdang.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 角标图片加载回调：成功时显示，失败时隐藏
 */
public final class CouponMarkLoadListener implements LoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponItemBinder owner;
    final ImageView imageView;

    CouponMarkLoadListener(CouponItemBinder owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // The patch hook receives the loaded drawable, so a patch can act on the image itself.
        if (PatchProxy.proxy(new Object[]{
                drawable}, this, patchRedirect, false, 287, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 288,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // GONE rather than INVISIBLE, so a mark that failed to load takes no room in the layout.
        imageView.setVisibility(View.GONE);
    }
}
