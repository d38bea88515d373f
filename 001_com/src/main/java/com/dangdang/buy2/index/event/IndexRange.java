/*
 * Holds a start index and an end index as plain public fields, with no checks.
 */
package com.dangdang.buy2.index.event;

public class IndexRange {
    public int startIndex;
    public int endIndex;
}
