package com.dangdang.reader.dread.format;

import java.util.List;

/**
 * A book opened by the reader: its chapters, its directory (navigation points), which the reader's
 * directory and bookmark pages read, and whether it is the file its saved progress belongs to.
 */
public class Book {

	/** One entry of the book's directory. */
	public static class BaseNavPoint {
	}

	/** Filled by the format's parser when the book is opened. */
	protected List<Chapter> chapterList;

	/** Filled by the format's parser when the book is opened. */
	protected List<BaseNavPoint> navPointList;

	protected boolean theSameFile = true;

	public List<Chapter> getChapterList() {
		return chapterList;
	}

	/** The chapter at the index, or null when the book has none there. */
	public Chapter getChapter(int index) {
		return chapterList != null && index >= 0 && index < chapterList.size() ? chapterList.get(index) : null;
	}

	public void setChapterList(List<Chapter> chapterList) {
		this.chapterList = chapterList;
	}

	public List<BaseNavPoint> getNavPointList() {
		return navPointList;
	}

	/** False when the book's file is not the one its saved progress was read in. */
	public boolean isTheSameFile() {
		return theSameFile;
	}

	public void setTheSameFile(boolean theSameFile) {
		this.theSameFile = theSameFile;
	}
}
