package com.dangdang.reader.dread.data;

/**
 * A book as the reader hands it to the host's shelf: a book being read, with the id it is sold
 * under.
 */
public class BookShelfItem extends BookInfo {
	private String saleId;

	public String getSaleId() {
		return saleId;
	}

	public void setSaleId(String saleId) {
		this.saleId = saleId;
	}
}
