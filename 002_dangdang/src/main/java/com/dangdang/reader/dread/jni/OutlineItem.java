package com.dangdang.reader.dread.jni;

import com.dangdang.reader.dread.format.Book;

/**
 * One entry of a PDF's outline, as the PDF engine gives it: its title and the page it opens.
 */
public class OutlineItem extends Book.BaseNavPoint {
	public String title;
	public int page;
}
