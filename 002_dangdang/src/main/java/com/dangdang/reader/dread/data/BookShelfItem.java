package com.dangdang.reader.dread.data;

/**
 * A book as the reader hands it to the host's shelf.
 */
public class BookShelfItem {
}
