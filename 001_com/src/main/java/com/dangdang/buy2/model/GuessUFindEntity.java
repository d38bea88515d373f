/*
 * Recommendation-list entry. type selects the row kind documented beside it, and tags carry typed
 * text labels.
 */
package com.dangdang.buy2.model;

import java.util.List;

public class GuessUFindEntity {
    public int type;//1:商品，2：页卡楼层，3，搭配
    public boolean isRec;//是否导流属性
    public String productId;
    public String productImg;
    public String productName;
    public String productPrice;
    public List<TagsBean> tags;

    public static class TagsBean {
        /**
         * type : 1
         * name : 4.0折
         */
        public int type;
        public String name;
    }
}
