/*
 * Carries out a confirmed photo deletion on the owner's holder. It removes the entry from
 * selectedPaths and photoItems. If selectListener is set, it hides the upload and add controls and
 * reports the new counts. It then passes the updated selectedPaths to deleteListener.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.DialogInterface;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PhotoDeleteConfirmListener implements DialogInterface.OnClickListener{

    final PhotoDeleteClickListener owner;

    PhotoDeleteConfirmListener(PhotoDeleteClickListener owner) {
        this.owner = owner;
    }

	public static ChangeQuickRedirect patchRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(DialogInterface dialog, int which) {
		if (!PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 26402, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
			// selectedPaths is indexed by position minus pendingPaths.size(); for example,
			// position 3 with 1 pending path removes selectedPaths index 2.
			owner.holder.selectedPaths.remove(owner.position - owner.holder.pendingPaths.size());
			owner.holder.photoItems.remove(owner.position);

			if (owner.holder.selectListener != null) {
				ViewUtils.hideView(owner.holder.uploadBg);
				ViewUtils.hideView(owner.holder.addIcon);
				ViewUtils.hideView(owner.holder.addText);
				ViewUtils.hideView(owner.holder.uploadText);
				ViewUtils.hideView(owner.holder.reUploadText);
				// The first argument is 0 here, where VideoDeleteConfirmListener passes 1,
				// followed by the sizes of selectedPaths and photoItems after removal.
				owner.holder.selectListener.onItemClick(0, owner.holder.selectedPaths.size(),
					owner.holder.photoItems.size(), owner.holder);
			}
			owner.holder.deleteListener.onPathsChanged(0, owner.holder.selectedPaths);
		}
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}

}
