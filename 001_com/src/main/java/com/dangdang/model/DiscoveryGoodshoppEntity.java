/*
 * Holds one shop's id, name and product list, plus request and logging strings.
 */
package com.dangdang.model;

import java.util.List;

public class DiscoveryGoodshoppEntity {
    public String shop_id;
    public String shoppName;
    public List<BaseProductInfo> productList;
    public String request_id;
    public String logger_for_product;
}
