/*
 * Mutable holder for one public int size, which defaults to 0.
 */
package com.dangdang.buy2.index.event;

public class SizeHolder {
    public int size;
}
