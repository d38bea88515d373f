/*
 * Holds one page of favourite price-drop messages: a page count and a list of items, each carrying
 * message ids, product id, name and image, collected and promotional prices, a date and a read
 * flag.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeInfo extends Entry {

    private static final long serialVersionUID = 1L;
    public int page_count = 0;  // 总页数
    /**
     * Starts as an empty list rather than null, so items can be appended directly.
     */
    public List<PrivilegeItemInfo> privilegeItemInfoList = new ArrayList<PrivilegeItemInfo>();

    // 收藏降价数据结构
    public static class PrivilegeItemInfo extends Entry {

        private static final long serialVersionUID = 2799564027722337461L;
        public String message_id = ""; //消息id
        public String message_type_id = ""; //消息类型id
        public String product_id = ""; //商品编号
        public String collect_price = ""; //收藏价格
        public String validate_date = ""; //收藏时间
        public String promote_price = ""; //促销价
        public String product_name = "";  //商品名称
        public String img_url = "";  //图片链接
        /**
         * Unlike the other item fields, this one starts as "1" rather than empty.
         */
        public String is_read = "1";    // 是否已读

    }

}
