/*
 * Serializable name, value and URL triple whose fields all start as empty strings.
 */
package com.dangdang.buy2.recommend.model;

import java.io.Serializable;

public class ProductAttr implements Serializable {
    public String name = "";
    public String value = "";
    public String url = "";
}
