/*
 * Describes one listed item: its page, label and section data, the product and price fields, and
 * the ingot flash-sale fields. Every string starts empty.
 */
package com.dangdang.model;

public class NewLimitItemInfo  extends Entry{

    private static final long serialVersionUID = 1L;

    /**
     * This is the only int field, and it defaults to 0.
     */
    public int page_size;
    public String banner_url = "";
    public String page_id = "";
    public String label_word = "";
    public String label_seq = "";
    public String section_type = "";
    public String product_id = "";
    public String product_name = "";
    public String img_url = "";
    public String original_price = "";
    public String sale_price = "";
    public String stock_status = "";
    public String discount = "";
    public String ingot_amount = "";//元宝秒杀元宝数量
    public String yb_kill_price = "";  // 元宝秒杀人民币价格
    public String apply_id = "";  //元宝秒杀秒杀id
}
