/*
 * Serializable row model that holds up to two products, left and right, with a row type and an
 * empty-result flag.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;

public class MumBabyClubModel implements Serializable {
    private static final long serialVersionUID = 1;
    public boolean isNullResult = false;
    public ProductInfoOfBabyModel productInfoLeft;
    public ProductInfoOfBabyModel productInfoRight;
    /**
     * Defaults to 0 until the producer sets another row type.
     */
    public int type = 0;
}
