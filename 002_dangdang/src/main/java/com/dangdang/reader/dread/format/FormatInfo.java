package com.dangdang.reader.dread.format;

/**
 * What composing found out about a book's file, handed to the composing listeners.
 */
public class FormatInfo {
	public int pageCount;
}
