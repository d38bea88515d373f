/*
 * Mutable pair of start and end ints; nothing here enforces start not exceeding end.
 */
package com.dangdang.buy2.index.event;

public class RangeHolder {

    public int start;
    public int end;
}
