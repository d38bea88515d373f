/*
 * Image load listener that sizes the fragment's background image to the full screen width, scaling
 * the height by the drawable's aspect ratio. It then sets stickyOffset to the list height minus
 * that image height. A failed load or a null drawable leaves both unchanged.
 */
package com.dangdang.buy2.index.fragment;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IndexImageLoadListener implements LoadListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IndexFragment fragment;

    IndexImageLoadListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
		if (PatchProxy.proxy(new Object[] {
			drawable
		}, this, changeQuickRedirect, false, 13489,
				new java.lang.Class[] {
					Drawable.class
				}, java.lang.Void.TYPE).isSupported) {
			return;
		}
        if (drawable != null) {
            // 按屏幕宽度等比缩放图片高度
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // Example: a 750x300 drawable on a 1080 px wide screen gives 1080 * 300 / 750 = 432.
            // Multiplying before dividing keeps integer precision.
            int finalHeightPixels = CommonUtils.getScreenWidth(fragment
                    .getContext()) * intrinsicHeight / intrinsicWidth;

            if (fragment.backgroundImage != null) {
                ViewGroup.LayoutParams lp = fragment.backgroundImage
                        .getLayoutParams();
                lp.width = CommonUtils.getScreenWidth(fragment.getContext());
                lp.height = finalHeightPixels;
                fragment.backgroundImage.setLayoutParams(lp);
            }

            // 悬浮栏的偏移量为列表的高度 - 能显示的图片高度
            if (fragment.recyclerView != null) {
                // Example: a list 1800 px tall with that 432 px image gives an offset of 1368.
                fragment.stickyOffset = fragment.recyclerView.getHeight()
                        - finalHeightPixels;
            }
        }
    }

    @Override
    public final void onLoadFailed() {

    }
}
