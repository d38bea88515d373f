/*
 * Holds one mutable public int index and has no behavior.
 */
package com.dangdang.buy2.index.event;

public class SortKey {
    public int index;
}
