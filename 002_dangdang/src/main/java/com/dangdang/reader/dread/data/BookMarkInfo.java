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
}
