/*
 * Recommendation page data built on Entry: a list of RecommendLiQuanInfo items, a list of nested
 * LiQuanCategoryInfo entries, and category and paging counters, with both lists starting empty.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐券
 */
public class RecommendLiquanParentInfo extends Entry {

    private static final long serialVersionUID = 1L;
    public List<RecommendLiQuanInfo> listOfRecommendLiQuanInfo = new ArrayList<RecommendLiQuanInfo>();
    public List<RecommendLiquanParentInfo.LiQuanCategoryInfo> listOfLiQuanCategoryInfo = new ArrayList<RecommendLiquanParentInfo.LiQuanCategoryInfo>();
    public int category_id = 0;//当前列表类目id
    public int category_count = 0;//category_id 为0时，该值才有，取值为0,1，1代表推荐券页分类展示
    public int page_count = 0;//总页数

    public static class LiQuanCategoryInfo extends Entry {
        private static final long serialVersionUID = 1L;
        /**
         * Starts at -1, unlike the outer counters, which start at zero.
         */
        public int coupon_cate_dict_id = -1;
        public String cate_name = "";
    }
}
