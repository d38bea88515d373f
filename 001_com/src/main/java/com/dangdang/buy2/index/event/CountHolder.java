/*
 * Mutable holder for a single public int count, read and written directly.
 */
package com.dangdang.buy2.index.event;

public class CountHolder {

    public int count;
}
