package com.dangdang.reader.dread.format.pdf;

import android.content.Context;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * A page's view that, while zoomed, asks for a sharper picture of the page drawn at the zoom.
 */
public class HqPageView extends ImageView {
	protected int pageIndex = -1;
	private boolean hq;

	public HqPageView(Context context) {
		super(context);
	}

	/** Asks for the page drawn at the zoom, unless it was asked already and no update is wanted. */
	public void addHq(boolean update, boolean source, float scale, int xoffset, int yoffset) {
		ViewParent parent = getParent();
		if ((hq && !update) || !(parent instanceof PdfReaderViewInterface) || getWidth() == 0) {
			return;
		}
		hq = true;
		PdfDocument.PageSize size = new PdfDocument.PageSize(Math.round(getWidth() * scale),
				Math.round(getHeight() * scale));
		((PdfReaderViewInterface) parent).getPagePatchBitmap(pageIndex,
				new PdfDocument.PageRect(size, 0, 0, size.width, size.height));
	}

	public void removeHq() {
		hq = false;
	}
}
