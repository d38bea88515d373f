/*
 * Wraps a single mutable public int value and has no behavior.
 */
package com.dangdang.buy2.index.event;

public class IndexValue {
    public int value;
}
