/*
 * Runnable that compresses one chosen image to a file, appends the returned path to the review
 * activity's imageUrls, and then asks the activity to redraw its images.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ReviewImageAddTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityWriteReview review;
	final String path;
	final int startIndex;
	final int endIndex;

	ReviewImageAddTask(ActivityWriteReview writeReview, String imagePath, int start, int end) {
		this.review = writeReview;
		this.path = imagePath;
		this.startIndex = start;
		this.endIndex = end;
	}

	@Override
	public final void run() {
		 Object[] objArr = new Object[0];
	     PatchProxyResult localPatchProxyResult = PatchProxy.proxy(objArr, this, patchRedirect, false, 2179, new Class[0], Void.TYPE);
	    
	    if (localPatchProxyResult.isSupported)
	    {
	      return;
	    }
		// startIndex and endIndex go straight to compressImageToFile. The path is appended before
		// refreshImages so that the refresh sees the new entry.
		String str = ImageUtils.compressImageToFile(this.path, this.startIndex, this.endIndex);
		this.review.imageUrls.add(str);
		this.review.refreshImages();
	}
}
