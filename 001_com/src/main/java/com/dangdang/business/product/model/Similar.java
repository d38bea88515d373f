/*
 * Serializable name and link pair; both fields start as empty strings.
 */
package com.dangdang.business.product.model;

import java.io.Serializable;

public class Similar implements Serializable {
    public String name = "", link = "";
}
