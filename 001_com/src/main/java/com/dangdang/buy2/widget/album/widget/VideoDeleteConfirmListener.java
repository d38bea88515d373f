/*
 * Removes a confirmed video from the owner's holder, but only when pendingPaths is non-empty. It
 * drops the entry at position from pendingPaths and photoItems. If selectListener is set, it hides
 * the upload and add controls and reports the new counts. It then passes pendingPaths to
 * deleteListener if one is set.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.DialogInterface;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class VideoDeleteConfirmListener implements DialogInterface.OnClickListener{

    final VideoDeleteClickListener owner;

    VideoDeleteConfirmListener(VideoDeleteClickListener owner) {
        this.owner = owner;
    }

	public static ChangeQuickRedirect patchRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int which) {
		if (!PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 26478, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
			// With an empty pendingPaths nothing is removed and no listener is called; only the
			// dialog click is tracked.
			if (owner.holder.pendingPaths.size() > 0) {
				owner.holder.pendingPaths.remove(owner.position);
				// The bitmap reference is cleared before the item leaves the list, so the removed
				// PhotoItem no longer holds it.
				owner.holder.photoItems.get(owner.position).bitmap = null;
				owner.holder.photoItems.remove(owner.position);

				if (owner.holder.selectListener != null) {
					ViewUtils.hideView(owner.holder.uploadBg);
					ViewUtils.hideView(owner.holder.addIcon);
					ViewUtils.hideView(owner.holder.addText);
					ViewUtils.hideView(owner.holder.uploadText);
					ViewUtils.hideView(owner.holder.reUploadText);
					owner.holder.selectListener.onItemClick(1,
						owner.holder.pendingPaths.size(), owner.holder.photoItems.size(), owner.holder);
				}
				if (owner.holder.deleteListener != null) {
					owner.holder.deleteListener.onPathsChanged(1, owner.holder.pendingPaths);
				}
			}
		}
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}

}
