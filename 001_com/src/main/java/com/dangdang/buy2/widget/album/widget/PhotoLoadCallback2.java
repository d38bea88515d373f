/*
 * Image load callback for one url on a PhotoViewHolder. When the load completes and selectListener
 * is set, it wires reUploadText to a PhotoReloadClickListener. It then reports onItemDelete with
 * the current selectedPaths and photoItems sizes and the url; failed loads are ignored.
 */
package com.dangdang.buy2.widget.album.widget;

import android.graphics.drawable.Drawable;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoLoadCallback2 implements ImageLoadListener {

	final PhotoViewHolder holder;
	final String url;

	PhotoLoadCallback2(PhotoViewHolder holder, String url) {
		this.holder = holder;
		this.url = url;
	}

	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void onLoadCompleted(Drawable bitmap) {
		if (!PatchProxy.proxy(new Object[]{bitmap}, this, patchRedirect, false, 26399, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
			if (holder.selectListener != null) {
				// 设置重新上传按钮的点击事件
				holder.reUploadText.setOnClickListener(new PhotoReloadClickListener(this));
				holder.selectListener.onItemDelete(holder.selectedPaths.size(),
					holder.photoItems.size(), url, holder);
			}
		}
	}

	@Override
	public final void onLoadFailed() {
	}
}
