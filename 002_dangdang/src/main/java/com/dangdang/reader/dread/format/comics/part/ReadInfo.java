package com.dangdang.reader.dread.format.comics.part;

import com.dangdang.reader.dread.format.Chapter;
import com.dangdang.reader.dread.format.comics.BookReadInfo;

import java.util.List;

/**
 * Where the reading of a comic read chapter by chapter stands: the chapter and the page in it, and
 * the file the progress was saved for.
 */
public class ReadInfo extends BookReadInfo {
	private int chapterIndex;
	private List<Chapter> chapterList;
	private String progressFile;

	@Override
	public void setChapterIndex(int chapterIndex) {
		super.setChapterIndex(chapterIndex);
		this.chapterIndex = chapterIndex;
	}

	void setChapterList(List<Chapter> chapterList) {
		this.chapterList = chapterList;
	}

	/** The chapter the reading was left in, or null when the book has no such chapter. */
	public Chapter getReadChapter() {
		if (chapterList == null || chapterIndex < 0 || chapterIndex >= chapterList.size()) {
			return null;
		}
		return chapterList.get(chapterIndex);
	}

	/** Whether the saved progress, if any, was read in this file. */
	boolean isProgressOf(String bookFile) {
		return progressFile == null || progressFile.equals(bookFile);
	}

	/** The reading starts again at the first page of the first chapter. */
	public void resetProgress() {
		setPageIndex(0);
		setChapterIndex(0);
		setProgressFloat(0);
		progressFile = getBookFile();
	}

	/** The book was last left in landscape (2). */
	public boolean isLandScape() {
		return getExitOrientation() == 2;
	}

	@Override
	public String buildProgressInfo() {
		progressFile = getBookFile();
		return super.buildProgressInfo();
	}
}
