/*
 * Flat product summary whose public fields all start non-null: text values default to empty
 * strings except reduce, which starts as "0", both flags start false and redwords is an empty
 * list.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class ProductSimpleInfo {

    public String id = "";
    public String name = "";
    public String price = "";
    public String stock = "";
    public String stars = "";
    public boolean halfStar = false;
    public String review_count = "";
    public String show_price_name = "";
    public String reduce = "0";
    public String strMsg = "";
    public String discont = "";
    public String is_overseas = "";
    public String shop_id = "";
    public boolean is_ebook = false;
    public String image_url = "";
    public boolean isWuxianshoufaShow = false;
    public List<String> redwords = new ArrayList<String>();
}
