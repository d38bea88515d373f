/*
 * Holds one int value alongside a separate, initially null Integer.
 */
package com.dangdang.business.vh.floor;

public class ValueHolder {
    public int value;
    public Integer boxedValue;
}
