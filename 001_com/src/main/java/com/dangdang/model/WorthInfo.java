/*
 * Serializable record for one content section: titles, a type string, either a single child model
 * or a list of item models, and online and offline time strings. The TYPE_ constants hold the
 * section kind strings brand, product, activity, await, banner, ad and index. isTitle starts false
 * and offsetTime starts at 0.
 */
package com.dangdang.model;

import com.dangdang.buy2.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class WorthInfo implements Serializable {

    public static final String TYPE_BRAND = "brand";
    public static final String TYPE_PRODUCT = "product";
    public static final String TYPE_ACTIVITY = "activity";
    public static final String TYPE_AWAIT = "await";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_AD = "ad";
    public static final String TYPE_INDEX = "index";

    public String title;
    public String timestamp;
    public String sub_title;
    public String type;
    public BaseModel childProduct;
    public List<BaseModel> items;
    public String name;
    public boolean isTitle = false;
    public long offsetTime = 0;
    public String online_time;
    public String offline_time;
}
