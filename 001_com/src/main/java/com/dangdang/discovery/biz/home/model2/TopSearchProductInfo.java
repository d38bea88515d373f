/*
 * Serializable product row built from a topic product, holding its image link, name and product
 * link.
 */
package com.dangdang.discovery.biz.home.model2;

import java.io.Serializable;

public class TopSearchProductInfo implements Serializable {

    public String imgUrl;
    public String productName;
    public String productUrl;
}
