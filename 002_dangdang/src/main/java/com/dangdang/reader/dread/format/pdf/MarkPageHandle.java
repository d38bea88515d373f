/*
 * Holds one process-wide set of marked page indexes, reached through getHandle. Each method locks
 * the instance, so updates made on different threads do not interleave.
 */
package com.dangdang.reader.dread.format.pdf;

import java.util.HashSet;
import java.util.Set;

/**
 * The marked pages of the book being read.
 */
public final class MarkPageHandle {
	private static final MarkPageHandle handle = new MarkPageHandle();

	private final Set<Integer> markPages = new HashSet<Integer>();

	private MarkPageHandle() {
	}

	public static MarkPageHandle getHandle() {
		return handle;
	}

	public synchronized void setMarkPage(Set<Integer> pages) {
		markPages.clear();
		markPages.addAll(pages);
	}

	public synchronized boolean isMark(int pageIndex) {
		return markPages.contains(pageIndex);
	}

	/**
	 * Marking a page twice, or unmarking a page that was never marked, leaves the set unchanged.
	 */
	public synchronized void setMark(int pageIndex, boolean mark) {
		if (mark) {
			markPages.add(pageIndex);
		} else {
			markPages.remove(pageIndex);
		}
	}
}
