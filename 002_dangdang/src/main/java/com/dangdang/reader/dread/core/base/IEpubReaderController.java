package com.dangdang.reader.dread.core.base;

/**
 * The EPUB reader's controller, as the screens that send the reader to a place name it.
 */
public interface IEpubReaderController {

	/** How a go-to finds its place in the chapter: by element index, or by the chapter's anchor. */
	enum GoToType {
		ElementIndex, Anchor
	}
}
