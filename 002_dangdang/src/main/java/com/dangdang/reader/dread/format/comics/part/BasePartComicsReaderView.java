package com.dangdang.reader.dread.format.comics.part;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dangdang.reader.dread.format.comics.ComicsReaderView;

/**
 * The page view of a comic read chapter by chapter: the comics reader's view, which also tells its
 * listener each time it shows a page, so that the listener can follow the chapters and load the next.
 */
public class BasePartComicsReaderView extends ComicsReaderView {

	/** Told of taps and moves, and of each page shown (its position among the pictures loaded). */
	public interface ReaderTapListener extends ReaderViewListener {
		void onGetView(int pager);
	}

	public BasePartComicsReaderView(Context context) {
		super(context);
	}

	public BasePartComicsReaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onPageShown(View page) {
		super.onPageShown(page);
		if (listener instanceof ReaderTapListener) {
			((ReaderTapListener) listener).onGetView(pageIndex);
		}
	}
}
