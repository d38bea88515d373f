package com.dangdang.buy2.game;

/**
 * Just Free Tab — marketing activity item info.
 */
public class JustFreeItem extends GameItem {

    public String imgUrl;
    public String productName;
    public String price;
    public String successNum;
    public String extraInfo;

    public JustFreeItem() {
        // TYPE_2 makes GameViewHolderFactory create a JustFreeVH.
        this.type = TYPE_2;
    }

}
