/*
 * Describes one order parcel: its fee and sequence as strings, sub-packages that each list product
 * ids under a send time, and the cart items with their image paths.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 包裹信息model<br/>
 */
public class ParcelsInfo extends Entry {

    /** 运费 */
    public String ship_fee = "";
    /** 包裹序号 */
    public String order_sequence_id = "";
    public List<SubPackageInfo> subPackageInfoList = new ArrayList<SubPackageInfo>();
    public List<CartItemsInfo> cartItemsInfoList = new ArrayList<CartItemsInfo>();

    public static class SubPackageInfo extends Entry {
        /** 送货时间 */
        public String send_time = "";
        public List<PackageInfo> packageInfoList = new ArrayList<PackageInfo>();

        public static class PackageInfo extends Entry {
            public String product_id = "";
        }

        /**
         * Unlike the other collections here it has no initializer, so it is null until assigned.
         */
        public HashMap<String, String> values;
    }

    /** 商品信息 */
    public static class CartItemsInfo extends Entry {
        /** 商品ID */
        public String cartItems_product_id = "";
        /** 商品图片路径 */
        public String img_url = "";
    }
}
