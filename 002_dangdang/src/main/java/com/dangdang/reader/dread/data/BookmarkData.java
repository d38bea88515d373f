package com.dangdang.reader.dread.data;

/**
 * A bookmark of a book: the element of the chapter it marks and the text there: a row of the
 * bookmark table.
 */
public class BookmarkData implements IFootprintData {
	public int id;
	public String productId;
	public int isBought;
	public String chapterName;
	public int chapterIndex;
	public int elementIndex;
	public String markText;
	public long markTime;

	@Override
	public long getAddTime() {
		return markTime;
	}

	@Override
	public int getChapterIndex() {
		return chapterIndex;
	}

	@Override
	public int getElementIndex() {
		return elementIndex;
	}

	@Override
	public String getContent() {
		return markText;
	}

	@Override
	public String getChapterName() {
		return chapterName;
	}

	@Override
	public ContentType getContentType() {
		return ContentType.BOOKMARK;
	}
}
