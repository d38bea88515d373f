package com.dangdang.reader.dread.format;

/**
 * The structure of an opened book, handed to the composing listeners.
 */
public class BookStructure {
}
