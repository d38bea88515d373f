/*
 * Tip text with a flag that starts off disabled.
 */
package com.dangdang.buy2.silver.model;

public class SilverTip {
    public String text;
    public boolean enabled = false;
}
