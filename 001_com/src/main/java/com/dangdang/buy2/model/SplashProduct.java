/*
 * Plain holder for a splash product's name, image, link and price strings, each defaulting to
 * empty.
 */
package com.dangdang.buy2.model;

public class SplashProduct extends EntryView {

    public String p_name = "";

    public String p_img = "";
    public String p_link = "";
    public String original_price = "";
    public String sale_price = "";
}
