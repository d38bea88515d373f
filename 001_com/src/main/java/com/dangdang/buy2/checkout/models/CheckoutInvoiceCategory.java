/*
 * A serializable pair of a category name and its list of product strings.
 */
package com.dangdang.buy2.checkout.models;

import java.io.Serializable;
import java.util.List;

public class CheckoutInvoiceCategory implements Serializable {
    public String name;
    public List<String> products;
}
