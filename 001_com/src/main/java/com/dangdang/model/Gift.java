/*
 * One gift or exchange item with its promotion id, names, prices and images kept as strings, plus
 * selection, stock and type flags. It extends Entry for page and log text; most strings default to
 * empty, and isStock starts true.
 */
package com.dangdang.model;

public class Gift extends Entry {
    public String gift_id = "";
    public String gift_name = "";
    public String gift_original_price = "";
    public String gift_sale_price = "";
    public String promotion_id = "";
    public String gift_image_url = "";
    public boolean isSelect;
    public boolean isSpu;
    public boolean isEbook;
    public int giftCount;
    public String promotion_type;
    public String exchange_price = "";
    public String exchange_img_url = "";
    public String exchange_text = "";
    public String showLable;
    public boolean isStock = true;
}
