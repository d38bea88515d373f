package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a coupon code applies to, from the coupon-use answer's "codeAll": the group's name and
 * link, the promotion text and the products it covers.
 */
public class CheckoutCodeAll implements Serializable {
    public String groupName;
    public String link;
    public PromoContent promoContent = new PromoContent();
    public List<Product> products = new ArrayList<>();
}
