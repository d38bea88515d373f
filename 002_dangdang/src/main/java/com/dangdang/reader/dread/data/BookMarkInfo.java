package com.dangdang.reader.dread.data;

/**
 * One bookmark of a book: a row of the pdfmarks table.
 */
public class BookMarkInfo {
	public int id;
	public String pid;
	public int isBought;
	public String bookPath;
	public int chapterIndex;
	public int elementIndex;
	public String markText;
	public long markTime;
	public String chapterName;
	public String expColumn1;
	public String expColumn2;
	public String expColumn3;
	public int pageIndex;
	public int rearrangement;
	/** A chapter's heading row in a bookmark list, not a mark of its own. */
	public boolean header;
	/** The directory entry (chapter) the marked page falls in. */
	public int navIndex;
}
