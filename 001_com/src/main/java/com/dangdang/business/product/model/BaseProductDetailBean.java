/*
 * Base for the detail floor beans, holding only the shared floor_type string.
 */
package com.dangdang.business.product.model;

public class BaseProductDetailBean {
        public String floor_type;

}
