/*
 * Holds a single public boolean flag, true by default.
 */
package com.dangdang.buy2.magicproduct.menu;

public class ProductFlag {
    public boolean enabled = true;
}
