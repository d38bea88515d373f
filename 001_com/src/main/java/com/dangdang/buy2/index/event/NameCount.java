/*
 * Holds an immutable pair of a name and a count, fixed at construction.
 */
package com.dangdang.buy2.index.event;

public class NameCount {
    public final String name;
    public final int count;

    public NameCount(String name, int count) {
        super();
        this.name = name;
        this.count = count;
    }
}
