/*
 * Ranking page data with product details, counts and a share URL, plus a list of StarRank rows.
 */
package com.dangdang.model;

import java.util.List;

public class StarRankModel {
    public String totalCount;

    public String productName;
    public String productImg;
    public String productDesc;
    public String rankTitle;
    public String total;
    public String shareUrl;

    public List<StarRank> rankList;

    /**
     * Each row's viewType lets one list mix normal rows with a footer row; userName, count and
     * source hold its text.
     */
    public static class StarRank {
        public static final int RANK_NORMAL = 0;
        public static final int RANK_FOOTER = 1;
        public int viewType = RANK_NORMAL;

        public StarRank(int viewType){
            this.viewType = viewType;
        }

        /**
         * Delegates with 0, which equals RANK_NORMAL.
         */
        public StarRank(){
            this(0);
        }
        public String userName;
        public String count;

        public String source;
    }
}
