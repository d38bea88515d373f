package com.dangdang.reader.dread.format.pdf;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A pdf page's view: it shows the page's picture once the engine has drawn it.
 */
public class PdfPageView extends HqPageView {

	public PdfPageView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_CENTER);
	}

	/** The view is to show this page: the last page's picture goes. */
	public void prepareSetPageBitmap(int pageIndex) {
		this.pageIndex = pageIndex;
		removeHq();
		setImageBitmap(null);
	}

	public void setPageBitmap(int pageIndex, Bitmap bitmap) {
		if (pageIndex == this.pageIndex) {
			setImageBitmap(bitmap);
		}
	}

	/** The sharper picture of the zoomed page takes the place of the page's. */
	public void setPagePatchBitmap(int pageIndex, Bitmap bitmap) {
		setPageBitmap(pageIndex, bitmap);
	}

	public void releaseResources() {
		removeHq();
		setImageBitmap(null);
	}
}
