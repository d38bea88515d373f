/*
 * A product entry for list display; every instance is created with type 4.
 */
package com.dangdang.buy2.game;

public class ProductItem2 extends GameItem {
    public String productName;
    public String imageUrl;
    public String salePrice;
    public String productId;

    public ProductItem2() {
        this.type = 4;
    }
}
