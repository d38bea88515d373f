package com.dangdang.reader.dread.format.pdf;

import android.graphics.Bitmap;

/**
 * The reading view of a pdf screen: the engine hands it the pages it drew.
 */
public interface PdfReaderViewInterface {

	int getPageCount();

	/** Asks for the sharper picture of a part of a zoomed page. */
	void getPagePatchBitmap(int pageIndex, PdfDocument.PageRect para);

	void preSetPageBitmap(int pageIndex);

	void setPageBitmap(int pageIndex, Bitmap bitmap);

	void setPagePatchBitmap(int pageIndex, Bitmap bitmap);

	void setTextWord(Object s);

	void setSourceScale(float sourceScale);
}
