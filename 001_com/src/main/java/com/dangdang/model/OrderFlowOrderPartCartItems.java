/*
 * Holds one product line as five string properties: id, name, points, sale price and count. Each
 * getter and setter only reads or replaces its field, with no parsing or checks.
 */
package com.dangdang.model;

public class OrderFlowOrderPartCartItems {
    private String product_id = "";
    private String product_name = "";
    private String product_points = "";
    /**
     * Only sale_price defaults to "0". product_count and product_points start as "", so parsing
     * either as a number before its setter runs throws NumberFormatException.
     */
    private String sale_price = "0";
    private String product_count = "";

    public String getProduct_count() {
        return product_count;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_points() {
        return product_points;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_points(String product_points) {
        this.product_points = product_points;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

}
