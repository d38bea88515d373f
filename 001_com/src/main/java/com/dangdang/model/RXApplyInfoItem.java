/*
 * Serializable line item of an application: product name, id, order and quantities, all held as
 * strings and null until set.
 */
package com.dangdang.model;

import java.io.Serializable;

public class RXApplyInfoItem implements Serializable {

    private static final long serialVersionUID = 4783774489803672428L;
        public String productName;
        public String productID;
        public String order;
        public String reversedQuantity;
        public String allotQuantity;
        public String reverseApplyItemProductImgUrl;

}
