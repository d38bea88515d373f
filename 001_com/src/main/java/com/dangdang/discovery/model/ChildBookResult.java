/*
 * Serializable wrapper that holds a list of ChildBook products.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;
import java.util.List;

public class ChildBookResult implements Serializable {
    public List<ChildBook> product;
}
