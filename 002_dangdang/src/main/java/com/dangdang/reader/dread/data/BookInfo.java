package com.dangdang.reader.dread.data;

import com.dangdang.reader.dread.format.comics.BookReadInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The book being read, as handed to the host's reading bar: an EPUB's read info, its shop JSON,
 * its read time info and where its reading stands (chapter and element in it).
 */
public class BookInfo extends BookReadInfo {
	private String bookJson;
	private String readTimeInfo;
	private int elementIndex;

	public String getBookJson() {
		return bookJson;
	}

	public void setBookJson(String bookJson) {
		this.bookJson = bookJson;
	}

	/** When the reading started and ended, as ReadTimeUtils reads it; empty when not kept. */
	public String getReadTimeInfo() {
		return readTimeInfo;
	}

	public void setReadTimeInfo(String readTimeInfo) {
		this.readTimeInfo = readTimeInfo;
	}

	/** 1 for a bought book, 0 for a trial: the reader's tables keep the two apart. */
	public int isBoughtToInt() {
		return isBought() ? 1 : 0;
	}

	/** An EPUB of the shop (not a file of the user's own). */
	public boolean isDangEpub() {
		return isDDBook();
	}

	/** Where the reading goes on: the chapter, and the element in it. */
	public void initChapterIndexAndElementIndex(int chapterIndex, int elementIndex) {
		setChapterIndex(chapterIndex);
		this.elementIndex = elementIndex;
	}

	@Override
	public String buildProgressInfo() {
		try {
			return new JSONObject(super.buildProgressInfo()).put("elementIndex", elementIndex).toString();
		} catch (JSONException e) {
			return super.buildProgressInfo();
		}
	}
}
