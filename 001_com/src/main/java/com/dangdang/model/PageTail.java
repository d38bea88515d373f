/*
 * Serializable set of strings for a page footer: a total, texts and colors for the account, price,
 * button and sale label, plus a flag URL and an image URL.
 */
package com.dangdang.model;

import java.io.Serializable;

public class PageTail implements Serializable {
    private static final long serialVersionUID = 1L;
    public String total;
    public String flag_url;
    public String account_text;
    public String price_color;
    public String account_color;
    public String button_text;
    public String button_color;
    public String buttontext_color;

    public String on_sale_text;
    public String on_sale_color;
    public String img_url;
}
