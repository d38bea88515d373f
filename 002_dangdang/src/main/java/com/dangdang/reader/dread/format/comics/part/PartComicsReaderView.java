package com.dangdang.reader.dread.format.comics.part;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The part comics reader's page view; its chapter is the one the controller reads in.
 */
public class PartComicsReaderView extends BasePartComicsReaderView {

	public PartComicsReaderView(Context context) {
		super(context);
	}

	public PartComicsReaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getCurrentChapterIndex() {
		if (!(adapter instanceof PartComicsAdapter)) {
			return 0;
		}
		ComicsController controller = ((PartComicsAdapter) adapter).getController();
		return Math.max(controller.getChapterList().indexOf(controller.getCurrentChapter()), 0);
	}
}
