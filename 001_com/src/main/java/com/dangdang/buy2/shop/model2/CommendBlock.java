/*
 * Block of DDProductItem products with a title, subtitle, more link and section id. The
 * constructor sets imageUrl to phone_commend, the same key CommendGridBlock uses.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;

import java.util.ArrayList;

public class CommendBlock extends ShopLinkInfo {
    public String title = null;
    public String subtitle = null;
    public String moreUrl = null;
    public String sectionId = null;
    public ArrayList<DDProductItem> products = new ArrayList<>();

    public CommendBlock() {
        this.imageUrl = "phone_commend";
    }
}
