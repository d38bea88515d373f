package com.dangdang.reader.dread.format.comics;

/**
 * What the reader knows of the opened comic's pages.
 */
public class ComicsPageInfo {
	private int imageCount;

	public int getImageCount() {
		return imageCount;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}
}
