package com.dangdang.reader.dread.core.base;

/**
 * Stops a book's composing on request and tells the asker once it has stopped.
 */
public interface ComposingAborter {

	/** Told once composing has stopped after an abort request. */
	interface AbortListener {
		void alreadyAbort();
	}

	void requestAbort(AbortListener listener);
}
