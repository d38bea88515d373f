/*
 * Plain public-field holder for a product's display details, with no logic.
 */
package com.dangdang.buy2.productqa.model;

public final class QaProductInfo {
    public String name;
    public String picUrl;
    public String price;
    public String brand;
    public String category;
}
