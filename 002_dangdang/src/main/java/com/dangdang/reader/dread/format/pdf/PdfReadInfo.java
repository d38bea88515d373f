package com.dangdang.reader.dread.format.pdf;

import android.text.TextUtils;

import com.dangdang.reader.dread.format.comics.BookReadInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pdf book to read: its file, where its reading was left, and the engine's settings.
 */
public class PdfReadInfo extends BookReadInfo {
	private String sysFontPath;
	private String appResPath;
	private long maxMemory;
	private String bookTmpPath;
	private boolean clip;

	/** The product id the marks and the purchase go by. */
	public void setDefaultPid(String pid) {
		setProductId(pid);
	}

	public void setEBookType(int bookType) {
		setBookType(bookType);
	}

	/** The engine's fonts, resources, memory (bytes) and scratch folder. */
	public void setSysFontPath(String sysFontPath) {
		this.sysFontPath = sysFontPath;
	}

	public void setAppResPath(String appResPath) {
		this.appResPath = appResPath;
	}

	public void setMaxMemory(long maxMemory) {
		this.maxMemory = maxMemory;
	}

	public void setBookTmpPath(String bookTmpPath) {
		this.bookTmpPath = bookTmpPath;
	}

	/** Where the reading was left, as buildProgressInfo wrote it; none or a broken one: the start. */
	public void parserProgressInfo(String progressInfo) {
		if (TextUtils.isEmpty(progressInfo)) {
			return;
		}
		try {
			JSONObject json = new JSONObject(progressInfo);
			setPageIndex(json.optInt("pageIndex", 0));
			setProgressFloat((float) json.optDouble("progress", 0));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** The pages' margins are clipped off. */
	public boolean isClip() {
		return clip;
	}

	public void setClip(boolean clip) {
		this.clip = clip;
	}
}
