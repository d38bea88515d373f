/*
 * Forwards album add and delete taps to the owning comment floor, so both actions take the same
 * path through CommentFloorVH.onInputChanged with the tapped index.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import com.dangdang.buy2.widget.album.widget.AlbumView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlbumIndexListener implements AlbumView.AlbumActionListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CommentFloorVH floor;

	AlbumIndexListener(CommentFloorVH floor) {
		this.floor = floor;
	}

	@Override
	public final void onAddClick(int index) {
		// When PatchProxy reports the call as supported, it has handled it and the floor is not
		// notified; the delete handler below uses the same guard.
		if (!PatchProxy.proxy(new Object[] { Integer.valueOf(index) }, this, changeQuickRedirect, false, 11758, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
			CommentFloorVH.onInputChanged(this.floor, index);
		}
	}

	@Override
	public final void onDeleteClick(int index) {
		if (!PatchProxy.proxy(new Object[] { Integer.valueOf(index) }, this, changeQuickRedirect, false, 11759, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
			CommentFloorVH.onInputChanged(this.floor, index);
		}
	}
}
