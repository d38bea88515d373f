/*
 * Holds a primary and a secondary text, both starting as empty strings.
 */
package com.dangdang.buy2.recommend.item;

public final class ItemStyle {

    public String primaryText = "";
    public String secondaryText = "";
}
