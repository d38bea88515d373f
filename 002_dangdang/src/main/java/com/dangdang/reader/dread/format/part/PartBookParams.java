package com.dangdang.reader.dread.format.part;

/**
 * The parameters of a book that is read chapter by chapter.
 */
public class PartBookParams {
}
