/*
 * List row that holds banners, each with an image, a tag, text content and a link. The banner list
 * starts empty.
 */
package com.dangdang.buy2.redorder.model;

import java.util.ArrayList;
import java.util.List;

public class RedOrderNoticeItem extends RedOrderItem
{
    public List<BannerItem> banners = new ArrayList<>();

    public static final class BannerItem
    {
        public String imageUrl;
        public String tag;
        public String content;
        public String linkUrl;
    }
}
