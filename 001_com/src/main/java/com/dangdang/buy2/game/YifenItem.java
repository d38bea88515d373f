/*
 * Holds one parsed one-cent activity row; its constructor sets TYPE_5, so GameViewHolderFactory
 * shows it with a GameDrawVH.
 */
package com.dangdang.buy2.game;

/**
 * One-cent (yifen) activity item info.
 */
public class YifenItem extends GameItem {

    public String imgUrl;
    public String countdownText;
    public String productTitle;
    public String price;
    public String originalPrice;
    public String activityTag;

    public YifenItem() {
        this.type = TYPE_5;
    }

}
