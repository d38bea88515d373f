package com.dangdang.reader.dread.view;

/**
 * The reader's scroll view: only its scroll record, which the reader screens' scroll callbacks take,
 * is named in the tree.
 */
public class ReaderScrollView {

	/** Where a scroll of the reader's view starts or ends. */
	public static class ScrollInfo {
	}
}
