/*
 * Handles taps on album photos of a comment floor. A photo click starts that photo's upload on the
 * floor and refreshes the tip state; a delete click has the floor recompute its picture ids for
 * that path.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import com.dangdang.buy2.widget.album.widget.AlbumView;
import com.dangdang.buy2.widget.album.widget.PhotoAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoCallback implements AlbumView.PhotoClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CommentFloorVH floor;

	PhotoCallback(CommentFloorVH floor) {
		this.floor = floor;
	}

	@Override
	public final void onPhotoClick(String path, PhotoAdapter.PhotoViewHolder holder) {
		if (!PatchProxy.proxy(new Object[] { path, holder }, this, changeQuickRedirect, false, 11761, new Class[] { String.class, PhotoAdapter.PhotoViewHolder.class }, Void.TYPE).isSupported) {
			this.floor.uploadPhoto(path, holder);
			// The tip threshold is getLimitUp(), falling back to 15 when that is 0. With limit 0,
			// 20 characters set tip state 2 and 10 characters set state 0.
			if (this.floor.commentEdit.getText().length() < (this.floor.getLimitUp() == 0 ? 15 : this.floor.getLimitUp())) {
				this.floor.updateTipView(0);
			} else {
				this.floor.updateTipView(2);
			}
		}
	}

	@Override
	public final void onPhotoDeleteClick(String path, PhotoAdapter.PhotoViewHolder holder) {
		if (!PatchProxy.proxy(new Object[] { path, holder }, this, changeQuickRedirect, false, 11762, new Class[] { String.class, PhotoAdapter.PhotoViewHolder.class }, Void.TYPE).isSupported) {
			CommentFloorVH.refreshPicIds(this.floor, path, holder);
		}
	}
}
