package com.dangdang.reader.dread.data;

/**
 * One footprint of a book's reading: a note, an underline or a bookmark, or the end of the reading.
 * Footprints sort newest first.
 */
public interface IFootprintData extends Comparable<IFootprintData> {

	enum ContentType {
		NOTE, BOOKMARK, UNDERLINE
	}

	/** When it was added, in epoch milliseconds. */
	long getAddTime();

	int getChapterIndex();

	int getElementIndex();

	/** The text it shows: the underlined passage or the marked text. */
	String getContent();

	String getChapterName();

	ContentType getContentType();

	@Override
	default int compareTo(IFootprintData other) {
		return Long.compare(other.getAddTime(), getAddTime());
	}
}
