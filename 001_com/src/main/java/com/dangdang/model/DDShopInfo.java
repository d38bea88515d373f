/*
 * Plain holder of a shop's logo, name, id, date, promotion and description strings.
 */
package com.dangdang.model;

public class DDShopInfo {
    public String dd_shop_logo_url;
    public String dd_shop_name;
    public String dd_shop_effective_date;
    public String promotion;
    public String dd_shop_id;
    public String desc;
}
