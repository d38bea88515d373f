/*
 * Holds an integer value that starts at 1 and has no setter.
 */
package com.dangdang.buy2.home.event;

public class CounterState {

    private int value = 1;

    public final int getValue() {
        return value;
    }

}
