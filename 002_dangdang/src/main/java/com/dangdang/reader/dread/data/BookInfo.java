package com.dangdang.reader.dread.data;

/**
 * The book being read, as handed to the host's reading bar.
 */
public class BookInfo {
}
