package com.dangdang.reader.dread.core.base;

import com.dangdang.reader.dread.format.Chapter;

/**
 * Where a "go to page" sends the reader: a chapter and, by element index, the place in it.
 */
public class GoToParams {
	private IEpubReaderController.GoToType type;
	private Chapter chapter;
	private int elementIndex;

	public IEpubReaderController.GoToType getType() {
		return type;
	}

	public void setType(IEpubReaderController.GoToType type) {
		this.type = type;
	}

	public Chapter getChapter() {
		return chapter;
	}

	public void setChapter(Chapter chapter) {
		this.chapter = chapter;
	}

	public int getElementIndex() {
		return elementIndex;
	}

	public void setElementIndex(int elementIndex) {
		this.elementIndex = elementIndex;
	}
}
