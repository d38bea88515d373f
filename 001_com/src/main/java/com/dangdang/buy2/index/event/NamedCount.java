/*
 * Immutable pair of a name and a count, both fixed in the constructor.
 */
package com.dangdang.buy2.index.event;

public class NamedCount {

    public final String name;
    public final int count;

    public NamedCount(String m, int of) {
        name = m;
        count = of;
    }
}
