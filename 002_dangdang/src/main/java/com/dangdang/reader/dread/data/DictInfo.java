/*
 * Holds an array of URL strings and reports whether it has any entries and how many, treating a
 * null array as empty.
 */
package com.dangdang.reader.dread.data;

public final class DictInfo {
	private String[] urlArrs;

	/**
	 * @return the urlArrs
	 */
	public final String[] getUrlArrs() {
		return urlArrs;
	}

	/**
	 * @param urlArrs the urlArrs to set
	 */
	public final void setUrlArrs(String[] urlArrs) {
		this.urlArrs = urlArrs;
	}
	
	/**
	 * An array that holds only null entries still counts as valid, since only the length is
	 * checked.
	 */
	public final boolean validDictInfo() {
		return (urlArrs != null && urlArrs.length > 0);
	}

	public final int getUrlsLen() {
		if (urlArrs != null) {
			return urlArrs.length;
		}else {
			return 0;
		}
	}
}
