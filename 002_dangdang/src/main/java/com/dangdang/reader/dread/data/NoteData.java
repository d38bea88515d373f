package com.dangdang.reader.dread.data;

import android.text.TextUtils;

/**
 * A note of a book: the passage it underlines (from its start to its end element in the chapter) and
 * the text the reader wrote, if any: a row of the booknote table.
 */
public class NoteData implements IFootprintData {
	public int id;
	public String productId;
	public int isBought;
	public String chapterName;
	public int chapterIndex;
	public int startElementIndex;
	public int endElementIndex;
	public String sourceText;
	public String noteText;
	public long noteTime;

	public String getSourceText() {
		return sourceText;
	}

	public String getNoteText() {
		return noteText;
	}

	@Override
	public long getAddTime() {
		return noteTime;
	}

	@Override
	public int getChapterIndex() {
		return chapterIndex;
	}

	@Override
	public int getElementIndex() {
		return startElementIndex;
	}

	@Override
	public String getContent() {
		return sourceText;
	}

	@Override
	public String getChapterName() {
		return chapterName;
	}

	/** A note with the reader's words is a note; one without is an underline. */
	@Override
	public ContentType getContentType() {
		return TextUtils.isEmpty(noteText) ? ContentType.UNDERLINE : ContentType.NOTE;
	}
}
