package com.dangdang.reader.dread.format.comics;

import android.content.Context;
import android.util.AttributeSet;

import com.dangdang.reader.dread.format.pdf.BasePdfReaderView;

/**
 * The comics reader's page view. Display mode 1 turns pages sideways (a tap on the left half goes
 * back, on the right half forward), mode 0 up and down (top half back, bottom half forward). A tap
 * in the middle third opens the menu, one in the top right corner marks the page.
 */
public class ComicsReaderView extends BasePdfReaderView {
	private int pageWidth, pageHeight;

	public ComicsReaderView(Context context) {
		super(context);
	}

	public ComicsReaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The screen's size, for the tap areas until the view is laid out. */
	public void setPageSize(int width, int height) {
		pageWidth = width;
		pageHeight = height;
	}

	public int getCurrentChapterIndex() {
		return adapter == null ? 0 : ((ComicsPageAdapter) adapter).getController().getChapterIndex(pageIndex);
	}

	@Override
	protected void onTap(int x, int y) {
		int width = getWidth() > 0 ? getWidth() : pageWidth;
		int height = getHeight() > 0 ? getHeight() : pageHeight;
		if (x > width * 4 / 5 && y < height / 10) {
			listener.onTapMarkArea(pageIndex);
			return;
		}
		if (x > width / 3 && x < width * 2 / 3 && y > height / 3 && y < height * 2 / 3) {
			listener.onTapMainDocArea();
			return;
		}
		// While the menu shows, a side tap only closes it.
		if (listener.isMainMenuShow()) {
			return;
		}
		boolean back = getCurrentDisplayMode() == 1 ? x < width / 2 : y < height / 2;
		if (back) {
			smartMoveBackwards();
		} else {
			smartMoveForwards();
		}
	}
}
