package com.dangdang.reader.dread.data;

public final class NoteKey {

	private String productId;
	private String bookModVersion;
	private int chapterIndex;
	private int elementIndex;
	

	public NoteKey() {}
	
	public NoteKey(String productId, String bookModVersion, int chapterIndex, int elementIndex) {
		this.productId = productId;
		this.bookModVersion = bookModVersion;
		this.chapterIndex = chapterIndex;
		this.elementIndex = elementIndex;
	}

	public final String getProductId() {
		return productId;
	}

	public final void setProductId(String productId) {
		this.productId = productId;
	}

	public final String getBookModVersion() {
		return bookModVersion;
	}

	public final void setBookModVersion(String bookModVersion) {
		this.bookModVersion = bookModVersion;
	}

	public final int getChapterIndex() {
		return chapterIndex;
	}

	public final void setChapterIndex(int chapterIndex) {
		this.chapterIndex = chapterIndex;
	}

	public final int getElementIndex() {
		return elementIndex;
	}

	public final void setElementIndex(int elementIndex) {
		this.elementIndex = elementIndex;
	}

	@Override
	public final boolean equals(Object obj) {
		// Equal when productId, chapter and element index match and either bookModVersion
		// is null or both are equal.
		if (obj != null && obj instanceof NoteKey) {
			NoteKey key = (NoteKey) obj;
			if (key.productId.equals(productId) 
					&& (key.bookModVersion == null || bookModVersion == null || key.bookModVersion.equals(bookModVersion))
					&& key.chapterIndex == chapterIndex
					&& key.elementIndex == elementIndex) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Hashes the joined text, e.g. "p1-3[4]" for product p1, chapter 3, element
		// 4; the version is left out so keys that match with a null version hash alike.
		return new StringBuffer()
		.append(productId).append("-")
		.append(chapterIndex).append("[")
		.append(elementIndex).append("]"
		).toString().hashCode();
	}
}
