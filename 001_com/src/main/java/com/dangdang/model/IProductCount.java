/*
 * Serializable contract for an item that shows a count, an image and a price, where the count can
 * be set.
 */
package com.dangdang.model;

import java.io.Serializable;

public interface IProductCount extends Serializable {
     int getWrapCount();
    public String getWrapImage();
    public String getWrapPrice();
    public void setWrapCount(int count);
}
