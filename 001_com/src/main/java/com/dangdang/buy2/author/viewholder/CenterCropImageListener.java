/*
 * Image load listener for the author live banner: once the image has loaded it switches the
 * holder's bannerView to center-crop scaling, and a failed load leaves the scale type unchanged.
 */
package com.dangdang.buy2.author.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CenterCropImageListener implements LoadListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final AuthorLiveVH holder;

	CenterCropImageListener(AuthorLiveVH holder) {
		this.holder = holder;
	}

	@Override
	public final void onLoadCompleted(Drawable d) {
        // A Robust patch that reports isSupported has already handled the call, so the body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 6845, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
		// 图片加载完成后更改缩放方式为居中裁剪
		holder.bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	@Override
	public final void onLoadFailed() {

	}
}
