/*
 * Handles the choice made in a dialog on the write-review screen. A recognised item launches
 * ImageShowerActivity for a result with request code 99, passing which and activity_id extras.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ReviewImageSourceDialogListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityWriteReview activity;

	ReviewImageSourceDialogListener(ActivityWriteReview writeReview) {
		this.activity = writeReview;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		 Object[] objArr = { dialogInterface, new Integer(which) };
	     PatchProxyResult localPatchProxyResult = PatchProxy.proxy(objArr, this, patchRedirect, false, 2189, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE);
	    
	    if (localPatchProxyResult.isSupported)
	    {
	      return;
	    }
		Intent localIntent = new Intent();
		// The dialog index is shifted by one into the which extra: item 0 launches with which=1
		// and item 1 with which=2. Any other index matches no case, so nothing starts and the
		// built Intent is dropped.
		switch (which) {
		case 1:
			localIntent.setClass(this.activity, ImageShowerActivity.class);
			localIntent.putExtra("which", 2);
			localIntent.putExtra("activity_id", ImageShowerActivity.class.getName());
			this.activity.startActivityForResult(localIntent, 99);
			break;
		case 0:
			localIntent.setClass(this.activity, ImageShowerActivity.class);
			localIntent.putExtra("which", 1);
			localIntent.putExtra("activity_id", ImageShowerActivity.class.getName());
			this.activity.startActivityForResult(localIntent, 99);
			break;
		}
	}
}
