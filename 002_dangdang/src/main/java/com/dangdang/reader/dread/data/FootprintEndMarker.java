package com.dangdang.reader.dread.data;

/**
 * The end of a book's reading among its footprints: only its time.
 */
public class FootprintEndMarker implements IFootprintData {
	public long time;

	@Override
	public long getAddTime() {
		return time;
	}

	@Override
	public int getChapterIndex() {
		return 0;
	}

	@Override
	public int getElementIndex() {
		return 0;
	}

	@Override
	public String getContent() {
		return null;
	}

	@Override
	public String getChapterName() {
		return null;
	}

	@Override
	public ContentType getContentType() {
		return null;
	}
}
