package com.dangdang.reader.dread.format;

/**
 * A chapter of a book, known by its path in the book's file.
 */
public class Chapter {
	private final String path;

	public Chapter(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
