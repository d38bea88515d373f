/*
 * Serializable pair of an image string and a link string.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

public class CategoryBanner implements Serializable {
    private static final long serialVersionUID = 1;
    public String img;
    public String link;
}
