package com.dangdang.reader.dread.format.part;

import com.dangdang.reader.dread.format.Chapter;
import com.dangdang.reader.dread.format.ContainerFactory.ChapterContainer;

/**
 * A chapter of a book read chapter by chapter, with the files that hold its content.
 */
public class PartChapter extends Chapter {
	private final ChapterContainer container;

	public PartChapter(String path, ChapterContainer container) {
		super(path);
		this.container = container;
	}

	public ChapterContainer getContainer() {
		return container;
	}
}
