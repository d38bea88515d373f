package com.dangdang.buy2.game;

/**
 * Cut Price Tab — marketing activity item info.
 */
public class CutPriceItem extends GameItem {

    public String imgUrl;
    public String productName;
    public String price;
    public String successNum;
    public String activityTag;

    public CutPriceItem() {
        // TYPE_3 makes GameViewHolderFactory create a CutPriceVH.
        this.type = TYPE_3;
    }

}
