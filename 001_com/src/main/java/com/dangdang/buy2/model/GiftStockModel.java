package com.dangdang.buy2.model;

import java.io.Serializable;

/**
 * Stock state of one gift product, as returned by the gift stock request.
 */
public class GiftStockModel implements Serializable {
    public String productId;
    public boolean isOutStock;
}
