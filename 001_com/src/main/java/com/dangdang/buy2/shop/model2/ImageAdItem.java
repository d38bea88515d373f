/*
 * Ad with a title, link and image. Its imageUrl field hides the inherited one, and code holding a
 * ShopLinkInfo reference still reads the inherited field.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;

public final class ImageAdItem extends ShopLinkInfo {
    public String title = null;
    public String link = null;
    public String imageUrl = null;
}
