/*
 * Shared count, display order, label and timestamp fields for the legend data models.
 */
package com.dangdang.buy2.legend.data;

public class BaseInfo extends com.dangdang.buy2.legendfunny.data.BaseModel {
    public int count;
    public int displayOrder;
    public String label;
    public long timestamp;
}
