package com.dangdang.reader.dread.format.comics.part;

import com.dangdang.reader.dread.format.Chapter;

import java.util.List;

/**
 * One reading of a comic read chapter by chapter: its chapters and how many pictures they hold.
 */
public class ReadSession {
	private final ComicsController controller;
	private int imageCount;

	ReadSession(ComicsController controller) {
		this.controller = controller;
	}

	public List<Chapter> getChapterList() {
		return controller.getChapterList();
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}
}
