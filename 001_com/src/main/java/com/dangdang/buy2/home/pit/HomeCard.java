package com.dangdang.buy2.home.pit;

/**
 * A card of the home page list; its item type is the view type of its row.
 */
public class HomeCard {
    public int itemType;
}
