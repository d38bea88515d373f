package com.dangdang.reader.common.data;

/**
 * A book on the shelf with what the reader needs to open it (directory, cert key, rights).
 */
public class ShelfBook extends ShelfBaseBook {
	/** The reading rights a book is held with. */
	public enum TryOrFull {
		TRY, FULL, INNER_FULL, MONTH_FULL, GIFT_FULL
	}

	public enum BookType {
		BOOK_TYPE_NOT_NOVEL
	}

	private String bookDir;
	private String coverPic;
	private byte[] bookKey;
	private int bookFinish;
	private TryOrFull tryOrFull = TryOrFull.TRY;
	private BookType bookType = BookType.BOOK_TYPE_NOT_NOVEL;
	private int groupId;
	private long lastTime;
	/** Where the reader stopped, as JSON ({"progress": ...}). */
	private String readProgress;
	/** The book's reading times (the read time info of the reader), as the shelf keeps them. */
	private String totalTime;

	public String getBookDir() {
		return bookDir;
	}

	public void setBookDir(String bookDir) {
		this.bookDir = bookDir;
	}

	public String getCoverPic() {
		return coverPic;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public byte[] getBookKey() {
		return bookKey;
	}

	public void setBookKey(byte[] bookKey) {
		this.bookKey = bookKey;
	}

	public int getBookFinish() {
		return bookFinish;
	}

	public void setBookFinish(int bookFinish) {
		this.bookFinish = bookFinish;
	}

	public TryOrFull getTryOrFull() {
		return tryOrFull;
	}

	public void setTryOrFull(TryOrFull tryOrFull) {
		this.tryOrFull = tryOrFull;
	}

	public BookType getBookType() {
		return bookType;
	}

	public void setBookType(BookType bookType) {
		this.bookType = bookType;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public String getReadProgress() {
		return readProgress;
	}

	public void setReadProgress(String readProgress) {
		this.readProgress = readProgress;
	}

	public String getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}
}
