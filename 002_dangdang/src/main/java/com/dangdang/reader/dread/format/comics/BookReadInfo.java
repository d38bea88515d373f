package com.dangdang.reader.dread.format.comics;

import com.dangdang.reader.common.data.ShelfBook;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The book being read in the comics reader and where its reading stands: page, chapter, scale,
 * display mode and the orientation it was left in (1 portrait, 2 landscape).
 */
public class BookReadInfo {
	private String productId;
	private String defaultPid;
	private String bookFile;
	private String bookName;
	private int bookType;
	private boolean bought;
	private int tryOrFull = ShelfBook.TryOrFull.TRY.ordinal();
	private int pageIndex;
	private int chapterIndex;
	private float progressFloat;
	private float lastScale = 1.0f;
	private int lastMode = 1;
	private int exitOrientation = 1;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	/** The product that a purchase buys: the book's own id unless another one was set. */
	public String getDefaultPid() {
		return defaultPid != null ? defaultPid : productId;
	}

	public String getBookFile() {
		return bookFile;
	}

	public void setBookFile(String bookFile) {
		this.bookFile = bookFile;
	}

	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public void setBookType(int bookType) {
		this.bookType = bookType;
	}

	/** A book of the shop (any type but 0, a file of the user's own). */
	public boolean isDDBook() {
		return bookType != 0;
	}

	public void setBought(boolean bought) {
		this.bought = bought;
		tryOrFull = (bought ? ShelfBook.TryOrFull.FULL : ShelfBook.TryOrFull.TRY).ordinal();
	}

	public boolean isBought() {
		return bought;
	}

	public int getTryOrFull() {
		return tryOrFull;
	}

	public String getTryOrFullStatisticsString() {
		return ShelfBook.TryOrFull.values()[tryOrFull].name().toLowerCase();
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setChapterIndex(int chapterIndex) {
		this.chapterIndex = chapterIndex;
	}

	public void setProgressFloat(float progressFloat) {
		this.progressFloat = progressFloat;
	}

	public float getLastScale() {
		return lastScale;
	}

	public void setLastScale(float lastScale) {
		this.lastScale = lastScale;
	}

	public int getLastMode() {
		return lastMode;
	}

	public void setLastMode(int lastMode) {
		this.lastMode = lastMode;
	}

	public int getExitOrientation() {
		return exitOrientation;
	}

	public void setExitOrientation(int exitOrientation) {
		this.exitOrientation = exitOrientation;
	}

	/** The reading progress as the shelf keeps it. */
	public String buildProgressInfo() {
		JSONObject json = new JSONObject();
		try {
			json.put("pageIndex", pageIndex);
			json.put("chapterIndex", chapterIndex);
			json.put("progress", progressFloat);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
