/*
 * Serializable page header strings: title-bar text, an image URL and the cart-edit color.
 */
package com.dangdang.model;

import java.io.Serializable;

public class PageHead implements Serializable {
    private static final long serialVersionUID = 1L;
    public String titlebarText;
    public String img_url;
    public String shoppingcart_edit_color;
}
