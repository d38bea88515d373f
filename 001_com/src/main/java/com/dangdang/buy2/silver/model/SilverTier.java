/*
 * Serializable range from start to end, with an amount.
 */
package com.dangdang.buy2.silver.model;

import java.io.Serializable;

public final class SilverTier implements Serializable {
    public int start, end;
    public int amount;
}
