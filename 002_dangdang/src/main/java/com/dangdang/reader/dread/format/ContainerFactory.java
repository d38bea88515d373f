package com.dangdang.reader.dread.format;

import java.util.Collections;
import java.util.List;

/**
 * The containers of a book's chapters.
 */
public final class ContainerFactory {

	private ContainerFactory() {
	}

	/** What a chapter holds: its picture files, in reading order. */
	public static final class ChapterContainer {
		private final List<String> imageFiles;

		public ChapterContainer(List<String> imageFiles) {
			this.imageFiles = Collections.unmodifiableList(imageFiles);
		}

		public List<String> GetImageFileList() {
			return imageFiles;
		}
	}
}
