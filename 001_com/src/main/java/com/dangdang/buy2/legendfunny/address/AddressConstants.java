/*
 * Two mode values, 0 and 1, kept as mutable static ints.
 */
package com.dangdang.buy2.legendfunny.address;

public final class AddressConstants {
    public static int modeNone = 0;
    public static int modeDefault = 1;
}
