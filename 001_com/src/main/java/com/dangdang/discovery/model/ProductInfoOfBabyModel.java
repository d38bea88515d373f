/*
 * Serializable product model. Strings default to "" and most numeric ids to -1, so unset values
 * are never null.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;

public class ProductInfoOfBabyModel implements Serializable {
    private static final long serialVersionUID = 1;
    public String author_name = "";
    public String category_path = "";
    public boolean isDatuBalanceItem = false;
    public String name = "";
    public String subtitle = "";
    public String ebook_price = "";
    public String image_version = "";
    public String price = "";
    public String image_url = "";
    public String promo_flag = "";
    /**
     * -1 marks an id or count that was never filled; shop_id instead defaults to 0.
     */
    public long product_id = -1;
    public long category_id = -1;
    public long review_count = -1;
    public int product_position = -1;
    public int is_mb_exclusive = -1;
    public int category_flag = -1;
    public int shop_id = 0;
}
